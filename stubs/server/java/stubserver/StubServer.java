// Stand-in for the unavailable backend (stubs/server): the HTTP server.
package stubserver;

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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A small replacement for the app's backend, on 127.0.0.1 only. Every API call is a form POST to
 * {@link #baseUrl()} + path (GET with a query string is accepted too) and is answered with the
 * JSON envelope of {@link Reply}, HTTP status 200 (404 for an unknown path). GET /h5/<page>
 * answers the app's web pages: a plain HTML page naming the page and its parameters.
 * <p>
 * Endpoints that need a session read the "guid" field that BizHttpInterceptor adds to every call
 * (with "userID"); a missing or unknown guid, or a userID of another account, answers 401.
 * <p>
 * To add an API group: write a XxxHandlers class like {@link LoginHandlers} and register it in
 * {@link #registerAll}; seed data goes in a new section of seed.json ({@link Store#section}).
 */
public final class StubServer {
    public static final String API_PREFIX = "/api/user/";
    /** The app's web pages (UserApi.webBaseUrl): GET /h5/<page>?params. */
    public static final String WEB_PREFIX = "/h5/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final Routes routes = new Routes();
    private final boolean quiet = Boolean.getBoolean("stub.quiet");

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        registerAll(routes, store);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store.webBase = "http://127.0.0.1:" + port() + WEB_PREFIX;
        AtomicInteger count = new AtomicInteger();
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server-" + count.incrementAndGet());
            t.setDaemon(true); // never keeps a test JVM alive
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Every API group's endpoints. */
    static void registerAll(Routes routes, Store store) {
        LoginHandlers.register(routes, store);
        BankHandlers.register(routes, store);
        HomeHandlers.register(routes, store);
        MeHandlers.register(routes, store);
        VideoHandlers.register(routes, store);
        LessonHandlers.register(routes, store);
        SprintHandlers.register(routes, store);
        PayHandlers.register(routes, store);
    }

    /** Starts on the port (0 = any free port) with the seed from {@link Store#findSeed()}. */
    public static StubServer start(int port) {
        return start(port, Store.load());
    }

    public static StubServer start(int port, Path seedFile) {
        return start(port, Store.load(seedFile));
    }

    public static StubServer start(int port, Store store) {
        try {
            return new StubServer(port, store);
        } catch (IOException e) {
            throw new IllegalStateException("stub server cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app's API base, for UserApi's api.base.url property: http://127.0.0.1:PORT/api/user/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API_PREFIX;
    }

    public Store store() {
        return store;
    }

    /** The verification code last issued for the phone and not used yet (for tests), or null. */
    public String verifyCodeFor(String phone) {
        synchronized (store) {
            return store.verifyCode(phone);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(WEB_PREFIX) && "GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                sendPage(exchange, path.substring(WEB_PREFIX.length()));
                return;
            }
            if (!path.startsWith(API_PREFIX)) {
                send(exchange, 404, Reply.fail(Reply.NOT_FOUND, "not found: " + path));
                return;
            }
            String relative = Routes.normalise(path.substring(API_PREFIX.length()));
            Map<String, String> fields = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), fields);
            if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
                parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), fields);
            }
            Routes.Route route = routes.find(relative);
            Reply reply;
            int httpStatus = 200;
            if (route == null) {
                reply = Reply.fail(Reply.NOT_FOUND, "接口不存在: " + relative);
                httpStatus = 404;
            } else {
                reply = call(route, new Params(fields));
            }
            if (!quiet) System.out.println("[stub] " + exchange.getRequestMethod() + " " + relative + " -> " + reply.status);
            send(exchange, httpStatus, reply);
        } catch (Throwable t) {
            t.printStackTrace();
            send(exchange, 500, Reply.fail(Reply.SERVER_ERROR, "服务器错误: " + t));
        } finally {
            exchange.close();
        }
    }

    private Reply call(Routes.Route route, Params params) {
        synchronized (store) {
            Session session = null;
            if (route.needsSession) {
                session = store.session(params.get("guid"));
                if (session == null) return Reply.unauthorized();
                String userID = params.get("userID");
                if (userID != null && !userID.equals(String.valueOf(session.account.userID))) {
                    return Reply.unauthorized();
                }
            }
            try {
                Reply reply = route.endpoint.handle(params, session);
                return reply == null ? Reply.ok() : reply;
            } catch (Reply.Failure failure) {
                return failure.reply;
            }
        }
    }

    private void send(HttpExchange exchange, int httpStatus, Reply reply) throws IOException {
        byte[] body = reply.toJson(store.gson()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpStatus, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A plain HTML page naming the page and its query parameters. */
    private void sendPage(HttpExchange exchange, String page) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), fields);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(page)).append("</title></head><body><h1>").append(escape(page)).append("</h1><ul>");
        fields.forEach((k, v) -> html.append("<li>").append(escape(k)).append(" = ").append(escape(v)).append("</li>"));
        byte[] body = html.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        if (!quiet) System.out.println("[stub] GET " + WEB_PREFIX + page + " " + fields);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) buffer.write(chunk, 0, n);
        return buffer.toByteArray();
    }

    /** application/x-www-form-urlencoded, UTF-8; later values replace earlier ones. */
    static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Arguments: [port (default 8080)] [seed file]. Runs until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("stub server: " + server.baseUrl());
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            server.stop();
            stopped.countDown();
        }));
        stopped.await();
    }
}
