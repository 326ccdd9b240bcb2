package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the backends the app talks to, which can't be had: its own API (indexV1.php?p=…,
 * indexV2.php, indexV13.php, the quiz paths), the live-cricket feed (…/API_KEY_PLACEHOLDER) and
 * pelmezo's video API. One in-process HTTP server on the port of the app's server_url setting.
 * It dispatches on the p parameter, else on the last path segment (the two last ones for the
 * live feed), and ignores host and prefix. Each area's endpoints are one Api class; their state
 * lives in those objects and is made anew by reset(). Files under stubs/server/media are served at
 * /media/NAME (HEAD and byte ranges too); uploads at /media/up/N.
 */
public final class StubServer {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static final String[] APIS = {"AuthApi", "HomeApi", "TeamApi", "MatchApi",
            "TournamentApi", "LiveApi", "VideoApi", "QuizApi", "PelmezoApi"};

    private static HttpServer server;
    private static String base;
    private static final Map<Class<?>, Api> apis = new LinkedHashMap<>();
    private static final Map<String, Handler> routes = new HashMap<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();
    private static final AtomicInteger inFlight = new AtomicInteger();

    private StubServer() {
    }

    /** Starts the server once per process, at serverUrl's port, and gives it a fresh state. */
    public static synchronized void start(String serverUrl) throws IOException {
        if (server == null) {
            URI uri = URI.create(serverUrl);
            base = serverUrl.endsWith("/") ? serverUrl : serverUrl + "/";
            server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            server.createContext("/", StubServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            server.start();
        }
        reset();
    }

    /** Forgets everything: each Api is made anew. */
    public static synchronized void reset() {
        apis.clear();
        routes.clear();
        uploads.clear();
        for (String name : APIS) {
            try {
                Api api = (Api) Class.forName("stubserver." + name).getDeclaredConstructor().newInstance();
                apis.put(api.getClass(), api);
                api.register(routes);
            } catch (ClassNotFoundException notWritten) {
                // that area has no endpoints yet
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The current state of one area. */
    public static synchronized <T extends Api> T api(Class<T> type) {
        return type.cast(apis.get(type));
    }

    /** An address on this server, for media links it hands out. */
    public static String url(String path) {
        return base + path;
    }

    /** Keeps uploaded bytes and gives the URL they are served at. */
    public static synchronized String keepUpload(byte[] bytes) {
        String path = "media/up/" + (uploads.size() + 1);
        uploads.put(path, bytes);
        return url(path);
    }

    /** Requests being answered now (tests wait for 0). */
    public static int inFlight() {
        return inFlight.get();
    }

    /** A data file of stubs/server/data (what an outside feed would supply). */
    public static String data(String name) {
        try {
            return new String(Files.readAllBytes(new File("stubs/server/data", name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            int code = 200;
            byte[] body;
            String type = "application/json; charset=utf-8";
            try {
                Request request = new Request(exchange);
                Object result = answer(request);
                if (result instanceof Reply) {
                    code = ((Reply) result).code;
                    result = ((Reply) result).body;
                }
                if (result instanceof byte[]) {
                    body = (byte[]) result;
                    type = "application/octet-stream";
                } else if (result instanceof String) {
                    body = ((String) result).getBytes(StandardCharsets.UTF_8);
                } else {
                    body = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
                }
            } catch (Exception e) {
                e.printStackTrace();
                code = 500;
                body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (code == 200 && range != null && range.matches("bytes=\\d+-\\d*")) {
                // a resumed download: the bytes from the range's start on (its end is ignored)
                int from = Math.min(Integer.parseInt(range.substring(6, range.indexOf('-'))), body.length);
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
                body = java.util.Arrays.copyOfRange(body, from, body.length);
                code = 206;
            }
            if (exchange.getRequestMethod().equals("HEAD")) {
                exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
                exchange.sendResponseHeaders(code, -1);
                exchange.close();
                return;
            }
            exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private static Object answer(Request request) throws Exception {
        String path = request.path;
        int media = path.indexOf("/media/");
        if (media >= 0 && !request.query.containsKey("p")) {
            String name = path.substring(media + 1);
            synchronized (StubServer.class) {
                if (uploads.containsKey(name)) return uploads.get(name);
            }
            File file = new File("stubs/server", name);
            return file.isFile() ? Files.readAllBytes(file.toPath()) : new Reply(404, "no such file");
        }
        Handler handler;
        synchronized (StubServer.class) {
            handler = routes.get(request.key);
        }
        if (handler == null) {
            System.err.println("stub server: no endpoint " + request.key);
            return new Reply(404, "no endpoint " + request.key);
        }
        return handler.handle(request);
    }

    /** An endpoint. It returns a model (sent as JSON), a JSON String, bytes, or a Reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** An answer with another HTTP status. */
    public static final class Reply {
        final int code;
        final Object body;

        public Reply(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }
}
