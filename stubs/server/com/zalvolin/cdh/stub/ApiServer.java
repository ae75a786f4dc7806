// Stand-in for the app's API server (not the real one): answers every call of ApiInterface
// from a small data set of its own and in-memory state. Run: ApiServer [port], default 8866.
package com.zalvolin.cdh.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.util.*;
import java.util.zip.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ApiServer implements HttpHandler {
    static final String[] DOLLS = {"小熊", "长耳兔", "柴犬", "小黄鸭", "独角兽", "熊猫", "企鹅", "恐龙", "小猪", "狐狸", "考拉", "海豚"};
    static final int[] PRICES = {6, 30, 98}; // recharge packages in yuan, 11 coins a yuan
    // fixed players: name, pay of type 1 (week), pay of type 2 (all), catches
    static final Object[][] PLAYERS = {{"土豪哥", 328, 2980, 30}, {"娃娃控", 198, 1280, 22}, {"小确幸", 60, 520, 15}};
    // module flags of getMineConfig (1 shown): tests may change them
    public final Map<String, Integer> modules = new Hashtable<>();
    // the last form posted to each path
    public final Map<String, Map<String, String>> last = new Hashtable<>();
    final Map<String, String> codes = new HashMap<>(), msgIds = new HashMap<>();
    final Map<String, U> users = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Object[]> orders = new HashMap<>();
    final Map<String, Integer> cdkeys = new HashMap<>(Map.of("VIP888", 100, "NEWYEAR", 50, "DOLL666", 66));
    final List<M> banners = new ArrayList<>(), home = new ArrayList<>(), recharges = new ArrayList<>();
    HttpServer http;
    String base;
    byte[] png;
    int seq;

    static class M extends LinkedHashMap<String, Object> {
    }

    static class U {
        int id, sex = 1, money;
        String account, nick_name, user_photo, share_code;
        transient int points = 50, paid, signDays, unread = 12;
        transient String signDay;
        transient boolean invited;
        transient Set<Integer> suggested = new HashSet<>();
        transient List<M> msgs = new ArrayList<>(), coinLog = new ArrayList<>(), pointLog = new ArrayList<>(),
                dolls = new ArrayList<>(), records = new ArrayList<>(), boxes = new ArrayList<>();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("API stand-in at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8866).base);
    }

    // port 0: a free one
    public static ApiServer start(int port) throws IOException {
        ApiServer s = new ApiServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s);
        s.base = "http://127.0.0.1:" + s.port() + "/";
        for (String k : "tupu xunzhang paihang baibao fuli kefu jifen".split(" ")) s.modules.put(k, 1);
        for (int i = 0; i < 12; i++) {
            s.home.add(s.doll(i, "coin", 10 + i % 3 * 10, "count", 2 + i % 3));
            if (i > 2) continue;
            s.banners.add(m("banner_imgurl", s.img("banner" + i), "is_go", i == 0 ? 1 : 0, "url", i == 0 ? s.img("event") : ""));
            s.recharges.add(m("id", i + 1, "title", PRICES[i] * 11 + "币", "money", PRICES[i], "coin", PRICES[i] * 11));
        }
        s.png = png();
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String codeFor(String mobile) {
        return codes.get(mobile);
    }

    @Override
    public synchronized void handle(HttpExchange x) throws IOException {
        String p = x.getRequestURI().getPath().substring(1);
        byte[] out = p.startsWith("img/") ? png : files.get(p);
        if (out == null) {
            Map<String, String> q = new HashMap<>();
            for (String kv : new String(x.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
            }
            last.put(p, q);
            M r = m("code", 0, "msg", "成功");
            try {
                r.put("data", call(p, q));
            } catch (RuntimeException e) {
                r = m("code", e instanceof UnsupportedOperationException ? 404 : 1,
                        "msg", e instanceof NumberFormatException ? "参数错误" : e.getMessage());
            }
            out = new Gson().toJson(r).getBytes(UTF_8);
        }
        x.sendResponseHeaders(200, out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    Object call(String path, Map<String, String> q) {
        U u = users.get(q.get("user_id"));
        List<M> l = new ArrayList<>();
        switch (path) { // calls open to all
        case "getBannerList": return banners;
        case "getHomeDollGrid": { // two sets of 6; flag is the set's number
            int set = Math.floorMod(Integer.parseInt(q.getOrDefault("doll_flag", "0"))
                    + ("0".equals(q.get("is_refresh")) ? 1 : 0), 2);
            return m("flag", "" + set, "list", home.subList(set * 6, set * 6 + 6));
        }
        case "getCaughtLog":
            for (U o : users.values())
                for (M r : o.records) if (r.get("caught").equals(1)) l.add(r);
            for (int i = 0; i < 3; i++) l.add(rec((String) PLAYERS[i][0], i + 3, 1));
            return l;
        case "getDollMachineGrid": {
            int d = doll(q);
            for (int j = 0; j < 2 + (d - 1) % 3; j++)
                l.add(m("id", d * 100 + j, "room_no", d + "-0" + (j + 1), "status", (d + j) % 2));
            return m("token", "ez-token-" + d, "key", "ez-app-key", "room_list", l);
        }
        case "getVCode": {
            String mob = need(q, "mobile"), c = "" + (1000 + new Random().nextInt(9000)), id = "m" + ++seq;
            if (!mob.matches("1\\d{10}")) throw no("手机号错误");
            codes.put(mob, c);
            msgIds.put(id, mob + " " + c);
            System.out.println("验证码 " + mob + ": " + c);
            return id;
        }
        case "loginMobile": {
            String mob = need(q, "mobile");
            if (!(mob + " " + q.get("msg_code")).equals(msgIds.get(q.get("msg_id")))) throw no("验证码错误");
            u = null; // the number's own user, not the posted user_id's
            for (U o : users.values()) if (o.account.equals(mob)) u = o;
            return login(u != null ? u : newUser(mob));
        }
        case "getMineConfig": {
            M c = m("jifenUrl", img("jifen"), "serviceUrl", img("service"));
            c.putAll(modules);
            return m("module_config", c, "share_title", "一起来抓娃娃", "share_content", "注册即送100币", "share_url", img("share"));
        }
        case "getVersion": return m("version_code", 1, "version_name", "1.0", "url", img("download"));
        case "getRechargeList": return recharges;
        case "getCatchRank":
        case "getPayRank": {
            boolean c = path.equals("getCatchRank");
            int col = c ? 3 : Integer.parseInt(q.getOrDefault("type", "0"));
            if (!c && col != 1 && col != 2) throw no("排行类型错误");
            for (Object[] o : PLAYERS) l.add(m("nick_name", o[0], "user_photo", img("avatar"), "value", o[col]));
            for (U o : users.values()) {
                int v = c ? o.dolls.size() : o.paid, k = 0;
                while (k < l.size() && (int) l.get(k).get("value") >= v) k++;
                l.add(k, m("nick_name", o.nick_name, "user_photo", o.user_photo, "value", v));
            }
            return c ? l : page(l, q);
        }
        case "getDollAtlas":
            for (int i = 0; i < 12; i++) l.add(doll(i, "time", "", "status", 0));
            if (u != null) for (M d : u.dolls) l.get((int) d.get("id") - 1).put("status", 1);
            return l;
        }
        if (u == null) throw no("请先登录");
        switch (path) {
        case "checkSuggest": return m("status", u.suggested.contains(doll(q)) ? 1 : 0);
        case "submitRoomSuggest":
            if (!need(q, "type").matches("[12]")) throw no("建议类型错误");
            if (!u.suggested.add(doll(q))) throw no("您已经提交过建议了");
            return null;
        case "getMsgList":
            u.unread = 0;
            return page(u.msgs, q);
        case "getCoinLog": return page(u.coinLog, q);
        case "getBoxList": return m("all_count", u.boxes.size(), "list", page(u.boxes, q));
        case "getPointLog": return m("point", u.points, "list", page(u.pointLog, q));
        case "updateUserInfo":
            u.user_photo = need(q, "user_photo");
            return null;
        case "getUserInfo": return login(u);
        case "createOrder": {
            int r = Integer.parseInt(need(q, "recharge_id")) - 1;
            if (r < 0 || r > 2) throw no("充值套餐不存在");
            String no = "P" + ++seq;
            orders.put(no, new Object[]{u, r});
            return no;
        }
        case "confirmOrder": {
            Object[] o = orders.get(need(q, "order_no"));
            if (o == null || o[0] != u) throw no("订单不存在或已支付");
            orders.remove(q.get("order_no"));
            u.paid += PRICES[(int) o[1]];
            coin(u, PRICES[(int) o[1]] * 11, "充值");
            return null;
        }
        case "signIn":
            if (signed(u) == 1) throw no("今天已签到");
            u.signDay = today();
            u.signDays++;
            coin(u, reward(u), "签到奖励"); // answers as getSignIn
        case "getSignIn": return m("signed", signed(u), "days", u.signDays, "reward", reward(u));
        case "getDailyTask":
            l.add(m("title", "每日签到", "reward", 10, "status", signed(u)));
            l.add(m("title", "充值任意金额", "reward", 20, "status", u.paid > 0 ? 1 : 0));
            return l;
        case "uploadPhoto": {
            String name = "file/photo" + ++seq + ".png";
            files.put(name, Base64.getMimeDecoder().decode(need(q, "photo").replace(' ', '+')));
            return base + name;
        }
        case "getMyDolls":
            for (M d : u.dolls)
                if (d.get("status").toString().equals(q.getOrDefault("status", "0"))) l.add(d);
            return page(l, q);
        case "submitOrder":
            for (String k : "name phone address".split(" ")) need(q, k);
            for (M d : u.dolls) if (d.get("status").equals(0)) l.add(d);
            if (l.isEmpty()) throw no("没有可发货的娃娃");
            for (M d : l) d.put("status", 2);
            return null;
        case "getGameRecords": return page(u.records, q);
        case "getAchievement": {
            String[] n = {"初次抓中", "充值新星", "签到达人"};
            int[] got = {u.dolls.size(), u.paid, u.signDays / 7};
            for (int i = 0; i < 3; i++)
                l.add(m("id", i + 1, "name", n[i], "img", img("medal" + i), "time", "", "status", got[i] > 0 ? 1 : 0));
            return l;
        }
        case "inputInviteCode": {
            if (u.invited) throw no("已填写过邀请码");
            boolean ok = false;
            for (U o : users.values()) ok |= o != u && o.share_code.equals(need(q, "code"));
            if (!ok) throw no("邀请码无效");
            u.invited = true;
            coin(u, 50, "填写邀请码奖励");
            return "填写成功，获得50币";
        }
        case "exchangeCDkey": {
            Integer c = cdkeys.remove(need(q, "code").toUpperCase());
            if (c == null) throw no("兑换码无效或已被使用");
            coin(u, c, "兑换码奖励");
            return "兑换成功，获得" + c + "币";
        }
        case "submitFeedback":
            need(q, "content");
            return null;
        }
        throw new UnsupportedOperationException("接口不存在：" + path);
    }

    U newUser(String mob) {
        U u = new U();
        u.id = 10001 + users.size();
        u.account = mob;
        u.nick_name = "玩家" + mob.substring(7);
        u.user_photo = img("avatar");
        u.share_code = "YQ" + u.id;
        users.put("" + u.id, u);
        coin(u, 100, "新用户赠送");
        u.boxes.add(m("name", "新手宝箱", "img", img("box"), "time", now()));
        for (int i = 0; i < 12; i++) { // 12 messages and point rows (50 points), 3 tries, 2 dolls
            u.msgs.add(m("title", "消息" + (i + 1), "content", i > 0 ? "抓中的娃娃可申请发货" : "赠送100币，快去抓娃娃吧", "time", now()));
            u.pointLog.add(m("title", i > 0 ? "每日登录" : "新用户赠送", "point", i > 0 ? 4 : 6, "time", now()));
            if (i < 3) u.records.add(0, rec(u.nick_name, i, i < 2 ? 1 : 0));
            if (i < 2) u.dolls.add(doll(i, "time", now(), "status", 0));
        }
        return u;
    }

    M login(U u) {
        return m("user_info", u, "share_money", 20, "max_get_money", 200, "unread_count", u.unread);
    }

    void coin(U u, int n, String title) {
        u.money += n;
        u.coinLog.add(0, m("title", title, "money", n, "time", now()));
    }

    int signed(U u) {
        return today().equals(u.signDay) ? 1 : 0;
    }

    int reward(U u) { // today's
        return 10 + 5 * ((u.signDays - signed(u)) % 7);
    }

    M rec(String nick, int d, int caught) {
        return m("nick_name", nick, "user_photo", img("avatar"), "doll_name", DOLLS[d],
                "doll_img", img("doll" + (d + 1)), "caught", caught, "time", now());
    }

    M doll(int i, Object... kv) {
        M r = m(kv);
        r.putAll(m("id", i + 1, "name", DOLLS[i], "img", img("doll" + (i + 1))));
        return r;
    }

    int doll(Map<String, String> q) {
        int d = Integer.parseInt(need(q, "doll_id"));
        if (d < 1 || d > 12) throw no("娃娃不存在");
        return d;
    }

    String img(String name) {
        return base + "img/" + name + ".png";
    }

    static List<M> page(List<M> l, Map<String, String> q) {
        int n = Integer.parseInt(q.getOrDefault("page_no", "1")), s = Integer.parseInt(q.getOrDefault("page_size", "10"));
        if (n < 1 || s < 1) throw no("分页参数错误");
        int a = (int) Math.min((n - 1L) * s, l.size());
        return new ArrayList<>(l.subList(a, Math.min(a + s, l.size())));
    }

    static String need(Map<String, String> q, String k) {
        String v = q.get(k);
        if (v == null || v.isBlank()) throw no("缺少参数：" + k);
        return v;
    }

    static RuntimeException no(String msg) {
        return new IllegalStateException(msg);
    }

    static String now() {
        return String.format("%tF %<tR", new Date());
    }

    static String today() {
        return now().substring(0, 10);
    }

    static M m(Object... kv) {
        M r = new M();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static byte[] png() throws IOException { // 1x1 pink
        ByteArrayOutputStream o = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(o);
        d.writeLong(0x89504E470D0A1A0AL);
        chunk(d, "IHDR", new byte[]{0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0});
        DeflaterOutputStream f = new DeflaterOutputStream(z);
        f.write(new byte[]{0, -1, -106, -76});
        f.close();
        chunk(d, "IDAT", z.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return o.toByteArray();
    }

    static void chunk(DataOutputStream d, String type, byte[] b) throws IOException {
        CRC32 c = new CRC32();
        c.update(type.getBytes(UTF_8));
        c.update(b);
        d.writeInt(b.length);
        d.writeBytes(type);
        d.write(b);
        d.writeInt((int) c.getValue());
    }
}
