// Stand-in for the push service's host: aliases the app registers and the messages sent to them.
package estate.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The push client (the app's Umeng stand-in) registers an alias with GET /push/set/TYPE/ALIAS,
 * removes it with /push/delete/TYPE/ALIAS and fetches what waits for it with /push/poll/TYPE/ALIAS
 * (a JSON array, then emptied). Messages are sent to an alias with {@link #send}; a message to an
 * alias nobody registered is dropped, as a push service does.
 */
final class PushHost {

    private final Store store;
    final Set<String> aliases = new LinkedHashSet<>();
    private final Map<String, List<JsonObject>> waiting = new HashMap<>();

    PushHost(Store store) {
        this.store = store;
    }

    void register(EstateServer.Routes routes) {
        routes.download("/push/", this::serve);
    }

    private byte[] serve(String rest) {
        String[] parts = rest.split("/", 3);
        if (parts.length < 3) return null;
        String key = URLDecoder.decode(parts[1], StandardCharsets.UTF_8) + "/" + URLDecoder.decode(parts[2], StandardCharsets.UTF_8);
        switch (parts[0]) {
            case "set":
                aliases.add(key);
                store.log("PUSH alias set " + key);
                return "ok".getBytes(StandardCharsets.UTF_8);
            case "delete":
                aliases.remove(key);
                waiting.remove(key);
                store.log("PUSH alias deleted " + key);
                return "ok".getBytes(StandardCharsets.UTF_8);
            case "poll":
                JsonArray out = new JsonArray();
                if (aliases.contains(key)) {
                    List<JsonObject> list = waiting.remove(key);
                    if (list != null) {
                        for (JsonObject m : list) {
                            out.add(m);
                            store.log("PUSH delivered to " + key + ": " + m.getAsJsonObject("body"));
                        }
                    }
                }
                return out.toString().getBytes(StandardCharsets.UTF_8);
            default:
                return null;
        }
    }

    /**
     * Sends to the alias (TYPE/ALIAS, e.g. "owner/ruid_10001"): a notification (title, text, the
     * custom JSON text) or, with title null, a custom message whose text is the JSON payload.
     */
    boolean send(String alias, String title, String text, String custom) {
        if (!aliases.contains(alias)) {
            store.log("PUSH dropped, no such alias " + alias);
            return false;
        }
        JsonObject body = new JsonObject();
        body.addProperty("title", title);
        body.addProperty("text", text);
        body.addProperty("custom", custom);
        JsonObject m = new JsonObject();
        m.addProperty("display_type", title == null ? "message" : "notification");
        m.add("body", body);
        waiting.computeIfAbsent(alias, k -> new ArrayList<>()).add(m);
        store.log("PUSH queued for " + alias + ": " + body);
        return true;
    }
}
