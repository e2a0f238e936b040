// Backend replacement: the app's backend, served in memory over HTTPS on this machine (JDK server only).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Listens on 127.0.0.1 (port {@code backend.port}, 443 by default) for the app's six backend host
 * names, which {@code -Djdk.net.hosts.file=stubs/server/hosts} points at this machine. TLS key from
 * {@code backend.keystore} / {@code backend.keystore.password} (made by tools/make-test-tls.sh).
 * State lives in {@link Data}, seeded from stubs/server/seed.json.
 */
public final class BackendServer implements AutoCloseable {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One route's work; throw {@link Reply} to answer early (errors). */
    public interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern path;
        final Handler handler;

        Route(String method, Pattern path, Handler handler) {
            this.method = method;
            this.path = path;
            this.handler = handler;
        }
    }

    public final Data data;
    public final PrintStream log;
    private final List<Route> routes = new ArrayList<>();
    private final HttpsServer server;
    private final ExecutorService executor;

    public BackendServer(Data data, int port, PrintStream log) throws Exception {
        this.data = data;
        this.log = log;
        char[] password = System.getProperty("backend.keystore.password", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore", "target/test-tls/backend.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(kmf.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        new AccountApi(this);
        new ContentApi(this);
        new RewardsApi(this);
        new BookingApi(this);
    }

    /** Starts a server with fresh state from the seed file. */
    public static BackendServer start() throws Exception {
        BackendServer s = new BackendServer(Data.load(), Integer.getInteger("backend.port", 443), System.out);
        s.server.start();
        s.log.println("backend: listening on https://127.0.0.1:" + s.server.getAddress().getPort());
        return s;
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    /** Adds a route; {@code path} is a regex over the path after the host, groups become {@link Call#group}. */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, Pattern.compile(path), handler));
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Call call = new Call(this, ex);
            reply = Reply.json(404, error("Not found"));
            for (Route r : routes) {
                Matcher m = r.path.matcher(call.path);
                if (m.matches()) {
                    if (!r.method.equals(call.method)) {
                        reply = Reply.json(405, error("Method not allowed"));
                        continue;
                    }
                    call.matcher = m;
                    try {
                        synchronized (data) {
                            reply = r.handler.handle(call);
                        }
                    } catch (Reply early) {
                        reply = early;
                    }
                    break;
                }
            }
            log.println("backend: " + call.method + " " + ex.getRequestURI() + " -> " + reply.status);
        } catch (Exception e) {
            e.printStackTrace(log);
            reply = Reply.json(500, error("Server error: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** The flat error body every parser of the app understands. */
    public static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "error");
        o.addProperty("message", message);
        o.addProperty("error", message);
        o.addProperty("title", "Error");
        return o;
    }

    public static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        o.addProperty("message", message);
        return o;
    }

    /** An answer; thrown to answer early. */
    public static final class Reply extends Exception {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            super(null, null, false, false);
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, Object body) {
            String text = body instanceof JsonElement ? body.toString() : GSON.toJson(body);
            return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply html(String page) {
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One request: path, query, headers and the fields of a JSON, form or multipart body. */
    public static final class Call {
        public final BackendServer server;
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final HttpExchange exchange;
        public JsonElement json;
        Matcher matcher;

        Call(BackendServer server, HttpExchange ex) throws IOException {
            this.server = server;
            this.exchange = ex;
            method = ex.getRequestMethod();
            host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            path = ex.getRequestURI().getRawPath();
            parseForm(ex.getRequestURI().getRawQuery(), query);
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), fields);
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{") || text.startsWith("[")) {
                    json = new JsonParser().parse(text);
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                            if (e.getValue().isJsonPrimitive()) {
                                fields.put(e.getKey(), e.getValue().getAsString());
                            }
                        }
                    }
                }
            }
        }

        public String group(int i) {
            return matcher.group(i);
        }

        /** A field of the body, else of the query; null when absent. */
        public String param(String name) {
            String v = fields.get(name);
            return v != null ? v : query.get(name);
        }

        /** A field that must be there and not blank, else 400 with the app's flat error body. */
        public String required(String name) throws Reply {
            String v = param(name);
            if (v == null || v.trim().isEmpty()) {
                throw Reply.json(400, error("Missing " + name));
            }
            return v.trim();
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The signed-in user of the Bearer token, else 401. */
        public Data.User user() throws Reply {
            String auth = header("Authorization");
            Data.User u = auth != null && auth.startsWith("Bearer ") ? server.data.sessions.get(auth.substring(7).trim()) : null;
            if (u == null) {
                JsonObject e = error("Your token has expired. Please sign in again");
                e.addProperty("status", "token_invalid");
                throw Reply.json(401, e);
            }
            return u;
        }

        private static void parseForm(String raw, Map<String, String> into) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split);
                String value = part.substring(split + 4).replaceFirst("\r\n$", "");
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) {
                    continue;
                }
                if (head.contains("filename=")) {
                    files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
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
    }
}
