// Stand-in for the app's backend (attendance area), which can't be had here: each school's rule
// (places: polygons or a Wi-Fi BSSID; two sign windows a day; punches a month needed), the day's four
// punches per user, and the month and day records.
package server;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ExamServer.Account;
import server.ExamServer.Fail;
import server.ExamServer.Req;
import server.ExamServer.School;

import static server.ExamServer.map;

class Attendance {
    private static final String[] SLOTS = {"firsttime", "secondtime", "thirdtime", "forthtime"};

    private final ExamServer s;

    Attendance(ExamServer s) {
        this.s = s;
        School a = s.schools.get("1");
        a.hours = new int[]{0, 12, 12, 24};
        place(a, "训练场", 1, "[{\"lat\":39.9080,\"lng\":116.3960},{\"lat\":39.9080,\"lng\":116.4000},"
                + "{\"lat\":39.9050,\"lng\":116.4000},{\"lat\":39.9050,\"lng\":116.3960}]", "");
        place(a, "教室WiFi", 2, "[]", "a0:b1:c2:d3:e4:f5");
        School b = s.schools.get("2");
        b.hours = new int[]{6, 12, 13, 21};
        place(b, "平安训练基地", 1, "[{\"lat\":31.2310,\"lng\":121.4700},{\"lat\":31.2310,\"lng\":121.4760},"
                + "{\"lat\":31.2270,\"lng\":121.4760},{\"lat\":31.2270,\"lng\":121.4700}]", "");
        s.routes.put("/api/sign/index", this::index);
        s.routes.put("/api/sign/punch", this::punch);
        s.routes.put("/api/sign/month", r -> month(r, false));
        s.routes.put("/api/sign/day", r -> month(r, true));
    }

    private static void place(School sc, String name, int type, String polygon, String bssid) {
        sc.places.add(map("id", sc.places.size() + 1, "rule_id", Integer.parseInt(sc.id),
                "school_id", Integer.parseInt(sc.id), "name", name, "type", type, "detail", polygon,
                "wifi_detail", bssid, "createtime", 0, "updatetime", 0));
    }

    /** Today's window bounds, unix seconds: first..second and third..forth. */
    private static long[] windows(School sc) {
        long[] w = new long[4];
        for (int i = 0; i < 4; i++) {
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            c.add(Calendar.HOUR_OF_DAY, sc.hours[i]);
            w[i] = c.getTimeInMillis() / 1000 - (sc.hours[i] == 24 ? 1 : 0);
        }
        return w;
    }

    private static String day(int y, int m, int d) {
        return String.format("%04d-%02d-%02d", y, m, d);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static int monthCount(Account u, int y, int m) {
        int n = 0;
        String prefix = String.format("%04d-%02d-", y, m);
        for (Map.Entry<String, List<Map<String, Object>>> e : u.punches.entrySet()) {
            n += e.getKey().startsWith(prefix) ? e.getValue().size() : 0;
        }
        return n;
    }

    private Account member(Req r, String uidKey, String schoolKey) {
        Account u = s.user(r, uidKey);
        if (!u.schoolId.equals(r.get(schoolKey))) {
            throw new Fail("驾校信息不符");
        }
        return u;
    }

    private Object index(Req r) {
        Account u = member(r, "uid", "schoolId");
        School sc = s.school(u.schoolId);
        long[] w = windows(sc);
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH) + 1;
        List<Map<String, Object>> today = u.punches.getOrDefault(today(), new ArrayList<>());
        int days = 0;
        for (Map.Entry<String, List<Map<String, Object>>> e : u.punches.entrySet()) {
            days += e.getKey().startsWith(String.format("%04d-%02d-", y, m)) ? 1 : 0;
        }
        Map<String, Object> sign = map("id", Integer.parseInt(u.id), "user_id", Integer.parseInt(u.id),
                "school_id", Integer.parseInt(sc.id), "school_name", sc.name, "username", u.username,
                "rule_id", Integer.parseInt(sc.id), "day", now.get(Calendar.DAY_OF_MONTH), "month", m,
                "signmonth", days, "signtimes", monthCount(u, y, m), "createtime", 0, "updatetime", 0);
        for (int i = 0; i < 4; i++) {
            Map<String, Object> slot = i < today.size() ? new LinkedHashMap<>(today.get(i)) : null;
            if (slot != null) {
                slot.remove("at");
            }
            sign.put(SLOTS[i], slot == null ? "" : JSON.toJSONString(slot));
        }
        long t = System.currentTimeMillis() / 1000;
        boolean open = t >= w[0] && t <= w[1] || t >= w[2] && t <= w[3];
        return map("canSign", open && today.size() < 4 ? "1" : "0",
                "rule", map("id", Integer.parseInt(sc.id), "school_id", Integer.parseInt(sc.id),
                        "type", sc.ruleType, "condition", sc.condition, "septalmin", sc.septalmin,
                        "desc", "<p>" + sc.name + "考勤规则：每天" + sc.hours[0] + ":00-" + sc.hours[1] + ":00、"
                                + sc.hours[2] + ":00-" + sc.hours[3] + ":00 各签入、签出一次，签入后" + sc.septalmin
                                + "分钟方可签出；每月打卡满" + sc.condition + "次可预约考试。</p>",
                        "detail", sc.places, "firsttime", w[0], "secondtime", w[1], "thirdtime", w[2],
                        "forthtime", w[3], "pay_amount_android", sc.payAmount, "pay_amount_apple", sc.payAmount,
                        "createtime", 0, "updatetime", 0),
                "sign", sign);
    }

    /** idcard carries the place's name and realname its type (see IndexFragment.submitSign). */
    private Object punch(Req r) {
        Account u = member(r, "uid", "schoolId");
        School sc = s.school(u.schoolId);
        if (sc.ruleType == 2 && u.hasBuy == 0) {
            throw new Fail("请先缴纳考勤费用");
        }
        Map<String, Object> place = null;
        for (Map<String, Object> p : sc.places) {
            if (p.get("name").equals(r.get("idcard")) && String.valueOf(p.get("type")).equals(r.get("realname"))) {
                place = p;
            }
        }
        if (place == null) {
            throw new Fail("请链接打卡WiFi，或在打卡范围内打卡");
        }
        List<Map<String, Object>> today = u.punches.computeIfAbsent(today(), k -> new ArrayList<>());
        if (today.size() == 4) {
            throw new Fail("今日已完成");
        }
        long[] w = windows(sc);
        long t = System.currentTimeMillis() / 1000;
        if (!(t >= w[0] && t <= w[1] || t >= w[2] && t <= w[3])) {
            throw new Fail("不在打卡时间");
        }
        if (today.size() % 2 == 1 && t < (Long) today.get(today.size() - 1).get("at") + sc.septalmin * 60L) {
            throw new Fail("签入后需间隔" + sc.septalmin + "分钟才能签出");
        }
        String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
        Map<String, Object> p = map("sign", 1, "signName", place.get("name"), "signTime", time,
                "signType", String.valueOf(place.get("type")));
        today.add(p);
        p.put("at", t);
        return (today.size() % 2 == 1 ? "签入" : "签出") + "打卡成功 " + time;
    }

    /**
     * user_token carries the school, signType the year, year the month and, for one day,
     * newSignTag the day.
     */
    private Object month(Req r, boolean oneDay) {
        Account u = member(r, "user_id", "user_token");
        int y = r.num("signType"), m = r.num("year");
        if (m < 1 || m > 12) {
            throw new Fail("请选择合理时间");
        }
        int count = monthCount(u, y, m);
        int need = s.school(u.schoolId).condition;
        Map<String, Object> rec = map("month", String.valueOf(m), "monthCount", String.valueOf(count),
                "lackCount", String.valueOf(Math.max(0, need - count)), "isComplete", count >= need ? "1" : "0");
        if (oneDay) {
            rec.put("day", r.get("newSignTag"));
            List<Map<String, Object>> list = u.punches.getOrDefault(day(y, m, r.num("newSignTag")), new ArrayList<>());
            for (int i = 0; i < list.size(); i++) {
                Map<String, Object> p = list.get(i);
                rec.put(SLOTS[i], map("signType", p.get("signType"), "signTime", p.get("signTime"),
                        "signName", p.get("signName")));
            }
        }
        return rec;
    }
}
