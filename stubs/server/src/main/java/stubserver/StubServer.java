/*
 * Stand-in for the app's backends, which cannot be had: the main API under "v1.3/" (ARequest, the
 * Volley biz classes, Constant), the trip API of api/ApiService under "trip/", the image host that
 * the adapters prefix, and Qiniu's upload host. A loopback HTTP server on the JDK's
 * com.sun.net.httpserver, answering from the state in State, for the start example and the tests:
 *
 *   StubServer server = StubServer.start();
 *   System.setProperty(StubServer.PROPERTY, server.url());   // read by DriverApp.onCreate
 *   ... server.state().orderStatus(1001) ...
 *   server.stop();
 */
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    /** The setting that points the app at a backend, e.g. "http://127.0.0.1:PORT/". */
    public static final String PROPERTY = "yiouchuxing.backend";

    private final HttpServer http;
    private final State state;
    private final MainApi main;
    private final TripApi trip;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            state = new State("http://127.0.0.1:" + http.getAddress().getPort() + "/", in);
        }
        main = new MainApi(state);
        trip = new TripApi(state);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on a free port with the seed state. */
    public static StubServer start() {
        try {
            return new StubServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The base address, ending in "/": the value for {@link #PROPERTY}. */
    public String url() {
        return state.base;
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(ex);
            Object res;
            synchronized (state) {
                if (r.path.startsWith("/trip/")) {
                    res = trip.handle(r);
                } else if (r.file != null && r.path.equals("/")) {
                    res = qiniu(r);
                } else if (r.file != null || r.path.contains("/v1.3/")) {
                    res = main.handle(r);
                } else {
                    res = page(r.path.substring(1));
                }
            }
            status = r.status;
            if (res == null) {
                status = 404;
                type = "text/plain; charset=utf-8";
                out = ("no such endpoint: " + r.path).getBytes(StandardCharsets.UTF_8);
            } else if (res instanceof byte[]) {
                type = r.path.endsWith(".html") ? "text/html; charset=utf-8" : r.path.endsWith(".png") ? "image/png"
                        : r.path.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
                out = (byte[]) res;
            } else {
                out = State.GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            type = "text/plain; charset=utf-8";
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(System.nanoTime()));
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** 七牛表单上传：token、key、file */
    private Object qiniu(Req r) {
        if (!state.qiniuValid(r.s("token"))) {
            r.status = 401;
            return State.o("error", "invalid upload token");
        }
        state.files.put("qiniu/" + r.s("key"), r.file);
        return State.o("key", r.s("key"), "hash", Integer.toHexString(java.util.Arrays.hashCode(r.file)));
    }

    /** GET：上传的文件、图片、静态页面 */
    private Object page(String p) {
        byte[] f = state.files.get(p);
        if (f != null) return f;
        if (p.startsWith("img/") && p.endsWith(".png")) return png(p);
        JsonObject pages = state.db.getAsJsonObject("pages");
        if (pages.has(p)) {
            String t = pages.get(p).getAsString();
            return ("<html><head><meta charset=\"utf-8\"><title>" + t.split("：")[0] + "</title></head><body><p>" + t + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    /** 种子数据里的图片：一张纯色 PNG，颜色由路径决定 */
    private static byte[] png(String p) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((p.hashCode() & 0xff) / 255f, 0.55f, 0.85f);
        for (int y = 0; y < 96; y++) {
            for (int x = 0; x < 96; x++) img.setRGB(x, y, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** 业务失败：HTTP 200，ok:false（或 trip 的 code 非 200） */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static Fail fail(String message) {
        return new Fail("fail", message);
    }

    /** One request: its path, its parameters (query, form or multipart text) and its first file. */
    static final class Req {
        final String path, name, token;
        final Map<String, String> p = new HashMap<>();
        byte[] file;
        String fileName;
        int status = 200;

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            name = path.substring(path.lastIndexOf('/') + 1);
            form(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            int b = ct.indexOf("boundary=");
            if (ct.startsWith("multipart/") && b > 0) {
                multipart(new String(body, StandardCharsets.ISO_8859_1), ct.substring(b + 9).split(";")[0].replace("\"", ""));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
            String t = ex.getRequestHeaders().getFirst("token");
            token = t != null && !t.isEmpty() ? t : s("token");
        }

        String s(String k) {
            return p.getOrDefault(k, "");
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k) {
            return (int) d(k);
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        private void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String kv : q.split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) p.put(dec(kv.substring(0, e)), dec(kv.substring(e + 1)));
            }
        }

        private void multipart(String body, String boundary) {
            for (String part : body.split(Pattern.quote("--" + boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) continue;
                String head = part.substring(0, h), value = part.substring(h + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                String n = attr(head, "name"), fn = attr(head, "filename");
                if (fn != null) {
                    if (file == null) {
                        file = value.getBytes(StandardCharsets.ISO_8859_1);
                        fileName = fn;
                    }
                } else if (n != null) {
                    p.put(dec(n), dec(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
                }
            }
        }

        private static String attr(String head, String a) {
            Matcher m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        private static String dec(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }
    }
}
