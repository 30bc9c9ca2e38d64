// Stand-in for the app's shop backend, which can't be had here: a small local HTTP server that keeps its
// state in memory, seeded from stubs/backend/seed.json, and answers the calls the Android client makes.
// REST paths live under /rest/ (optionally after a store code); /rxpay/rxpay/*, /media/* and /v2/uk/* at the root.
// System properties: wlm.consumer_key (admin OAuth key, default standin-consumer-key), wlm.zone (store time zone,
// default from the seed), wlm.log=true (one line per request on stderr).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    private static final boolean LOG = Boolean.getBoolean("wlm.log");
    private final HttpServer http;
    private final ExecutorService pool;
    private final Shop shop;

    private StandInServer(int port, String seedPath) throws IOException {
        String seed = Files.readString(Path.of(seedPath), StandardCharsets.UTF_8);
        shop = new Shop(seed, System.getProperty("wlm.consumer_key", "standin-consumer-key"));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
        http.start();
    }

    public static StandInServer start(int port) throws IOException { return start(port, "stubs/backend/seed.json"); }

    public static StandInServer start(int port, String seedPath) throws IOException { return new StandInServer(port, seedPath); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return rootUrl() + "/rest/"; }

    public String rootUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + s.baseUrl());
        Thread.currentThread().join();
    }

    private void exchange(HttpExchange ex) throws IOException {
        Shop.Reply reply;
        Shop.Req r = new Shop.Req();
        try {
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            r.auth = ex.getRequestHeaders().getFirst("Authorization");
            String host = ex.getRequestHeaders().getFirst("Host");
            r.host = host == null || host.isBlank() ? "127.0.0.1:" + port() : host;
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            String type = r.headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) parseForm(r.body, r.query);
            String raw = ex.getRequestURI().getRawPath();
            if (raw.startsWith("/rest/")) {
                List<String> seg = new ArrayList<>();
                for (String p : raw.substring(6).split("/"))
                    if (!p.isEmpty()) seg.add(URLDecoder.decode(p.replace("+", "%2B"), StandardCharsets.UTF_8));
                if (!seg.isEmpty() && !seg.get(0).matches("V\\d+")) r.wcode = seg.remove(0);
                r.route = String.join("/", seg);
            } else {
                r.route = "@" + URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8);
            }
            reply = shop.handle(r);
        } catch (Shop.ApiError e) {
            reply = Shop.raw(e.status, Shop.GSON.toJson(e.body));
        } catch (Exception e) {
            reply = Shop.raw(500, Shop.GSON.toJson(Shop.obj("message", "Internal error: " + e)));
            if (LOG) e.printStackTrace();
        }
        if (LOG) System.err.println(r.method + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(reply.body); }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }
}
