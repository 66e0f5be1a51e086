// Local replacement of the app's backend (a stand-in): question bank, practice, error book, exams and skills.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Req;
import backend.Store.Chapter;
import backend.Store.Q;
import backend.Store.User;

import static backend.Backend.ok;
import static backend.Backend.reply;

class Practice extends Backend.Part {

    Practice(Store s) {
        super(s);
    }

    @Override
    Object handle(String route, Req r) {
        switch (route) {
            case "order/order": return questions(s.bank(r.i("type")));
            case "order/sheet": return sheet(r);
            case "order/record": return record(r);
            case "order/deletes": return deletes(r);
            case "order/practice_record": return practiceCount(r);
            case "order/all_error": return errors(r, null);
            case "order/get_test": return errors(r, r.s("id"));
            case "order/new_error": return byIds(r.s("tid"));
            case "order/remove": return remove(r);
            case "title/cute_type": return errorTypes(r);
            case "simulation_test/get_question": return paper(r.i("type"));
            case "simulation_test/relevant": return relevant(r);
            case "simulation_test/exercises": return rules("skill_rules", r);
            case "simulation_test/simulation": return rules("simulation_rules", r);
            case "test/add_list": return addExam(r);
            case "test/lists": return exams(r);
            case "skills/get_list": return chapters(r.i("type"));
            case "skills/skills_test": return chapter(r, false);
            case "skills/skills_lecture": return chapter(r, true);
            case "skills/days": return days(r);
            default: return null;
        }
    }

    private Object questions(List<Q> list) {
        List<Object> data = new ArrayList<>();
        for (Q q : list) data.add(s.q(q));
        return ok(data);
    }

    private Map<Integer, Store.Rec> practice(String owner, int type) {
        return s.practice.computeIfAbsent(owner + "/" + type, k -> new LinkedHashMap<>());
    }

    private Map<Integer, Long> errorBook(String owner) {
        return s.errors.computeIfAbsent(owner, k -> new LinkedHashMap<>());
    }

    private Object sheet(Req r) {
        List<Object> data = new ArrayList<>();
        for (Store.Rec rec : practice(s.owner(r), r.i("type")).values()) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(rec.tid));
            m.put("title", rec.answer);
            data.add(m);
        }
        return ok(data);
    }

    /** The answer in letters, sorted: true/false answers are A (yes) and B (no). */
    private static String letters(String answer) {
        char[] c = answer.replace("yes", "A").replace("no", "B").replace(",", "").trim().toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    private Object record(Req r) {
        Q q = s.byId.get(r.i("tid"));
        if (q == null) return reply(400, "题目不存在");
        String answer = r.s("answer");
        if (answer.isEmpty()) return reply(400, "请选择答案");
        boolean right = letters(answer).equals(letters(q.answer));
        String owner = s.owner(r);
        if (r.i("status") == 2) {
            Map<Integer, Store.Rec> recs = practice(owner, q.type);
            Store.Rec rec = new Store.Rec();
            rec.tid = q.id;
            rec.answer = answer;
            rec.yesNo = right ? "1" : "2";
            rec.status = 2;
            rec.position = r.i("position");
            recs.remove(q.id);
            recs.put(q.id, rec);
        }
        if (!right) {
            errorBook(owner).remove(q.id);
            errorBook(owner).put(q.id, System.currentTimeMillis());
        }
        return reply(200, right ? "回答正确" : "回答错误");
    }

    private Object deletes(Req r) {
        // here uid is the device id for guests, and member_id is "0" for them
        User u = s.user(r.s("member_id"));
        s.practice.remove((u != null ? "m" + u.id : "d" + r.s("uid")) + "/" + r.i("type"));
        return reply(200, "练习记录已清空");
    }

    private Object practiceCount(Req r) {
        int type = r.i("type");
        int count = practice(s.owner(r), type).size();
        Map<String, Object> m = reply(200, "成功");
        m.put("count", count);
        m.put("r_count", Math.max(0, s.bank(type).size() - count));
        return m;
    }

    /** This owner's wrong questions of the subject, newest first; of one category if given. */
    private List<Q> wrong(Req r, String category) {
        List<Q> list = new ArrayList<>();
        for (Integer id : errorBook(s.owner(r)).keySet()) {
            Q q = s.byId.get(id);
            if (q.type == r.i("type") && (category == null || String.valueOf(q.type_id).equals(category))) list.add(q);
        }
        Collections.reverse(list);
        return list;
    }

    private Object errors(Req r, String category) {
        return questions(wrong(r, category));
    }

    private Object byIds(String tids) {
        List<Q> list = new ArrayList<>();
        for (String id : tids.split(",")) {
            Q q = s.byId.get(parse(id));
            if (q != null) list.add(q);
        }
        return questions(list);
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object remove(Req r) {
        if (errorBook(s.owner(r)).remove(r.i("tid")) == null) return reply(400, "该题不在错题本中");
        return reply(200, "移除成功");
    }

    private Object errorTypes(Req r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<Q> wrong = wrong(r, null);
        for (Q q : wrong) counts.merge(String.valueOf(q.type_id), 1, Integer::sum);
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.getKey());
            m.put("name", s.categories.get(e.getKey()));
            m.put("count", e.getValue());
            data.add(m);
        }
        Map<String, Object> m = ok(data);
        m.put("count", wrong.size());
        return m;
    }

    private JsonObject rules(String kind, int type) {
        return s.site.getAsJsonObject(kind).getAsJsonObject(String.valueOf(type));
    }

    /** A fresh paper drawn at random from the subject's bank, as many as the rules ask or the bank has. */
    private Object paper(int type) {
        JsonObject rules = rules("exam_rules", type);
        if (rules == null) return reply(400, "科目不存在");
        List<Q> list = s.bank(type);
        Collections.shuffle(list, s.random);
        return questions(list.subList(0, Math.min(list.size(), rules.get("number").getAsInt())));
    }

    private Object relevant(Req r) {
        int type = r.i("type");
        JsonObject rules = rules("exam_rules", type);
        if (rules == null) return reply(400, "科目不存在");
        String key = r.s("uid") + "/" + type;
        boolean submit = !r.s("results").isEmpty();
        if (submit) {
            if (s.user(r.s("uid")) == null) return reply(400, "请先登录");
            s.best.merge(key, r.i("results"), Math::max);
        }
        Map<String, Object> m = reply(200, submit ? "成绩已保存" : "成功");
        m.put("results", s.best.getOrDefault(key, 0));
        m.put("data", rules);
        return m;
    }

    private Object rules(String kind, Req r) {
        JsonObject rules = rules(kind, r.i("type"));
        return rules == null ? reply(400, "科目不存在") : ok(rules);
    }

    private Object addExam(Req r) {
        User u = s.user(r.s("member_id"));
        if (u == null) return reply(400, "请先登录");
        if (rules("exam_rules", r.i("type")) == null) return reply(400, "科目不存在");
        if (r.i("zcount") <= 0 || r.i("dcount") < 0 || r.i("dcount") > r.i("zcount")) return reply(400, "成绩有误");
        Store.Exam e = new Store.Exam();
        e.member = String.valueOf(u.id);
        e.type = r.i("type");
        e.dcount = String.valueOf(r.i("dcount"));
        e.zcount = String.valueOf(r.i("zcount"));
        e.stime = String.valueOf(r.i("stime"));
        e.time = Store.now();
        s.exams.add(e);
        return reply(200, "添加成功");
    }

    private Object exams(Req r) {
        List<Object> rows = new ArrayList<>();
        for (int i = s.exams.size() - 1; i >= 0; i--) {
            Store.Exam e = s.exams.get(i);
            if (!e.member.equals(r.s("member_id"))) continue;
            JsonObject rules = rules("exam_rules", e.type);
            int right = Integer.parseInt(e.dcount), total = Integer.parseInt(e.zcount);
            int score = right * rules.get("marks").getAsInt() / total;
            int used = rules.get("time").getAsInt() * 60 - Integer.parseInt(e.stime);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("type", e.type);
            m.put("times", e.time);
            m.put("ztime", String.valueOf((used + 59) / 60));
            m.put("dcount", e.dcount);
            m.put("ccount", String.valueOf(total - right));
            m.put("result", score + "分" + (score >= rules.get("pass").getAsInt() ? " 合格" : " 不合格"));
            rows.add(m);
        }
        return ok(s.page(rows, r.i("page")));
    }

    private Object chapters(int type) {
        List<Object> data = new ArrayList<>();
        for (Chapter c : s.chapters) {
            if (c.type != type) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(c.id));
            m.put("title", c.title);
            m.put("is_charge", c.is_charge);
            m.put("img", c.img);
            m.put("lecture_count", c.lecture.size());
            m.put("test_count", c.test.size());
            data.add(m);
        }
        return ok(data);
    }

    private Chapter find(String id) {
        for (Chapter c : s.chapters) if (String.valueOf(c.id).equals(id)) return c;
        return null;
    }

    private boolean paid(User u, int type) {
        return u != null && s.paidUntil.getOrDefault(u.id + "/" + type, 0L) > System.currentTimeMillis();
    }

    private Object chapter(Req r, boolean lecture) {
        Chapter c = find(r.s("chapter_id"));
        if (c == null || c.type != r.i("type")) return reply(401, "暂无该章节内容");
        // a caller that names its user is held to the purchase of a charged chapter
        User u = s.user(r, "uid", "member_id", "user_id");
        if (c.is_charge == 1 && u != null && !paid(u, c.type)) return reply(401, "本章节为收费章节，请先购买");
        List<Object> list = new ArrayList<>();
        if (lecture) {
            for (Store.Lecture l : c.lecture) {
                JsonObject q = s.q(s.byId.get(l.id));
                q.addProperty("chapter_id", c.id);
                q.addProperty("voice", l.voice);
                q.addProperty("voice_img", c.img);
                list.add(q);
            }
        } else {
            for (int id : c.test) {
                JsonObject q = s.q(s.byId.get(id));
                q.addProperty("chapter_id", c.id);
                list.add(q);
            }
        }
        if (list.isEmpty()) return reply(401, "暂无该章节内容");
        Map<String, Object> m = reply(200, "成功");
        m.put("chapter_test", list);
        return m;
    }

    private Object days(Req r) {
        User u = s.user(r, "uid", "user_id", "member_id");
        if (u == null) return reply(400, "请先登录");
        String key = u.id + "/" + r.i("type");
        long left = s.paidUntil.getOrDefault(key, 0L) - System.currentTimeMillis();
        Map<String, Object> m;
        Chapter c = find(r.s("chapter_id"));
        if (left > 0) {
            m = reply(200, "剩余" + (left + Store.DAY - 1) / Store.DAY + "天");
        } else if (c != null && c.is_charge == 0) {
            m = reply(200, "免费章节");
        } else if (s.paidUntil.containsKey(key)) {
            m = reply(201, "天数已到期，请购买");
        } else {
            m = reply(202, "本章节为收费章节，请先购买");
        }
        m.put("data", Math.max(0, (left + Store.DAY - 1) / Store.DAY));
        return m;
    }
}
