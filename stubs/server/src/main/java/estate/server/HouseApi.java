// Stand-in for the estate's server: binding houses, members, applications, door codes, passes, entry records, face photos.
package estate.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Houses as the app binds them. A room is bound at once when the estate office registered the
 * caller's number in it (house.json "registered"); a room with an owner takes an application the
 * owner reviews (ecode 94); a room nobody lives in is "not registered" (ecode 95) and takes a
 * registration the estate office reviews. Bound houses are Store residents, so every other part
 * of the server sees them.
 */
final class HouseApi {

    /** ecode of addHouse: an application went to the room's owner. */
    static final int PENDING_REVIEW = 94;
    /** ecode of addHouse: the room is not registered with the estate office. */
    static final int NOT_REGISTERED = 95;

    private static final Pattern ENTRANCE = Pattern.compile("^(\\d+单元)");

    private final Store store;
    private final JsonObject seed;
    /** Rooms the office registered a number in that the app has not bound yet. */
    private final List<Store.Resident> registered = new ArrayList<>();

    HouseApi(Store store) {
        this.store = store;
        try (InputStream in = HouseApi.class.getResourceAsStream("/house.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("registered")) {
            JsonObject o = e.getAsJsonObject();
            registered.add(new Store.Resident(o.get("mobile").getAsString(), o.get("punitId").getAsLong(),
                    o.get("burId").getAsLong(), o.get("type").getAsInt()));
        }
    }

    void register(EstateServer.Routes routes) {
        routes.user("getPunitList", this::punitList);
        routes.user("getBUnitList", this::buildingList);
        routes.user("getBUnitEntranceList", this::entranceList);
        routes.user("getBURoomList", this::roomList);
        routes.user("addHouse", this::addHouse);
    }

    // ---------------------------------------------------------------- choosing a room

    /** The communities of a city (cityCode: the city's code), filtered by punitName: ResidentialBean. */
    private JsonElement punitList(Call c) {
        String city = null;
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(c.text("cityCode"))) {
                city = e.getAsJsonObject().get("name").getAsString();
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : store.punits.values()) {
            if (city == null || !p.get("address").getAsString().startsWith(city)) continue;
            if (!p.get("name").getAsString().contains(c.text("punitName"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("punitId", p.get("id").getAsLong());
            o.addProperty("punitName", p.get("name").getAsString());
            o.addProperty("addr", p.get("address").getAsString());
            list.add(o);
        }
        return list;
    }

    private JsonObject punit(Call c) {
        JsonObject p = store.punit(c.lng("punitId"));
        if (p == null) throw new Call.ApiError(Codes.FAIL, "小区不存在");
        return p;
    }

    private static JsonObject building(JsonObject punit, Long buId) {
        for (JsonElement b : Store.array(punit, "buildings")) {
            if (buId != null && b.getAsJsonObject().get("id").getAsLong() == buId) return b.getAsJsonObject();
        }
        throw new Call.ApiError(Codes.FAIL, "楼栋不存在");
    }

    /** BuildingBean: buId, buName; filtered by buName. */
    private JsonElement buildingList(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.array(punit(c), "buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (!b.get("name").getAsString().contains(c.text("buName"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("buId", b.get("id").getAsString());
            o.addProperty("buName", b.get("name").getAsString());
            list.add(o);
        }
        return list;
    }

    /** The entrance a room's name starts with ("1单元101": "1单元"), or null. */
    private static String entranceOf(JsonObject room) {
        Matcher m = ENTRANCE.matcher(room.get("name").getAsString());
        return m.find() ? m.group(1) : null;
    }

    /** The entrance's id: the building's id times 100 plus its number. */
    private static long entranceId(long buId, String entrance) {
        return buId * 100 + Long.parseLong(entrance.substring(0, entrance.length() - 2));
    }

    /** Entrance: id, bueName; the entrances the building's rooms lie in, filtered by bueName. */
    private JsonElement entranceList(Call c) {
        JsonObject b = building(punit(c), c.lng("buId"));
        List<String> names = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("rooms")) {
            String name = entranceOf(e.getAsJsonObject());
            if (name != null && !names.contains(name) && name.contains(c.text("bueName"))) names.add(name);
        }
        JsonArray list = new JsonArray();
        for (String name : names) {
            JsonObject o = new JsonObject();
            o.addProperty("id", entranceId(b.get("id").getAsLong(), name));
            o.addProperty("bueName", name);
            list.add(o);
        }
        return list;
    }

    /** RoomBean: burId, burName; the building's rooms, of one entrance when bueId is given, filtered by burName. */
    private JsonElement roomList(Call c) {
        JsonObject b = building(punit(c), c.lng("buId"));
        Long bueId = c.lng("bueId");
        JsonArray list = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("rooms")) {
            JsonObject r = e.getAsJsonObject();
            String entrance = entranceOf(r);
            if (bueId != null && (entrance == null || entranceId(b.get("id").getAsLong(), entrance) != bueId)) continue;
            if (!r.get("name").getAsString().contains(c.text("burName"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("burId", r.get("id").getAsLong());
            o.addProperty("burName", r.get("name").getAsString());
            list.add(o);
        }
        return list;
    }

    // ---------------------------------------------------------------- binding a house

    private Store.Resident resident(long punitId, long burId, String mobile) {
        for (Store.Resident r : store.residents) {
            if (r.punitId == punitId && r.burId == burId && r.mobile.equals(mobile)) return r;
        }
        return null;
    }

    private Store.Resident owner(long punitId, long burId) {
        for (Store.Resident r : store.residents) {
            if (r.punitId == punitId && r.burId == burId && r.type == 1) return r;
        }
        return null;
    }

    /** addHouse: punitId, buId, burId, mobile. */
    private JsonElement addHouse(Call c) {
        Store.Account a = c.user();
        JsonObject punit = punit(c);
        long punitId = punit.get("id").getAsLong();
        Long burId = c.lng("burId");
        if (burId == null || Store.roomOf(punit, burId) == null) throw new Call.ApiError(Codes.FAIL, "房屋不存在");
        if (resident(punitId, burId, a.mobile) != null) throw new Call.ApiError(Codes.FAIL, "您已绑定该房屋");
        for (Store.Resident r : registered) {
            if (r.punitId == punitId && r.burId == burId && r.mobile.equals(a.mobile)) {
                registered.remove(r);
                store.residents.add(r);
                store.log("HOUSE bound ruid=" + a.ruid + " punitId=" + punitId + " burId=" + burId + " type=" + r.type);
                return null;
            }
        }
        if (owner(punitId, burId) != null) {
            store.log("HOUSE apply to owner ruid=" + a.ruid + " punitId=" + punitId + " burId=" + burId);
            throw new Call.ApiError(PENDING_REVIEW, "您的申请已提交，请等待户主审核");
        }
        store.log("HOUSE not registered ruid=" + a.ruid + " punitId=" + punitId + " burId=" + burId);
        throw new Call.ApiError(NOT_REGISTERED, "该房屋未登记，请登记信息");
    }
}
