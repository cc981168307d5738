package com.jaldelio.standin;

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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the platform's API server (the real one is not rebuilt): a loopback HTTP server that answers
 * each route with the JSON stored for it in a data folder (route "x" -> file "x.json"; none -> 404), and records
 * what it received so that a test can read it.
 */
public class ApiStandIn {

    /** One request as received: its route and its form arguments. */
    public static class Received {
        public final String route;
        public final Map<String, String> params;

        Received(String route, Map<String, String> params) {
            this.route = route;
            this.params = params;
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final List<Received> received = new ArrayList<>();

    public ApiStandIn(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to point the app at (its "tgg.api.url" setting). */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public File getDataDir() {
        return dataDir;
    }

    public synchronized List<Received> getReceived() {
        return new ArrayList<>(received);
    }

    /** The last request received on route, or null. */
    public synchronized Received last(String route) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).route.equals(route)) {
                return received.get(i);
            }
        }
        return null;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestURI().getPath().substring(1);
        String query = exchange.getRequestURI().getRawQuery();
        String body = read(exchange.getRequestBody());
        Map<String, String> params = parse(query);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(parse(body));
        }
        synchronized (this) {
            received.add(new Received(route, params));
        }
        File file = new File(dataDir, route + ".json");
        byte[] reply = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(file.isFile() ? 200 : 404, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new LinkedHashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
