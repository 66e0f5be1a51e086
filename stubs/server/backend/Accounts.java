// Local replacement of the app's backend (a stand-in): account, profile, home, help and page paths.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Raw;
import backend.Backend.Req;
import backend.Store.User;

import static backend.Backend.ok;
import static backend.Backend.reply;

class Accounts extends Backend.Part {

    Accounts(Store s) {
        super(s);
    }

    @Override
    Object handle(String route, Req r) {
        switch (route) {
            case "member/get_code": return getCode(r);
            case "member/register": return register(r);
            case "member/login": return login(r);
            case "member/retrieve": return retrieve(r);
            case "member/wx_login": return wxLogin(r);
            case "member/wx_register": return wxRegister(r);
            case "member/my_list": return mine(r);
            case "member/image_update": return image(r);
            case "member/nickname_update": return nickname(r);
            case "member/update_phone": return updatePhone(r);
            case "member/update_password": return updatePassword(r);
            case "member/hotline": return ok(s.site.get("hotline").getAsString());
            case "member/getshi": return ok(s.site.get("cities"));
            case "feedback/feedback_list": return ok(s.site.get("feedback_types"));
            case "feedback/feedback_create": return feedback(r);
            case "index/index": return index(r);
            case "simulation_test/edition": return ok(s.version);
            case "test/instruction": return instruction(r);
            default: return null;
        }
    }

    /** Pages opened in the app's WebView. */
    @Override
    Object page(String path, Req r) {
        if (path.equals("/index.php/shop/user/user_registration"))
            return Raw.html(200, "用户服务协议", s.site.get("agreement").getAsString());
        if (path.equals("/index.php/shop/user/banner_content")) {
            for (JsonElement e : s.site.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("id").getAsString().equals(r.s("id")))
                    return Raw.html(200, b.get("title").getAsString(), "<img src=\"/" + b.get("img").getAsString() + "\"><p>"
                            + b.get("content").getAsString() + "</p>");
            }
            return Raw.html(404, "内容不存在", "");
        }
        if (path.startsWith("/download/"))
            return Raw.html(200, "下载新版本", "<p>版本 " + s.version.get("version_number").getAsString() + "</p>");
        return null;
    }

    private static boolean mobile(String phone) {
        return phone.matches("1\\d{10}");
    }

    private Object getCode(Req r) {
        String phone = r.s("phone"), type = r.s("type");
        if (!mobile(phone)) return reply(400, "手机号格式不正确");
        boolean known = s.byPhone(phone) != null;
        switch (type) {
            case "reg":
                if (known) return reply(400, "该手机号已注册");
                break;
            case "find":
            case "update":
                if (!known) return reply(400, "该手机号未注册");
                break;
            default:
                return reply(400, "验证码类型错误");
        }
        s.issueCode(phone, type);
        return reply(200, "验证码已发送");
    }

    private Object register(Req r) {
        String phone = r.s("phone"), pw = r.s("password");
        if (!mobile(phone)) return reply(400, "手机号格式不正确");
        if (s.byPhone(phone) != null) return reply(400, "该手机号已注册");
        if (pw.length() < 6) return reply(400, "密码至少6位");
        if (!pw.equals(r.s("passwords"))) return reply(400, "两次密码不一致");
        if (!s.useCode(phone, "reg", r.s("code"))) return reply(400, "验证码错误");
        // pid: the inviting member, sent by the invite page's form
        User inviter = s.user(r.s("pid"));
        User u = s.addUser(phone, pw, inviter == null ? 0 : inviter.id);
        return userId(u, "注册成功");
    }

    private Object userId(User u, String message) {
        Map<String, Object> m = reply(200, message);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_id", String.valueOf(u.id));
        m.put("data", d);
        return m;
    }

    private Object login(Req r) {
        User u = s.byPhone(r.s("phone"));
        if (u == null) return reply(400, "该手机号未注册");
        if (!u.password.equals(Store.hash(r.s("password")))) return reply(400, "密码错误");
        return userId(u, "登录成功");
    }

    private Object retrieve(Req r) {
        String phone = r.s("phone"), pw = r.s("password");
        User u = s.byPhone(phone);
        if (u == null) return reply(400, "该手机号未注册");
        if (pw.length() < 6) return reply(400, "密码至少6位");
        if (!pw.equals(r.s("passwords"))) return reply(400, "两次密码不一致");
        if (!s.useCode(phone, "find", r.s("code"))) return reply(400, "验证码错误");
        u.password = Store.hash(pw);
        return reply(200, "修改成功");
    }

    private Object wxLogin(Req r) {
        String openid = r.s("openid").isEmpty() ? r.s("usid") : r.s("openid");
        if (openid.isEmpty()) return reply(400, "缺少openid");
        for (User u : s.users.values()) {
            if (u.openid.equals(openid)) {
                Map<String, Object> m = reply(200, "登录成功");
                m.put("usid", "");
                m.put("uid", String.valueOf(u.id));
                return m;
            }
        }
        // not linked yet: the app binds a phone through wx_register with this usid
        Map<String, Object> m = reply(201, "请绑定手机号");
        m.put("usid", openid);
        m.put("uid", "");
        return m;
    }

    private Object wxRegister(Req r) {
        String phone = r.s("phone"), pw = r.s("password"), openid = r.s("usid");
        if (openid.isEmpty()) return reply(400, "缺少微信标识");
        if (!mobile(phone)) return reply(400, "手机号格式不正确");
        if (s.byPhone(phone) != null) return reply(400, "该手机号已注册");
        if (pw.length() < 6) return reply(400, "密码至少6位");
        if (!s.useCode(phone, "reg", r.s("code"))) return reply(400, "验证码错误");
        User u = s.addUser(phone, pw, 0);
        u.openid = openid;
        if (!r.s("wxname").isEmpty()) u.nickname = r.s("wxname");
        if (!r.s("wximage").isEmpty()) u.image = r.s("wximage");
        Map<String, Object> m = reply(200, "绑定成功");
        m.put("uid", String.valueOf(u.id));
        return m;
    }

    private Object mine(Req r) {
        User u = s.user(r, "user_id", "uid", "member_id");
        if (u == null) return reply(400, "用户不存在");
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("user_id", String.valueOf(u.id));
        d.put("nickname", u.nickname);
        d.put("phone", u.phone);
        d.put("image", u.image);
        d.put("create_time", u.createTime);
        return ok(d);
    }

    private Object image(Req r) {
        User u = s.user(r, "user_id", "uid", "member_id");
        if (u == null) return reply(400, "用户不存在");
        Store.FileData f = r.files.isEmpty() ? null
                : r.files.containsKey("picUrl") ? r.files.get("picUrl") : r.files.values().iterator().next();
        if (f == null || f.bytes.length == 0) return reply(400, "请选择图片");
        String ext = f.name.contains(".") ? f.name.substring(f.name.lastIndexOf('.')) : ".jpg";
        String path = "uploads/head/" + u.id + "_" + System.currentTimeMillis() + ext;
        s.files.put(path, new Store.FileData(path, f.type, f.bytes));
        u.image = path;
        Map<String, Object> m = ok(path);
        m.put("message", "修改成功");
        return m;
    }

    private Object nickname(Req r) {
        User u = s.user(r, "user_id", "uid", "member_id");
        if (u == null) return reply(400, "用户不存在");
        String name = r.s("nickname");
        if (!name.matches("[\\w\\u4e00-\\u9fa5]{1,10}")) return reply(400, "昵称为1-10位中文、字母、数字或下划线");
        u.nickname = name;
        return reply(200, "修改成功");
    }

    private Object updatePhone(Req r) {
        User u = s.user(r, "user_id", "uid", "member_id");
        if (u == null) return reply(400, "用户不存在");
        String phone = r.s("phone"), np = r.s("new_phone");
        if (!u.phone.equals(phone)) return reply(400, "原手机号不正确");
        if (!mobile(np)) return reply(400, "新手机号格式不正确");
        if (s.byPhone(np) != null) return reply(400, "新手机号已注册");
        if (!r.s("code").equals(s.codes.get(phone + "/update"))) return reply(400, "原手机号验证码错误");
        if (!s.useCode(np, "reg", r.s("new_code"))) return reply(400, "新手机号验证码错误");
        s.useCode(phone, "update", r.s("code"));
        u.phone = np;
        return reply(200, "修改绑定手机号成功");
    }

    private Object updatePassword(Req r) {
        User u = s.user(r, "user_id", "uid", "member_id");
        if (u == null) return reply(400, "用户不存在");
        String pw = r.s("new_password");
        if (!u.password.equals(Store.hash(r.s("password")))) return reply(400, "原密码错误");
        if (pw.length() < 6) return reply(400, "新密码至少6位");
        if (!pw.equals(r.s("new_passwords"))) return reply(400, "两次密码不一致");
        u.password = Store.hash(pw);
        return reply(200, "修改成功");
    }

    private Object feedback(Req r) {
        String type = r.s("type");
        boolean known = false;
        for (JsonElement e : s.site.getAsJsonArray("feedback_types")) {
            JsonObject t = e.getAsJsonObject();
            known |= t.get("id").getAsString().equals(type) || t.get("name").getAsString().equals(type);
        }
        if (!known) return reply(400, "请选择反馈类型");
        if (r.s("content").isEmpty()) return reply(400, "请输入反馈内容");
        Map<String, String> f = new LinkedHashMap<>(r.p);
        f.put("time", Store.now());
        s.feedback.add(f);
        return reply(200, "提交成功，感谢您的反馈");
    }

    private Object index(Req r) {
        int type = r.i("type");
        List<Object> banners = new ArrayList<>();
        for (JsonElement e : s.site.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", b.get("id").getAsString());
            m.put("img", "http://quizhost.example/" + b.get("img").getAsString());
            banners.add(m);
        }
        // the position of the last practice answer of this member (or device), 1 before any
        int position = 1;
        Map<Integer, Store.Rec> recs = s.practice.get(s.owner(r) + "/" + type);
        if (recs != null) for (Store.Rec rec : recs.values()) position = rec.position;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("banner", banners);
        d.put("position", position);
        d.put("total", s.bank(type).size());
        return ok(d);
    }

    private Object instruction(Req r) {
        JsonElement page = s.site.getAsJsonObject("instructions").get(r.s("type"));
        return page == null ? Raw.html(404, "内容不存在", "")
                : Raw.html(200, "科目" + (r.s("type").equals("2") ? "二" : "三") + "考试说明", page.getAsString());
    }
}
