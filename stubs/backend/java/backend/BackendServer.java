/*
 * Stand-in for the app's REST backend (the paths in api/EnvironmentApi.java: sso/, user/, basis/, patrol/).
 * The real server can't be had here; this one answers on loopback in the app's wire format (baselib's
 * BaseBean: head respCode/respContent and body), from the data in stubs/backend/data.json, and keeps
 * what is posted in memory.
 *
 * Run on its own:  java backend.BackendServer [port]   (or -Dbackend.port; default 8686, R.string.rootUrl)
 * In-process:      BackendServer s = new BackendServer(); s.start(0); ... s.stop();
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvabex.baselib.utils.AesCipher;
import com.norvabex.baselib.utils.PasswordUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    public static final int DEFAULT_PORT = 8686;

    /** Head codes as api/BaseObserver reads them. */
    static final String OK = "0000000";
    static final String FAIL = "0000001";
    static final String WRONG_PASSWORD = "0000002";
    static final String NO_ACCOUNT = "0000003";
    static final String TOKEN_EXPIRED = "0000401";
    /** BaseObserver treats any head text containing "令牌验证" as an expired token. */
    static final String TOKEN_EXPIRED_TEXT = "令牌验证失败，请重新登录";

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Store store;
    final File uploadDir;
    /** token -> user id; a token is valid until log-out. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    public BackendServer() {
        this(Store.defaultDataFile());
    }

    public BackendServer(File dataFile) {
        store = Store.load(dataFile);
        uploadDir = new File(System.getProperty("backend.uploads", "target/backend-uploads"));
        sessionRoutes();
        Routes.install(this);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "" + DEFAULT_PORT));
        BackendServer s = new BackendServer();
        s.start(port);
        System.out.println("Backend stand-in on " + s.baseUrl() + " (data " + s.store.file + ", uploads " + s.uploadDir + ")");
    }

    /** Starts on 127.0.0.1; port 0 picks a free one (see {@link #port()}). */
    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    // ------------------------------------------------------------------ routing

    interface Handler {
        JsonElement handle(Req r);
    }

    static class Route {
        final String method;
        final Pattern pattern;
        final List<String> vars = new ArrayList<>();
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.open = open;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                vars.add(m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement("([^/]+)"));
            }
            m.appendTail(sb);
            String p = sb.toString().replaceAll("/+", "/").replaceAll("/$", "");
            pattern = Pattern.compile(p);
        }
    }

    /** A call that fails answers its head code and text. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String text) {
            super(text);
            this.code = code;
        }
    }

    /** One request: its parameters (query, form, path), JSON body, multipart parts and the caller. */
    static class Req {
        final Map<String, String> params = new LinkedHashMap<>();
        JsonObject json = new JsonObject();
        final List<Part> parts = new ArrayList<>();
        JsonObject user;
        String token;

        String get(String name) {
            String v = params.get(name);
            if ((v == null || v.isEmpty()) && json.has(name) && json.get(name).isJsonPrimitive()) {
                v = json.get(name).getAsString();
            }
            return v == null || v.isEmpty() ? null : v;
        }

        String need(String name) {
            String v = get(name);
            if (v == null) throw new Fail(FAIL, "缺少参数" + name);
            return v;
        }
    }

    static class Part {
        String name;
        String fileName;
        byte[] data;
    }

    void get(String path, Handler h) {
        routes.add(new Route("GET", path, false, h));
    }

    void post(String path, Handler h) {
        routes.add(new Route("POST", path, false, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            if (ex.getRequestMethod().equals("GET") && path.startsWith("files/")) {
                serveFile(ex, URLDecoder.decode(path.substring("files/".length()), "UTF-8"));
                return;
            }
            if (path.equals("sso/api/vi/verify/generate/code")) {
                send(ex, 200, "image/png", verifyCodeImage());
                return;
            }
            Route route = null;
            Matcher m = null;
            for (Route r : routes) {
                m = r.pattern.matcher(path);
                if (r.method.equals(ex.getRequestMethod()) && m.matches()) {
                    route = r;
                    break;
                }
            }
            if (route == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = new Req();
            parseForm(ex.getRequestURI().getRawQuery(), req.params);
            readBody(ex, req);
            for (int i = 0; i < route.vars.size(); i++) {
                req.params.put(route.vars.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
            }
            JsonObject answer;
            try {
                if (!route.open) {
                    req.token = ex.getRequestHeaders().getFirst("token");
                    String userId = req.token == null ? null : tokens.get(req.token);
                    req.user = userId == null ? null : store.find("users", "id", userId);
                    if (req.user == null) throw new Fail(TOKEN_EXPIRED, TOKEN_EXPIRED_TEXT);
                }
                JsonElement body;
                synchronized (store) {
                    body = route.handler.handle(req);
                }
                answer = envelope(OK, "成功", body);
            } catch (Fail f) {
                answer = envelope(f.code, f.getMessage(), JsonNull.INSTANCE);
            } catch (RuntimeException e) {
                // a request the data can't answer (a bad number, a missing record field) fails in the app's format
                e.printStackTrace();
                answer = envelope(FAIL, "请求有误: " + e.getMessage(), JsonNull.INSTANCE);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** BaseBean on the wire: {"head":{"respCode","respContent"},"body":...} (no body when there is none). */
    static JsonObject envelope(String code, String text, JsonElement body) {
        JsonObject head = new JsonObject();
        head.addProperty("respCode", code);
        head.addProperty("respContent", text);
        JsonObject o = new JsonObject();
        o.add("head", head);
        if (body != null && !body.isJsonNull()) o.add("body", body);
        return o;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    static void parseForm(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void readBody(HttpExchange ex, Req req) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (b.find()) parseMultipart(body, b.group(1), req.parts);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), req.params);
        } else {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) req.json = e.getAsJsonObject();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseMultipart(byte[] body, String boundary, List<Part> parts) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (n.find()) p.name = n.group(1);
            Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (f.find()) p.fileName = f.group(1);
            int dataStart = headersEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            p.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            parts.add(p);
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void serveFile(HttpExchange ex, String rel) throws IOException {
        File f = new File(uploadDir, rel).getCanonicalFile();
        if (f.getPath().startsWith(uploadDir.getCanonicalPath()) && f.isFile()) {
            String type = Files.probeContentType(f.toPath());
            send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
            return;
        }
        // files the data file names (plant images, archive documents, the app package) are made on request
        boolean named;
        synchronized (store) {
            named = store.root.toString().contains("/files/" + rel + "\"");
        }
        if (!named) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else if (rel.endsWith(".png") || rel.endsWith(".jpg")) {
            String format = rel.endsWith(".png") ? "png" : "jpg";
            send(ex, 200, "image/" + (format.equals("png") ? "png" : "jpeg"), picture(rel.substring(rel.lastIndexOf('/') + 1), format));
        } else if (rel.endsWith(".pdf")) {
            send(ex, 200, "application/pdf", pdf(rel.substring(rel.lastIndexOf('/') + 1)));
        } else {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                zip.putNextEntry(new java.util.zip.ZipEntry("README.txt"));
                zip.write(("Package " + rel + " from the backend stand-in.").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            send(ex, 200, "application/vnd.android.package-archive", out.toByteArray());
        }
    }

    /** A plain picture with its name written on it. */
    private static byte[] picture(String name, String format) throws IOException {
        System.setProperty("java.awt.headless", "true");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(800, 500, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new java.awt.Color(0xE8F1E4));
        g.fillRect(0, 0, 800, 500);
        g.setColor(new java.awt.Color(0x5B8C51));
        for (int x = 40; x < 800; x += 190) g.drawRect(x, 60, 150, 380);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 28));
        g.drawString(name, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** A one-page PDF with the document's name on it. */
    private static byte[] pdf(String name) {
        String text = name.replaceAll("[^A-Za-z0-9._ -]", "_");
        String content = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** 图片验证码 (Urls.VERIFY_CODE_PATH): four random digits drawn on a PNG; log-in doesn't check them. */
    private byte[] verifyCodeImage() throws IOException {
        System.setProperty("java.awt.headless", "true");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(100, 40, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.setFont(new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.BOLD, 26));
        g.drawString(String.format("%04d", random.nextInt(10000)), 18, 30);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ session calls

    private void sessionRoutes() {
        // 登录: password = AesCipher(PasswordUtils.hash(plain)) as LoginNewActivity sends it.
        routes.add(new Route("POST", "sso/sso/v1/app/login", true, r -> {
            String username = r.need("username");
            JsonObject u = store.find("users", "username", username);
            if (u == null) throw new Fail(NO_ACCOUNT, "账号不存在");
            String sent = AesCipher.decrypt(r.need("password"));
            if (sent == null || !sent.equals(passwordHash(u))) throw new Fail(WRONG_PASSWORD, "账号或密码错误");
            String token = newToken();
            tokens.put(token, Store.str(u, "id"));
            return tokenOf(u, token);
        }));
        post("sso/sso/v2/logout", r -> {
            tokens.remove(r.token);
            return new com.google.gson.JsonPrimitive(true);
        });
        // 修改密码: oldPwd/newPwd = AesCipher(PasswordUtils.encode(plain)) from ChangePwdPresenter.
        post("sso/sso/v2/modifyPassword", r -> {
            String oldPwd = AesCipher.decrypt(r.need("oldPwd"));
            String newPwd = AesCipher.decrypt(r.need("newPwd"));
            if (oldPwd == null || !oldPwd.equals(passwordHash(r.user))) throw new Fail(FAIL, "原密码错误");
            if (newPwd == null || newPwd.isEmpty()) throw new Fail(FAIL, "新密码不能为空");
            r.user.addProperty("passwordHash", newPwd);
            return tokenOf(r.user, r.token);
        });
        // 上传文件: the part's file name may carry the folder the app names ("company/declare/x.jpg");
        // a "folder"/"dir" part or parameter names it too.
        post("basis/api/v1/aliyun/upload", r -> {
            Part file = null;
            String folder = r.get("folder") != null ? r.get("folder") : r.get("dir");
            for (Part p : r.parts) {
                if (p.fileName != null) file = p;
                else if (("folder".equals(p.name) || "dir".equals(p.name)) && p.data != null) folder = new String(p.data, StandardCharsets.UTF_8);
            }
            if (file == null) throw new Fail(FAIL, "没有上传文件");
            String name = file.fileName.replace('\\', '/');
            if (name.contains("/")) {
                if (folder == null) folder = name.substring(0, name.lastIndexOf('/'));
                name = name.substring(name.lastIndexOf('/') + 1);
            }
            folder = folder == null ? "" : folder.replaceAll("\\.\\.", "").replaceAll("^/+|/+$", "");
            name = System.currentTimeMillis() + "_" + name.replaceAll("[^\\w.\\-]", "_");
            String rel = folder.isEmpty() ? name : folder + "/" + name;
            File dest = new File(uploadDir, rel);
            try {
                dest.getParentFile().mkdirs();
                Files.write(dest.toPath(), file.data);
            } catch (IOException e) {
                throw new Fail(FAIL, "保存文件失败");
            }
            return new com.google.gson.JsonPrimitive(baseUrl() + "files/" + rel);
        });
    }

    String passwordHash(JsonObject user) {
        if (!user.has("passwordHash")) user.addProperty("passwordHash", PasswordUtils.hash(Store.str(user, "password")));
        return Store.str(user, "passwordHash");
    }

    private String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Token as the app reads it: username, token, phone and name AES-encrypted (bean.Token). */
    JsonObject tokenOf(JsonObject u, String token) {
        JsonObject info = new JsonObject();
        info.addProperty("id", Store.str(u, "id"));
        info.addProperty("username", encrypted(Store.str(u, "username")));
        info.addProperty("type", u.get("type").getAsInt());
        info.addProperty("token", AesCipher.encrypt(token));
        info.addProperty("companyId", Store.str(u, "companyId"));
        JsonObject c = store.find("companies", "id", Store.str(u, "companyId"));
        info.addProperty("companyName", c != null ? Store.str(c, "companyName") : Store.str(u, "companyName"));
        info.addProperty("platformName", Store.str(u, "platformName"));
        info.addProperty("governmentName", Store.str(u, "governmentName"));
        info.addProperty("phone", encrypted(Store.str(u, "phone")));
        info.addProperty("name", encrypted(Store.str(u, "name")));
        JsonObject t = new JsonObject();
        t.add("info", info);
        return t;
    }

    /** AesCipher over a value; an empty value stays empty (Token's getters return it as is). */
    static String encrypted(String plain) {
        return plain == null || plain.isEmpty() ? plain : AesCipher.encrypt(plain);
    }

    static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }
}
