// Stand-in for the app's config server: a small JDK HTTP server on 127.0.0.1 that answers from the
// data files in stubs/stubserver/data; main() also starts the third-party sites (Sites) on 443.
// Run: java -cp target/classes stubserver.StubServer [port]   (default port 5178)
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    // Folder of the data files; the default holds when run from the project folder.
    static final Path DATA = Paths.get(System.getProperty("stub.data", "stubs/stubserver/data"));

    // Path prefix -> handler. Each path answers its own requests.
    static Map<String, HttpHandler> routes() {
        Map<String, HttpHandler> routes = new LinkedHashMap<>();
        // Config server (app.api.ApiClient.Service)
        routes.put("/config", ex -> sendFile(ex, DATA.resolve("config").resolve(packageName(ex) + ".json")));
        routes.put("/natives", ex -> sendFile(ex, DATA.resolve("natives").resolve(packageName(ex) + ".json")));
        routes.put("/ip", ex -> send(ex, 200, "{\"ip\":\"" + ex.getRemoteAddress().getAddress().getHostAddress() + "\"}"));
        routes.put("/location/", ex -> send(ex, 200, location(ex.getRequestURI().getPath().substring("/location/".length()))));
        return routes;
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        for (Map.Entry<String, HttpHandler> route : routes().entrySet()) {
            HttpHandler handler = route.getValue();
            server.createContext(route.getKey(), ex -> {
                try {
                    handler.handle(ex);
                } catch (RuntimeException e) {
                    send(ex, 400, "{\"error\":\"" + e.getMessage() + "\"}");
                }
            });
        }
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 5178);
        Sites.start(443);
        System.out.println("stub server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    // The "package" query parameter; only package-name characters pass.
    static String packageName(HttpExchange ex) {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2 && kv[0].equals("package")) {
                    String pkg = URLDecoder.decode(kv[1], StandardCharsets.UTF_8);
                    if (pkg.matches("[A-Za-z0-9_]+(\\.[A-Za-z0-9_]+)*")) {
                        return pkg;
                    }
                }
            }
        }
        throw new IllegalArgumentException("bad package");
    }

    // Looks the address up in locations.tsv (prefix, city, state, country; the longest prefix wins).
    static String location(String ip) throws IOException {
        String[] best = null;
        List<String> lines = Files.readAllLines(DATA.resolve("locations.tsv"), StandardCharsets.UTF_8);
        for (String line : lines) {
            String[] f = line.split("\t");
            if (f.length == 4 && ip.startsWith(f[0]) && (best == null || f[0].length() > best[0].length())) {
                best = f;
            }
        }
        if (best == null) {
            return "{\"status\":\"fail\",\"city\":\"\",\"state\":\"\",\"country\":\"\"}";
        }
        return "{\"status\":\"success\",\"city\":\"" + best[1] + "\",\"state\":\"" + best[2] + "\",\"country\":\"" + best[3] + "\"}";
    }

    static void sendFile(HttpExchange ex, Path file) throws IOException {
        if (Files.isRegularFile(file)) {
            send(ex, 200, new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "{\"error\":\"not found\"}");
        }
    }

    static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
