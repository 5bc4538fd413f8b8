// Stand-in for the app's backend (shop and the rest), which can't be had here: VIP packages and
// orders, the attendance fee, entitlement, messages, exam booking and the app version. An order only
// becomes paid through markPaid (what the payment provider's notice would do); the order strings
// handed to the payment SDKs name an order that no payer can complete here.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ExamServer.Account;
import server.ExamServer.Fail;
import server.ExamServer.Req;
import server.ExamServer.School;

import static server.ExamServer.map;

/**
 * Registers route handlers on the shared ExamServer and keeps packages, orders and messages in
 * memory, with per-user state held on each Account. Both pay routes create an unpaid order through
 * order(), which is keyed by its number in insertion order, and markPaid then either sets hasBuy
 * (a fee order, whose day is "0") or extends vipEnd by the order's day count from the later of now
 * and the old end, which auth and orderList then read. Messages with school_id 0 reach every user,
 * and their read state lives in each account's readMessages.
 */
class Shop {
    private final ExamServer s;
    private final List<Map<String, Object>> packages = new ArrayList<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    String version = "1.0.1";
    int isForce = 0;

    Shop(ExamServer s) {
        this.s = s;
        packages.add(map("id", "1", "title", "VIP讲解套餐", "intro", "全部题目语音讲解与技巧动画，视频课程畅看", "amount", "30",
                "day", "30"));
        packages.add(map("id", "2", "title", "VIP讲解套餐", "intro", "全部题目语音讲解与技巧动画，视频课程畅看", "amount", "68",
                "day", "90"));
        long now = System.currentTimeMillis() / 1000;
        message(1, "0", "欢迎使用掌上驾考", "<p>欢迎使用掌上驾考，请按时完成考勤打卡与理论练习。</p>", now - 86400 * 3);
        message(2, "1", "考勤通知", "<p>每月需完成8次考勤打卡方可预约考试。</p>", now - 86400);
        message(2, "2", "缴费通知", "<p>请在首次打卡前缴纳考勤费用200元。</p>", now - 86400);
        s.routes.put("/api/buy/list", r -> {
            s.user(r, "user_id");
            return packages;
        });
        s.routes.put("/api/buy/aliPay", r -> aliPay(order(s.user(r, "user_id"), pack(r.get("order_id")), "1")));
        s.routes.put("/api/buy/wxPay", r -> wxPay(order(s.user(r, "user_id"), pack(r.get("paymode")), "2")));
        s.routes.put("/api/sign/aliPay", r -> aliPay(fee(r, "1")));
        s.routes.put("/api/sign/wxPay", r -> wxPay(fee(r, "2")));
        s.routes.put("/api/buy/orders", this::orderList);
        s.routes.put("/api/user/hasBuy", r -> map("has_buy", s.user(r, "uid").hasBuy));
        s.routes.put("/api/user/auth", this::auth);
        s.routes.put("/api/message/list", this::messageList);
        s.routes.put("/api/message/read", this::read);
        s.routes.put("/api/exam/data", this::examData);
        s.routes.put("/api/exam/book", this::book);
        s.routes.put("/api/version/info", r -> map("version", version, "url", r.base + "files/app.apk",
                "desc", "1. 修复已知问题\n2. 优化考勤打卡体验", "is_force", isForce));
    }

    private void message(int type, String schoolId, String title, String notice, long time) {
        messages.add(map("id", String.valueOf(messages.size() + 1), "type", type, "school_id", Integer.parseInt(schoolId),
                "title", title, "notice", notice, "createtime", (int) time,
                "createtime_text", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time * 1000)),
                "updatetime", (int) time));
    }

    static List<Object> cars() {
        return Arrays.asList(map("id", "1", "name", "C1"), map("id", "2", "name", "C2"), map("id", "3", "name", "A2"),
                map("id", "4", "name", "B2"), map("id", "5", "name", "A1"), map("id", "6", "name", "D"));
    }

    private Map<String, Object> pack(String id) {
        for (Map<String, Object> p : packages) {
            if (p.get("id").equals(id)) {
                return p;
            }
        }
        throw new Fail("套餐不存在");
    }

    private Map<String, Object> order(Account u, Map<String, Object> pack, String payMode) {
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%06d", s.random.nextInt(1000000));
        Map<String, Object> o = map("orderno", no, "uid", u.id, "title", pack.get("title"), "pay_amount", pack.get("amount"),
                "day", pack.get("day"), "paymode", payMode, "paid", false);
        orders.put(no, o);
        ExamServer.log("order " + no + " for " + u.mobile + ": " + pack.get("title") + " " + pack.get("amount")
                + " (unpaid until markPaid)");
        return o;
    }

    /** The attendance fee of the user's school; tn is the pay mode. */
    private Map<String, Object> fee(Req r, String payMode) {
        Account u = s.user(r, "uid");
        School sc = s.school(u.schoolId);
        if (!sc.id.equals(r.get("schoolId"))) {
            throw new Fail("驾校信息不符");
        }
        if (sc.ruleType != 2) {
            throw new Fail("无需缴纳考勤费用");
        }
        if (u.hasBuy == 1) {
            throw new Fail("已缴费，无需重复支付");
        }
        return order(u, map("title", "考勤费用", "amount", sc.payAmount, "day", "0"), payMode);
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object aliPay(Map<String, Object> o) {
        String text = "out_trade_no=" + o.get("orderno") + "&subject=" + o.get("title") + "&total_amount=" + o.get("pay_amount");
        return map("url", text + "&sign_type=SHA256&sign=" + sha256(text));
    }

    private Object wxPay(Map<String, Object> o) {
        String nonce = Long.toHexString(s.random.nextLong());
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + o.get("orderno");
        return map("partnerid", "standin", "prepayid", prepay, "noncestr", nonce, "timestamp", time,
                "sign", sha256("noncestr=" + nonce + "&partnerid=standin&prepayid=" + prepay + "&timestamp=" + time));
    }

    void markPaid(String orderNo) {
        Map<String, Object> o = orders.get(orderNo);
        if (o == null || (Boolean) o.get("paid")) {
            throw new IllegalArgumentException("no unpaid order " + orderNo);
        }
        o.put("paid", true);
        Account u = s.accounts.get(o.get("uid"));
        int days = Integer.parseInt((String) o.get("day"));
        if (days == 0) {
            u.hasBuy = 1;
        } else {
            u.vipEnd = Math.max(u.vipEnd, System.currentTimeMillis()) + days * 86400000L;
        }
    }

    String lastOrder(Account u) {
        String no = null;
        for (Map<String, Object> o : orders.values()) {
            no = o.get("uid").equals(u.id) ? (String) o.get("orderno") : no;
        }
        return no;
    }

    /** token carries the uid: the user's paid orders. */
    private Object orderList(Req r) {
        Account u = s.user(r, "token");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> o : orders.values()) {
            if (o.get("uid").equals(u.id) && (Boolean) o.get("paid")) {
                list.add(map("orderno", o.get("orderno"), "title", o.get("title"), "pay_amount", o.get("pay_amount"),
                        "day", o.get("day")));
            }
        }
        return list;
    }

    private Object auth(Req r) {
        Account u = s.user(r, "user_id");
        long left = u.vipEnd - System.currentTimeMillis();
        if (left <= 0) {
            return map("endtime", "", "is_vip", 0, "time_residue", 0);
        }
        return map("endtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(u.vipEnd)), "is_vip", 1,
                "time_residue", (int) ((left + 86399999L) / 86400000L));
    }

    private List<Map<String, Object>> messagesOf(Account u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> m : messages) {
            int school = (Integer) m.get("school_id");
            if (school == 0 || String.valueOf(school).equals(u.schoolId)) {
                list.add(m);
            }
        }
        return list;
    }

    int unread(Account u) {
        int n = 0;
        for (Map<String, Object> m : messagesOf(u)) {
            n += u.readMessages.contains(m.get("id")) ? 0 : 1;
        }
        return n;
    }

    /** token carries the uid. */
    private Object messageList(Req r) {
        Account u = s.user(r, "token");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> m : messagesOf(u)) {
            Map<String, Object> copy = new LinkedHashMap<>(m);
            copy.put("user_id", Integer.parseInt(u.id));
            copy.put("is_read", u.readMessages.contains(m.get("id")) ? 1 : 0);
            list.add(0, copy);
        }
        return list;
    }

    /** token carries the message id; without one every message is marked read. */
    private Object read(Req r) {
        Account u = s.user(r, "uid");
        for (Map<String, Object> m : messagesOf(u)) {
            if (r.get("token").isEmpty() || m.get("id").equals(r.get("token"))) {
                u.readMessages.add((String) m.get("id"));
            }
        }
        return "";
    }

    /** train_id carries the school. */
    private Object examData(Req r) {
        Account u = s.user(r, "user_id");
        if (!u.schoolId.equals(r.get("train_id"))) {
            throw new Fail("驾校信息不符");
        }
        // Only schools whose staff entered the exam data offer it; 平安驾校 (2) has not yet.
        boolean entered = !"2".equals(u.schoolId);
        return map("car", entered ? cars() : new ArrayList<>(), "subject", entered ? Arrays.asList(map("id", "1", "name", "科目一"),
                map("id", "2", "name", "科目二"), map("id", "3", "name", "科目三"), map("id", "4", "name", "科目四")) : new ArrayList<>());
    }

    /**
     * train_id carries the name, vehicleType the mobile, goodsId the car, answer the subject and
     * score the date (yyyy-MM-dd); see ExamOnlineActivity.
     */
    private Object book(Req r) {
        Account u = s.user(r, "user_id");
        String name = r.need("train_id", "请输入真实姓名");
        String mobile = r.need("vehicleType", "请输入手机号");
        String car = r.need("goodsId", "请选择车型");
        String subject = r.need("answer", "请选择科目");
        String date = r.need("score", "请选择考试时间");
        if (carName(car) == null) {
            throw new Fail("请选择车型");
        }
        if (!subject.matches("[1-4]")) {
            throw new Fail("请选择科目");
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setLenient(false);
            if (f.parse(date).getTime() < f.parse(f.format(new Date())).getTime()) {
                throw new Fail("请选择合理时间");
            }
        } catch (java.text.ParseException e) {
            throw new Fail("请选择考试时间");
        }
        for (Map<String, Object> b : u.bookings) {
            if (b.get("subject").equals(subject)) {
                throw new Fail("该科目已预约，请勿重复预约");
            }
        }
        u.bookings.add(map("name", name, "mobile", mobile, "car", car, "subject", subject, "date", date));
        ExamServer.log("exam booking by " + u.mobile + ": " + u.bookings.get(u.bookings.size() - 1));
        return "预约成功";
    }

    private static String carName(String id) {
        for (Object c : cars()) {
            if (((Map<?, ?>) c).get("id").equals(id)) {
                return (String) ((Map<?, ?>) c).get("name");
            }
        }
        return null;
    }
}
