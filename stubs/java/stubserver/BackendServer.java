// Backend stand-in for the app's API: a small server on the JDK's com.sun.net.httpserver.HttpServer,
// bound to 127.0.0.1 only, with all state in memory and the real rules (login tokens, balances,
// one-time rewards, withdrawals, invites, daily conversion tasks; a withdrawal pays the withdrawer's master an
// equity share). Money is kept as integer units of 1/10000 yuan ("金币").
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.wd.topon.utils.AESCBCUtils;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class BackendServer {
    private static final String SIGN_SECRET = "YOUR_SIGN_SECRET";
    private static final String REWARD_SIGN_SECRET = "SIGN_KEY_PLACEHOLDER";
    private static final long RED_PACKET = 3000, MAX_REWARD = 1_000_000;
    private static final int COMMISSION_PERCENT = 10, FIRST_ID = 10001;
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String CODE_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    private static final Set<String> OPEN = Set.of("api/tj/wx_code", "api/tj/search_phone", "api/tj/updateName",
            "api/tj/login", "api/user/user_login", "api/tj/getAppConfig", "api/wall/dylist", "mgsp/home/task_list");

    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;
    private final Map<String, Api> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final List<Row> rows = new ArrayList<>();
    private final Set<String> orderNos = new HashSet<>();
    private final List<Cat> cats = new ArrayList<>();
    private final List<Entry> entries = new ArrayList<>();
    private final List<Opt> options = new ArrayList<>();
    private final List<Map<String, Object>> apps = new ArrayList<>(), series = new ArrayList<>(), tasks = new ArrayList<>();
    private int nextId = FIRST_ID, nextRowId = 1;

    interface Api {
        Object call(Req q);
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String info) {
            super(info, null, false, false);
            this.code = code;
        }
    }

    static final class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        User u;

        String s(String k) {
            String v = params.get(k);
            return v == null ? "" : v.trim();
        }

        String need(String k, String info) {
            String v = s(k);
            if (v.isEmpty()) throw new Fail(0, info);
            return v;
        }

        int i(String k, int def) {
            try {
                return s(k).isEmpty() ? def : Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                throw new Fail(0, "参数格式错误：" + k);
            }
        }
    }

    static final class User {
        final int id;
        final LocalDateTime created = LocalDateTime.now();
        String token = "", openId = "", wxUnion = "", name, avatar, code, pcode = "", phoneNumber = "";
        String zfbName = "", zfbNumber = "", wxName = "", day = "";
        int pid, teamnumber, teamAll, xinren, phone, dayAds;
        long balance, yBalance, sumBalance, sumYongjin, sumZhuanhua, dayBalance, dayClaimed;
        LocalDate bound;
        final Map<Integer, Integer> progress = new HashMap<>();
        final Set<Integer> claimed = new HashSet<>();
        final Map<String, Integer> txUses = new HashMap<>();

        User(int id) {
            this.id = id;
        }
    }

    static final class Row {
        final String kind;
        final int uid;
        final LocalDateTime at = LocalDateTime.now();
        final Map<String, Object> json;

        Row(String kind, int uid, Map<String, Object> json) {
            this.kind = kind;
            this.uid = uid;
            this.json = json;
        }
    }

    static final class Cat {
        final int id;
        final String name, title1, image;

        Cat(int id, String name, String title1, String image) {
            this.id = id;
            this.name = name;
            this.title1 = title1;
            this.image = image;
        }
    }

    static final class Entry {
        final int id, classId, number;
        final long price;
        final String title, title1, type, image;

        Entry(int id, int classId, String title, String title1, String type, int number, long price, String image) {
            this.id = id;
            this.classId = classId;
            this.title = title;
            this.title1 = title1;
            this.type = type;
            this.number = number;
            this.price = price;
            this.image = image;
        }
    }

    static final class Opt {
        final String id, price, countName;
        final int dailyLimit, weigh;

        Opt(String id, String price, int dailyLimit, int weigh) {
            this.id = id;
            this.price = price;
            this.dailyLimit = dailyLimit;
            this.weigh = weigh;
            this.countName = dailyLimit == 0 ? "不限次数" : "每日" + dailyLimit + "次";
        }
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        seed();
        routes.put("api/tj/wx_code", this::wxCode);
        routes.put("api/tj/search_phone", this::searchPhone);
        routes.put("api/tj/updateName", this::updateName);
        routes.put("api/tj/login", this::wxLogin);
        routes.put("api/user/user_login", this::userLogin);
        routes.put("api/tj/app_user_list", q -> ok("获取成功", loginBean(q.u)));
        routes.put("api/user/user_login_list", q -> ok("获取成功", loginBean(q.u)));
        routes.put("api/tj/AddOrderIncomeNew", this::addIncome);
        routes.put("api/tj/AddorderRedIncome", this::redIncome);
        routes.put("api/tj/getincomelist", this::incomeList);
        routes.put("api/tj/user_withdrawal_list", this::withdrawalOptions);
        routes.put("api/tj/user_withdrawal", this::withdraw);
        routes.put("api/tj/getwithdrawallist", q -> ok("获取成功", obj("list", page(q, list("tx", q.u.id, r -> true)))));
        routes.put("api/tj/updateZfb", this::updateZfb);
        routes.put("api/tj/binding", this::binding);
        routes.put("api/index/binding_wx", this::bindingWx);
        routes.put("api/tj/getAppConfig", q -> ok("获取成功", appConfig()));
        routes.put("api/tj/getMoreGameList", q -> ok("获取成功", page(q, apps)));
        routes.put("api/index/pyq_application_list", q -> ok("获取成功", page(q, list("pyq", q.u.id, r -> true))));
        routes.put("api/index/yongjin_liebiao_list", this::commissionList);
        routes.put("api/index/guquan_list", this::equityList);
        routes.put("api/index/tudi_list", this::apprentices);
        routes.put("api/LeiXing/get_zhuanhua_nubmer", q -> ok("获取成功", page(q, list("zh", q.u.id, r -> true))));
        routes.put("api/LeiXing/zhuanhua_peizhi_fenlei", this::categories);
        routes.put("api/LeiXing/zhuanhua_peizhi", this::conversionEntries);
        routes.put("api/index/add_zhuanhua", this::addConversion);
        routes.put("api/LeiXing/lingqu_zhuanhua", this::claimConversion);
        routes.put("api/wall/dylist", this::dramaList);
        routes.put("mgsp/home/task_list", q -> obj("code", 1, "info", "获取成功", "data", page(q, tasks)));
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("img/")) {
                send(ex, 200, "image/png", PNG);
                return;
            }
            if (path.startsWith("h5/")) {
                send(ex, 200, "text/html; charset=utf-8", ("<html><body>" + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Api api = routes.get(path);
            if (api == null) {
                send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object out;
            try {
                Req q = parse(ex);
                synchronized (this) {
                    if (!OPEN.contains(path)) q.u = auth(q);
                    out = api.call(q);
                }
            } catch (Fail f) {
                out = path.equals("api/wall/dylist") ? obj("err_no", 1, "err_tips", f.getMessage())
                        : obj("code", f.code, "info", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req q = new Req();
        ex.getRequestHeaders().forEach((k, v) -> {
            if (!v.isEmpty()) q.headers.put(k.toLowerCase(), v.get(0));
        });
        form(ex.getRequestURI().getRawQuery(), q.params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        if (ctype != null && ctype.contains("json") && !body.isBlank()) json(body, q.params);
        else form(body, q.params);
        String data = q.params.remove("data");
        if (data != null && !data.isEmpty()) {
            try {
                json(decrypt(data), q.params);
            } catch (Exception e) {
                throw new Fail(0, "参数解密失败");
            }
        }
        return q;
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (!k.isEmpty()) into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void json(String text, Map<String, String> into) {
        JsonObject o;
        try {
            o = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(0, "参数格式错误");
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            into.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(AESCBCUtils.KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AESCBCUtils.IV.getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    private static String decrypt(String b64) throws Exception {
        byte[] raw = Base64.getMimeDecoder().decode(b64.replace(' ', '+'));
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(raw), StandardCharsets.UTF_8);
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- shared helpers

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> ok(String info, Object data) {
        return data == null ? obj("code", 1, "info", info) : obj("code", 1, "info", info, "data", data);
    }

    private static String first(String... vs) {
        for (String v : vs) if (v != null && !v.trim().isEmpty()) return v.trim();
        return "";
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String yuan(long units) {
        return BigDecimal.valueOf(units, 4).stripTrailingZeros().toPlainString();
    }

    private static <T> List<T> page(Req q, List<T> all) {
        return page(q, all, "limit", 20);
    }

    private static <T> List<T> page(Req q, List<T> all, String sizeKey, int defaultSize) {
        int size = Math.min(100, Math.max(1, q.i(sizeKey, defaultSize)));
        int from = (Math.max(1, q.i("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private List<Map<String, Object>> list(String kind, int uid, Predicate<Row> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            Row r = rows.get(i);
            if (r.kind.equals(kind) && r.uid == uid && keep.test(r)) out.add(r.json);
        }
        return out;
    }

    private Row row(String kind, int uid, Object... kv) {
        Row r = new Row(kind, uid, obj(kv));
        rows.add(r);
        return r;
    }

    private User auth(Req q) {
        String uid = first(q.s("unionId"), q.headers.get("unionid"), q.s("uid"));
        String token = first(q.s("token"), q.headers.get("token"));
        User u = uid.matches("\\d{1,9}") ? users.get(Integer.parseInt(uid)) : null;
        if (u == null || token.isEmpty() || !token.equals(u.token)) throw new Fail(-1, "请先登录");
        String sign = first(q.headers.get("sign"));
        if (!sign.isEmpty() && !sign.equalsIgnoreCase(md5(uid + first(q.s("appid"), q.headers.get("appid")) + SIGN_SECRET))) {
            throw new Fail(-1, "签名错误");
        }
        today(u);
        return u;
    }

    private void today(User u) {
        String d = LocalDate.now().toString();
        if (d.equals(u.day)) return;
        u.day = d;
        u.dayBalance = u.dayClaimed = u.dayAds = 0;
        u.progress.clear();
        u.claimed.clear();
        u.txUses.clear();
    }

    private User create() {
        User u = new User(nextId++);
        String code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
            code = b.toString();
        } while (byCode(code) != null);
        u.code = code;
        u.name = "用户" + u.id;
        u.avatar = url + "img/avatar/default.png";
        users.put(u.id, u);
        today(u);
        return u;
    }

    private User byCode(String code) {
        for (User u : users.values()) if (u.code.equalsIgnoreCase(code)) return u;
        return null;
    }

    private User byWx(String openId, String union) {
        for (User u : users.values()) {
            if (!openId.isEmpty() && openId.equals(u.openId) || !union.isEmpty() && union.equals(u.wxUnion)) return u;
        }
        return null;
    }

    private static int level(User u) {
        return u.teamnumber >= 20 ? 3 : u.teamnumber >= 5 ? 2 : 1;
    }

    private static int feePercent(User u) {
        return new int[]{0, 10, 5, 0}[level(u)];
    }

    private void credit(User u, long coins, String message) {
        u.balance += coins;
        u.dayBalance += coins;
        u.sumBalance += coins;
        row("income", u.id, "balance", String.valueOf(coins), "create_time", now(), "message", message,
                "son_id", String.valueOf(u.id), "type", 1);
    }

    private void bind(User u, User master) {
        u.pid = master.id;
        u.pcode = master.code;
        u.bound = LocalDate.now();
        master.teamnumber++;
        master.teamAll++;
        User grand = users.get(master.pid);
        if (grand != null) grand.teamAll++;
        row("pyq", master.id, "user_id", String.valueOf(u.id), "create_time", now(), "message", "通过邀请码绑定成功", "type", 1);
    }

    private Map<String, Object> loginBean(User u) {
        List<User> sons = users.values().stream().filter(s -> s.pid == u.id).collect(Collectors.toList());
        String today = LocalDate.now().toString();
        long jinri = sons.stream().filter(s -> s.bound != null && s.bound.toString().equals(today)).count();
        long active = sons.stream().filter(s -> today.equals(s.day) && s.dayAds > 0).count();
        long claimable = entries.stream().filter(e -> !u.claimed.contains(e.id)).mapToLong(e -> e.price).sum();
        User master = users.get(u.pid);
        int lv = level(u);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", u.id);
        m.put("user_pid", String.valueOf(u.pid));
        m.put("balance", String.valueOf(u.balance));
        m.put("jinri_fensi", String.valueOf(jinri));
        m.put("shouyi_sum_price", yuan(u.sumBalance));
        m.put("yongjin_sum_price", yuan(u.sumYongjin));
        m.put("y_balance", String.valueOf(u.yBalance));
        m.put("day_balance", String.valueOf(u.dayBalance));
        m.put("day_lingqu_price_baodi", String.valueOf(claimable));
        m.put("day_yijng_lingqu_price_baodi", String.valueOf(u.dayClaimed));
        m.put("level_tiixian_baifenbi", feePercent(u));
        m.put("recommend_code", u.code);
        m.put("precommend_code", u.pcode);
        m.put("level", lv);
        m.put("token", u.token);
        m.put("active_value", String.valueOf(Math.min(100, u.dayAds * 10)));
        m.put("recommend_code_link", url + "h5/invite?code=" + u.code);
        m.put("teamnumber", u.teamnumber);
        m.put("team_all", u.teamAll);
        m.put("tap_name", u.name);
        m.put("avatar", u.avatar);
        m.put("zfb_name", u.zfbName);
        m.put("level_name", new String[]{"", "普通会员", "青铜会员", "白银会员"}[lv]);
        m.put("zfb_number", u.zfbNumber);
        m.put("sum_price", yuan(u.sumBalance + u.sumYongjin));
        m.put("sum_balance", String.valueOf(u.sumBalance));
        m.put("sum_zhunhua_price", String.valueOf(u.sumZhuanhua));
        m.put("p_wx_name", master == null ? "" : master.wxName);
        m.put("wx_name", u.wxName);
        m.put("active_sum", (int) active);
        m.put("order_time", u.created.format(TIME));
        m.put("xinren", u.xinren);
        return m;
    }

    // ---------------------------------------------------------------- identity and login

    private Object wxCode(Req q) {
        String code = q.need("code", "微信授权码不能为空");
        // a code is "<account>.<nonce>": it stands for one WeChat account
        String account = code.split("\\.")[0];
        String h = md5("wx:" + account);
        return ok("获取成功", obj("open_id", "o" + h.substring(0, 27), "union_id", "u" + md5("union:" + account).substring(0, 27),
                "avatar", url + "img/avatar/" + h.substring(0, 12) + ".png", "name", "微信用户" + h.substring(0, 4)));
    }

    private static String[] wxIdentity(Req q) {
        String openId = q.s("openId"), union = q.s("union_id");
        if (openId.isEmpty() && union.isEmpty()) throw new Fail(0, "缺少微信身份信息");
        return new String[]{openId, union};
    }

    private Object searchPhone(Req q) {
        String[] id = wxIdentity(q);
        User u = byWx(id[0], id[1]);
        return ok("查询成功", obj("is_phone", u != null && u.phone == 1 ? 1 : 0));
    }

    private Object updateName(Req q) {
        String[] id = wxIdentity(q);
        User u = byWx(id[0], id[1]);
        if (u != null && u.phone == 1) throw new Fail(0, "该微信已注册，请直接登录");
        if (u == null) u = create();
        if (u.openId.isEmpty()) u.openId = id[0];
        if (u.wxUnion.isEmpty()) u.wxUnion = id[1];
        u.name = first(q.s("name"), u.name);
        u.avatar = first(q.s("avatar"), u.avatar);
        u.phoneNumber = q.s("phonenumber");
        u.phone = 1;
        User master = q.s("code").isEmpty() ? null : byCode(q.s("code"));
        if (master != null && master != u && u.pid == 0) bind(u, master);
        return ok("注册成功", null);
    }

    private Object wxLogin(Req q) {
        String[] id = wxIdentity(q);
        User u = byWx(id[0], id[1]);
        if (u == null) {
            u = create();
            u.openId = id[0];
            u.wxUnion = id[1];
        }
        return login(u, q);
    }

    private Object userLogin(Req q) {
        User u = null;
        for (String k : new String[]{"union_id", "uid", "unionId"}) {
            String v = q.s(k);
            if (u == null && v.matches("\\d{1,9}")) u = users.get(Integer.parseInt(v));
        }
        return login(u == null ? create() : u, q);
    }

    private Object login(User u, Req q) {
        u.name = first(q.s("name"), u.name);
        u.avatar = first(q.s("avatar"), u.avatar);
        u.token = md5(u.id + ":" + random.nextLong() + ":" + System.nanoTime());
        today(u);
        return ok("登录成功", loginBean(u));
    }

    // ---------------------------------------------------------------- rewards

    private void checkRewardSign(Req q) {
        String sign = q.s("sign");
        String expected = md5(first(q.s("unionId"), String.valueOf(q.u.id)) + first(q.s("appid"), q.headers.get("appid"))
                + REWARD_SIGN_SECRET + q.s("coin") + q.s("price"));
        if (!sign.isEmpty() && !sign.equalsIgnoreCase(expected)) throw new Fail(0, "签名错误");
    }

    private Object addIncome(Req q) {
        User u = q.u;
        checkRewardSign(q);
        String orderNo = q.need("orderNo", "订单号不能为空");
        if (orderNo.equals("-1")) throw new Fail(0, "订单号无效");
        long coins;
        try {
            coins = new BigDecimal(q.need("coin", "金币数量不能为空")).setScale(0, RoundingMode.HALF_UP).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new Fail(0, "金币数量错误");
        }
        if (coins <= 0 || coins > MAX_REWARD) throw new Fail(0, "金币数量错误");
        if (!orderNos.add(orderNo)) throw new Fail(0, "订单重复，奖励已发放");
        credit(u, coins, "观看视频奖励");
        u.dayAds++;
        User master = users.get(u.pid);
        long share = coins * COMMISSION_PERCENT / 100;
        if (master != null && share > 0) {
            master.yBalance += share;
            master.sumYongjin += share;
            row("income", master.id, "balance", String.valueOf(share), "create_time", now(),
                    "message", "徒弟" + u.id + "贡献佣金", "son_id", String.valueOf(u.id), "type", 2);
        }
        return ok("领取成功", obj("jinbi", String.valueOf(coins)));
    }

    private Object redIncome(Req q) {
        checkRewardSign(q);
        if (q.u.xinren != 0) throw new Fail(0, "新人红包已领取");
        credit(q.u, RED_PACKET, "新人红包");
        q.u.xinren = 1;
        return ok("领取成功", obj("jinbi", String.valueOf(RED_PACKET)));
    }

    private Object incomeList(Req q) {
        String son = q.s("son_id");
        return ok("获取成功", obj("list", page(q, list("income", q.u.id, r -> son.isEmpty() || son.equals(r.json.get("son_id"))))));
    }

    private Object commissionList(Req q) {
        LocalDate now = LocalDate.now();
        int year = q.i("year", now.getYear()), month = q.i("month", now.getMonthValue());
        if (month < 1 || month > 12) throw new Fail(0, "月份错误");
        List<Map<String, Object>> got = list("income", q.u.id,
                r -> Integer.valueOf(2).equals(r.json.get("type")) && r.at.getYear() == year && r.at.getMonthValue() == month);
        long total = got.stream().mapToLong(m -> Long.parseLong((String) m.get("balance"))).sum();
        return obj("code", 1, "info", yuan(total), "data", page(q, got));
    }

    private Object equityList(Req q) {
        String type = q.s("type");
        return ok("获取成功", page(q, list("gq", q.u.id, r -> type.isEmpty() || type.equals(String.valueOf(r.json.get("type"))))));
    }

    private Object apprentices(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (User s : users.values()) {
            if (s.pid != q.u.id) continue;
            long given = list("income", q.u.id, r -> String.valueOf(s.id).equals(r.json.get("son_id")))
                    .stream().mapToLong(m -> Long.parseLong((String) m.get("balance"))).sum();
            out.add(obj("son_id", String.valueOf(s.id), "message", s.name, "create_time", s.bound.toString(), "balance", String.valueOf(given)));
        }
        return ok("获取成功", page(q, out));
    }

    // ---------------------------------------------------------------- withdrawal and account

    private Object withdrawalOptions(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Opt o : options) {
            out.add(obj("id", o.id, "tixian_count_name", o.countName, "tixian_count", String.valueOf(o.dailyLimit),
                    "price", o.price, "tiixan_count", String.valueOf(q.u.txUses.getOrDefault(o.id, 0)),
                    "ratio_price_sy", "0", "ratio_price_name", "", "price_switch", "1", "weigh", o.weigh));
        }
        return ok("获取成功", out);
    }

    private Object withdraw(Req q) {
        User u = q.u;
        Opt o = options.stream().filter(x -> x.id.equals(q.s("peizhi_id"))).findFirst()
                .orElseThrow(() -> new Fail(0, "提现档位不存在"));
        BigDecimal price;
        try {
            price = new BigDecimal(q.need("coin", "提现金额不能为空"));
        } catch (NumberFormatException e) {
            throw new Fail(0, "提现金额错误");
        }
        if (price.compareTo(new BigDecimal(o.price)) != 0) throw new Fail(0, "提现金额与档位不符");
        int type = q.i("type", 0), from = q.i("tixian_type", 1);
        if (type != 1 && type != 2) throw new Fail(0, "请选择提现方式");
        if (from != 1 && from != 2) throw new Fail(0, "提现类型错误");
        if (type == 1 && (u.zfbName.isEmpty() || u.zfbNumber.isEmpty())) throw new Fail(0, "请先绑定支付宝");
        int used = u.txUses.getOrDefault(o.id, 0);
        if (o.dailyLimit > 0 && used >= o.dailyLimit) throw new Fail(0, "该档位今日提现次数已用完");
        long need = price.movePointRight(4).longValueExact();
        if ((from == 1 ? u.balance : u.yBalance) < need) throw new Fail(0, from == 1 ? "余额不足" : "佣金余额不足");
        long left = from == 1 ? (u.balance -= need) : (u.yBalance -= need);
        u.txUses.put(o.id, used + 1);
        User master = users.get(u.pid);
        long equity = need * COMMISSION_PERCENT / 100;
        if (master != null && equity > 0) {
            master.yBalance += equity;
            master.sumYongjin += equity;
            row("gq", master.id, "balance", String.valueOf(equity), "create_time", now(), "son_id", String.valueOf(u.id), "type", 0);
        }
        int fee = from == 2 ? feePercent(u) : 0;
        row("tx", u.id, "price", o.price, "created_at", now(), "zfb_number", type == 1 ? u.zfbNumber : u.wxName,
                "tixian_name", (type == 1 ? "支付宝提现" : "微信提现") + (from == 2 ? "(佣金)" : ""),
                "message", fee > 0 ? "含" + fee + "%提现手续费" : "", "status", 0);
        return ok("提现申请已提交，请等待审核", obj("balance", String.valueOf(left)));
    }

    private Object updateZfb(Req q) {
        String name = q.need("zfbname", "请填写完整的支付宝信息"), number = q.need("zfbnumber", "请填写完整的支付宝信息");
        q.u.zfbName = name;
        q.u.zfbNumber = number;
        return ok("支付宝绑定成功", null);
    }

    private Object binding(Req q) {
        User u = q.u;
        User master = byCode(q.need("code", "请输入邀请码"));
        if (master == null) throw new Fail(0, "邀请码不存在");
        if (master == u) throw new Fail(0, "不能填写自己的邀请码");
        String refused = u.pid != 0 ? "已绑定师傅，不能重复绑定" : null;
        for (User m = master; refused == null && m != null; m = users.get(m.pid)) {
            if (m.pid == u.id) refused = "不能绑定自己的徒弟";
        }
        if (refused != null) {
            row("pyq", master.id, "user_id", String.valueOf(u.id), "create_time", now(), "message", "绑定失败：" + refused, "type", 2);
            throw new Fail(0, refused);
        }
        bind(u, master);
        return ok("绑定成功", obj("user_pid", String.valueOf(master.id)));
    }

    private Object bindingWx(Req q) {
        q.u.wxName = q.need("wx_name", "请输入微信号");
        return ok("绑定成功", null);
    }

    private Map<String, Object> appConfig() {
        String h5 = url + "h5/", img = url + "img/";
        return obj("version_text", "修复已知问题，提升稳定性", "version", "1.0.0", "img", img + "update.png",
                "href", h5 + "download", "code", 1, "qq", "123456789", "qq_key", "stand-in-qq-key-1",
                "qq_key1", "stand-in-qq-key-2", "qq_key2", "stand-in-qq-key-3", "gw_website", h5 + "official",
                "wan_game_notice", "每天看视频即可领取金币", "ad_time", 30, "wmq_title", "完美契约",
                "wmq_img", img + "wmq.png", "prompt_game_notice", "完成任务即可领取奖励",
                "wx_prompt_game_img", img + "wx_prompt.png", "wx_prompt_game_notice", "请先绑定微信",
                "wfjc_website", h5 + "tutorial", "introduction_card", "邀请好友一起赚", "guquan_website", h5 + "equity",
                "pos_prompt_game_notice", "提现1-3个工作日到账", "pos_prompt_game_img", img + "pos_prompt.png",
                "guquan_prompt_game_img", img + "equity_prompt.png", "pyq_website", h5 + "moments",
                "zfb_tx_website", "提现前请先绑定支付宝账户", "tx_cg_website", "提现申请已提交，1-3个工作日到账", "wx_qiye_img", img + "wx_qiye.png",
                "home_game_notice", "欢迎使用，每日登录领保底奖励", "meiri_red_bao_neirong", "每日红包已到账",
                "wx_yuedu_url", h5 + "read", "wx_yuedu_id", "read-1", "wx_yuedu_notice", "阅读文章得奖励",
                "wx_yuedu_url2", h5 + "read2", "wx_yuedu_id2", "read-2",
                "xingkong_website", "恭喜用户10023提现0.3元到账", "xingkong_website1", "恭喜用户10057领取保底奖励1元",
                "xin_package_name", "com.example.newapp");
    }

    // ---------------------------------------------------------------- conversion tasks (保底)

    private Entry entry(Req q, String key) {
        int id = q.i(key, -1);
        return entries.stream().filter(e -> e.id == id).findFirst().orElseThrow(() -> new Fail(0, "任务配置不存在"));
    }

    private Object categories(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Cat c : cats) {
            List<Entry> es = entries.stream().filter(e -> e.classId == c.id).collect(Collectors.toList());
            boolean done = es.stream().allMatch(e -> q.u.claimed.contains(e.id));
            out.add(obj("id", c.id, "is_status", done ? 1 : 0, "image", c.image, "name", c.name,
                    "zhuanhua_title1", c.title1, "peizhi_price", yuan(es.stream().mapToLong(e -> e.price).sum())));
        }
        return ok("获取成功", out);
    }

    private Object conversionEntries(Req q) {
        int classId = q.i("class_id", -1);
        if (cats.stream().noneMatch(c -> c.id == classId)) throw new Fail(0, "分类不存在");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Entry e : entries) {
            if (e.classId != classId) continue;
            out.add(obj("id", e.id, "is_status", q.u.claimed.contains(e.id) ? 1 : 0,
                    "uid_number", q.u.progress.getOrDefault(e.id, 0), "zhuanhua_number", e.number,
                    "zhuanhua_type", e.type, "image", e.image, "zhuanhua_title", e.title,
                    "zhuanhua_title1", e.title1, "peizhi_price", String.valueOf(e.price)));
        }
        return ok("获取成功", out);
    }

    private Object addConversion(Req q) {
        Entry e = entry(q, "peizhi_id");
        int n = q.i("number", 1);
        if (n < 1 || n > 100) throw new Fail(0, "数量错误");
        int total = q.u.progress.merge(e.id, n, Integer::sum);
        return ok("记录成功", obj("peizhi_id", e.id, "uid_number", total));
    }

    private Object claimConversion(Req q) {
        User u = q.u;
        Entry e = entry(q, "peizhi_id");
        if (u.claimed.contains(e.id)) throw new Fail(0, "今日已领取，明日再来");
        int done = u.progress.getOrDefault(e.id, 0);
        if (done < e.number) throw new Fail(0, "任务未完成(" + done + "/" + e.number + ")");
        u.claimed.add(e.id);
        credit(u, e.price, "保底额外奖励：" + e.title);
        u.sumZhuanhua += e.price;
        u.dayClaimed += e.price;
        row("zh", u.id, "id", nextRowId++, "peizhi_id", e.id, "zhuanhua_title", e.title, "balance", String.valueOf(e.price),
                "create_time", now(), "message", "完成" + e.title + "，领取" + yuan(e.price) + "元");
        return ok("领取成功", obj("jinbi", String.valueOf(e.price), "peizhi_id", e.id, "balance", String.valueOf(u.balance)));
    }

    // ---------------------------------------------------------------- short dramas

    private Object dramaList(Req q) {
        q.need("appId", "缺少 appId");
        String kw = q.s("kw");
        List<Map<String, Object>> hit = kw.isEmpty() ? series
                : series.stream().filter(s -> ((String) s.get("series_name")).contains(kw)).collect(Collectors.toList());
        return obj("err_no", 0, "err_tips", "success", "data", obj("series_info", page(q, hit, "pageSize", 10), "total", hit.size()));
    }

    // ---------------------------------------------------------------- seed data

    private void seed() {
        User service = create();
        service.code = "888888";
        service.name = "官方客服";
        service.openId = "seed-open-id";
        service.wxUnion = "seed-union-id";
        service.wxName = "kefu_weixin";
        service.phone = service.xinren = 1;

        String img = url + "img/";
        cats.add(new Cat(1, "广告保底", "每日完成广告任务领取保底", img + "cat_ad.png"));
        cats.add(new Cat(2, "开屏保底", "每日浏览开屏与信息流领取保底", img + "cat_splash.png"));
        entries.add(new Entry(111, 1, "点击横幅广告", "点击3次横幅广告", "2,9", 3, 3000, img + "task_banner.png"));
        entries.add(new Entry(222, 1, "点击插屏广告", "点击3次插屏广告", "1,5", 3, 5000, img + "task_interstitial.png"));
        entries.add(new Entry(333, 1, "点击激励视频", "观看并点击5次激励视频", "0,1", 5, 10000, img + "task_reward.png"));
        entries.add(new Entry(444, 2, "点击信息流广告", "点击3次信息流广告", "4,8", 3, 3000, img + "task_native.png"));
        entries.add(new Entry(555, 2, "点击开屏广告", "点击2次开屏广告", "3", 2, 2000, img + "task_splash.png"));

        options.add(new Opt("1", "0.3", 1, 1));
        options.add(new Opt("2", "1", 3, 2));
        options.add(new Opt("3", "5", 0, 3));
        options.add(new Opt("4", "10", 0, 4));
        options.add(new Opt("5", "50", 0, 5));

        String[][] more = {{"金币消消乐", "休闲", "com.example.xiaoxiaole", "86.5"}, {"步步赚", "走路赚钱", "com.example.bubuzhuan", "72"},
                {"答题王", "答题", "com.example.datiwang", "64.2"}, {"趣刷视频", "视频", "com.example.qushua", "91"}};
        for (String[] app : more) {
            apps.add(obj("lable_name", app[1], "package_name", app[2], "active", Double.parseDouble(app[3]),
                    "img", img + "app/" + app[2] + ".png", "appname", app[0], "href", url + "h5/download/" + app[2] + ".apk"));
        }

        String[] head = {"重生", "闪婚", "战神", "神医", "逆袭", "豪门", "穿越", "都市", "萌宝", "千金"};
        String[] tail = {"归来", "总裁夫人", "狂婿", "小娇妻", "之王", "传奇", "女帝", "赘婿", "皇后", "少年"};
        for (int i = 0; i < 100; i++) {
            long id = 7_300_000_000_000_000_000L + i + 1;
            String name = head[i / 10] + tail[i % 10];
            series.add(obj("series_id", id, "series_name", name, "seq_count", 40 + (i * 7) % 61,
                    "intro", "《" + name + "》：一段跌宕起伏的故事，第" + (i + 1) + "部", "update_status", i % 3 == 0 ? 1 : 2,
                    "tags", head[i / 10] + "," + (i % 2 == 0 ? "都市" : "古装"),
                    "covers", List.of(obj("style", 1, "url", img + "series/" + id + "_1.jpg"),
                            obj("style", 2, "url", img + "series/" + id + "_2.jpg"))));
        }

        String[] taskNames = {"每日签到", "观看短剧10分钟", "追剧3部", "分享短剧给好友", "点赞5次"};
        int[] rewards = {100, 300, 500, 200, 50};
        for (int i = 0; i < taskNames.length; i++) tasks.add(obj("id", i + 1, "title", taskNames[i], "reward", rewards[i]));
    }
}
