// Local replacement of the app's backend (a stand-in): its made-up data and its in-memory state.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * Loads data/site.json and data/bank.json, with each subject's bank filled up to a whole mock-exam
 * paper by made-up questions; reset() brings the state back to them.
 */
public class Store {

    static final long DAY = 24L * 3600 * 1000;

    // ---- made-up data ----
    final JsonObject site;
    final Map<String, String> categories;
    final List<Q> bank;
    final Map<Integer, Q> byId = new LinkedHashMap<>();
    final List<Chapter> chapters;

    static class Q {
        int id, type, type_id, title_type;
        String title, title_options, title_img = "", answer, explain;
    }

    static class Lecture {
        int id;
        String voice;
    }

    static class Chapter {
        int id, type, is_charge;
        String title, img;
        List<Lecture> lecture;
        List<Integer> test;
    }

    // ---- state ----
    static class User {
        int id, pid;
        String phone, password, nickname, image, openid = "", createTime;
    }

    static class Rec {
        int tid, status, position;
        String answer, yesNo;
    }

    static class Exam {
        String member, dcount, zcount, stime, time;
        int type;
    }

    static class Order {
        String number, name, price, days, time, payTime = "", way = "";
        int uid, type;
        boolean paid;
    }

    static class Ledger {
        int uid, cents;
        String title, time;
    }

    static class FileData {
        final String name, type;
        final byte[] bytes;

        FileData(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type == null ? (name.endsWith(".png") ? "image/png" : "image/jpeg") : type;
            this.bytes = bytes;
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    /** phone/type -> code not yet used; phone -> last code issued (read by tests). */
    final Map<String, String> codes = new HashMap<>(), issued = new HashMap<>();
    /** owner/subject -> question id -> the latest practice answer, in answering order. */
    final Map<String, LinkedHashMap<Integer, Rec>> practice = new HashMap<>();
    /** owner -> question id -> time wrongly answered (the error book). */
    final Map<String, LinkedHashMap<Integer, Long>> errors = new HashMap<>();
    final Map<String, Integer> best = new HashMap<>();
    final List<Exam> exams = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    /** uid/subject -> end of the paid days. */
    final Map<String, Long> paidUntil = new HashMap<>();
    final List<Ledger> ledger = new ArrayList<>();
    final List<Map<String, String>> feedback = new ArrayList<>();
    final Map<String, FileData> files = new HashMap<>();
    JsonObject version;
    final Random random = new Random();

    Store(String dataDir) {
        Path dir = Paths.get(dataDir);
        site = Backend.GSON.fromJson(read(dir.resolve("site.json")), JsonObject.class);
        JsonObject b = Backend.GSON.fromJson(read(dir.resolve("bank.json")), JsonObject.class);
        categories = Backend.GSON.fromJson(b.get("categories"), new TypeToken<Map<String, String>>() {}.getType());
        bank = Backend.GSON.fromJson(b.get("questions"), new TypeToken<List<Q>>() {}.getType());
        chapters = Backend.GSON.fromJson(b.get("skills"), new TypeToken<List<Chapter>>() {}.getType());
        JsonObject rules = site.getAsJsonObject("exam_rules");
        for (String type : rules.keySet()) madeUp(Integer.parseInt(type), rules.getAsJsonObject(type).get("number").getAsInt());
        for (Q q : bank) byId.put(q.id, q);
        reset();
    }

    /**
     * Makes up questions on speed limits and distances until the subject's bank holds a paper:
     * four templates in turn, with varied values and the right answer computed from them.
     */
    private void madeUp(int type, int paper) {
        for (int k = bank.size(), have = bank(type).size(); have < paper; k++, have++) {
            int t = k % 4, limit = 30 + 10 * (k / 4 % 10), d = k / 40 % 4, minutes = 6 * (d + 1), km = limit * minutes / 60;
            // options: values rotated by d; values[0] is the speed over the limit, or the distance driven
            int[] values = t == 3 ? new int[]{km, km + 1, km + 2, 2 * km + 3} : new int[]{limit + 5 + 5 * d, limit - 10, limit - 20, limit};
            List<String> options = new ArrayList<>(), others = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                options.add(values[(i + d) % 4] + (t == 3 ? "公里" : "公里/小时"));
                if ((i + d) % 4 != 0) others.add(String.valueOf("ABCD".charAt(i)));
            }
            String road = "在限速每小时" + limit + "公里的路段，";
            Q q = new Q();
            q.id = 1000 + k;
            q.type = type;
            q.type_id = type == 1 ? 1 + t : 11 + t % 3;
            q.title_type = t == 0 ? 1 : t == 2 ? 3 : 2;
            q.title_options = String.join(",", options);
            q.answer = String.valueOf("ABCD".charAt((4 - d) % 4));
            q.explain = "车速超过" + limit + "公里/小时即为超速。";
            if (t == 0) {
                int speed = limit - 15 + 10 * d;
                q.title = road + "以每小时" + speed + "公里行驶不属于超速。";
                q.title_options = "正确,错误";
                q.answer = speed <= limit ? "yes" : "no";
            } else if (t == 1) {
                q.title = road + "下列车速中属于超速的是？";
            } else if (t == 2) {
                q.title = road + "下列车速中没有超速的是？";
                q.answer = String.join(",", others);
            } else {
                q.title = "以每小时" + limit + "公里的速度匀速行驶" + minutes + "分钟，行驶的距离是多少？";
                q.explain = limit + "公里/小时×" + minutes + "分钟＝" + km + "公里。";
            }
            bank.add(q);
        }
    }

    private static String read(Path p) {
        try {
            return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Empties the state, then seeds the accounts of site.json (no order: only a payment notice pays). */
    public synchronized void reset() {
        users.clear(); codes.clear(); issued.clear(); practice.clear(); errors.clear(); best.clear();
        exams.clear(); orders.clear(); paidUntil.clear(); ledger.clear(); feedback.clear(); files.clear();
        version = site.getAsJsonObject("version").deepCopy();
        for (Q q : bank) if (!q.title_img.isEmpty()) png(q.title_img, q.id * 7919);
        for (Chapter c : chapters) png(c.img, c.id * 104729);
        for (JsonElement e : site.getAsJsonArray("banners")) png(e.getAsJsonObject().get("img").getAsString(), e.hashCode());
        png("uploads/head/default.png", 0x3399ff);
        for (JsonElement e : site.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(o.get("phone").getAsString(), o.get("password").getAsString(), o.get("pid").getAsInt());
            u.nickname = o.get("nickname").getAsString();
        }
    }

    // ---- read and set by the test helper (src/test/java/com/lc/drivingtext/TestBackend) ----

    public synchronized String lastCode(String phone) {
        return issued.get(phone);
    }

    public synchronized String lastOrder(String uid) {
        String number = null;
        for (Order o : orders.values()) if (String.valueOf(o.uid).equals(uid)) number = o.number;
        return number;
    }

    /** The user's paid days for the subject run out now, as if they had passed. */
    public synchronized void expire(String uid, int type) {
        paidUntil.computeIfPresent(uid + "/" + type, (k, until) -> System.currentTimeMillis());
    }

    public synchronized void setVersion(String number, int type) {
        version.addProperty("version_number", number);
        version.addProperty("type", type);
    }

    // ---- accounts ----

    User addUser(String phone, String password, int pid) {
        User u = new User();
        u.id = users.size() + 1;
        u.phone = phone;
        u.password = hash(password);
        u.pid = pid;
        u.nickname = "学员" + phone.substring(phone.length() - 4);
        u.image = "uploads/head/default.png";
        u.createTime = now();
        users.put(u.id, u);
        return u;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    User user(String id) {
        try {
            return users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A user id from the first of the given parameters that names a known user, else null. */
    User user(Backend.Req r, String... keys) {
        for (String k : keys) {
            User u = user(r.s(k));
            if (u != null) return u;
        }
        return null;
    }

    /** Whose practice data a request reads: the member it names, else the guest device (udid). */
    String owner(Backend.Req r) {
        User u = user(r, "member_id", "memberid", "user_id", "uid");
        return u != null ? "m" + u.id : "d" + r.s("udid");
    }

    String issueCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        issued.put(phone, code);
        return code;
    }

    /** True and used up when the code matches the one issued to phone for type. */
    boolean useCode(String phone, String type, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone + "/" + type))) return false;
        codes.remove(phone + "/" + type);
        return true;
    }

    static String hash(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)))
                sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- commerce ----

    Order newOrder(int uid, int type, JsonObject course) {
        Order o = new Order();
        o.number = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", orders.size() + 1);
        o.uid = uid;
        o.type = type;
        o.name = course.get("name").getAsString();
        o.price = course.get("money").getAsString();
        o.days = course.get("days").getAsString();
        o.time = now();
        orders.put(o.number, o);
        return o;
    }

    /** Payment arrived: the user's days for the subject grow, the referrers earn commission. */
    void markPaid(Order o, String way) {
        o.paid = true;
        o.way = way;
        o.payTime = now();
        String key = o.uid + "/" + o.type;
        long from = Math.max(System.currentTimeMillis(), paidUntil.getOrDefault(key, 0L));
        paidUntil.put(key, from + Integer.parseInt(o.days) * DAY);
        int cents = cents(o.price);
        User buyer = users.get(o.uid);
        String[] level = {"一级会员", "二级会员"};
        User ref = buyer == null ? null : users.get(buyer.pid);
        for (int i = 0; i < 2 && ref != null; i++, ref = users.get(ref.pid)) {
            int rate = site.getAsJsonArray("commission_rates").get(i).getAsInt();
            credit(ref.id, cents * rate / 100, level[i] + buyer.nickname + "购买" + o.name);
        }
    }

    void credit(int uid, int cents, String title) {
        Ledger l = new Ledger();
        l.uid = uid;
        l.cents = cents;
        l.title = title;
        l.time = now();
        ledger.add(l);
    }

    int balance(int uid) {
        int sum = 0;
        for (Ledger l : ledger) if (l.uid == uid) sum += l.cents;
        return sum;
    }

    static int cents(String money) {
        return (int) Math.round(Double.parseDouble(money) * 100);
    }

    static String money(int cents) {
        return String.format("%d.%02d", cents / 100, Math.abs(cents) % 100);
    }

    // ---- shared helpers ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    List<Q> bank(int type) {
        List<Q> l = new ArrayList<>();
        for (Q q : bank) if (q.type == type) l.add(q);
        return l;
    }

    /** One question in the shape every question parser of the app reads. */
    JsonObject q(Q q) {
        return Backend.GSON.toJsonTree(q).getAsJsonObject();
    }

    /** Page number page (from 1) of rows: {total_page, data:[row]}. */
    Map<String, Object> page(List<?> rows, int page) {
        int size = site.get("page_size").getAsInt();
        page = Math.max(page, 1);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total_page", Math.max(1, (rows.size() + size - 1) / size));
        m.put("data", rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size)));
        return m;
    }

    /** The paged reply of the lists with load-more: {code, message, total_page, data:[row]}. */
    Map<String, Object> paged(List<?> rows, int page) {
        Map<String, Object> m = Backend.reply(200, "成功");
        m.putAll(page(rows, page));
        return m;
    }

    /** Keeps a placeholder picture under path: one solid disc on a coloured ground. */
    void png(String path, int seed) {
        BufferedImage img = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x404040 | (seed & 0xbfbfbf)));
        g.fillRect(0, 0, 96, 64);
        g.setColor(Color.WHITE);
        g.fillOval(28, 12, 40, 40);
        g.dispose();
        files.put(path, new FileData(path, "image/png", png(img)));
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            return bo.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
