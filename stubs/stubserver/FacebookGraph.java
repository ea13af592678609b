// Stand-in for Facebook's signed-in side, part of the stand-in sites (Sites.java): the home page
// that carries the request token (fb_dtsg) of a session, and the graphql story queries that the
// app posts with that token and the session cookies. Stories come from data/sites/fb-stories.tsv.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FacebookGraph {
    static final String USER_LIST = "2893638314007950", BUCKET = "2558148157622405";

    /**
     * Every path other than / is treated as a graphql post, while Facebook takes these queries at
     * /api/graphql/ only.
     */
    static void handle(HttpExchange ex, String host, String path) throws IOException {
        Map<String, String> cookies = Sites.parse(String.valueOf(ex.getRequestHeaders().getFirst("cookie")).replace("; ", "&"));
        String user = cookies.getOrDefault("c_user", ""), session = cookies.getOrDefault("xs", "");
        boolean signedIn = user.matches("\\d+") && !session.isEmpty();
        if (path.equals("/")) {
            Sites.send(ex, 200, "text/html; charset=utf-8", signedIn
                    ? "<html><script>require([[\"DTSGInitialData\",[],{\"token\":\"" + token(user, session) + "\"}]]);</script></html>"
                    : "<html><form method=\"post\" action=\"/login/\"><input name=\"email\"><input name=\"pass\"></form></html>");
            return;
        }
        Map<String, String> form = Sites.form(ex);
        if (!signedIn || !token(user, session).equals(form.get("fb_dtsg"))) {
            Sites.send(ex, 200, "application/json", "{\"errors\":[{\"message\":\"Please log in to continue.\"}]}");
            return;
        }
        JsonObject variables = JsonParser.parseString(form.getOrDefault("variables", "{}")).getAsJsonObject();
        Map<String, List<String[]>> buckets = buckets(user);
        String data;
        // Only these two doc_id values get data; Facebook's graphql endpoint answers many
        // persisted queries.
        if (USER_LIST.equals(form.get("doc_id"))) {
            // The viewer's own bucket comes first, then the others, at most bucketsCount in all.
            int count = variables.has("bucketsCount") ? variables.get("bucketsCount").getAsInt() : 0;
            List<String> edges = new ArrayList<>();
            for (List<String[]> stories : buckets.values()) {
                if (edges.size() < count) {
                    edges.add("{\"node\":" + bucket(host, stories.get(0), "") + "}");
                }
            }
            data = "{\"me\":{\"id\":\"" + user + "\",\"unified_stories_buckets\":{\"edges\":[" + String.join(",", edges) + "]}}}";
        } else if (BUCKET.equals(form.get("doc_id"))) {
            List<String[]> stories = buckets.get(variables.has("bucketID") ? variables.get("bucketID").getAsString() : "");
            List<String> edges = new ArrayList<>();
            for (String[] story : stories == null ? new ArrayList<String[]>() : stories) {
                if (story.length == 4) {
                    edges.add("{\"node\":{\"id\":\"" + story[2] + "\",\"attachments\":[{\"media\":" + media(host, story[2], story[3]) + "}]}}");
                }
            }
            data = stories == null ? "{\"bucket\":null}"
                    : "{\"bucket\":" + bucket(host, stories.get(0), ",\"unified_stories\":{\"edges\":[" + String.join(",", edges) + "]}") + "}";
        } else {
            Sites.send(ex, 200, "application/json", "{\"errors\":[{\"message\":\"unknown doc_id\"}]}");
            return;
        }
        Sites.send(ex, 200, "application/json", "{\"data\":" + data + "}");
    }

    // The token of a session: it changes with the user and the session cookie.
    public static String token(String user, String session) {
        return "AQ" + Sites.sha256(user + ":" + session).substring(0, 22);
    }

    // Owner id -> [owner id, name, story id, type] rows, the viewer's (maybe story-less) bucket first.
    static Map<String, List<String[]>> buckets(String viewer) throws IOException {
        Map<String, List<String[]>> buckets = new LinkedHashMap<>();
        buckets.put(viewer, new ArrayList<>());
        buckets.get(viewer).add(new String[]{viewer, "You"});
        for (String line : Files.readAllLines(Sites.SITES.resolve("fb-stories.tsv"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (f.length == 4 && !line.startsWith("#")) {
                buckets.computeIfAbsent(f[0], k -> new ArrayList<>()).add(f);
            }
        }
        return buckets;
    }

    static String bucket(String host, String[] owner, String more) {
        // Picture and video links point at the requesting host, whereas Facebook serves story
        // media from separate media hosts.
        return "{\"id\":\"" + owner[0] + "\",\"story_bucket_owner\":{\"id\":\"" + owner[0] + "\",\"name\":\"" + owner[1]
                + "\"},\"owner\":{\"id\":\"" + owner[0] + "\",\"profile_picture\":{\"uri\":\"https://" + host + "/media/p" + owner[0] + ".jpg\"}}" + more + "}";
    }

    static String media(String host, String id, String type) {
        String video = type.equals("Video") ? ",\"playable_url_quality_hd\":\"https://" + host + "/media/" + id + ".mp4\"" : "";
        return "{\"__typename\":\"" + type + "\",\"id\":\"" + id + "\"" + video + ",\"previewImage\":{\"uri\":\"https://" + host + "/media/" + id + ".jpg\"}}";
    }
}
