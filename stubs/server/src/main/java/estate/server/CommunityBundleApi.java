// Stand-in for the estate's server: the residents' committee of a community (the community bundle), with the opinions and disputes residents send it.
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
import java.util.List;

/**
 * The committee's data comes from community.json, per community; a resident of the community
 * reads it. Opinions and disputes are kept with their pictures (count and bytes) and logged.
 */
final class CommunityBundleApi {

    private final Store store;
    private final JsonObject data;
    /** What residents sent: {"ruid", "punitId", fields..., "pictures": n, "pictureBytes": n}. */
    final List<JsonObject> opinions = new ArrayList<>();
    final List<JsonObject> disputes = new ArrayList<>();

    CommunityBundleApi(Store store) {
        this.store = store;
        try (InputStream in = CommunityBundleApi.class.getResourceAsStream("/community.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(EstateServer.Routes routes) {
        routes.user("app/personal/getCommunity", this::index);
        routes.user("app/personal/getNoticeList", c -> ContentApi.page(c, notices(c)));
        routes.user("app/personal/getServiceTeamList", c -> ContentApi.page(c, list(c, "serviceTeams")));
        routes.user("app/personal/getHotlineList", c -> list(c, "hotlines"));
        routes.user("app/personal/getCelebrityList", c -> ContentApi.page(c, list(c, "keepers")));
        routes.user("app/personal/getTeamList", c -> ContentApi.page(c, honors(c)));
        routes.user("app/personal/getNewsList", c -> ContentApi.page(c, list(c, "news")));
        routes.user("app/personal/getMenuList", this::lifeInfos);
        routes.user("app/personal/getContradictionTypeList", c -> list(c, "disputeTypes"));
        routes.user("app/personal/submitOpinion", this::submitOpinion);
        routes.user("app/personal/submitContradiction", this::submitDispute);
    }

    /** The committee of the community the call names, which must be one the user has a house in. */
    private JsonObject committee(Call c) {
        Long id = c.lng("punitId");
        if (id == null || id <= 0) {
            id = store.currentPunitId(c.user());
        }
        if (id == null || !store.livesIn(c.user(), id)) {
            throw new Call.ApiError(Codes.FAIL, "您在该小区没有登记房屋");
        }
        JsonObject committee = data.getAsJsonObject(String.valueOf(id));
        if (committee == null) {
            throw new Call.ApiError(Codes.FAIL, "该小区暂未开通社区服务");
        }
        return committee;
    }

    private JsonArray list(Call c, String key) {
        return Store.resolve(Store.array(committee(c), key), c.base).getAsJsonArray();
    }

    /** CommunityNotice: id, title, imgUrl, url, createDate (seconds), grade. */
    private JsonArray notices(Call c) {
        JsonArray list = list(c, "notices");
        for (JsonElement e : list) {
            JsonObject n = e.getAsJsonObject();
            n.addProperty("createDate", Store.seconds(n.remove("time").getAsString()));
            n.add("url", n.remove("detailUrl"));
        }
        return list;
    }

    /** CommunityHonor: id, title, createDate (seconds), bgImg, link. */
    private JsonArray honors(Call c) {
        JsonArray list = list(c, "honors");
        for (JsonElement e : list) {
            JsonObject h = e.getAsJsonObject();
            h.addProperty("createDate", Store.seconds(h.get("createDate").getAsString()));
        }
        return list;
    }

    /** CommunityIndex: the committee's name, cover, page, and the first items of each section. */
    private JsonElement index(Call c) {
        JsonObject o = new JsonObject();
        JsonObject committee = committee(c);
        o.addProperty("aliasName", committee.get("aliasName").getAsString());
        o.add("coverPic", Store.resolve(committee.get("coverPic"), c.base));
        o.add("link", Store.resolve(committee.get("link"), c.base));
        o.add("noticeList", first(notices(c), 3));
        o.add("lifeMenuList", list(c, "lifeMenus"));
        o.add("lifeBannerList", list(c, "lifeBanners"));
        o.add("keeperList", first(list(c, "keepers"), 4));
        o.add("honorList", first(honors(c), 3));
        o.add("newsList", first(list(c, "news"), 3));
        return o;
    }

    private static JsonArray first(JsonArray all, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < Math.min(n, all.size()); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** CommunityLifeInfo: the services under one life menu ("typeId"). */
    private JsonElement lifeInfos(Call c) {
        JsonObject menus = committee(c).getAsJsonObject("lifeInfos");
        return Store.resolve(Store.array(menus, c.text("typeId")), c.base);
    }

    /** busiType, content, the phone's model and versions; pictures under "files", a recording under "voice". */
    private JsonElement submitOpinion(Call c) {
        committee(c);
        JsonObject o = sent(c, "files", "busiType", "content", "phoneSysModel", "phoneSysVer", "phoneModel", "appVer");
        c.required("content", "请输入反馈内容");
        boolean voice = false;
        for (Call.Upload u : c.files.getOrDefault("voice", new ArrayList<>())) {
            voice |= u.bytes.length > 0; // the app sends an empty part when nothing was recorded
        }
        o.addProperty("voice", voice);
        opinions.add(o);
        store.log("OPINION ruid=" + c.user().ruid + " punitId=" + o.get("punitId").getAsString() + " busiType=" + c.text("busiType")
                + " content=" + c.text("content") + " pictures=" + o.get("pictures").getAsInt() + " voice=" + o.get("voice").getAsBoolean());
        return null;
    }

    /** buId, burId (the user's room), typeId, eventName, eventDate (seconds), remark; pictures under "images". */
    private JsonElement submitDispute(Call c) {
        committee(c);
        c.required("eventName", "请输入事件名称");
        c.required("remark", "请输入事件详情");
        Long typeId = c.lng("typeId");
        String type = null;
        for (JsonElement t : list(c, "disputeTypes")) {
            if (typeId != null && t.getAsJsonObject().get("id").getAsLong() == typeId) type = t.getAsJsonObject().get("title").getAsString();
        }
        if (type == null) {
            throw new Call.ApiError(Codes.FAIL, "请选择事件类型");
        }
        Long burId = c.lng("burId");
        boolean ownRoom = false;
        for (Store.Resident r : store.housesOf(c.user())) {
            if (burId != null && r.burId == burId) ownRoom = true;
        }
        if (!ownRoom) {
            throw new Call.ApiError(Codes.FAIL, "房间信息有误");
        }
        JsonObject o = sent(c, "images", "buId", "burId", "typeId", "eventName", "eventDate", "remark");
        disputes.add(o);
        store.log("DISPUTE ruid=" + c.user().ruid + " burId=" + burId + " type=" + type + " eventName=" + c.text("eventName")
                + " eventDate=" + c.text("eventDate") + " remark=" + c.text("remark") + " pictures=" + o.get("pictures").getAsInt());
        return null;
    }

    private static JsonObject sent(Call c, String pictureField, String... keys) {
        JsonObject o = new JsonObject();
        o.addProperty("ruid", c.user().ruid);
        o.addProperty("punitId", c.text("punitId"));
        for (String key : keys) {
            o.addProperty(key, c.text(key));
        }
        int count = 0;
        long bytes = 0;
        for (Call.Upload u : c.files.getOrDefault(pictureField, new ArrayList<>())) {
            if (u.bytes.length == 0) continue; // the app sends an empty part when no picture was picked
            count++;
            bytes += u.bytes.length;
        }
        o.addProperty("pictures", count);
        o.addProperty("pictureBytes", bytes);
        return o;
    }
}
