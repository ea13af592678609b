// Stand-in for the third-party sites the downloads read: video pages (og:video tags, __NEXT_DATA__,
// window.__INITIAL_STATE__, window.data), Instagram's post JSON, the tweet media API, the TikTok
// resolver, SnackVideo's share API, and the media files their answers point to. An HTTPS server on
// 127.0.0.1 that tells the sites apart by the Host header (data/sites/sites.tsv); the fixed host
// names reach it through -Djdk.net.hosts.file, and its certificate is made at build time by
// build/stub-net.sh (README, "Stand-in servers").
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Sites {
    static final Path SITES = StubServer.DATA.resolve("sites");

    /**
     * Starts the sites on 127.0.0.1:port with the key in -Dstub.keystore (default
     * target/stub-keystore.p12). Returns null when the port is taken, e.g. by an earlier test
     * class of the same run: the server keeps no state, so that one answers as well.
     */
    public static HttpsServer start(int port) throws IOException {
        SSLContext tls;
        String password = System.getProperty("stub.keystore.password", "changeit");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-keystore.p12"))) {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, password.toCharArray());
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, password.toCharArray());
            tls = SSLContext.getInstance("TLS");
            tls.init(keys.getKeyManagers(), null, null);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        HttpsServer server;
        try {
            server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            return null;
        }
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                send(ex, 400, "application/json", "{\"error\":\"" + e.getMessage() + "\"}");
            }
        });
        server.start();
        return server;
    }

    static void handle(HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/media/")) {
            media(ex, path.substring("/media/".length()));
            return;
        }
        String kind = table("sites.tsv").get(host);
        if (kind == null) {
            send(ex, 404, "text/plain", "unknown site " + host);
        } else if (host.equals("www.facebook.com") && (path.equals("/") || path.equals("/api/graphql/"))) {
            FacebookGraph.handle(ex, host, path);
        } else if (kind.equals("tweets")) {
            tweet(ex, host, form(ex).get("id"));
        } else if (kind.equals("resolver")) {
            resolve(ex, host, form(ex).get("url"));
        } else if (kind.equals("instagram")) {
            instagram(ex, host, path, ex.getRequestHeaders().getFirst("Cookie"));
        } else if (kind.equals("snack-share")) {
            snackShare(ex, host, form(ex));
        } else {
            String page = new String(Files.readAllBytes(SITES.resolve(kind)), StandardCharsets.UTF_8);
            send(ex, 200, "text/html; charset=utf-8", page.replace("{host}", host).replace("{id}", lastSegment(path)));
        }
    }

    // The tweet's media from tweets.tsv: an image, or a video in two sizes, smallest first.
    static void tweet(HttpExchange ex, String host, String id) throws IOException {
        String kind = table("tweets.tsv").get(id);
        String media = "";
        if ("image".equals(kind)) {
            media = "{\"type\":\"image\",\"url\":\"https://" + host + "/media/" + id + ".jpg\"}";
        } else if ("video".equals(kind)) {
            media = "{\"type\":\"video/mp4\",\"url\":\"https://" + host + "/media/" + id + "_360.mp4\"},"
                    + "{\"type\":\"video/mp4\",\"url\":\"https://" + host + "/media/" + id + "_720.mp4\"}";
        }
        send(ex, 200, "application/json", "{\"videos\":[" + media + "]}");
    }

    // A share link resolves to the video named by its last path segment.
    static void resolve(HttpExchange ex, String host, String link) throws IOException {
        String id = link == null ? "" : lastSegment(link.replaceFirst("[?#].*", ""));
        if (id.isEmpty()) {
            send(ex, 200, "application/json", "{\"responsecode\":\"404\",\"message\":\"no video in link\"}");
            return;
        }
        send(ex, 200, "application/json", "{\"responsecode\":\"200\",\"status\":\"success\",\"data\":{\"mainvideo\":\"https://"
                + host + "/media/" + id + ".mp4\"}}");
    }

    // ?__a=1 of a post: needs a session cookie; reels and tv posts are videos (media_type 2), others images.
    static void instagram(HttpExchange ex, String host, String path, String cookie) throws IOException {
        if (cookie == null || !cookie.matches(".*sessionid=[^;\\s]+.*")) {
            send(ex, 401, "application/json", "{\"message\":\"login_required\",\"status\":\"fail\"}");
            return;
        }
        String code = lastSegment(path);
        boolean video = path.startsWith("/reel/") || path.startsWith("/tv/");
        String image = "{\"candidates\":[{\"url\":\"https://" + host + "/media/" + code + ".jpg\"}]}";
        String videos = video ? ",\"video_versions\":[{\"id\":\"" + code + "\",\"url\":\"https://" + host + "/media/" + code + ".mp4\"}]" : "";
        send(ex, 200, "application/json", "{\"items\":[{\"code\":\"" + code + "\",\"media_type\":" + (video ? 2 : 1)
                + ",\"image_versions2\":" + image + videos + "}]}");
    }

    // The share API checks sig: SHA-256 (lowercase hex) of the sorted query parameters plus
    // shortKey, os and client_key, joined without separators.
    static void snackShare(HttpExchange ex, String host, Map<String, String> form) throws IOException {
        List<String> signed = new ArrayList<>();
        for (Map.Entry<String, String> e : parse(ex.getRequestURI().getRawQuery()).entrySet()) {
            signed.add(e.getKey() + "=" + e.getValue());
        }
        for (String key : new String[]{"shortKey", "os", "client_key"}) {
            signed.add(key + "=" + form.getOrDefault(key, ""));
        }
        Collections.sort(signed);
        if (!sha256(String.join("", signed)).equals(form.get("sig"))) {
            send(ex, 200, "application/json", "{\"result\":109,\"error_msg\":\"bad signature\"}");
            return;
        }
        send(ex, 200, "application/json", "{\"result\":1,\"photo\":{\"photo_id\":\"" + form.get("shortKey")
                + "\",\"main_mv_urls\":[{\"cdn\":\"" + host + "\",\"url\":\"https://" + host + "/media/" + form.get("shortKey") + ".mp4\"}]}}");
    }

    // Media files: images are drawn in the asked format, anything else is an MP4 header box.
    static void media(HttpExchange ex, String name) throws IOException {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if (ext.equals("jpg") || ext.equals("png")) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(new Color(name.hashCode() & 0xffffff));
            graphics.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, ext.equals("jpg") ? "jpeg" : "png", out);
            send(ex, 200, ext.equals("jpg") ? "image/jpeg" : "image/png", out.toByteArray());
        } else {
            byte[] ftyp = {0, 0, 0, 20, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm'};
            send(ex, 200, "video/mp4", ftyp);
        }
    }

    // First column -> second column of a tab-separated data file; "#" lines are comments.
    static Map<String, String> table(String file) throws IOException {
        Map<String, String> map = new HashMap<>();
        for (String line : Files.readAllLines(SITES.resolve(file), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (f.length == 2 && !line.startsWith("#")) {
                map.put(f[0], f[1]);
            }
        }
        return map;
    }

    static String lastSegment(String path) {
        String[] parts = path.split("/");
        for (int i = parts.length - 1; i >= 0; i--) {
            String part = parts[i].replaceAll("[^A-Za-z0-9_-]", "");
            if (!part.isEmpty() && !parts[i].contains(".") && !parts[i].endsWith(":")) {
                return part;
            }
        }
        return "";
    }

    static Map<String, String> form(HttpExchange ex) throws IOException {
        return parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> map = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length == 2 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        send(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
