package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's backend and the vendor's API: a small HTTP server on 127.0.0.1 (a free
 * port), its data read from data.json and kept in memory, so what the app posts is read back.
 * Answers are {code, msg, data}; code 200 is success. A route that needs a user finds it by the
 * "token" header that login hands out.
 */
public class StubServer {

    /** A route's work: its answer's data, or a Fail with the message. */
    public interface Route {
        Object handle(Map<String, String> params, JsonObject user) throws Fail;
    }

    public static class Fail extends Exception {
        public Fail(String msg) {
            super(msg);
        }
    }

    public final JsonObject data;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> userRoutes = new HashMap<>();

    public StubServer(String dataFile) throws IOException {
        try (FileReader reader = new FileReader(dataFile)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        AccountRoutes.register(this);
        LearningRoutes.register(this);
        CoursePlayRoutes.register(this);
        QuestionRoutes.register(this);
        OrderRoutes.register(this);
        MineRoutes.register(this);
        VendorRoutes.register(this);
    }

    /** Starts on a free port with stubs/server/data.json; the base URL is getBaseUrl(). */
    public static StubServer start() throws IOException {
        StubServer server = new StubServer("stubs/server/data.json");
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** A route anyone may call. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A route for a logged-in user: a missing or unknown token is refused. */
    public void userRoute(String path, Route route) {
        userRoutes.put(path, route);
    }

    /** The user whose "token" is this one, or null. */
    public JsonObject userByToken(String token) {
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (token != null && !token.isEmpty() && user.has("token") && token.equals(user.get("token").getAsString())) {
                return user;
            }
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8), params);
        } else if (body.length > 0) {
            params.put("body", new String(body, StandardCharsets.ISO_8859_1));
        }
        if (path.startsWith("files/")) {
            sendFile(ex, path.substring(6));
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            Object result;
            if (routes.containsKey(path)) {
                result = routes.get(path).handle(params, null);
            } else if (userRoutes.containsKey(path)) {
                JsonObject user = userByToken(ex.getRequestHeaders().getFirst("token"));
                if (user == null) {
                    throw new Fail("请先登录");
                }
                result = userRoutes.get(path).handle(params, user);
            } else {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            answer.addProperty("code", 200);
            answer.addProperty("msg", "ok");
            if (result != null) {
                answer.add("data", new Gson().toJsonTree(result));
            }
        } catch (Fail f) {
            answer.addProperty("code", 400);
            answer.addProperty("msg", f.getMessage());
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** files/NAME: NAME's bytes, made from the name so that a download can be checked. */
    private void sendFile(HttpExchange ex, String name) throws IOException {
        byte[] out = new byte[64 * 1024];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (name.hashCode() + i);
        }
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** The required parameter, or a Fail naming it. */
    public static String need(Map<String, String> params, String key) throws Fail {
        String value = params.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail("缺少参数 " + key);
        }
        return value;
    }
}
