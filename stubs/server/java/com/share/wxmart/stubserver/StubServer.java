// Stands in for the app's backend (the API under app/ that OKHttpHandler calls, and the picture route that
// ImageUtils builds), and for the two outside services the app's code calls: WeChat's OAuth (wxoauth/) and the
// public-address look-up (ip/lookup). Tests and the start command run it in-process on 127.0.0.1.
package com.share.wxmart.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class StubServer {

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final Charset LATIN_1 = Charset.forName("ISO-8859-1");
    /** getSkuDetail type "1".."4" -> catalogue list. */
    private static final List<String> SKU_LISTS = Arrays.asList("coupons", "limited", "trials", "coinItems");
    /** signIn type -> ledger title, coins: 1 daily check-in, 4 reading a recommendation, 5 reading a VIP article. */
    private static final String[][] REWARDS = {{"1", "每日签到", "5"}, {"4", "阅读种草文章", "2"}, {"5", "阅读品牌专享文章", "3"}};
    private static final int REGISTER_GIFT = 50;

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject catalog;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();  // by mobile
    private final Map<String, String> sessions = new HashMap<>();   // sessionId -> mobile
    private final Map<String, String> codes = new HashMap<>();      // mobile + "/" + type -> SMS code
    private final Map<String, String[]> wxCodes = new HashMap<>();  // OAuth code -> {openid, unionid, nickname, headimgurl}
    private final Map<String, String[]> wxTokens = new HashMap<>(); // access token -> the same profile
    private final Map<String, byte[]> uploads = new HashMap<>();    // picture id -> uploaded file
    private final Map<String, Route> once = new HashMap<>();        // path -> what answers its next request instead
    private final Random random = new Random();
    private HttpServer server;

    interface Route {
        Object answer(Req r) throws IOException;
    }

    /** A business failure: HTTP 200 with this code and the readable message (HTTP 404 for code "404"). */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class User {
        String mobile, password, nickname = "", image = "avatar", qrcodeUrl = "avatar", userType = "1",
                invitationCode, invitedBy, region, city, openid, lastCheckIn;
        int coins, growthValue;
        final List<Map<String, Object>> ledger = new ArrayList<>();            // newest first
        final Map<String, Map<String, String>> trials = new LinkedHashMap<>(); // trial id -> status, address
        final List<Map<String, Object>> exchanges = new ArrayList<>();         // newest first
    }

    /** One request: query parameters and JSON body keys as strings, the raw body, the session's user if any. */
    class Req {
        final HttpExchange ex;
        final Map<String, String> p = new HashMap<>();
        final byte[] body;
        final User user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            body = readAll(ex.getRequestBody());
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/json")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(new String(body, UTF_8)).getAsJsonObject().entrySet()) {
                    p.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
                }
            }
            user = users.get(sessions.get(ex.getRequestHeaders().getFirst("sessionId")));
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        User user() {
            if (user == null) throw new Fail("401", "请先登录");
            return user;
        }
    }

    public StubServer() {
        catalog = JsonParser.parseReader(new InputStreamReader(
                StubServer.class.getResourceAsStream("/stubserver/catalog.json"), UTF_8)).getAsJsonObject();
        routes.put("app/base/info", r -> map("helps", list("helps")));
        routes.put("app/home", this::home);
        routes.put("app/sku/detail", this::skuDetail);
        routes.put("app/sku/search", this::search);
        routes.put("app/article/list", r -> map("records", page(where(list("articles"), "articleType", r.s("articleType")), r)));
        routes.put("app/trial/home", r -> map("bannerList", list("tryBanners"), "CategoryList", list("categories")));
        routes.put("app/trial/reports", r -> map("records", page(list("reports"), r)));
        routes.put("app/trial/products", this::tryZone);
        routes.put("app/trial/apply", this::applyTrial);
        routes.put("app/sms/code", this::smsCode);
        routes.put("app/user/register", this::register);
        routes.put("app/user/login", this::login);
        routes.put("app/user/bind", this::bind);
        routes.put("app/user/password", this::password);
        routes.put("app/user/nickname", this::nickname);
        routes.put("app/user/avatar", this::avatar);
        routes.put("app/user/coins", r -> map("coins", "" + r.user().coins, "growthValue", "" + r.user().growthValue));
        routes.put("app/user/coins/detail", this::ledger);
        routes.put("app/user/trials", this::myTrials);
        routes.put("app/sign/check", r -> map("checkSign", today().equals(r.user().lastCheckIn)));
        routes.put("app/sign/in", this::signIn);
        routes.put("app/coins/products", this::coinItems);
        routes.put("app/coins/exchange", this::exchange);
        routes.put("app/coins/records", r -> r.user().exchanges);
        routes.put("app/picture/pictureId", this::picture);
        routes.put("wxoauth/sns/oauth2/access_token", this::wxToken);
        routes.put("wxoauth/sns/userinfo", this::wxUserInfo);
        routes.put("page/try.html", r -> readAll(StubServer.class.getResourceAsStream("/stubserver/page/try.html")));
        // The city is always 上海市, whatever the address. The ip is the caller's socket address,
        // which is a loopback address since start binds to 127.0.0.1. A public address look-up
        // instead gives the caller's public address and the city that address belongs to.
        routes.put("ip/lookup", r -> map("ip", r.ex.getRemoteAddress().getAddress().getHostAddress(), "city", "上海市"));
    }

    // ---- life cycle and read access for tests ----

    public synchronized StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to this phone for this purpose (type "1" bind, "2" login, "4" register, "5" password). */
    public synchronized String lastCode(String phone, String type) {
        return codes.get(phone + "/" + type);
    }

    /** Issues a one-time WeChat OAuth code for this profile, as WeChat would hand it to the app after the user agrees. */
    public synchronized String issueWechatCode(String unionid, String nickname, String headimgurl) {
        String code = newId();
        wxCodes.put(code, new String[]{"o" + unionid, unionid, nickname, headimgurl});
        return code;
    }

    /** A snapshot of the user's state (profile, password hash, coins, growthValue, ledger, trials, exchanges), or null. */
    public synchronized JsonObject user(String mobile) {
        User u = users.get(mobile);
        return u == null ? null : gson.toJsonTree(u).getAsJsonObject();
    }

    public synchronized int coins(String mobile) {
        return users.get(mobile).coins;
    }

    /** The product's userStatus for this user ("1" can apply ... "7" shipped, see getSkuDetail type 3). */
    public synchronized String trialStatus(String mobile, String trialId) {
        return trialStatus(users.get(mobile), find("trials", trialId));
    }

    /** The operator's step of a trial: "5" won (the user then gives an address), "4" not selected, "7" shipped. */
    public synchronized void setTrialStatus(String mobile, String trialId, String status) {
        Map<String, String> a = users.get(mobile).trials.get(trialId);
        if (a == null) users.get(mobile).trials.put(trialId, a = new LinkedHashMap<>());
        a.put("status", status);
    }

    /** The next request to this path gets this data instead of its route's answer. */
    public synchronized void answerOnce(String path, Object data) {
        once.put(path, r -> data);
    }

    /** The next request to this path fails as a busy backend answers (code "500"). */
    public synchronized void failOnce(String path) {
        once.put(path, r -> {
            throw new Fail("500", "服务器繁忙，请稍后再试");
        });
    }

    // ---- dispatch ----

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        int status = 200;
        Object out;
        synchronized (this) {
            try {
                Route route = once.containsKey(path) ? once.remove(path) : routes.get(path);
                if (route == null) throw new Fail("404", "接口不存在");
                Object data = route.answer(new Req(ex));
                out = data instanceof byte[] || !path.startsWith("app/") ? data : map("code", "200", "message", "ok", "data", data);
            } catch (Fail f) {
                status = "404".equals(f.code) ? 404 : 200;
                out = map("code", f.code, "message", f.getMessage(), "data", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                out = map("code", "500", "message", "服务器错误", "data", null);
            }
        }
        byte[] bytes = out instanceof byte[] ? (byte[]) out : gson.toJson(out).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", !(out instanceof byte[]) ? "application/json; charset=UTF-8"
                : bytes.length > 0 && bytes[0] == (byte) 0x89 ? "image/png" : bytes.length > 0 && bytes[0] == '<' ? "text/html; charset=UTF-8"
                : "image/jpeg");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    // ---- catalogue ----

    private Object home(Req r) {
        Map<String, Object> m = map("couponProducts", page(list("coupons"), r));
        if (r.i("current", 1) == 1) {
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject p : list("trials")) if (hours(p) > 0 && open.size() < 6) open.add(p);
            m.put("bannerList", list("banners"));
            m.put("iconList", list("icons"));
            m.put("triaProducts", open);
            m.put("secondsKillProducts", list("limited"));
            m.put("titleList", list("titles"));
            m.put("articles", list("vipArticles"));
        }
        return m;
    }

    private Object skuDetail(Req r) {
        int t = Arrays.asList("1", "2", "3", "4").indexOf(r.s("type")) + 1;
        JsonObject p = t == 0 ? null : find(SKU_LISTS.get(t - 1), r.s("id"));
        if (p == null) throw fail("商品不存在");
        long now = System.currentTimeMillis();
        JsonObject d = with(p, "mainImg", s(p, "mainUrl"));
        if (t == 1) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy.MM.dd");
            d = with(d, "channel", s(p, "type"), "timeString", f.format(new Date(now)) + "-" + f.format(new Date(until(p))));
        } else if (t == 2) {
            d = with(d, "channel", s(p, "type"), "failureTime", "" + until(p));
        } else if (t == 3) {
            List<Map<String, Object>> applicants = new ArrayList<>();
            for (User u : users.values()) {
                if (u.trials.containsKey(s(p, "id"))) applicants.add(map("headImage", u.image, "nickName", displayName(u)));
            }
            d = with(d, "failureTime", "" + until(p), "trialMaps", applicants, "applicationsNum", "" + applicants.size(),
                    "userStatus", trialStatus(r.user, p));
        } else {
            int coins = r.user == null ? 0 : r.user.coins;
            d = with(d, "coins", "" + coins, "userStatus", exchanged(r.user, s(p, "id")) ? "2" : coins >= num(p, "coinsNum") ? "1" : "3");
        }
        return d;
    }

    private Object search(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : list("coupons")) {
            if ("2".equals(r.s("type")) ? r.s("condition").equals(s(p, "categoryId")) : s(p, "skuName").contains(r.s("condition"))) found.add(p);
        }
        Comparator<JsonObject> price = Comparator.comparingDouble(p -> Double.parseDouble(s(p, "activityPrice")));
        switch (r.s("sortType")) {
            case "1":
                found.sort(Comparator.comparingInt((JsonObject p) -> num(p, "sales")).reversed());
                break;
            case "2":
                found.sort(price);
                break;
            case "3":
                found.sort(price.reversed());
                break;
            default:
                found.sort(Comparator.comparingInt((JsonObject p) -> num(p, "id")).reversed());
        }
        return map("records", page(found, r));
    }

    private Object tryZone(Req r) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject p : page(list("trials"), r)) {
            records.add(with(p, "imageMainurl", s(p, "mainUrl"), "failureTime",
                    hours(p) < 0 ? "已结束" : new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(until(p))) + " 截止"));
        }
        return map("records", records);
    }

    private Object picture(Req r) throws IOException {
        String id = r.s("pictureId");
        if (uploads.containsKey(id)) return uploads.get(id);
        InputStream in = id.matches("\\w+") ? StubServer.class.getResourceAsStream("/stubserver/pictures/" + id + ".png") : null;
        if (in == null) throw new Fail("404", "图片不存在");
        return readAll(in);
    }

    // ---- accounts ----

    private Object smsCode(Req r) {
        String phone = r.s("target"), type = r.s("type");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (!Arrays.asList("1", "2", "4", "5").contains(type)) throw fail("验证码类型错误");
        if ("4".equals(type) && users.containsKey(phone)) throw fail("该手机号已注册，请直接登录");
        if (("2".equals(type) || "5".equals(type)) && !users.containsKey(phone)) throw fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + "/" + type, code);
        // No text message is sent: the code is only printed to standard output and kept in codes,
        // where tests read it through lastCode. The message returned still says it was sent, as an
        // SMS backend would after delivering it to the phone.
        System.out.println("[StubServer] 短信验证码 " + code + " 已发送至 " + phone + " (type " + type + ")");
        return "验证码已发送，请注意查收";
    }

    private void checkCode(String phone, String type, String code) {
        if (!code.equals(codes.get(phone + "/" + type))) throw fail("验证码错误或已失效");
        codes.remove(phone + "/" + type);
    }

    private Object register(Req r) {
        String phone = r.s("mobile");
        if (users.containsKey(phone)) throw fail("该手机号已注册，请直接登录");
        checkCode(phone, "4", r.s("code"));
        return loginData(newUser(phone, r));
    }

    private Object login(Req r) {
        User u = users.get(r.s("mobile"));
        switch (r.s("loginType")) {
            case "1":
                if (u == null || !u.password.equals(r.s("password"))) throw fail("手机号或密码错误");
                break;
            case "2":
                if (u == null) throw fail("该手机号未注册");
                checkCode(u.mobile, "2", r.s("code"));
                break;
            case "3":
                u = byOpenid(r.s("openid"));
                if (u == null) return map("sessionId", "", "nickname", r.s("nickname"), "image", r.s("image"));
                break;
            default:
                throw fail("不支持的登录方式");
        }
        return loginData(u);
    }

    private Object bind(Req r) {
        String phone = r.s("mobile"), openid = r.s("openid");
        User u = users.get(phone);
        if (openid.isEmpty()) throw fail("微信授权失败，请重试");
        if (byOpenid(openid) != null) throw fail("该微信已绑定手机号");
        if (u != null && u.openid != null) throw fail("该手机号已绑定其他微信");
        checkCode(phone, "1", r.s("code"));
        if (u == null) {
            u = newUser(phone, r);
            u.nickname = r.s("nickname");
            if (!r.s("image").isEmpty()) u.image = r.s("image");
            if (!r.s("qrcodeUrl").isEmpty()) u.qrcodeUrl = r.s("qrcodeUrl");
        }
        u.openid = openid;
        return loginData(u);
    }

    private Object password(Req r) {
        User u = users.get(r.s("mobile"));
        if (u == null) throw fail("该手机号未注册");
        checkCode(u.mobile, "5", r.s("code"));
        u.password = r.s("password");
        sessions.values().removeIf(u.mobile::equals);
        return "密码修改成功";
    }

    private User newUser(String phone, Req r) {
        if (r.s("password").isEmpty()) throw fail("请设置密码");
        User u = new User();
        u.mobile = phone;
        u.password = r.s("password");
        u.invitedBy = r.s("invitationCode");
        u.region = r.s("region");
        u.city = r.s("city");
        u.invitationCode = String.format("WX%04d", users.size() + 1);
        users.put(phone, u);
        earn(u, "新用户注册奖励", REGISTER_GIFT);
        return u;
    }

    private Map<String, Object> loginData(User u) {
        String sessionId = newId();
        sessions.put(sessionId, u.mobile);
        return map("sessionId", sessionId, "nickname", u.nickname, "image", u.image, "qrcodeUrl", u.qrcodeUrl,
                "mobile", u.mobile, "userType", u.userType, "invitationCode", u.invitationCode);
    }

    private User byOpenid(String openid) {
        for (User u : users.values()) if (openid.equals(u.openid)) return u;
        return null;
    }

    // ---- profile ----

    private Object nickname(Req r) {
        User u = r.user();
        if (r.s("nickName").isEmpty()) throw fail("昵称不能为空");
        u.nickname = r.s("nickName");
        return null;
    }

    private Object avatar(Req r) {
        User u = r.user();
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] file = null;
        for (String part : new String(r.body, LATIN_1).split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h > 0 && part.substring(0, h).contains("name=\"file\"")) file = part.substring(h + 4, part.length() - 2).getBytes(LATIN_1);
        }
        if (file == null || file.length == 0) throw fail("请选择图片");
        String id = "u" + (uploads.size() + 1);
        uploads.put(id, file);
        u.image = u.qrcodeUrl = id;
        return map("image", id);
    }

    // ---- coins ----

    private Object signIn(Req r) {
        User u = r.user();
        for (String[] reward : REWARDS) {
            if (!reward[0].equals(r.s("type"))) continue;
            if ("1".equals(reward[0])) {
                if (today().equals(u.lastCheckIn)) throw fail("今天已经签到过了，明天再来吧");
                u.lastCheckIn = today();
            }
            earn(u, reward[1], Integer.parseInt(reward[2]));
            return map("number", reward[2]);
        }
        throw fail("不支持的奖励类型");
    }

    private Object ledger(Req r) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> e : r.user().ledger) {
            if ("0".equals(r.s("type")) || "2".equals(r.s("type")) == ((String) e.get("num")).startsWith("-")) found.add(e);
        }
        return page(found, r);
    }

    private Object coinItems(Req r) {
        int coins = r.user == null ? 0 : r.user.coins;
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject p : page(list("coinItems"), r)) {
            int need = num(p, "coinsNum");
            items.add(with(p, "imageMainurl", s(p, "mainUrl"), "ratio", "" + (float) coins / need,
                    "type", exchanged(r.user, s(p, "id")) ? "3" : coins >= need ? "1" : "2"));
        }
        return map("coins", "" + coins, "coinsProductList", items);
    }

    private Object exchange(Req r) {
        User u = r.user();
        JsonObject p = find("coinItems", r.s("coinsProductId"));
        if (p == null) throw fail("兑换商品不存在");
        if (exchanged(u, s(p, "id"))) throw fail("您已兑换过该商品");
        if (u.coins < num(p, "coinsNum")) throw fail("享币不足，无法兑换");
        earn(u, "兑换" + s(p, "skuName"), -num(p, "coinsNum"));
        u.exchanges.add(0, map("id", s(p, "id"), "imageMainurl", s(p, "mainUrl"), "skuName", s(p, "skuName"),
                "coinsNum", s(p, "coinsNum"), "changeTime", now(), "receiveName", r.s("receiveName"),
                "receiveAddress", r.s("receiveAddress"), "mobile", r.s("mobile")));
        return "兑换成功";
    }

    private boolean exchanged(User u, String id) {
        if (u != null) for (Map<String, Object> e : u.exchanges) if (id.equals(e.get("id"))) return true;
        return false;
    }

    private void earn(User u, String title, int n) {
        u.coins += n;
        if (n > 0) u.growthValue += n;
        u.ledger.add(0, map("title", title, "receiversTime", now(), "num", "" + n));
    }

    // ---- free trials ----

    private Object applyTrial(Req r) {
        User u = r.user();
        JsonObject p = find("trials", r.s("triaProductId"));
        if (p == null) throw fail("试用商品不存在");
        Map<String, String> a = u.trials.get(s(p, "id"));
        if ("1".equals(r.s("type"))) {
            if (a != null) throw fail("您已申请过该试用");
            if (hours(p) < 0) throw fail("该试用活动已结束");
            a = new LinkedHashMap<>();
            a.put("status", "3");
            a.put("applyTime", now());
            u.trials.put(s(p, "id"), a);
        } else {
            if (a == null || !"5".equals(a.get("status"))) throw fail("当前状态无需填写收货地址");
            a.put("status", "6");
            for (String k : new String[]{"receiveName", "receiveMoblie", "applicationsCity", "receiveAddress"}) a.put(k, r.s(k));
        }
        return null;
    }

    private String trialStatus(User u, JsonObject p) {
        Map<String, String> a = u == null ? null : u.trials.get(s(p, "id"));
        return a != null ? a.get("status") : hours(p) < 0 ? "2" : "1";
    }

    private Object myTrials(Req r) {
        String statuses = "1".equals(r.s("type")) ? "567" : "2".equals(r.s("type")) ? "4" : "3"; // approved, rejected, in review
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, String>> e : r.user().trials.entrySet()) {
            JsonObject p = find("trials", e.getKey());
            if (statuses.contains(e.getValue().get("status"))) found.add(0, with(p, "imageMainurl", s(p, "mainUrl")));
        }
        return page(found, r);
    }

    // ---- WeChat OAuth ----

    private Object wxToken(Req r) {
        // Only the code parameter is read, so appid, secret and grant_type are ignored; WeChat's
        // access_token endpoint checks them and answers an error for a wrong appid or secret.
        String[] profile = wxCodes.remove(r.s("code"));
        if (profile == null) return map("errcode", 40029, "errmsg", "invalid code");
        String token = newId();
        // Tokens stay in wxTokens for as long as the server runs, although the answer says
        // expires_in 7200; WeChat's access tokens stop working after that many seconds.
        wxTokens.put(token, profile);
        // WeChat's answer also carries refresh_token and scope, which this stub leaves out. WeChat
        // gives each app its own openid, unrelated to the unionid, while here the openid is just
        // "o" followed by the unionid.
        return map("access_token", token, "expires_in", 7200, "openid", profile[0], "unionid", profile[1]);
    }

    private Object wxUserInfo(Req r) {
        String[] profile = wxTokens.get(r.s("access_token"));
        // The lang parameter is ignored here.
        if (profile == null || !profile[0].equals(r.s("openid"))) return map("errcode", 40001, "errmsg", "invalid credential");
        // Only these four profile fields come back; WeChat's userinfo answer also has fields such
        // as sex, province, city, country and privilege.
        return map("openid", profile[0], "unionid", profile[1], "nickname", profile[2], "headimgurl", profile[3]);
    }

    // ---- helpers ----

    /** A catalogue list; targets of type "7" are web pages that this stand-in serves, given on its own host and port. */
    private List<JsonObject> list(String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            l.add(!o.has("targetType") || !"7".equals(s(o, "targetType")) ? o
                    : with(o, "target", "http://" + server.getAddress().getHostString() + ":" + port() + "/" + s(o, "target")));
        }
        return l;
    }

    private List<JsonObject> where(List<JsonObject> all, String key, String value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : all) if (value.equals(s(p, key))) l.add(p);
        return l;
    }

    private JsonObject find(String key, String id) {
        List<JsonObject> l = where(list(key), "id", id);
        return l.isEmpty() ? null : l.get(0);
    }

    /** The page `current` (from 1) of `size` items. */
    private <T> List<T> page(List<T> all, Req r) {
        int size = Math.max(1, r.i("size", 10)), from = Math.max(0, (r.i("current", 1) - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }

    /** A copy of the catalogue item with these keys added or replaced. */
    private JsonObject with(JsonObject p, Object... kv) {
        JsonObject o = p.deepCopy();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String s(JsonObject p, String key) {
        return p.get(key).getAsString();
    }

    private static int num(JsonObject p, String key) {
        return p.get(key).getAsInt();
    }

    private static int hours(JsonObject p) {
        return num(p, "hours");
    }

    /** The item's end (limited offers, trials) or coupon expiry, `hours` from now. */
    private static long until(JsonObject p) {
        return System.currentTimeMillis() + hours(p) * 3600000L;
    }

    private static String displayName(User u) {
        return !u.nickname.isEmpty() ? u.nickname : u.mobile.substring(0, 3) + "****" + u.mobile.substring(7);
    }

    private static Fail fail(String message) {
        return new Fail("400", message);
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
