// A stand-in for the app server (and for the SMS service and the server that
// commands the charging piles), not the real one. State is seeded by stubs/data.json.
package appserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.example.nzkjcdz.constant.RequestURL;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collections;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class AppServer {
    public static JsonObject data;
    public static Map<String, String> codes = new ConcurrentHashMap<>();

    private static final Object LOCK = new Object();
    private static final Pattern FIELD = Pattern.compile("<field name=\"(\\w+)\">([^<]*)</field>");
    private static final Random RANDOM = new Random();
    private static final String[] GUN_FIELDS = {"name", "fast", "state", "discount", "electricityPrice",
        "servicePrice", "appointPrice", "parkingPrice", "current", "voltage", "power"};
    private static MockWebServer server;
    private static boolean started;

    public static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        try {
            String text = new String(Files.readAllBytes(Paths.get("stubs/data.json")), UTF_8);
            data = JsonParser.parseString(text).getAsJsonObject();
            codes.clear();
            // A terminal seeded as charging started half an hour ago.
            for (JsonElement e : data.getAsJsonArray("terminals")) {
                JsonObject t = e.getAsJsonObject();
                if ("charging".equals(str(t, "state")) && !t.has("startTime")) {
                    t.addProperty("startTime", System.currentTimeMillis() - 30 * 60000);
                }
            }
            MockWebServer s = new MockWebServer();
            s.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return handle(request);
                }
            });
            s.start(InetAddress.getByName("127.0.0.1"), RequestURL.PORT);
            server = s;
            System.out.println("AppServer listening on http://127.0.0.1:" + RequestURL.PORT);
        } catch (BindException e) {
            System.out.println("AppServer: port " + RequestURL.PORT + " is taken, using the server already there");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static synchronized void stop() {
        started = false;
        if (server != null) {
            try {
                server.shutdown();
            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                server = null;
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        Thread.currentThread().join();
    }

    static MockResponse handle(RecordedRequest request) {
        String path = request.getPath();
        if (path.equals("/appTest")) {
            Map<String, String> f = new TreeMap<>();
            Matcher m = FIELD.matcher(request.getBody().readUtf8());
            while (m.find()) {
                f.put(m.group(1), m.group(2));
            }
            String content = f.get("content").replace(';', '+').replace('#', '/');
            String json = "{" + new String(Base64.getDecoder().decode(content), UTF_8);
            JsonObject q = JsonParser.parseString(json).getAsJsonObject();
            return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(answer(f.get("tranCode"), q).toString());
        }
        if (path.startsWith("/images/")) {
            File file = new File("stubs/images", new File(path.substring(8)).getName());
            if (!file.isFile()) {
                return new MockResponse().setResponseCode(404);
            }
            try {
                return new MockResponse().setHeader("Content-Type", "image/png")
                    .setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500);
            }
        }
        if (path.startsWith("/AppServer.wsk")) {
            final String token = request.getRequestUrl().queryParameter("token");
            synchronized (LOCK) {
                if (find("members", "token", token) == null) {
                    return new MockResponse().setResponseCode(403);
                }
            }
            return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                @Override
                public void onMessage(WebSocket webSocket, String text) {
                    JsonObject q = JsonParser.parseString(text).getAsJsonObject();
                    q.addProperty("token", token);
                    webSocket.send(answer(str(q, "tranCode"), q).toString());
                }

                @Override
                public void onClosing(WebSocket webSocket, int code, String reason) {
                    webSocket.close(1000, null);
                }
            });
        }
        return new MockResponse().setResponseCode(404);
    }

    static JsonObject answer(String tranCode, JsonObject q) {
        synchronized (LOCK) {
            long now = System.currentTimeMillis();
            String phone = str(q, "memberNo");
            JsonObject member = find("members", "token", str(q, "token"));
            JsonObject byPhone = find("members", "phone", phone);
            JsonObject t = find("terminals", "busId", str(q, "busId"));
            switch (tranCode) {
                case "couponList": {
                    if (member == null) {
                        return relogin();
                    }
                    boolean valid = "1".equals(str(q, "status"));
                    Map<Long, JsonArray> groups = new TreeMap<>(Collections.reverseOrder());
                    for (JsonElement e : member.getAsJsonArray("coupons")) {
                        JsonObject c = e.getAsJsonObject();
                        int status = c.get("used").getAsBoolean() ? 3 : c.get("expireTime").getAsLong() > now ? 1 : 2;
                        if ((status == 1) != valid) {
                            continue;
                        }
                        JsonObject o = c.deepCopy();
                        o.remove("used");
                        o.addProperty("status", status);
                        groups.computeIfAbsent(c.get("addTime").getAsLong(), k -> new JsonArray()).add(o);
                    }
                    JsonObject dtos = new JsonObject();
                    for (Map.Entry<Long, JsonArray> g : groups.entrySet()) {
                        dtos.add(String.valueOf(g.getKey()), g.getValue());
                    }
                    JsonObject r = result(0, "查询成功");
                    r.add("couponDtos", dtos);
                    return r;
                }
                case "idCodeTwo": {
                    if (!md5("nzkj" + phone).equals(str(q, "vcode"))) {
                        return result(40001, "校验失败");
                    }
                    String busType = str(q, "busType");
                    if (busType.equals("Regist") && byPhone != null) {
                        return result(40705, "该手机号已注册");
                    }
                    if (busType.equals("ResetPassword") && byPhone == null) {
                        return result(50741, "该手机号未注册");
                    }
                    String code = String.format("%06d", RANDOM.nextInt(1000000));
                    codes.put(phone, code);
                    System.out.println("SMS to " + phone + ": " + code);
                    return result(0, "验证码已发送");
                }
                case "registTwo": {
                    if (byPhone != null) {
                        return result(40705, "该手机号已注册");
                    }
                    if (!str(q, "idcode").equals(codes.get(phone))) {
                        return result(40041, "验证码错误");
                    }
                    String seed = "{balance: 0, quota: 0, chargeCount: 0, coupons: []}";
                    JsonObject m = JsonParser.parseString(seed).getAsJsonObject();
                    m.addProperty("phone", phone);
                    m.addProperty("password", md5(phone.substring(phone.length() - 6)));
                    m.addProperty("token", UUID.randomUUID().toString());
                    data.getAsJsonArray("members").add(m);
                    codes.remove(phone);
                    return result(0, "注册成功");
                }
                case "resetPassword": {
                    if (byPhone == null) {
                        return result(50741, "该手机号未注册");
                    }
                    if (!str(q, "idCode").equals(codes.get(phone))) {
                        return result(40041, "验证码错误");
                    }
                    byPhone.addProperty("password", md5(phone.substring(phone.length() - 6)));
                    codes.remove(phone);
                    return result(0, "密码已重置");
                }
                case "productSettlement": {
                    if (member == null) {
                        return relogin();
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("orderNo", "P" + now);
                    for (String k : new String[] {"addressee", "phone", "region", "address"}) {
                        o.addProperty(k, str(q, k));
                    }
                    list(member, "orders").add(o);
                    JsonObject r = result(0, "下单成功");
                    r.add("orderNo", o.get("orderNo"));
                    return r;
                }
                case "queryGunDatil": {
                    if (t == null) {
                        return result(50201, "终端不存在");
                    }
                    JsonObject r = result(0, "查询成功");
                    for (String k : GUN_FIELDS) {
                        r.add(k, t.get(k));
                    }
                    int soc = 0;
                    int minutes = 0;
                    int remain = 0;
                    if (str(t, "state").equals("charging")) {
                        minutes = (int) ((now - t.get("startTime").getAsLong()) / 60000);
                        soc = Math.min(100, 20 + minutes);
                        remain = 100 - soc;
                    }
                    r.addProperty("soc", soc);
                    r.addProperty("chargeTime", minutes);
                    r.addProperty("remainTime", remain);
                    if (member != null) {
                        for (String k : new String[] {"balance", "quota", "chargeCount"}) {
                            r.add(k, member.get(k));
                        }
                    }
                    return r;
                }
                case "startChargeVersionTwo": {
                    if (member == null) {
                        return relogin();
                    }
                    if (t == null) {
                        return result(50201, "终端不存在");
                    }
                    if (!str(t, "state").equals("free")) {
                        return result(50301, "该终端正在使用中,请选择其他终端");
                    }
                    if (member.get("balance").getAsDouble() <= 0) {
                        return result(50302, "余额不足,请先充值");
                    }
                    t.addProperty("state", "charging");
                    t.addProperty("phone", str(member, "phone"));
                    t.addProperty("mode", str(q, "mode"));
                    t.addProperty("startTime", now);
                    return result(0, "开启充电成功");
                }
                case "addFeedback": {
                    if (member == null) {
                        return relogin();
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("busId", str(q, "busId"));
                    o.addProperty("content", str(q, "content"));
                    o.addProperty("time", now);
                    list(member, "feedback").add(o);
                    return result(0, "反馈成功");
                }
                default:
                    return result(99999, "未知的接口: " + tranCode);
            }
        }
    }

    static JsonObject relogin() {
        return result(10001, "登录已失效,请重新登录");
    }

    static JsonObject result(int failReason, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("failReason", failReason);
        r.addProperty("message", message);
        return r;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static JsonObject find(String array, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
