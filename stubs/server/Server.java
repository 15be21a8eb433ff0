/*
 * Replacement for the freight platform's API server (which can't be had): a small HTTP server of
 * its own on 127.0.0.1, speaking the app's conventions (the CommonResponse wrapper, data carrying
 * state/info, the JSESSIONID header and the unlogin signal, paging, multipart uploads in the field
 * "image"). State is in memory, seeded from seed.json; each module of endpoints (AccountApi, ...)
 * computes its answers from that state and the request.
 * Start alone: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=server.Server -Dserver.port=8080
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class Server {

    /** One endpoint: computes the reply's data from the request, or throws Fail. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An answer with status "error" and data {state, info}, the way the app's callbacks read failures. */
    public static class Fail extends RuntimeException {
        public final String state;
        public final String status;

        public Fail(String info) {
            this("0", info, "error");
        }

        public Fail(String state, String info, String status) {
            super(info);
            this.state = state;
            this.status = status;
        }
    }

    /** A request: its path, its form, query and multipart fields, its files, and the logged-in user. */
    public static class Request {
        public String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public String session;
        public State.User user;
        public String baseUrl;
        /** Set when the endpoint needed a session the request didn't have. */
        public boolean unlogin;

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public State.User requireUser() {
            if (user == null) {
                unlogin = true;
                throw new Fail("0", "未登录", "unlogin");
            }
            return user;
        }
    }

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final State state;
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;

    public Server(State state) {
        this.state = state;
        new AccountApi(this);
        new WalletApi(this);
        new IdentityApi(this);
        new GoodsApi(this);
        new MeApi(this);
        new OrderApi(this);
        new CaptainApi(this);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** A plain success answer whose data carries state "1" and the given info. */
    public static Map<String, Object> ok(String info) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("state", "1");
        data.put("info", info);
        return data;
    }

    /** One page of a list, by the request's pageNo (or pageNum) and pageSize; a short page is the last. */
    public static <T> java.util.List<T> page(java.util.List<T> all, Request request) {
        int size = request.getInt("pageSize", 10);
        int page = request.getInt("pageNo", request.getInt("pageNum", 1));
        int from = Math.min(all.size(), Math.max(0, (page - 1) * size));
        return new java.util.ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A list reply: the requested page of rows, under both names the app reads ("list" and "records"). */
    public static Map<String, Object> pageReply(java.util.List<Map<String, Object>> rows, Request request) {
        Map<String, Object> data = ok("");
        java.util.List<Map<String, Object>> page = page(rows, request);
        data.put("list", page);
        data.put("records", page);
        return data;
    }

    private void serve(HttpExchange exchange) throws IOException {
        byte[] body;
        String type = "application/json;charset=UTF-8";
        try {
            java.net.URI uri = exchange.getRequestURI();
            // a path that starts with "//" (the app joins "base/" and "/path") parses as an authority
            String raw = uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getRawAuthority() + "/" + uri.getRawPath() : uri.getRawPath();
            String path = raw.replaceAll("/+", "/").replaceFirst("^/", "");
            if (path.startsWith("files/")) {
                byte[] file = state.files.get(path.substring("files/".length()));
                body = file == null ? new byte[0] : file;
                type = "image/jpeg";
                exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : body.length);
                if (file != null) {
                    exchange.getResponseBody().write(body);
                }
                exchange.close();
                return;
            }
            Request request = parse(exchange, path);
            body = answer(request).getBytes(StandardCharsets.UTF_8);
            if (request.unlogin) {
                // the address the app's TokenInterceptor compares with, to log in again and retry
                exchange.getResponseHeaders().set("Location", "https://api.example/appuserlogin/unlogin");
            }
        } catch (Exception e) {
            e.printStackTrace();
            body = wrap("exception", "1", e.toString(), null).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the endpoint under the state's lock and wraps its data as the app's CommonResponse. */
    String answer(Request request) throws Exception {
        Handler handler = routes.get(request.path);
        if (handler == null) {
            System.out.println("stubs/server: no such endpoint: " + request.path);
            return wrap("error", "404", "no such endpoint: " + request.path, null);
        }
        synchronized (state) {
            request.user = state.sessions.get(request.session);
            try {
                Object data = handler.handle(request);
                if (data instanceof Raw) {
                    return GSON.toJson(((Raw) data).body);
                }
                if (data instanceof Secret) {
                    Map<String, Object> reply = new LinkedHashMap<>();
                    reply.put("status", "success");
                    reply.put("secret", "1");
                    reply.put("data", ((Secret) data).text);
                    return GSON.toJson(reply);
                }
                return wrap("success", "", "", data);
            } catch (Fail fail) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("state", fail.state);
                data.put("info", fail.getMessage());
                return wrap(fail.status, fail.state, fail.getMessage(), data);
            }
        }
    }

    /** A reply sent as it is, without the CommonResponse wrapper (the portal's own answers). */
    public static class Raw {
        public final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    /** An encrypted reply: sent with secret "1" and the text as data. */
    public static class Secret {
        public final String text;

        public Secret(String text) {
            this.text = text;
        }
    }

    private static String wrap(String status, String errorCode, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("errorCode", errorCode);
        reply.put("errorMessage", "success".equals(status) ? "" : message);
        reply.put("successMessage", "success".equals(status) ? message : "");
        reply.put("secret", "0");
        reply.put("data", data);
        return GSON.toJson(reply);
    }

    private Request parse(HttpExchange exchange, String path) throws IOException {
        Request request = new Request();
        request.path = path;
        request.session = exchange.getRequestHeaders().getFirst("JSESSIONID");
        request.baseUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        form(exchange.getRequestURI().getRawQuery(), request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("multipart/")) {
            multipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), request);
        } else {
            form(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body into its text fields and its files (keyed by field name). */
    private static void multipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary.replace("\"", ""))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            int nameAt = headers.indexOf("name=\"");
            if (nameAt < 0) {
                continue;
            }
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                request.files.put(name, bytes);
            } else {
                request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("server.port", "8080"));
        Server server = new Server(State.seeded());
        server.start(port);
        System.out.println("stubs/server listening on " + server.baseUrl());
    }
}
