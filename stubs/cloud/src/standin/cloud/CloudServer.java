package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Stands in for the maker's cloud servers: the account server (sign-in, registration, verification
 * codes, password reset), feedback with its picture storage (upload token and the storage's form
 * upload), the app and firmware version services, the teaching-video list with its video metadata
 * and the FAQ address. One plain HTTP server on 127.0.0.1 (and the same paths over HTTPS, for the
 * version fetchers that open HttpsURLConnection), state kept in memory. Paths and JSON keys are
 * those of the app's UserApi, AppVersionFetcher and FirmwareVersionFetcher and their beans.
 */
public class CloudServer {
    static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    static final Pattern PHONE = Pattern.compile("^\\+?\\d{6,15}$");
    /** Password rule: 6 to 16 characters with at least one letter and one digit. */
    static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).{6,16}$");

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    /** account (e-mail or phone) -> password */
    final Map<String, String> accounts = new ConcurrentHashMap<>();
    /** account -> last verification code sent */
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final List<JsonObject> feedbacks = new CopyOnWriteArrayList<>();
    /** upload tokens issued, and the files stored under their keys */
    final List<String> uploadTokens = new CopyOnWriteArrayList<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** devCode -> firmware offered for it (NewFirmwareOnlineVersionBean keys) */
    final Map<String, Map<String, Object>> firmware = new ConcurrentHashMap<>();
    final Map<String, Object> appVersion = new LinkedHashMap<>();

    HttpServer http;
    HttpsServer https;

    /** Starts on the given port (0 picks a free one) and the HTTPS twin on a free port. */
    public CloudServer start(int port) throws IOException {
        InetAddress local = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(local, port), 0);
        http.createContext("/", this::handle);
        http.start();
        try {
            https = HttpsServer.create(new InetSocketAddress(local, 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
            https.createContext("/", this::handle);
            https.start();
        } catch (Exception e) {
            throw new IOException("https: " + e, e);
        }
        return this;
    }

    public CloudServer start() throws IOException {
        return start(0);
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (https != null) https.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Base URL with a trailing slash, as the app's base URL settings hold it. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String httpsUrl() {
        return "https://127.0.0.1:" + https.getAddress().getPort() + "/";
    }

    /** Points the app's cloud roots (AppConfig) at this server, as the tests and the start do. */
    public void pointApp() {
        app.config3.AppConfig.USER_BASE_URL = url();
        app.config3.AppConfig.serverUrl = url();
        app.config3.AppConfig.FAQ_BASE_URL = url();
        app.config3.AppConfig.BASE_URL_FILE = url();
        app.config3.AppConfig.BASE_URL_API = url();
        app.config3.AppConfig.uploadHost = "127.0.0.1:" + port();
        // the version fetchers and the internet probe open HttpsURLConnection on the https twin
        app.config3.AppConfig.apiBaseUrl = httpsUrl();
        System.setProperty("seltalio.internet.url", httpsUrl());
        try {
            javax.net.ssl.HttpsURLConnection.setDefaultSSLSocketFactory(sslContext().getSocketFactory());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An account registered earlier (as if signed up on another phone). */
    public void addAccount(String account, String password) {
        accounts.put(account, password);
    }

    /** The code last sent to an account, as the e-mail or text message would show it. */
    public String codeFor(String account) {
        return codes.get(account);
    }

    public List<JsonObject> feedbacks() {
        return Collections.unmodifiableList(feedbacks);
    }

    public byte[] file(String key) {
        return files.get(key);
    }

    /** Offers an app version (none is offered until this is called). */
    public void setAppVersion(int versionCode, String versionName) {
        appVersion.put("appVersionCode", versionCode);
        appVersion.put("appVersion", versionName);
        appVersion.put("mustUpdateVerCode", 0);
        appVersion.put("isMustUpdate", "false");
        appVersion.put("size", "12.3M");
        appVersion.put("url", "app/seltalio-" + versionName + ".apk");
        appVersion.put("descCN", "版本 " + versionName);
        appVersion.put("descEN", "Version " + versionName);
    }

    /** Offers a firmware file for a device code (the firmware list the version service answers). */
    public void setFirmware(String devCode, String version, boolean force) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", firmware.size() + 1);
        bean.put("version", version);
        bean.put("file", "firmware/" + devCode + "_" + version + ".bin");
        bean.put("desc", "固件 " + version);
        bean.put("descEn", "Firmware " + version);
        bean.put("force", String.valueOf(force));
        bean.put("method", "1");
        bean.put("size", "1024");
        firmware.put(devCode, bean);
    }

    // ---- HTTP plumbing ----

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            Map<String, String> form = type.startsWith("application/x-www-form-urlencoded")
                    ? form(new String(body, StandardCharsets.UTF_8)) : query;
            Object answer = route(ex.getRequestMethod(), path, query, form, type, body);
            if (answer == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof byte[]) {
                send(ex, 200, "application/octet-stream", (byte[]) answer);
            } else if (answer instanceof String) {
                send(ex, 200, "text/html; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    Object route(String method, String path, Map<String, String> query, Map<String, String> form,
                 String type, byte[] body) {
        switch (path) {
            case "/v2/users/get-verifiction-code": return sendCode(form.get("email"), form.get("phone"));
            case "/v2/users/get-password-code": return envelope(sendCode(form.get("email"), null).get("status"), null);
            case "/v2/users/check-verifiction-code": return checkCode(form);
            case "/v2/users/sign": return signUp(form);
            case "/v2/users/login": return login(form);
            case "/v2/users/reset-password": return resetPassword(form);
            case "/v2/feedbacks/feedback-bug": return feedback(body);
            case "/v2/feedbacks/faq": return envelope(0, faqUrls());
            case "/v2/qiniu/get-token": return uploadToken(form.get("key"));
            case "/v2/app/get-dory-version": return envelope(0, appVersion.isEmpty() ? null : absolute(appVersion, "url"));
            case "/v1/app/firmware": return envelope(0, absolute(firmware.get(query.get("devCode")), "file"));
            case "/api/v1_app/teaching_video": return teachingVideos(query.get("goods_name"));
            case "/": return "POST".equals(method) ? storageUpload(type, body) : "<html><body>ok</body></html>";
        }
        if (path.startsWith("/video/") && query.containsKey("avinfo")) return avinfo(path);
        if (path.startsWith("/faq/")) return "<html><body><h1>FAQ</h1><p>" + path.substring(5) + "</p></body></html>";
        if (path.startsWith("/firmware/") || path.startsWith("/app/")) return path.getBytes(StandardCharsets.UTF_8);
        return null;
    }

    /** A copy of the bean with its download path made a full URL on this server. */
    Map<String, Object> absolute(Map<String, Object> bean, String field) {
        if (bean == null) return null;
        Map<String, Object> copy = new LinkedHashMap<>(bean);
        copy.put(field, url() + bean.get(field));
        return copy;
    }

    static Map<String, Object> envelope(Object status, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("code", status);
        m.put("msg", Integer.valueOf(0).equals(status) ? "success" : "error");
        m.put("data", data);
        return m;
    }

    // ---- account ----

    /** The account a form names: its e-mail, else its phone. */
    static String account(String email, String phone) {
        return email != null && !email.isEmpty() ? email : phone != null ? phone : "";
    }

    /**
     * 0 sent; 2 bad e-mail; 3 bad phone. By the field the form sends (an empty e-mail too): the
     * forms' type means e-mail with 1 on the registration and with 2 on the password retrieval.
     */
    Map<String, Object> sendCode(String email, String phone) {
        String account = account(email, phone);
        boolean byEmail = email != null;
        if (byEmail && !EMAIL.matcher(account).matches()) return envelope(2, null);
        if (!byEmail && !PHONE.matcher(account).matches()) return envelope(3, null);
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(account, code);
        System.out.println("[cloud stand-in] verification code for " + account + ": " + code);
        return envelope(0, null);
    }

    boolean codeMatches(Map<String, String> form) {
        String code = codes.get(account(form.get("email"), form.get("phone")));
        return code != null && code.equals(form.get("verify_code"));
    }

    /** 0 the code is right; 1 it is not. */
    Map<String, Object> checkCode(Map<String, String> form) {
        return envelope(codeMatches(form) ? 0 : 1, null);
    }

    /** 0 registered; 1 bad code; 3 bad e-mail or phone; 4 password breaks the rule; 5 already registered. */
    Map<String, Object> signUp(Map<String, String> form) {
        String account = account(form.get("email"), form.get("phone"));
        if (!EMAIL.matcher(account).matches() && !PHONE.matcher(account).matches()) return envelope(3, null);
        if (accounts.containsKey(account)) return envelope(5, null);
        if (!codeMatches(form)) return envelope(1, null);
        String password = String.valueOf(form.get("password"));
        if (!PASSWORD.matcher(password).matches()) return envelope(4, null);
        accounts.put(account, password);
        codes.remove(account);
        return envelope(0, null);
    }

    /** 0 signed in (with the profile); 1 missing field; 3 bad e-mail or phone; 4 wrong password; 5 not registered. */
    Map<String, Object> login(Map<String, String> form) {
        String account = account(form.get("email"), form.get("phone"));
        String password = form.get("password");
        if (account.isEmpty() || password == null || password.isEmpty()) return envelope(1, null);
        if (!EMAIL.matcher(account).matches() && !PHONE.matcher(account).matches()) return envelope(3, null);
        if (!accounts.containsKey(account)) return envelope(5, null);
        if (!accounts.get(account).equals(password)) return envelope(4, null);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", String.valueOf(Math.abs(account.hashCode())));
        user.put("access_token", UUID.randomUUID().toString());
        user.put("email", EMAIL.matcher(account).matches() ? account : "");
        user.put("phone", EMAIL.matcher(account).matches() ? null : account);
        user.put("username", account);
        user.put("status", "1");
        user.put("last_login", (int) (System.currentTimeMillis() / 1000));
        return envelope(0, user);
    }

    /** 0 reset; 1 bad code; 3 password breaks the rule; 5 not registered. */
    Map<String, Object> resetPassword(Map<String, String> form) {
        String account = account(form.get("email"), form.get("phone"));
        if (!accounts.containsKey(account)) return envelope(5, null);
        if (!codeMatches(form)) return envelope(1, null);
        String password = String.valueOf(form.get("password"));
        if (!PASSWORD.matcher(password).matches()) return envelope(3, null);
        accounts.put(account, password);
        codes.remove(account);
        return envelope(0, null);
    }

    // ---- feedback and picture storage ----

    /** Keeps a feedback that has a description and a phone or e-mail to answer to. */
    Map<String, Object> feedback(byte[] body) {
        JsonObject fb = gson.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
        if (fb == null || !fb.has("description") || fb.get("description").getAsString().isEmpty()
                || !(fb.has("phone") || fb.has("email"))) {
            return envelope(1, null);
        }
        feedbacks.add(fb);
        return envelope(0, null);
    }

    /** An upload token in the storage's form: access key, signature, base64 put policy. */
    Map<String, Object> uploadToken(String key) {
        if (key == null || !key.matches("[0-9a-f]{32}")) return envelope(1, null);
        String policy = "{\"scope\":\"feedback\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        Base64.Encoder b64 = Base64.getUrlEncoder();
        String token = "standin:" + b64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8))
                + ":" + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.add(token);
        return envelope(0, token);
    }

    /** The storage's form upload: multipart fields token, key and file; answers hash and key. */
    Object storageUpload(String type, byte[] body) {
        Map<String, byte[]> parts = multipart(type, body);
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : null;
        if (!uploadTokens.contains(token) || key == null || !parts.containsKey("file")) {
            Map<String, Object> error = new HashMap<>();
            error.put("error", "bad token or form");
            return error;
        }
        files.put(key, parts.get("file"));
        Map<String, Object> ok = new LinkedHashMap<>();
        ok.put("hash", Integer.toHexString(java.util.Arrays.hashCode(parts.get("file"))));
        ok.put("key", key);
        return ok;
    }

    // ---- versions, courses, FAQ ----

    Map<String, Object> faqUrls() {
        Map<String, Object> faq = new LinkedHashMap<>();
        for (String product : new String[]{"dory", "m2", "mini", "p100"}) faq.put(product, url() + "faq/" + product);
        return faq;
    }

    /** The teaching videos of a product, in the list envelope that endpoint uses. */
    Map<String, Object> teachingVideos(String goodsName) {
        List<Map<String, Object>> list = new ArrayList<>();
        String slug = String.valueOf(goodsName).replaceAll("\\W+", "_").toLowerCase();
        for (int i = 1; i <= 3; i++) {
            Map<String, Object> video = new LinkedHashMap<>();
            video.put("title", goodsName + " " + i);
            video.put("video_url", url() + "video/" + slug + "_" + i + ".mp4");
            video.put("image_url", url() + "video/" + slug + "_" + i + ".png");
            list.add(video);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 0);
        m.put("msg", "success");
        m.put("data", list);
        return m;
    }

    /** Video metadata in the storage's avinfo form: duration in seconds, size in bytes. */
    Map<String, Object> avinfo(String path) {
        Map<String, Object> format = new LinkedHashMap<>();
        format.put("duration", String.valueOf(30 + path.length()));
        format.put("size", 1048576.0 * path.length());
        format.put("format_name", "mov,mp4,m4a,3gp,3g2,mj2");
        format.put("nb_streams", 2);
        return Collections.singletonMap("format", format);
    }

    // ---- parsing ----

    static Map<String, String> form(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        try {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                m.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return m;
    }

    /** multipart/form-data parts by name. */
    static Map<String, byte[]> multipart(String type, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        int b = type.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] delimiter = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length + 2; // past the CRLF
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            java.util.regex.Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2));
            }
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    // ---- HTTPS: a self-signed key for 127.0.0.1, made once with the JDK's keytool ----

    static SSLContext sslContext;

    /** The context the HTTPS twin serves with; it also trusts that key, for clients of the stand-in. */
    public static synchronized SSLContext sslContext() throws Exception {
        if (sslContext != null) return sslContext;
        File store = File.createTempFile("cloud-standin", ".p12");
        store.delete();
        store.deleteOnExit();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "standin", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "standin", "-keypass", "standin")
                .redirectErrorStream(true).start();
        readAll(p.getInputStream());
        if (p.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            ks.load(in, "standin".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, "standin".toCharArray());
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
        tmf.init(ks);
        // the JDK's own TLS on both ends (an Android host may put its own provider first)
        SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
        ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        return sslContext = ctx;
    }

    /** Runs the stand-in alone: {@code CloudServer [port]}; prints its base URLs and serves until killed. */
    public static void main(String[] args) throws Exception {
        CloudServer server = new CloudServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("cloud stand-in: " + server.url() + " and " + server.httpsUrl());
    }
}
