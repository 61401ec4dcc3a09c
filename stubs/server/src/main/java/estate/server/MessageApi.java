// Stand-in for the estate's server: the user's message list, its unread count, and app versions.
package estate.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Messages are the seed's messages of the communities the user has a house in; each user's read
 * and deleted marks are kept. Also the app version check and the version report.
 */
final class MessageApi {

    private static final int PAGE_SIZE = 20;

    private final Store store;
    /** messages.json: more messages, each for one user only ("mobile"). */
    private final JsonArray userMessages;

    MessageApi(Store store) {
        this.store = store;
        try (InputStream in = MessageApi.class.getResourceAsStream("/messages.json")) {
            userMessages = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("messages");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(EstateServer.Routes routes) {
        routes.user("getMsgList", this::messages);
        routes.user("getUnreadMsgCount", this::unreadCount);
        routes.user("updateMsgLogsToRead", c -> mark(c, c.user().readMessages));
        routes.user("deleteMsgLogs", c -> mark(c, c.user().deletedMessages));
        routes.open("checkVersion", this::checkVersion);
        routes.open("uploadAppVer", this::uploadAppVersion);
    }

    /** The user's messages, newest first, without the deleted ones. */
    private List<JsonObject> visible(Call c) {
        Store.Account a = c.user();
        Set<Long> punits = new HashSet<>();
        for (Store.Resident r : store.housesOf(a)) {
            punits.add(r.punitId);
        }
        List<JsonObject> list = new ArrayList<>();
        JsonArray all = new JsonArray();
        all.addAll(store.seed.getAsJsonArray("messages"));
        all.addAll(userMessages);
        for (JsonElement e : all) {
            JsonObject m = Store.resolve(e, c.base).getAsJsonObject();
            int id = m.get("id").getAsInt();
            if (!punits.contains(m.get("punitId").getAsLong()) || a.deletedMessages.contains(id)) continue;
            if (m.has("mobile") && !m.remove("mobile").getAsString().equals(a.mobile)) continue;
            m.addProperty("time", Store.seconds(m.get("time").getAsString()));
            m.addProperty("isRead", a.readMessages.contains(id) ? 1 : 0);
            list.add(m);
        }
        list.sort((x, y) -> Long.compare(y.get("time").getAsLong(), x.get("time").getAsLong()));
        return list;
    }

    /** Message: id, title, content, detailUrl, detailId, punitId, type, isRead, time; "page" from 1. */
    private JsonElement messages(Call c) {
        List<JsonObject> all = visible(c);
        int page = Math.max(1, c.integer("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private JsonElement unreadCount(Call c) {
        int unread = 0;
        for (JsonObject m : visible(c)) {
            if (m.get("isRead").getAsInt() == 0) unread++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("unreadCount", unread);
        return o;
    }

    /** isAll 1: every message the user sees; else the comma-separated ids. */
    private JsonElement mark(Call c, Set<Integer> marks) {
        store.log((marks == c.user().readMessages ? "MESSAGES READ" : "MESSAGES DELETED") + " ruid=" + c.user().ruid
                + (c.integer("isAll", 0) == 1 ? " all" : " ids=" + c.text("ids")));
        if (c.integer("isAll", 0) == 1) {
            for (JsonObject m : visible(c)) {
                marks.add(m.get("id").getAsInt());
            }
        } else {
            for (String id : c.text("ids").split(",")) {
                try {
                    if (!id.trim().isEmpty()) marks.add(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    throw new Call.ApiError(Codes.FAIL, "参数错误");
                }
            }
        }
        return null;
    }

    /**
     * VersionInfo: the newest Android version; url is empty when the caller's version is current.
     * Below minVersion the update is forced; a release marked "quiet" is a normal one (not offered at start).
     */
    private JsonElement checkVersion(Call c) {
        JsonObject app = store.seed.getAsJsonObject("app");
        String latest = app.get("latestVersion").getAsString();
        String version = c.text("version");
        boolean outdated = compare(version, latest) < 0;
        boolean forced = outdated && compare(version, app.get("minVersion").getAsString()) < 0;
        JsonObject o = new JsonObject();
        o.addProperty("ver", latest);
        o.addProperty("content", app.get("releaseNotes").getAsString());
        o.addProperty("url", outdated ? c.base + "/download/owner-" + latest + ".apk" : "");
        o.addProperty("forceUpdate", forced);
        // normalUpdate: a quiet release, offered only when the user checks by hand.
        o.addProperty("normalUpdate", outdated && !forced && app.has("quiet") && app.get("quiet").getAsBoolean());
        return o;
    }

    /** Compares dotted versions number by number ("1.10" is after "1.9"); a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int number(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** uploadAppVer: platform, version, brand, model, buildSdkVersion; kept per user (0 before login). */
    private JsonElement uploadAppVersion(Call c) {
        JsonObject o = c.params.deepCopy();
        o.addProperty("time", store.now());
        store.appVersions.put(c.account == null ? 0L : c.account.ruid, o);
        return null;
    }
}
