// Stand-in for the estate's server: property notices and their readers, events, honours, news, life merchants, recommendations, vote topics and cameras.
package estate.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * A community's content lists, as a resident of that community sees them: the seed's community
 * data (notices, honours, news) followed by content.json's, newest first where items carry a
 * time. Lists come in pages of PAGE_SIZE, notices of 10 ("page" or "pageNum", from 1); a page
 * past the end is empty. Readers of notices and events are the store's (setReadStatus, addNoticeReader).
 */
final class ContentApi {

    static final int PAGE_SIZE = 5;

    private final Store store;
    private final JsonObject content;

    ContentApi(Store store) {
        this.store = store;
        try (InputStream in = ContentApi.class.getResourceAsStream("/content.json")) {
            content = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(EstateServer.Routes routes) {
        routes.user("getPUnitNoticeList", this::notices);
        routes.user("getPunitActList", c -> page(c, withTimes(items(c, "events"), "signEndDate", "endDate")));
        routes.user("getPunitShowList", c -> page(c, items(c, "honors")));
        routes.user("getPunitNewsList", c -> page(c, items(c, "news")));
        routes.user("getPLifeList", this::lives);
        routes.user("getPunitRecomList", c -> page(c, items(c, "recommends")));
        routes.user("getVoteTopicList", c -> page(c, items(c, "votes")));
        routes.user("getVideoLiveList", c -> page(c, items(c, "cameras")));
        new CommunityBundleApi(store).register(routes);
        new ErrandApi(store).register(routes);
    }

    /** The community the call names (punitId), which must be one the user has a house in. */
    private long punitId(Call c) {
        Long id = c.lng("punitId");
        if (id == null || id <= 0) {
            id = store.currentPunitId(c.user());
        }
        if (id == null || !store.livesIn(c.user(), id)) {
            throw new Call.ApiError(Codes.FAIL, "您在该小区没有登记房屋");
        }
        return id;
    }

    /** The seed's list of the community under key (if any), then content.json's. */
    private JsonArray items(Call c, String key) {
        long id = punitId(c);
        JsonArray all = new JsonArray();
        all.addAll(Store.resolve(Store.array(store.punit(id), key), c.base).getAsJsonArray());
        JsonObject mine = content.getAsJsonObject(String.valueOf(id));
        all.addAll(Store.resolve(Store.array(mine, key), c.base).getAsJsonArray());
        return all;
    }

    /** The named ISO dates as epoch seconds. */
    private static JsonArray withTimes(JsonArray list, String... keys) {
        for (JsonElement e : list) {
            for (String key : keys) {
                JsonElement v = e.getAsJsonObject().get(key);
                if (v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    e.getAsJsonObject().addProperty(key, Store.seconds(v.getAsString()));
                }
            }
        }
        return list;
    }

    static JsonArray page(Call c, JsonArray all) {
        return page(c, all, PAGE_SIZE);
    }

    static JsonArray page(Call c, JsonArray all, int size) {
        int page = Math.max(1, c.integer("page", c.integer("pageNum", 1)));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** Notice: id, title, imgUrl, detailUrl, time, readCount, isImportant; type "1": only those the user has not read. */
    private JsonElement notices(Call c) {
        long id = punitId(c);
        boolean unreadOnly = "1".equals(c.text("type"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : withTimes(items(c, "notices"), "time")) {
            JsonObject n = e.getAsJsonObject();
            long noticeId = n.get("id").getAsLong();
            Set<Long> read = store.readers.get(1 + ":" + id + ":" + noticeId);
            if (unreadOnly && read != null && read.contains(c.user().ruid)) continue;
            n.addProperty("readCount", String.valueOf(store.readerCount(1, id, noticeId)));
            list.add(n);
        }
        list.sort((x, y) -> Long.compare(y.get("time").getAsLong(), x.get("time").getAsLong()));
        JsonArray all = new JsonArray();
        list.forEach(all::add);
        return page(c, all, 10);
    }

    /** HouseLife: the merchants of one life menu ("id"). */
    private JsonElement lives(Call c) {
        long id = punitId(c);
        JsonObject mine = content.getAsJsonObject(String.valueOf(id));
        JsonObject menus = mine == null ? null : mine.getAsJsonObject("life");
        return page(c, Store.resolve(Store.array(menus, c.text("id")), c.base).getAsJsonArray());
    }
}
