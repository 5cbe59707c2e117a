package cn.evrorex.jdauto.stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the servers the app talks to, which can't be had here: the app's backend, the
 * car-data service, the licence-recognition service and the car box. One HTTP server on this
 * machine (loopback, a free port) serves the backend under "/", the car-data service under "/car/"
 * and the licence service under "/ocr/"; the car box listens on its own socket.
 */
public class StubServers {

    /** One request as the handlers see it: the path without its service prefix, the form fields, the raw body. */
    public static class Request {
        public final String path;
        public final Map<String, String> form;
        public final byte[] body;

        Request(String path, Map<String, String> form, byte[] body) {
            this.path = path;
            this.form = form;
            this.body = body;
        }

        public String get(String key) {
            String value = form.get(key);
            return value == null ? "" : value;
        }
    }

    /** Answers one request: a JSON object, raw bytes (an image) when it returns byte[], a String as an HTML page, or null for a page not held (404). */
    public interface Route {
        Object handle(Request request) throws Exception;
    }

    private final HttpServer http;
    /** Routes by full path, e.g. "Login/login", "car/brand", "ocr/ocrvehiclelicense". Matched case-insensitively. */
    final Map<String, Route> routes = new HashMap<>();
    public final Backend backend;
    public final CarBox carBox;

    private StubServers() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        backend = new Backend(this);
        Catalog.register(this);
        carBox = new CarBox();
        http.start();
    }

    public static StubServers start() throws IOException {
        return new StubServers();
    }

    public void route(String path, Route route) {
        routes.put(path.toLowerCase(), route);
    }

    public String backendUrl() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public String carDataUrl() {
        return backendUrl() + "car/";
    }

    public String licenceUrl() {
        return backendUrl() + "ocr/";
    }

    public int boxPort() {
        return carBox.port();
    }

    /** Forgets every account, order and record, as a freshly started server. */
    public void reset() {
        backend.reset();
    }

    public void stop() {
        http.stop(0);
        carBox.stop();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> form = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), form);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), form);
        }
        Route route = find(path);
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        int status = 200;
        if (route == null) {
            status = 404;
            out = JSONObject.toJSONString(Backend.fail(404, "no such call: " + path)).getBytes(StandardCharsets.UTF_8);
        } else {
            try {
                Object answer = route.handle(new Request(path, form, body));
                if (answer == null) {
                    status = 404;
                    out = JSONObject.toJSONString(Backend.fail(404, "no such page: " + path)).getBytes(StandardCharsets.UTF_8);
                } else if (answer instanceof byte[]) {
                    out = (byte[]) answer;
                    contentType = "image/png";
                } else if (answer instanceof String) {
                    out = ((String) answer).getBytes(StandardCharsets.UTF_8);
                    contentType = "text/html; charset=utf-8";
                } else {
                    // shared sub-objects are written out in full, never as {"$ref":..}
                    out = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                status = 500;
                out = JSONObject.toJSONString(Backend.fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Exact path first, then the longest registered prefix (for GETs that carry values in the path). */
    private Route find(String path) {
        String key = path.toLowerCase();
        Route route = routes.get(key);
        String best = null;
        if (route == null) {
            for (String candidate : routes.keySet()) {
                if (key.startsWith(candidate + "/") && (best == null || candidate.length() > best.length())) {
                    best = candidate;
                }
            }
            route = best == null ? null : routes.get(best);
        }
        return route;
    }

    private static void parseForm(String text, Map<String, String> form) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            form.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Runs the stand-in servers until stopped, printing where they listen. */
    public static void main(String[] args) throws Exception {
        StubServers servers = start();
        System.out.println("backend: " + servers.backendUrl());
        System.out.println("car data: " + servers.carDataUrl());
        System.out.println("licence: " + servers.licenceUrl());
        System.out.println("car box: localhost:" + servers.boxPort());
        Thread.currentThread().join();
    }
}
