// Stand-in for the app's backend (practice area), which can't be had here: the question bank
// version and file, collected and wrong questions per user, chapters, question sets (random /
// selected / mock exam), exam scores and grades, and the video lessons. Several of the app's calls
// send values under other names; each handler says which field carries what.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.ExamServer.Account;
import server.ExamServer.Fail;
import server.ExamServer.Req;

import static server.ExamServer.map;

class Practice {
    /** Version of stubs/server/questions.txt; the app downloads it while its own is lower. */
    static final int BANK_VERSION = 1;

    private final ExamServer s;
    private final List<JSONObject> topics = new ArrayList<>();
    private final Map<Integer, JSONObject> byId = new LinkedHashMap<>();
    private final Map<String, String> chapters = new LinkedHashMap<>();
    private final List<Map<String, Object>> videos = new ArrayList<>();

    Practice(ExamServer s) {
        this.s = s;
        try {
            String text = new String(Files.readAllBytes(ExamServer.questionFile()), StandardCharsets.UTF_8);
            for (Object o : JSON.parseArray(text)) {
                JSONObject t = (JSONObject) o;
                topics.add(t);
                byId.put(t.getIntValue("id"), t);
            }
        } catch (IOException e) {
            throw new IllegalStateException("question file missing", e);
        }
        chapters.put("1-1", "道路交通安全法律、法规和规章");
        chapters.put("1-2", "道路交通信号");
        chapters.put("1-3", "货车与牵引车专项知识");
        chapters.put("1-4", "客车专项知识");
        chapters.put("1-5", "摩托车专项知识");
        chapters.put("4-1", "安全行车常识");
        chapters.put("4-2", "恶劣气象和复杂道路条件下驾驶常识");
        chapters.put("4-3", "货车安全驾驶");
        chapters.put("4-4", "客车安全驾驶");
        chapters.put("4-5", "摩托车安全驾驶");
        video(2, "C1/C2/C3", "倒车入库", "看准后视镜中的库角，边倒边修方向。");
        video(2, "C1/C2/C3", "侧方停车", "车身距库边线三十厘米时向右打满方向。");
        video(3, "C1/C2/C3", "灯光模拟考试", "按语音指令操作灯光，注意远近光交替。");
        video(2, "A2/B2", "桩考", "掌握车身与桩杆的位置关系。");
        video(2, "A1/A3/B1", "坡道定点停车与起步", "停车后拉紧驻车制动，起步不溜车。");
        video(2, "D/E/F", "摩托车绕桩", "控制油门与离合，保持低速平稳。");
        s.routes.put("/api/topic/dbVersion", this::dbVersion);
        s.routes.put("/api/topic/collectList", r -> ids(s.user(r, "uid").collect));
        s.routes.put("/api/topic/collect", this::collect);
        s.routes.put("/api/topic/wrongList", r -> ids(s.user(r, "user_id").wrong));
        s.routes.put("/api/topic/wrong", this::wrong);
        s.routes.put("/api/topic/clearWrong", this::clearWrong);
        s.routes.put("/api/topic/special", this::special);
        s.routes.put("/api/topic/records", this::records);
        s.routes.put("/api/topic/chapters", this::chapterList);
        s.routes.put("/api/topic/chapter", this::chapter);
        s.routes.put("/api/topic/paper", this::paper);
        s.routes.put("/api/topic/score", this::score);
        s.routes.put("/api/topic/grades", this::grades);
        s.routes.put("/api/video/list", this::videoList);
    }

    private void video(int course, String veh, String title, String content) {
        videos.add(map("id", videos.size() + 1, "course", course, "veh", veh, "title", title, "content", content));
    }

    /** user_token carries the app's own question-bank version. */
    private Object dbVersion(Req r) {
        s.user(r, "user_id");
        return map("version", BANK_VERSION, "update", r.num("user_token") < BANK_VERSION ? 1 : 0,
                "questions", r.base + "files/questions.txt");
    }

    private static Object ids(Iterable<Integer> ids) {
        List<String> list = new ArrayList<>();
        for (Integer id : ids) {
            list.add(String.valueOf(id));
        }
        return map("ids", list);
    }

    private int topicId(String text) {
        try {
            int id = Integer.parseInt(text);
            if (byId.containsKey(id)) {
                return id;
            }
        } catch (NumberFormatException ignored) {
            // falls through
        }
        throw new Fail("题目不存在");
    }

    /** Adds the question to the favourites, or removes it when it is there already. */
    private Object collect(Req r) {
        Account u = s.user(r, "user_id");
        int id = topicId(r.get("topic_id"));
        if (u.collect.remove(id)) {
            return "取消收藏成功";
        }
        u.collect.add(id);
        return "收藏成功";
    }

    /** examine_id carries the uid and keyWords the wrongly answered question; the reply is the wrong list, "[1,2]". */
    private Object wrong(Req r) {
        Account u = s.user(r, "examine_id");
        u.wrong.add(topicId(r.get("keyWords")));
        return JSON.toJSONString(u.wrong);
    }

    private Object clearWrong(Req r) {
        s.user(r, "user_id").wrong.clear();
        return "错题清零成功";
    }

    /**
     * user_id carries the course, examine_id the vehicle type, topic_id the set (5 licence restore:
     * all in order, 6 full-marks study: the selected questions) and type the uid; the reply is the
     * ids, "[101,103]".
     */
    private Object special(Req r) {
        s.user(r, "type");
        List<Integer> ids = new ArrayList<>();
        for (JSONObject t : topics(r.get("user_id"), r.get("examine_id"))) {
            if (r.num("topic_id") == 5 || t.getIntValue("status") == 1) {
                ids.add(t.getIntValue("id"));
            }
        }
        if (ids.isEmpty()) {
            throw new Fail("暂无数据");
        }
        return JSON.toJSONString(ids);
    }

    /** user_token carries the question id: whether the user has it wrong or collected. */
    private Object records(Req r) {
        Account u = s.user(r, "user_id");
        int id = topicId(r.get("user_token"));
        return JSON.toJSONString(map("id", id, "wrong", u.wrong.contains(id) ? 1 : 0,
                "collect", u.collect.contains(id) ? 1 : 0));
    }

    /** The questions of a course for a vehicle type; large vehicles also get the small-car ones. */
    private List<JSONObject> topics(String course, String veh) {
        List<JSONObject> list = new ArrayList<>();
        boolean common = veh.equals("A2/B2") || veh.equals("A1/A3/B1");
        for (JSONObject t : topics) {
            if (t.getString("course").equals(course)
                    && (t.getString("veh").equals(veh) || common && t.getString("veh").equals("C1/C2/C3"))) {
                list.add(t);
            }
        }
        return list;
    }

    /** uid carries the course and schoolId the vehicle type. */
    private Object chapterList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> c : chapters.entrySet()) {
            for (JSONObject t : topics(r.get("uid"), r.get("schoolId"))) {
                if (t.getString("pk").equals(c.getKey())) {
                    list.add(map("pk", c.getKey(), "fields", map("name", c.getValue())));
                    break;
                }
            }
        }
        return list;
    }

    /** exam_id carries the course, user_id the vehicle type and user_topic_num the chapter key. */
    private Object chapter(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject t : topics(r.get("exam_id"), r.get("user_id"))) {
            if (t.getString("pk").equals(r.get("user_topic_num"))) {
                list.add(t);
            }
        }
        return list;
    }

    /**
     * user_id carries the course, user_token the vehicle type and topic_num the set: 2 random order,
     * 3 the selected questions (status 1), 4 a mock exam (100 questions for course 1, 50 for
     * course 4 and motorcycles, as far as the bank has them).
     */
    private Object paper(Req r) {
        List<JSONObject> list = topics(r.get("user_id"), r.get("user_token"));
        int type = r.num("topic_num");
        if (type == 3) {
            list.removeIf(t -> t.getIntValue("status") != 1);
        } else if (type == 2 || type == 4) {
            Collections.shuffle(list, s.random);
        }
        if (type == 4) {
            int size = r.get("user_id").equals("1") && !r.get("user_token").equals("D/E/F") ? 100 : 50;
            list = new ArrayList<>(list.subList(0, Math.min(size, list.size())));
        }
        return list;
    }

    /** user_id the uid, topic_id the school, user_token the course and learning_type the score. */
    private Object score(Req r) {
        Account u = s.user(r, "user_id");
        int course = r.num("user_token");
        if (course != 1 && course != 4) {
            throw new Fail("科目错误");
        }
        int score = r.num("learning_type");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        u.grades.add(0, map("id", u.grades.size() + 1, "name", (course == 1 ? "科目一" : "科目四") + "模拟考试",
                "createtime", now, "updatetime", (int) (System.currentTimeMillis() / 1000),
                "school_id", Integer.parseInt(u.schoolId), "user_id", Integer.parseInt(u.id),
                "score", String.valueOf(score), "status", score >= 90 ? "合格" : "不合格"));
        return "成绩提交成功";
    }

    /** user_token carries the page, from 1; ten grades a page, newest first. */
    private Object grades(Req r) {
        Account u = s.user(r, "user_id");
        int page = Math.max(1, r.num("user_token"));
        int per = 10;
        int from = Math.min((page - 1) * per, u.grades.size());
        return map("current_page", page, "data", u.grades.subList(from, Math.min(from + per, u.grades.size())),
                "last_page", Math.max(1, (u.grades.size() + per - 1) / per), "per_page", per,
                "total", u.grades.size());
    }

    /** user_token carries the course. */
    private Object videoList(Req r) {
        s.user(r, "uid");
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> v : videos) {
            if (String.valueOf(v.get("course")).equals(r.get("user_token")) && v.get("veh").equals(r.get("veh"))) {
                list.add(map("fields", map("title", v.get("title"), "content", v.get("content")),
                        "file", r.base + "files/videos/" + v.get("id") + ".mp4", "veh", v.get("veh"),
                        "course", v.get("course")));
            }
        }
        return list;
    }
}
