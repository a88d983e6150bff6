/*
 * Routes each request on the local server through serve(), which records and prints the request,
 * then picks the registered route whose suffix is the longest one matching the path, with or
 * without a trailing slash. A path that no route matches gets 404, and a handler that throws gets
 * 500 with the exception text. An empty body is sent with length -1, so no body follows. KEY_STORE
 * is a relative path, so the HTTPS constructor and trustStandIns() depend on the working
 * directory.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in: a small HTTP server on this machine (127.0.0.1, a free port) that the stand-ins of outside servers build on.
 * Each route is a path suffix with a handler that does the work on the stand-in's in-memory state; every request is kept
 * so that a run or a test can show what reached the server. An HTTPS server uses the self-signed certificate for
 * 127.0.0.1 in {@link #KEY_STORE}; {@link #trustStandIns()} makes this JVM's default trust store that file.
 */
public class StandInServer {

    /** One request as the server got it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet()) {
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                    return e.getValue().get(0);
                }
            }
            return null;
        }
    }

    /** The answer of a route: status and body. */
    public static final class Response {
        public final int status;
        public final String body;
        public final String contentType;

        public Response(int status, String body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }

        public static Response json(String body) {
            return new Response(200, body, "application/json; charset=utf-8");
        }
    }

    public interface Route {
        Response handle(Request request) throws Exception;
    }

    public static final String KEY_STORE = "stubs/standin/standin.p12";
    private static final char[] PASSWORD = "standin".toCharArray();

    private final String name;
    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<Request>());

    public StandInServer(String name, boolean https) {
        this.name = name;
        try {
            if (https) {
                HttpsServer httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                KeyStore keyStore = KeyStore.getInstance("PKCS12");
                try (FileInputStream in = new FileInputStream(KEY_STORE)) {
                    keyStore.load(in, PASSWORD);
                }
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(keyStore, PASSWORD);
                SSLContext context = SSLContext.getInstance("TLS");
                context.init(keys.getKeyManagers(), null, null);
                httpsServer.setHttpsConfigurator(new HttpsConfigurator(context));
                server = httpsServer;
            } else {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.start();
    }

    /** Makes the stand-ins' certificate the default trust store; call before the first TLS connection of the JVM. */
    public static void trustStandIns() {
        System.setProperty("javax.net.ssl.trustStore", new File(KEY_STORE).getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** host:port of this server, without a scheme. */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    /** Routes a request whose path ends with {@code pathSuffix} to {@code route}. */
    public void route(String pathSuffix, Route route) {
        routes.put(pathSuffix, route);
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private Route find(String path) {
        Route best = null;
        int bestLength = -1;
        for (Map.Entry<String, Route> e : routes.entrySet()) {
            String suffix = e.getKey();
            if ((path.endsWith(suffix) || path.endsWith(suffix + "/")) && suffix.length() > bestLength) {
                best = e.getValue();
                bestLength = suffix.length();
            }
        }
        return best;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), read(exchange.getRequestBody()));
            requests.add(request);
            System.out.println("[" + name + "] " + request.method + " " + request.path
                    + (request.body.isEmpty() ? "" : " " + request.body));
            Route route = find(request.path);
            response = route == null ? new Response(404, "", "text/plain") : route.handle(request);
        } catch (Exception e) {
            response = new Response(500, String.valueOf(e), "text/plain");
        }
        byte[] bytes = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
