// Stand-in for the estate's server: communities, houses, doors, the home page, menus, fees, survey.
package estate.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The estate's data as a signed-in user sees it. A punitId of 0, empty or absent means the user's
 * current community. Content shown to anyone in a community (banners, notices, menus, goods) comes
 * from the seed; what depends on the user (houses, doors, fees, permissions, survey answers) is
 * worked out from the houses the estate office registered for the user's phone number.
 */
final class EstateApi {

    private static final int PAGE_SIZE = 10;

    private final Store store;

    EstateApi(Store store) {
        this.store = store;
    }

    void register(EstateServer.Routes routes) {
        routes.user("getPunitInfoByRuid", this::punitInfo);
        routes.user("getPunitListByRuid", this::punitList);
        routes.user("updateCurPunit", this::updateCurPunit);
        routes.user("getHouseList", this::houseList);
        routes.user("app/personal/getAppConfig", c -> Store.resolve(memberPunit(c).get("config"), c.base));
        routes.user("getDoorChannel", this::doorChannels);
        routes.user("getDoorLcFnum", this::elevators);
        routes.user("getAuthMenuList", this::authMenus);
        routes.user("getPunitIndexInfo", this::indexInfo);
        routes.user("getUnpaidFee", this::unpaidFee);
        routes.user("app/personal/getMenuCustomList", c -> list(c, "customMenus"));
        routes.user("app/personal/window-promotion/pageProductList", c -> page(c, list(c, "promotions")));
        routes.user("app/personal/dlg/pageProductList", this::goods);
        routes.user("app/personal/dlg/listCustomerExtra", this::storeConfigs);
        routes.user("getBusinessClusterList", c -> page(c, list(c, "businessClusters")));
        routes.user("getPContactList", c -> list(c, "contacts"));
        routes.user("getHouseKeeperList", c -> list(c, "keepers"));
        routes.user("app/personal/getPunitAboutByPunitId", c -> link(c, memberPunit(c).getAsJsonObject("about").get("link")));
        routes.user("app/personal/getTenantAboutByPunitId", c -> link(c, memberPunit(c).get("companyLink")));
        routes.user("getPunitCommonInfo", this::commonInfo);
        routes.user("getPunitFeedBackConfig", this::survey);
        routes.user("addPunitFeedBack", this::answerSurvey);
        routes.user("setReadStatus", this::setReadStatus);
        routes.user("addNoticeReader", this::addNoticeReader);
        routes.user("getCarList", c -> carList(c.user()));
        routes.user("app/personal/convertLink/convert", this::convertLink);
        routes.user("app/personal/getWebrtcCalling", this::webrtcCalling);
    }

    // ---------------------------------------------------------------- communities and houses

    /** The community the call names, else the user's current one; null when there is none. */
    private JsonObject punitOf(Call c) {
        Long id = c.lng("punitId");
        if (id == null || id <= 0) {
            id = store.currentPunitId(c.user());
        }
        return store.punit(id);
    }

    /** As punitOf, but the user must have a house there. */
    private JsonObject memberPunit(Call c) {
        JsonObject punit = punitOf(c);
        if (punit == null) {
            throw new Call.ApiError(Codes.FAIL, "您还没有绑定房屋");
        }
        if (!store.livesIn(c.user(), id(punit))) {
            throw new Call.ApiError(Codes.FAIL, "您在该小区没有登记房屋");
        }
        return punit;
    }

    private static long id(JsonObject punit) {
        return punit.get("id").getAsLong();
    }

    private static String name(JsonObject punit) {
        return punit.get("name").getAsString();
    }

    private JsonElement punitInfo(Call c) {
        JsonObject punit = store.punit(store.currentPunitId(c.user()));
        if (punit == null) {
            throw new Call.ApiError(Codes.FAIL, "您还没有绑定房屋");
        }
        JsonObject o = new JsonObject();
        o.addProperty("punitId", id(punit));
        o.addProperty("punitName", name(punit));
        return o;
    }

    /** Punit: id and punitId, name, address, unitKey, parkingUrl (also unitName and addr). */
    private JsonElement punitList(Call c) {
        Set<Long> ids = new LinkedHashSet<>();
        for (Store.Resident r : store.housesOf(c.user())) {
            ids.add(r.punitId);
        }
        JsonArray list = new JsonArray();
        for (Long id : ids) {
            list.add(punitJson(store.punit(id), c.base));
        }
        return list;
    }

    private static JsonObject punitJson(JsonObject punit, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(punit));
        o.addProperty("punitId", id(punit));
        o.addProperty("name", name(punit));
        o.addProperty("unitName", name(punit));
        o.addProperty("address", punit.get("address").getAsString());
        o.addProperty("addr", punit.get("address").getAsString());
        o.addProperty("unitKey", punit.get("unitKey").getAsString());
        o.add("parkingUrl", Store.resolve(punit.get("parkingUrl"), base));
        return o;
    }

    /** Makes a community the user has a house in current; answers CommonBean.Data. */
    private JsonElement updateCurPunit(Call c) {
        Long id = c.lng("punitId");
        JsonObject punit = store.punit(id);
        if (punit == null) {
            throw new Call.ApiError(Codes.FAIL, "小区不存在");
        }
        if (!store.livesIn(c.user(), id)) {
            throw new Call.ApiError(Codes.FAIL, "您在该小区没有登记房屋");
        }
        c.user().curPunitId = id;
        store.log("CURRENT punit ruid=" + c.user().ruid + " punitId=" + id);
        JsonObject o = punitJson(punit, c.base);
        o.remove("id");
        return o;
    }

    /** The user's houses (PunitHouse and House fields), of one community when punitId is given. */
    private JsonElement houseList(Call c) {
        Store.Account a = c.user();
        Long only = c.lng("punitId");
        JsonArray list = new JsonArray();
        for (Store.Resident r : store.housesOf(a)) {
            if (only != null && only > 0 && r.punitId != only) continue;
            JsonObject punit = store.punit(r.punitId);
            JsonObject building = Store.buildingOf(punit, r.burId);
            JsonObject room = Store.roomOf(punit, r.burId);
            boolean owner = r.type == 1;
            JsonObject o = new JsonObject();
            o.addProperty("punitId", r.punitId);
            o.addProperty("punitName", name(punit));
            o.addProperty("buId", building.get("id").getAsLong());
            o.addProperty("burId", r.burId);
            o.addProperty("address", punit.get("address").getAsString());
            o.addProperty("addr", punit.get("address").getAsString());
            o.addProperty("houseInfo", Store.houseInfo(punit, r.burId));
            o.addProperty("hinfo", Store.houseInfo(punit, r.burId));
            o.addProperty("burCode", room.get("name").getAsString());
            o.addProperty("publicCode", "");
            o.addProperty("houseCode", owner ? room.get("houseCode").getAsString() : "");
            o.addProperty("houseCodeOpen", owner ? 1 : 0);
            o.addProperty("isOpenHouseCode", owner ? "1" : "0");
            o.addProperty("isCanAddPeople", punit.has("memberRule") ? punit.get("memberRule").getAsInt() : 0);
            o.addProperty("type", r.type);
            o.addProperty("master", owner);
            o.addProperty("showDoorRecord", owner);
            o.addProperty("num", String.valueOf(occupants(r.punitId, r.burId)));
            o.addProperty("pname", a.realName != null ? a.realName : a.nickName);
            list.add(o);
        }
        return list;
    }

    private int occupants(long punitId, long burId) {
        int n = 0;
        for (Store.Resident r : store.residents) {
            if (r.punitId == punitId && r.burId == burId) n++;
        }
        return n;
    }

    /** The buildings the user has a room in, within one community. */
    private List<Long> buildingsOf(Store.Account a, JsonObject punit) {
        List<Long> ids = new ArrayList<>();
        for (Store.Resident r : store.housesOf(a)) {
            if (r.punitId == id(punit)) ids.add(Store.buildingOf(punit, r.burId).get("id").getAsLong());
        }
        return ids;
    }

    /** Guard: the community's gates plus the doors of the user's buildings; sns (comma list) narrows them. */
    private JsonElement doorChannels(Call c) {
        JsonObject punit = memberPunit(c);
        List<Long> buildings = buildingsOf(c.user(), punit);
        Set<String> sns = new LinkedHashSet<>();
        for (String sn : c.text("sns").split(",")) {
            if (!sn.trim().isEmpty()) sns.add(sn.trim());
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.array(punit, "doors")) {
            JsonObject door = e.getAsJsonObject();
            JsonElement buId = door.get("buId");
            boolean allowed = buId == null || buId.isJsonNull() || buildings.contains(buId.getAsLong());
            if (!allowed || (!sns.isEmpty() && !sns.contains(door.get("sn").getAsString()))) continue;
            JsonObject o = door.deepCopy();
            o.remove("buId");
            JsonObject building = buildingById(punit, buId);
            o.addProperty("buName", building == null ? name(punit) : building.get("name").getAsString());
            o.addProperty("dpxType", 0);
            list.add(o);
        }
        return list;
    }

    private static JsonObject buildingById(JsonObject punit, JsonElement buId) {
        if (buId == null || buId.isJsonNull()) return null;
        for (JsonElement b : Store.array(punit, "buildings")) {
            if (b.getAsJsonObject().get("id").getAsLong() == buId.getAsLong()) return b.getAsJsonObject();
        }
        return null;
    }

    /** StairsResponseBean: the elevators of the user's buildings, each with the floor of the user's room. */
    private JsonElement elevators(Call c) {
        Store.Account a = c.user();
        JsonObject punit = memberPunit(c);
        JsonArray dchList = new JsonArray();
        for (JsonElement e : Store.array(punit, "elevators")) {
            JsonObject lift = e.getAsJsonObject();
            for (Store.Resident r : store.housesOf(a)) {
                if (r.punitId != id(punit)) continue;
                if (Store.buildingOf(punit, r.burId).get("id").getAsLong() != lift.get("buId").getAsLong()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("dchName", lift.get("dchName").getAsString());
                o.addProperty("fnum", Store.roomOf(punit, r.burId).get("floor").getAsString());
                o.addProperty("type", lift.get("type").getAsInt());
                o.add("dlist", lift.get("dlist").deepCopy());
                dchList.add(o);
            }
        }
        BigDecimal arrears = arrears(a, punit);
        JsonObject o = new JsonObject();
        o.addProperty("punitId", id(punit));
        o.addProperty("isAdmin", 0);
        o.addProperty("forcePayFee", false);
        o.addProperty("tipPayFee", arrears.signum() > 0);
        o.addProperty("remindMsg", arrears.signum() > 0 ? "您有物业费" + arrears.toPlainString() + "元未缴，请及时缴纳" : "");
        o.add("dchList", dchList);
        return o;
    }

    /** AuthConfig: the community's menu permissions for its residents; none for others. */
    private JsonElement authMenus(Call c) {
        JsonObject punit = punitOf(c);
        JsonObject o = new JsonObject();
        JsonArray authList = new JsonArray();
        int all = 0;
        if (punit != null && store.livesIn(c.user(), id(punit))) {
            JsonObject auth = punit.getAsJsonObject("auth");
            all = auth.get("isAllAuth").getAsInt();
            for (JsonElement mark : auth.getAsJsonArray("marks")) {
                JsonObject item = new JsonObject();
                item.addProperty("name", mark.getAsString());
                item.add("item", new JsonArray());
                authList.add(item);
            }
        }
        o.addProperty("isAllAuth", all);
        o.add("authList", authList);
        return o;
    }

    // ---------------------------------------------------------------- home page and content

    /** The seed list of the community in the call (empty without one), links resolved. */
    private JsonArray list(Call c, String key) {
        JsonObject punit = punitOf(c);
        return punit == null ? new JsonArray() : Store.resolve(Store.array(punit, key), c.base).getAsJsonArray();
    }

    /** PunitAbout / PropertyAbout: {"link": ...}. */
    private static JsonElement link(Call c, JsonElement link) {
        JsonObject o = new JsonObject();
        o.add("link", Store.resolve(link, c.base));
        return o;
    }

    /** One page ("page", from 1; a smaller number means the first) of PAGE_SIZE items. */
    private static JsonArray page(Call c, JsonArray all) {
        int page = Math.max(1, c.integer("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    /** HouseIndexInfoBO: banners, notices (with how many have read each), ads, businesses, errand. */
    private JsonElement indexInfo(Call c) {
        JsonObject punit = punitOf(c);
        JsonObject o = new JsonObject();
        if (punit == null) {
            o.add("bannerList", new JsonArray());
            o.add("noticeList", new JsonArray());
            o.add("advertisingList", new JsonArray());
            o.add("bcList", new JsonArray());
            return o;
        }
        o.add("bannerList", list(c, "banners"));
        o.add("noticeList", notices(c, punit));
        o.add("advertisingList", list(c, "advertising"));
        o.add("bcList", list(c, "businessClusters"));
        o.add("errandConfig", Store.resolve(punit.get("errand"), c.base));
        return o;
    }

    private JsonArray notices(Call c, JsonObject punit) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.array(punit, "notices")) {
            JsonObject n = Store.resolve(e, c.base).getAsJsonObject();
            n.addProperty("time", Store.seconds(n.get("time").getAsString()));
            n.addProperty("readCount", String.valueOf(store.readerCount(1, id(punit), n.get("id").getAsLong())));
            list.add(n);
        }
        return list;
    }

    /** setReadStatus: type (SetToReadType) and id of what the user opened. */
    private JsonElement setReadStatus(Call c) {
        JsonObject punit = punitOf(c);
        int type = c.integer("type", 0);
        Long id = c.lng("id");
        if (punit == null || type < 1 || type > 7 || id == null) {
            throw new Call.ApiError(Codes.FAIL, "参数错误");
        }
        store.markRead(type, id(punit), id, c.user().ruid);
        return null;
    }

    private JsonElement addNoticeReader(Call c) {
        JsonObject punit = punitOf(c);
        Long id = c.lng("noticeId");
        if (punit == null || id == null) {
            throw new Call.ApiError(Codes.FAIL, "参数错误");
        }
        store.markRead(1, id(punit), id, c.user().ruid);
        return null;
    }

    /** Goods: the seed's goods of the community, with its store's mini-program. */
    private JsonElement goods(Call c) {
        JsonObject punit = punitOf(c);
        JsonArray all = list(c, "goods");
        for (JsonElement e : all) {
            e.getAsJsonObject().addProperty("punitKey", punit.get("unitKey").getAsString());
            e.getAsJsonObject().addProperty("appRawId", punit.getAsJsonObject("store").get("appRawId").getAsString());
        }
        return page(c, all);
    }

    /** StoreConfig: the community's store (empty when it has none). */
    private JsonElement storeConfigs(Call c) {
        JsonObject punit = punitOf(c);
        JsonArray list = new JsonArray();
        if (punit != null && punit.has("store")) {
            JsonObject o = Store.resolve(punit.get("store"), c.base).getAsJsonObject();
            o.addProperty("punitKey", punit.get("unitKey").getAsString());
            list.add(o);
        }
        return list;
    }

    /** HouseCommonInfoBO: about, life services, news and honours of the community. */
    private JsonElement commonInfo(Call c) {
        JsonObject punit = punitOf(c);
        if (punit == null) {
            throw new Call.ApiError(Codes.FAIL, "您还没有绑定房屋");
        }
        JsonObject o = new JsonObject();
        o.add("aboutInfo", Store.resolve(punit.get("about"), c.base));
        o.add("lifeInfo", Store.resolve(punit.get("life"), c.base));
        o.add("newsList", list(c, "news"));
        o.add("houseHonorList", list(c, "honors"));
        return o;
    }

    // ---------------------------------------------------------------- survey

    /**
     * PunitServiceEvaluate: id/fbId, title, content, and the user's answer (isSubmit, level).
     * No survey published: success with no data and the message saying so.
     */
    private JsonElement survey(Call c) {
        JsonObject punit = punitOf(c);
        JsonElement survey = punit == null ? null : punit.get("survey");
        if (survey == null || survey.isJsonNull()) {
            throw new Call.ApiError(Codes.SUCCESS, "暂未发布满意度调查");
        }
        JsonObject o = survey.getAsJsonObject().deepCopy();
        long id = o.get("id").getAsLong();
        o.addProperty("fbId", id);
        JsonObject answer = c.user().surveyAnswers.get(id);
        o.addProperty("isSubmit", answer == null ? 0 : 1);
        o.addProperty("level", answer == null ? 0 : answer.get("level").getAsInt());
        return o;
    }

    /** addPunitFeedBack: punitId, fbId (the survey), level 1-5, content, voiceTime, optional voice part. */
    private JsonElement answerSurvey(Call c) {
        Store.Account a = c.user();
        JsonObject punit = memberPunit(c);
        JsonElement survey = punit.get("survey");
        Long fbId = c.lng("fbId");
        if (survey == null || survey.isJsonNull() || fbId == null || fbId != survey.getAsJsonObject().get("id").getAsLong()) {
            throw new Call.ApiError(Codes.FAIL, "该满意度调查已结束");
        }
        int level = c.integer("level", 0);
        if (level < 1 || level > 5) {
            throw new Call.ApiError(Codes.FAIL, "请选择满意度");
        }
        if (a.surveyAnswers.containsKey(fbId)) {
            throw new Call.ApiError(Codes.FAIL, "您已参与过本次调查");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("level", level);
        answer.addProperty("content", c.text("content"));
        answer.addProperty("voiceTime", c.integer("voiceTime", 0));
        List<Call.Upload> voice = c.files.get("voice");
        answer.addProperty("voiceBytes", voice == null ? 0 : voice.get(0).bytes.length);
        answer.addProperty("time", store.now());
        a.surveyAnswers.put(fbId, answer);
        store.log("SURVEY ruid=" + a.ruid + " fbId=" + fbId + " level=" + level + " content=" + c.text("content"));
        return null;
    }

    // ---------------------------------------------------------------- fees and cars

    /** What the user's houses in the community owe in property fees. */
    private BigDecimal arrears(Store.Account a, JsonObject punit) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Store.Resident r : store.housesOf(a)) {
            if (r.punitId != id(punit)) continue;
            for (JsonElement e : Store.array(punit, "bills")) {
                if (e.getAsJsonObject().get("burId").getAsLong() == r.burId) {
                    sum = sum.add(new BigDecimal(e.getAsJsonObject().get("money").getAsString()));
                }
            }
        }
        return sum;
    }

    /** UnpaidFeeBO: per community the property fees owed, and every unpaid work-order fee. */
    private JsonElement unpaidFee(Call c) {
        Store.Account a = c.user();
        Set<Long> ids = new LinkedHashSet<>();
        for (Store.Resident r : store.housesOf(a)) {
            ids.add(r.punitId);
        }
        JsonArray property = new JsonArray();
        JsonArray jobs = new JsonArray();
        for (Long id : ids) {
            JsonObject punit = store.punit(id);
            BigDecimal owed = arrears(a, punit);
            if (owed.signum() > 0) {
                JsonObject o = new JsonObject();
                o.addProperty("punitId", id);
                o.addProperty("unitName", name(punit));
                o.addProperty("money", owed.setScale(2).toPlainString());
                property.add(o);
            }
            for (Store.Resident r : store.housesOf(a)) {
                if (r.punitId != id) continue;
                for (JsonElement e : Store.array(punit, "jobFees")) {
                    JsonObject fee = e.getAsJsonObject();
                    if (fee.get("burId").getAsLong() != r.burId) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("punitId", id);
                    o.addProperty("unitName", name(punit));
                    o.addProperty("money", fee.get("money").getAsString());
                    o.addProperty("jobId", fee.get("jobId").getAsLong());
                    jobs.add(o);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("propertyFeeList", property);
        o.add("jobFeeList", jobs);
        return o;
    }

    /** Car: the cars the user registered (none until a car is added). */
    private JsonElement carList(Store.Account a) {
        JsonArray list = new JsonArray();
        for (JsonObject car : a.cars) {
            list.add(car.deepCopy());
        }
        return list;
    }

    /**
     * WebRTCCallingInfo: the door-station call waiting for the user. No door station calls
     * through this stand-in, so no call is ever waiting: an answer without callTime.
     */
    private JsonElement webrtcCalling(Call c) {
        c.user();
        return new JsonObject();
    }

    // ---------------------------------------------------------------- shopping links

    /**
     * DistribConvertLink: the copied link, tagged with the community's key and the user, wrapped in
     * the shopping app's own link scheme. type: 1 Taobao, 2 JD, 3 Pinduoduo.
     */
    private JsonElement convertLink(Call c) {
        JsonObject punit = punitOf(c);
        String link = c.text("link");
        if (!link.startsWith("https://") && !link.startsWith("http://")) {
            throw new Call.ApiError(Codes.FAIL, "无法识别的商品链接");
        }
        String tag = (punit == null ? "none" : punit.get("unitKey").getAsString()) + "_" + c.user().ruid;
        String tagged = link + (link.contains("?") ? "&" : "?") + "union_tag=" + tag;
        String encoded = URLEncoder.encode(tagged, StandardCharsets.UTF_8);
        String url;
        switch (c.integer("type", 0)) {
            case 1:
                url = "tbopen://m.taobao.com/tbopen/index.html?action=ali.open.nav&h5Url=" + encoded;
                break;
            case 2:
                url = "openapp.jdmobile://virtual?params=" + URLEncoder.encode(
                        "{\"category\":\"jump\",\"des\":\"m\",\"url\":\"" + tagged + "\"}", StandardCharsets.UTF_8);
                break;
            case 3:
                url = "pinduoduo://com.xunmeng.pinduoduo/duo_coupon_landing.html?url=" + encoded;
                break;
            default:
                throw new Call.ApiError(Codes.FAIL, "不支持的转链平台");
        }
        store.log("CONVERT ruid=" + c.user().ruid + " type=" + c.integer("type", 0) + " link=" + link);
        JsonObject o = new JsonObject();
        o.addProperty("url", url);
        return o;
    }
}
