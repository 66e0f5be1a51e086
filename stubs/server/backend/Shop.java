// Local replacement of the app's backend (a stand-in): courses, orders, payment notices, QR code, team and commission.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend.Raw;
import backend.Backend.Req;
import backend.Store.Order;
import backend.Store.User;

import static backend.Backend.ok;
import static backend.Backend.reply;

class Shop extends Backend.Part {

    static final String INVITE = "/index.php/mobile/scan_code/qrcodes/uid/";

    Shop(Store s) {
        super(s);
    }

    @Override
    Object handle(String route, Req r) {
        switch (route) {
            case "member/course": return s.paged(list(s.site.getAsJsonArray("courses")), r.i("page"));
            case "order/generating_order": return order(r);
            case "wxpay/notifyurl": return notice(r, "微信");
            case "alipay/notifyurl": return notice(r, "支付宝");
            case "member/record": return bought(r);
            case "scan_code/qrcode": return qrcode(r);
            case "distribution/my_members": return members(r);
            case "member/yongjin": return commission(r);
            case "member/tixian": return withdraw(r);
            case "member/commission_record": return ledger(r);
            default: return null;
        }
    }

    /** The invite page the shared QR code and links open: a sign-up form carrying the inviter. */
    @Override
    Object page(String path, Req r) {
        if (!path.startsWith(INVITE)) return null;
        User u = s.user(path.substring(INVITE.length()));
        if (u == null) return Raw.html(404, "邀请不存在", "");
        String api = Backend.API;
        return Raw.html(200, u.nickname + "邀请您一起学车",
                "<form method=\"post\" action=\"" + api + "member/get_code\"><input type=\"hidden\" name=\"type\" value=\"reg\">"
                        + "<input name=\"phone\" placeholder=\"手机号\"><button>获取验证码</button></form>"
                        + "<form method=\"post\" action=\"" + api + "member/register\"><input type=\"hidden\" name=\"pid\" value=\"" + u.id + "\">"
                        + "<input name=\"phone\" placeholder=\"手机号\"><input name=\"code\" placeholder=\"验证码\">"
                        + "<input name=\"password\" type=\"password\"><input name=\"passwords\" type=\"password\"><button>注册</button></form>");
    }

    private static List<Object> list(Iterable<JsonElement> a) {
        List<Object> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e);
        return l;
    }

    private User user(Req r) {
        return s.user(r, "user_id", "uid", "member_id");
    }

    private Object order(Req r) {
        User u = user(r);
        if (u == null) return reply(400, "请先登录");
        if (!s.site.getAsJsonObject("exam_rules").has(r.s("type"))) return reply(400, "科目不存在");
        for (JsonElement e : s.site.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("days").getAsString().equals(r.s("number_days")) && r.s("price").matches("\\d+(\\.\\d+)?")
                    && Store.cents(c.get("money").getAsString()) == Store.cents(r.s("price"))) {
                Order o = s.newOrder(u.id, r.i("type"), c);
                Map<String, Object> m = reply(200, "下单成功");
                m.put("order_number", o.number);
                return m;
            }
        }
        return reply(400, "课程不存在或价格不符");
    }

    /**
     * The payment provider's notice (WeChat: xml with result_code and total_fee in cents; Alipay:
     * a form with trade_status and total_amount). Only a test's own call reaches it here.
     */
    private Object notice(Req r, String way) {
        Order o = s.orders.get(r.s("out_trade_no"));
        boolean wx = way.equals("微信");
        boolean success = wx ? r.s("result_code").equals("SUCCESS")
                : r.s("trade_status").equals("TRADE_SUCCESS") || r.s("trade_status").equals("TRADE_FINISHED");
        String amount = wx ? r.s("total_fee") : r.s("total_amount");
        boolean ok = o != null && success && (amount.isEmpty() || (wx ? Integer.parseInt(amount) : Store.cents(amount)) == Store.cents(o.price));
        if (ok && !o.paid) s.markPaid(o, way);
        if (wx) return Raw.text("text/xml; charset=utf-8", "<xml><return_code><![CDATA[" + (ok ? "SUCCESS" : "FAIL")
                + "]]></return_code><return_msg><![CDATA[" + (ok ? "OK" : "订单不存在或未支付") + "]]></return_msg></xml>");
        return Raw.text("text/plain; charset=utf-8", ok ? "success" : "fail");
    }

    private Object bought(Req r) {
        User u = user(r);
        if (u == null) return reply(400, "请先登录");
        List<Object> rows = new ArrayList<>();
        List<Order> all = new ArrayList<>(s.orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            Order o = all.get(i);
            if (o.uid != u.id || !o.paid) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("order_number", o.number);
            m.put("name", o.name);
            m.put("money", o.price);
            m.put("days", o.days);
            m.put("type", o.type);
            m.put("way", o.way);
            m.put("create_time", o.payTime);
            rows.add(m);
        }
        return s.paged(rows, r.i("page"));
    }

    private Object qrcode(Req r) {
        User u = user(r);
        if (u == null) return reply(400, "请先登录");
        String path = "uploads/qrcode/" + u.id + ".png";
        if (!s.files.containsKey(path)) {
            try {
                BitMatrix bits = new QRCodeWriter().encode("http://exam-guide.example" + INVITE + u.id, BarcodeFormat.QR_CODE, 240, 240);
                BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < bits.getWidth(); x++)
                    for (int y = 0; y < bits.getHeight(); y++) img.setRGB(x, y, bits.get(x, y) ? 0 : 0xffffff);
                s.files.put(path, new Store.FileData(path, "image/png", Store.png(img)));
            } catch (WriterException e) {
                return reply(500, e.toString());
            }
        }
        Map<String, Object> m = reply(200, "成功");
        m.put("img", path);
        return m;
    }

    private Object members(Req r) {
        User u = user(r);
        if (u == null) return reply(400, "请先登录");
        List<User> one = new ArrayList<>(), two = new ArrayList<>();
        for (User m : s.users.values()) if (m.pid == u.id) one.add(m);
        for (User m : s.users.values()) if (one.contains(s.users.get(m.pid))) two.add(m);
        List<Object> tab = new ArrayList<>();
        tab.add("一级会员(" + one.size() + ")");
        tab.add("二级会员(" + two.size() + ")");
        List<Object> list = new ArrayList<>();
        for (User m : r.i("level") == 2 ? two : one) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", String.valueOf(m.id));
            row.put("nickname", m.nickname);
            row.put("image", m.image);
            row.put("phone", m.phone.substring(0, 3) + "****" + m.phone.substring(7));
            row.put("create_time", m.createTime);
            list.add(row);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("tab", tab);
        d.put("list", list);
        return ok(d);
    }

    private Object commission(Req r) {
        User u = user(r);
        if (u == null) return reply(400, "请先登录");
        int out = 0;
        for (Store.Ledger l : s.ledger) if (l.uid == u.id && l.cents < 0) out -= l.cents;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("commission", Store.money(s.balance(u.id)));
        d.put("settlement_commission", Store.money(out));
        return ok(d);
    }

    private Object withdraw(Req r) {
        User u = user(r);
        if (u == null) return reply(400, "请先登录");
        if (!r.s("price").matches("\\d+(\\.\\d{1,2})?")) return reply(400, "请输入正确的金额");
        int cents = Store.cents(r.s("price"));
        if (cents < 100) return reply(400, "提现金额不能少于1元");
        if (cents > s.balance(u.id)) return reply(400, "可提现佣金不足");
        if (r.i("way") != 1 && r.i("way") != 2) return reply(400, "请选择提现方式");
        if (r.s("withdrawal_name").isEmpty() || r.s("withdrawal_number").isEmpty()) return reply(400, "请填写账号和真实姓名");
        s.credit(u.id, -cents, "提现到" + (r.i("way") == 1 ? "微信 " : "支付宝 ") + r.s("withdrawal_number"));
        return reply(200, "提现申请已提交");
    }

    private Object ledger(Req r) {
        User u = user(r);
        if (u == null) return reply(400, "请先登录");
        List<Object> list = new ArrayList<>();
        for (int i = s.ledger.size() - 1; i >= 0; i--) {
            Store.Ledger l = s.ledger.get(i);
            if (l.uid != u.id) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", l.title);
            m.put("money", (l.cents >= 0 ? "+" : "-") + Store.money(Math.abs(l.cents)));
            m.put("create_time", l.time);
            list.add(m);
        }
        return ok(list);
    }
}
