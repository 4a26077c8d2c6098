// Stands in for the key server (www.api.example), the cloud candidate server (api.example) and the update feeds (updates.example, mirror.example), on loopback.
package unnamed.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final String[] WORDS = {
        "nihao 你好", "ni 你", "nimen 你们", "wo 我", "women 我们", "ta 他", "tamen 他们", "de 的", "shi 是", "bu 不",
        "zai 在", "you 有", "le 了", "he 和", "ren 人", "zhe 这", "zhege 这个", "na 那", "nage 那个", "yige 一个",
        "zhongguo 中国", "zhongwen 中文", "hanzi 汉字", "pinyin 拼音", "shurufa 输入法", "jianpan 键盘", "xiexie 谢谢", "zaijian 再见", "duibuqi 对不起", "meiguanxi 没关系",
        "qing 请", "qingwen 请问", "haode 好的", "hao 好", "keyi 可以", "xihuan 喜欢", "zhidao 知道", "mingbai 明白", "xianzai 现在", "jintian 今天",
        "mingtian 明天", "zuotian 昨天", "shijian 时间", "shihou 时候", "difang 地方", "pengyou 朋友", "jiaren 家人", "laoshi 老师", "xuesheng 学生", "xuexi 学习",
        "gongzuo 工作", "shenghuo 生活", "wenti 问题", "yinwei 因为", "suoyi 所以", "danshi 但是", "ruguo 如果", "keneng 可能", "yiding 一定", "feichang 非常",
        "zhende 真的", "kaixin 开心", "gaoxing 高兴", "kuaile 快乐", "shengri 生日", "xinnian 新年", "chifan 吃饭", "shuijiao 睡觉", "huijia 回家", "shangban 上班",
        "xiaban 下班", "dianhua 电话", "shouji 手机", "diannao 电脑", "wangluo 网络", "xiaoxi 消息", "mima 密码", "anquan 安全", "mimi 秘密", "yanzheng 验证",
        "beijing 北京", "shanghai 上海", "guangzhou 广州", "shenzhen 深圳", "tianqi 天气", "xiayu 下雨", "taiyang 太阳", "yueliang 月亮", "shui 水", "cha 茶",
        "kafei 咖啡", "fanguan 饭馆", "yiyuan 医院", "xuexiao 学校", "gongsi 公司", "shangdian 商店", "dongxi 东西", "qian 钱", "mai 买", "maidongxi 买东西",
        "zenme 怎么", "zenmeyang 怎么样", "shenme 什么", "weishenme 为什么", "nali 哪里", "duoshao 多少", "jidian 几点", "dengyixia 等一下", "mashang 马上", "yiqi 一起",
    };
    static final Pattern FIELD = Pattern.compile("\"(\\w+)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|(-?\\d+))");
    static final SecureRandom RANDOM = new SecureRandom();

    final int limit, bits;
    final long windowMillis;
    final byte[] apk;
    final String apkSha256;
    HttpServer http;
    // Key id -> {key, expiresAt (s), maxReads (0 = unlimited), read tokens seen}
    final Map<String, Object[]> keys = new HashMap<>();
    final Map<String, Long> passes = new HashMap<>(), challenges = new HashMap<>();
    final Map<String, long[]> windows = new HashMap<>();
    public int versionCode = 31;
    // The manifest's url; null points at this server's own copy (http, which AppUpdater rejects).
    public String apkUrl;

    public StubServer(int limit, long windowMillis, int bits, byte[] apk) {
        this.limit = limit;
        this.windowMillis = windowMillis;
        this.bits = bits;
        this.apk = apk;
        this.apkSha256 = hex(sha256(apk));
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(60, 60_000, 12, "Cachet stub update payload\n".repeat(64).getBytes(StandardCharsets.UTF_8));
        server.start();
        System.out.println(server.baseUrl());
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                send(ex, 500, "{\"error\":\"internal\"}");
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        Map<String, String> body = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        long now = System.currentTimeMillis() / 1000;
        if (path.equals("/download/Cachet-android.json") || path.equals("/raw/Cachet-android.json")) {
            send(ex, 200, "{\"versionCode\":" + versionCode + ",\"versionName\":\"1.0." + versionCode + "\",\"url\":\""
                + (apkUrl != null ? apkUrl : baseUrl() + "/download/Cachet-android.apk") + "\",\"sha256\":\"" + apkSha256 + "\",\"notes\":\"Stub build\"}");
        } else if (path.equals("/download/Cachet-android.apk")) {
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
        } else if (path.equals("/v1/ime/candidates") && method.equals("POST")) {
            send(ex, 200, "{\"r\":" + candidates(body) + "}");
        } else if (path.equals("/v1/pass/challenge") && method.equals("GET")) {
            String challenge = token(16);
            challenges.put(challenge, now + 300);
            send(ex, 200, "{\"challenge\":\"" + challenge + "\",\"bits\":" + bits + "}");
        } else if (path.equals("/v1/pass") && method.equals("POST")) {
            String challenge = body.getOrDefault("challenge", ""), solution = body.getOrDefault("solution", "");
            Long until = challenges.remove(challenge);
            if (until == null || until < now || zeroBits(sha256((challenge + ":" + solution).getBytes(StandardCharsets.UTF_8))) < bits) {
                send(ex, 400, "{\"error\":\"invalid solution\"}");
                return;
            }
            String pass = token(24);
            passes.put(pass, now + 600);
            send(ex, 201, "{\"pass\":\"" + pass + "\",\"expiresAt\":" + (now + 600) + ",\"now\":" + now + "}");
        } else if (path.startsWith("/v1/keys")) {
            if (limited(ex, now)) return;
            keys(ex, method, path.substring(8), body, now);
        } else {
            send(ex, 404, "{\"error\":\"not found\"}");
        }
    }

    // Fixed window per client address; requests with a valid pass neither count nor get limited.
    boolean limited(HttpExchange ex, long now) throws IOException {
        Long passUntil = passes.get(String.valueOf(ex.getRequestHeaders().getFirst("X-Cachet-Pass")));
        if (passUntil != null && passUntil > now) return false;
        long ms = System.currentTimeMillis();
        long[] window = windows.computeIfAbsent(ex.getRemoteAddress().getAddress().getHostAddress(), a -> new long[]{ms, 0});
        if (ms - window[0] >= windowMillis) {
            window[0] = ms;
            window[1] = 0;
        }
        if (++window[1] <= limit) return false;
        send(ex, 429, "{\"error\":\"rate limited\",\"retryAfter\":" + Math.max(1, (window[0] + windowMillis - ms + 999) / 1000) + "}");
        return true;
    }

    @SuppressWarnings("unchecked")
    void keys(HttpExchange ex, String method, String rest, Map<String, String> body, long now) throws IOException {
        if (rest.isEmpty() && method.equals("POST")) {
            long ttl = num(body.get("ttl")), maxReads = num(body.get("maxReads"));
            if (ttl <= 0 || maxReads < 0) {
                send(ex, 400, "{\"error\":\"bad request\"}");
                return;
            }
            String id = token(12), key = token(32);
            keys.put(id, new Object[]{key, now + ttl, maxReads, new HashSet<String>()});
            send(ex, 201, "{\"id\":\"" + id + "\",\"key\":\"" + key + "\",\"expiresAt\":" + (now + ttl) + ",\"now\":" + now + "}");
            return;
        }
        Matcher m = Pattern.compile("/([A-Za-z0-9_-]+)(/status)?").matcher(rest);
        Object[] entry = method.equals("GET") && m.matches() ? keys.get(m.group(1)) : null;
        boolean status = entry != null && m.group(2) != null;
        if (entry == null) {
            send(ex, 404, "{\"error\":\"not found\"}");
            return;
        }
        long expiresAt = (Long) entry[1], maxReads = (Long) entry[2];
        Set<String> tokens = (Set<String>) entry[3];
        String readToken = ex.getRequestHeaders().getFirst("X-Cachet-Read-Token");
        // The client makes a fresh 16-byte token per read and repeats it on a retry, so a token
        // already counted gets the key again without spending another read.
        boolean repeat = readToken != null && tokens.contains(readToken);
        if (!repeat && maxReads > 0 && tokens.size() >= maxReads) {
            send(ex, 410, "{\"error\":\"consumed\"}");
        } else if (now >= expiresAt) {
            send(ex, 410, "{\"error\":\"expired\",\"expiresAt\":" + expiresAt + "}");
        } else if (status) {
            send(ex, 200, "{\"expiresAt\":" + expiresAt + ",\"now\":" + now + ",\"reads\":" + tokens.size() + ",\"maxReads\":" + maxReads + "}");
        } else if (readToken == null || !readToken.matches("[A-Za-z0-9_-]{22}")) {
            send(ex, 400, "{\"error\":\"read token\"}");
        } else {
            tokens.add(readToken);
            send(ex, 200, "{\"key\":\"" + entry[0] + "\",\"expiresAt\":" + expiresAt + ",\"now\":" + now + ",\"reads\":" + tokens.size() + ",\"maxReads\":" + maxReads + "}");
        }
    }

    // Input is the body's "input" field, else its first string; exact matches, then completions, then words that begin it.
    static String candidates(Map<String, String> body) {
        String input = body.getOrDefault("input", body.values().stream().findFirst().orElse("")).replace("'", "").toLowerCase();
        List<String> out = new ArrayList<>();
        for (int pass = 0; pass < 3 && !input.isEmpty(); pass++) {
            for (String line : WORDS) {
                String py = line.substring(0, line.indexOf(' ')), word = line.substring(py.length() + 1);
                boolean hit = pass == 0 ? py.equals(input) : pass == 1 ? py.startsWith(input) && !py.equals(input) : input.startsWith(py) && !py.equals(input);
                if (hit && !out.contains(word)) out.add(word);
            }
        }
        StringBuilder sb = new StringBuilder("[");
        for (String word : out.subList(0, Math.min(out.size(), 10))) sb.append(sb.length() > 1 ? "," : "").append('"').append(word).append('"');
        return sb.append(']').toString();
    }

    // Flat JSON objects only: string and integer members.
    static Map<String, String> parse(String json) {
        Map<String, String> map = new java.util.LinkedHashMap<>();
        Matcher m = FIELD.matcher(json);
        while (m.find()) map.put(m.group(1), m.group(2) != null ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3));
        return map;
    }

    static long num(String s) {
        return s == null ? -1 : Long.parseLong(s);
    }

    static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    static int zeroBits(byte[] hash) {
        int bits = 0;
        for (byte b : hash) {
            if (b != 0) return bits + Integer.numberOfLeadingZeros(b & 0xFF) - 24;
            bits += 8;
        }
        return bits;
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b & 0xFF));
        return sb.toString();
    }

    static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
