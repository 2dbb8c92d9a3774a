/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * A small HTTP server on 127.0.0.1 (com.sun.net.httpserver) that answers the app's API calls from
 * its own State. Requests are routed by the query's c and a parameters (case-insensitive, "c/a"
 * lower-cased) to handlers that endpoint groups (ApiGroup classes) register; the path is ignored
 * except for /static/..., where it serves images and H5 pages it draws itself (Assets).
 *
 * Point the app at it with the system properties cyrebex.base_url = baseUrl() and
 * cyrebex.statistic_url = baseUrl() (read by constants/AppConfig).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    private final State state;
    private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<String>());
    private final Assets assets;
    private HttpServer http;
    private ExecutorService executor;

    /** A server on the default seed with all endpoint groups registered. */
    public StandInServer() {
        this(State.load());
    }

    /** A server on the given state with all endpoint groups registered. */
    public StandInServer(State state) {
        this.state = state;
        this.assets = new Assets(this);
        registerGroups();
    }

    /**
     * Registers every endpoint group. Groups written by other helpers are looked up by name, so a
     * group that is not there yet is simply skipped.
     */
    private void registerGroups() {
        add(new UserApi());
        add(new MoneyApi());
        assets.register(this);
        String[] more = {"standin.ProductApi", "standin.OrderApi", "standin.AccountApi", "standin.NewsApi"};
        for (String name : more) {
            try {
                add((ApiGroup) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                // group not written
            } catch (Exception e) {
                throw new IllegalStateException("stand-in group " + name + ": " + e, e);
            }
        }
    }

    /** Registers an endpoint group's routes. */
    public void add(ApiGroup group) {
        group.register(this);
    }

    /** Registers a handler for c/a (matched case-insensitively); a later registration replaces it. */
    public void register(String c, String a, Handler handler) {
        routes.put(key(c, a), handler);
    }

    public boolean hasRoute(String c, String a) {
        return routes.containsKey(key(c, a));
    }

    static String key(String c, String a) {
        return (c == null ? "" : c.toLowerCase(Locale.US)) + "/" + (a == null ? "" : a.toLowerCase(Locale.US));
    }

    public State getState() {
        return state;
    }

    public Assets getAssets() {
        return assets;
    }

    /** Routes ("c/a") of the requests answered so far, in order (for runs and tests). */
    public List<String> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<String>(requestLog);
        }
    }

    // ------------------------------------------------------------------ lifecycle

    /** Starts on 127.0.0.1:port (0 = any free port); returns this. */
    public synchronized StandInServer start(int port) throws IOException {
        if (http != null) {
            return this;
        }
        // images are drawn without a display
        if (System.getProperty("java.awt.headless") == null) {
            System.setProperty("java.awt.headless", "true");
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return this;
    }

    public synchronized int getPort() {
        return http == null ? -1 : http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" (the app's BASE_URL form, ending in a slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Absolute URL of a path under the server, e.g. url("static/img/banner1.png"). */
    public String url(String path) {
        return baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** A seed value made absolute: "static/..." becomes baseUrl() + "static/..."; others are kept. */
    public String abs(String value) {
        if (value != null && value.startsWith("static/")) {
            return url(value);
        }
        return value;
    }

    /** A deep copy of a seed item with every "static/..." string made absolute (see abs(String)). */
    public JsonElement abs(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isString() && p.getAsString().startsWith("static/")) {
                return new JsonPrimitive(url(p.getAsString()));
            }
            return p;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(abs(x));
            }
            return out;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            out.add(en.getKey(), abs(en.getValue()));
        }
        return out;
    }

    /** abs(JsonElement) for an object. */
    public JsonObject abs(JsonObject o) {
        return abs((JsonElement) o).getAsJsonObject();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    // ------------------------------------------------------------------ dispatch

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath();
            if (path != null && path.startsWith("/static/")) {
                reply = assets.serveStatic(path.substring("/static/".length()));
            } else {
                Map<String, String> params = new LinkedHashMap<String, String>();
                parseForm(ex.getRequestURI().getRawQuery(), params);
                if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                    byte[] body = State.readAll(ex.getRequestBody());
                    parseForm(new String(body, Reply.UTF8), params);
                }
                reply = dispatch(new StandInRequest(ex.getRequestMethod(), path, params, this));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            reply = Reply.fail("500", "stand-in error: " + t);
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.httpStatus, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = ex.getResponseBody();
        try {
            out.write(reply.body);
        } finally {
            out.close();
        }
    }

    /** Answers one request (also usable without HTTP, e.g. from a test). */
    public Reply dispatch(StandInRequest request) throws Exception {
        String route = key(request.c(), request.a());
        requestLog.add(route);
        Handler h = routes.get(route);
        if (h == null) {
            System.out.println("[stand-in] unknown api " + route + " " + request.params);
            return Reply.fail("404x", "unknown api " + route);
        }
        synchronized (state) {
            try {
                return h.handle(request);
            } catch (Fail f) {
                return f.reply;
            }
        }
    }

    /** Answers a request given as a query string, e.g. call("c=user&a=getUserStatus&uid=10001"). */
    public Reply call(String query) throws Exception {
        Map<String, String> params = new LinkedHashMap<String, String>();
        parseForm(query, params);
        return dispatch(new StandInRequest("GET", "/", params, this));
    }

    static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.length() == 0) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    // ------------------------------------------------------------------ manual runs

    /** Starts the stand-in on the given port (default 8765) and serves until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        StandInServer server = new StandInServer().start(port);
        System.out.println("[stand-in] serving on " + server.baseUrl());
        System.out.println("[stand-in] run the app with -Dcyrebex.base_url=" + server.baseUrl()
                + " -Dcyrebex.statistic_url=" + server.baseUrl());
        for (State.User u : server.getState().users()) {
            System.out.println("[stand-in] user " + u.uid + " " + u.username + " / " + u.mobile
                    + " password=" + u.password + " pay_pwd=" + u.pay_pwd + " cards=" + u.cards.size());
        }
    }
}
