// Stand-in for the app's backend, which cannot be had: serves under /app-api/ every endpoint the app
// calls, keeps what the app sends in memory and answers from it. Data no screen creates comes from a
// data file (default stubs/server/data.json). Uploaded files, seed images (tiny generated PNGs) and the
// home documents (small generated PDFs) are served by the same server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.imageio.ImageIO;

public class Backend {
    interface Route {
        Object serve(Req r) throws Exception;
    }

    static final String HOST = "@@HOST@@";
    private static final String API = "/app-api/";

    final JsonObject seed;
    final Table users = new Table("uId");
    /** Paid enrolments as "uId:csid"; nothing here adds to it, only test code may. */
    public final Set<String> paidCourses = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Set<Integer>> marks = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final UserApi userApi;
    private final PostApi postApi;
    private final JobApi jobApi;
    private HttpServer http;

    public Backend() throws IOException {
        this("stubs/server/data.json");
    }

    public Backend(String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        seed = hostify(new JsonParser().parse(text)).getAsJsonObject();
        users.load(seed, "users");
        userApi = new UserApi(this);
        postApi = new PostApi(this);
        new CourseApi(this);
        jobApi = new JobApi(this);
    }

    /** Arguments: [port, default 8080] [data file, default stubs/server/data.json]. */
    public static void main(String[] args) throws IOException {
        Backend b = new Backend(args.length > 1 ? args[1] : "stubs/server/data.json");
        int port = b.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on port " + port + " (app: -Djallevex.api=http://<host>:"
                + port + "/app-api/ -Djallevex.files=http://<host>:" + port + "/)");
    }

    /** Listens on the port (0 picks a free one) and returns the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::exchange);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        HttpServer h;
        synchronized (this) {
            h = http;
            http = null;
        }
        if (h != null) h.stop(0);
    }

    // ---- for tests only: no request, setting or data file reaches these ----

    /** The last SMS code made for the phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return userApi.lastCode(phone);
    }

    /** The push token the app sent for the user, or null. */
    public synchronized String pushToken(int uId) {
        return userApi.pushToken(uId);
    }

    /** Offers this version in the version check (mandatory 0: optional update). */
    public synchronized void setVersion(String versionnum, int mandatory) {
        seed.getAsJsonObject("version").addProperty("versionnum", versionnum);
        seed.getAsJsonObject("version").addProperty("mandatory", mandatory);
    }

    /** Adds a post by the user (no screen the program opens releases one); returns its pId. */
    public synchronized int addPost(int uId, String title) {
        return postApi.add(uId, title);
    }

    // ---- shared by the handlers ----

    void on(String path, Route r) {
        routes.put(path, r);
    }

    /** The user with this id when the request's Token header is that user's token, else null. */
    JsonObject signed(int uId, Req r) {
        JsonObject u = users.get(uId);
        String token = J.S(u, "token");
        return token != null && !token.isEmpty() && token.equals(r.header("Token")) ? u : null;
    }

    /** The user of the uId and Token headers. */
    JsonObject headerUser(Req r) {
        try {
            return signed(Integer.parseInt(r.header("uId").trim()), r);
        } catch (RuntimeException e) {
            return null;
        }
    }

    boolean has(String kind, int a, int b) {
        Set<Integer> s = marks.get(kind + ":" + a);
        return s != null && s.contains(b);
    }

    void mark(String kind, int a, int b, boolean on) {
        Set<Integer> s = marks.get(kind + ":" + a);
        if (s == null) marks.put(kind + ":" + a, s = new HashSet<>());
        if (on) s.add(b);
        else s.remove(b);
    }

    int count(String kind, int a) {
        Set<Integer> s = marks.get(kind + ":" + a);
        return s == null ? 0 : s.size();
    }

    /** Keeps an uploaded file and returns its absolute URL on this server. */
    String store(String fileName, byte[] data) {
        String ext = ext(fileName);
        if (ext == null) ext = data.length > 3 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G' ? "png" : "jpg";
        String name = (uploads.size() + 1) + "." + ext;
        uploads.put(name, data);
        return "http://" + HOST + "/upload/" + name;
    }

    String store(Req.Upload f) {
        return store(f.name, f.data);
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        if (host == null) host = "localhost:" + ex.getLocalAddress().getPort();
        int code = 200;
        String type = "application/json;charset=UTF-8";
        byte[] body;
        synchronized (this) {
            Route r = path.startsWith(API) ? routes.get(path.substring(API.length()))
                    : path.startsWith("/admin/") ? admin(path.substring(7)) : null;
            if (r != null) {
                Object out;
                try {
                    out = r.serve(new Req(ex));
                } catch (Exception e) {
                    e.printStackTrace();
                    out = J.obj("status", 0, "msg", "服务器错误");
                }
                body = J.GSON.toJson(J.el(out)).replace(HOST, host).getBytes(StandardCharsets.UTF_8);
            } else {
                body = file(path);
                if (body == null) {
                    code = 404;
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                    type = "text/plain";
                } else {
                    type = type(ext(path));
                }
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Staff calls outside /app-api/: the review of a company certification, blocking a resume. */
    private Route admin(String what) {
        if (what.equals("block-resume")) return r -> jobApi.blockResume(r.i("uId", 0));
        return what.equals("certify") ? r -> jobApi.certify(r.i("jCId", 0), r.i("uId", 0), r.i("approve", 0) == 1) : null;
    }

    private byte[] file(String path) throws IOException {
        if (path.startsWith("/upload/")) return uploads.get(path.substring(8));
        String ext = ext(path);
        if (path.startsWith("/image/datacode/file/") && "pdf".equals(ext)) return pdf(path.substring(21));
        if (path.startsWith("/image/") && ("png".equals(ext) || "jpg".equals(ext))) return png(path.hashCode());
        return null;
    }

    private static String ext(String name) {
        if (name == null) return null;
        String last = name.substring(name.lastIndexOf('/') + 1);
        int dot = last.lastIndexOf('.');
        String ext = dot < 0 ? "" : last.substring(dot + 1).toLowerCase();
        return ext.matches("[a-z0-9]{1,5}") ? ext : null;
    }

    private static String type(String ext) {
        if ("png".equals(ext)) return "image/png";
        if ("jpg".equals(ext) || "jpeg".equals(ext)) return "image/jpeg";
        if ("pdf".equals(ext)) return "application/pdf";
        if ("txt".equals(ext)) return "text/plain;charset=UTF-8";
        if ("doc".equals(ext)) return "application/msword";
        return "application/octet-stream";
    }

    /** Seed values that start with /image/ become absolute URLs on this server. */
    private static JsonElement hostify(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/image/")) {
            return new JsonPrimitive("http://" + HOST + e.getAsString());
        }
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(hostify(x.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, hostify(a.get(i)));
        }
        return e;
    }

    /** A 32x32 PNG of one colour picked by the seed. */
    private static byte[] png(int seed) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 32; x++) img.setRGB(x, y, 0x404040 | (seed & 0xbfbfbf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF that shows the file name. */
    private static byte[] pdf(String name) {
        String text = "BT /F1 24 Tf 72 720 Td (" + name.replaceAll("[^A-Za-z0-9 ._-]", "") + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) sb.append(String.format("%010d 00000 n \n", o));
        sb.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
