// Stand-in for the estate's server: doors opened remotely, open records, elevator floors, patrol points.
package estate.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The doors a user may open are the community's gates plus the doors of the buildings the user
 * has a room in (as getDoorChannel answers). Each open (remote or by Bluetooth, as the open
 * record tells) becomes a door message of that user (getMsgLogByRuid). Elevator floors open for
 * the floor of the user's room. Patrol and facility points come from access.json.
 */
final class AccessApi {

    private static final int PAGE_SIZE = 20;

    private final Store store;
    private final JsonObject data;
    /** ruid to the user's door messages, newest last. */
    private final Map<Long, List<JsonObject>> doorMessages = new ConcurrentHashMap<>();

    AccessApi(Store store) {
        this.store = store;
        try (Reader in = new InputStreamReader(AccessApi.class.getResourceAsStream("/access.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(EstateServer.Routes routes) {
        routes.user("getAuthDDoor", this::authDoors);
        routes.user("getDoorChannelList", this::doorChannelList);
        routes.user("openDoorRemote", this::openDoor);
        routes.user("uploadOpenLog", this::openLog);
        routes.user("getMsgLogByRuid", this::doorMessages);
        routes.user("updateMsgLogToRead", this::readDoorMessages);
        routes.user("openDoorLcFnum", this::openFloor);
        routes.user("uploadOpenDoorLog", this::liftLog);
        routes.user("app/personal/patrol/pointView", c -> point(c, "Patrol"));
        routes.user("app/personal/facility/view", c -> point(c, "Fac"));
        routes.user("app/personal/patrol/pointLog", c -> point(c, "Patrol").get("records"));
        routes.user("app/personal/facility/checkLog", c -> point(c, "Fac").get("records"));
    }

    /** The community in the call, else the user's current one; the user must live there. */
    private JsonObject punitOf(Call c) {
        Long id = c.lng("punitId");
        if (id == null || id <= 0) id = store.currentPunitId(c.user());
        JsonObject punit = store.punit(id);
        if (punit == null || !store.livesIn(c.user(), id)) throw new Call.ApiError(Codes.FAIL, "您还没有绑定房屋");
        return punit;
    }

    /** The doors of the community the user may open. */
    private List<JsonObject> doorsOf(Call c, JsonObject punit) {
        long punitId = punit.get("id").getAsLong();
        List<Long> buildings = new ArrayList<>();
        for (Store.Resident r : store.housesOf(c.user())) {
            if (r.punitId == punitId) buildings.add(Store.buildingOf(punit, r.burId).get("id").getAsLong());
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.array(punit, "doors")) {
            JsonElement buId = e.getAsJsonObject().get("buId");
            if (buId == null || buId.isJsonNull() || buildings.contains(buId.getAsLong())) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The user's door named by serial number or by Bluetooth address (with or without colons); null if none. */
    private JsonObject door(Call c, JsonObject punit, String snOrMac) {
        for (JsonObject d : doorsOf(c, punit)) {
            String mac = d.get("channelInfo").getAsString();
            if (d.get("sn").getAsString().equalsIgnoreCase(snOrMac) || mac.equalsIgnoreCase(snOrMac)
                    || mac.replace(":", "").equalsIgnoreCase(snOrMac)) return d;
        }
        return null;
    }

    /** AuthDoor: sn, dname, dcName (the community), commonUse false (common use is kept on the phone). */
    private JsonElement authDoors(Call c) {
        JsonObject punit = punitOf(c);
        JsonArray list = new JsonArray();
        for (JsonObject d : doorsOf(c, punit)) {
            JsonObject o = new JsonObject();
            o.addProperty("sn", d.get("sn").getAsString());
            o.addProperty("dname", d.get("channelName").getAsString());
            o.addProperty("dcName", punit.get("name").getAsString());
            o.addProperty("commonUse", false);
            list.add(o);
        }
        return list;
    }

    /**
     * DoorChannel: the doors a visitor of the room may be given (eqId: the community, deviceCn:
     * the room's burId): dchId, dcName, existLC (its building has an elevator) and fnum (the
     * room's floor there, the default floor to open).
     */
    private JsonElement doorChannelList(Call c) {
        Long punitId = c.lng("eqId");
        JsonObject punit = store.punit(punitId == null ? store.currentPunitId(c.user()) : punitId);
        if (punit == null || !store.livesIn(c.user(), punit.get("id").getAsLong())) throw new Call.ApiError(Codes.FAIL, "您还没有绑定房屋");
        Long burId = c.lng("deviceCn");
        JsonObject room = burId == null ? null : Store.roomOf(punit, burId);
        JsonArray list = new JsonArray();
        for (JsonObject d : doorsOf(c, punit)) {
            JsonElement buId = d.get("buId");
            boolean lift = false;
            for (JsonElement e : Store.array(punit, "elevators")) {
                lift |= buId != null && !buId.isJsonNull() && e.getAsJsonObject().get("buId").getAsLong() == buId.getAsLong();
            }
            JsonObject o = new JsonObject();
            o.addProperty("dchId", d.get("id").getAsInt());
            o.addProperty("dcName", d.get("channelName").getAsString());
            o.addProperty("existLC", lift);
            o.addProperty("fnum", lift && room != null ? room.get("floor").getAsString() : "");
            list.add(o);
        }
        return list;
    }

    /** bleMac (the door's serial), mobile, punitId, seq: opens the door if the user may. */
    private JsonElement openDoor(Call c) {
        JsonObject punit = punitOf(c);
        String sn = c.required("bleMac", "门禁不能为空");
        JsonObject d = door(c, punit, sn);
        if (d == null) throw new Call.ApiError(Codes.FAIL, "暂无开门权限");
        store.log("DOOR OPEN remote ruid=" + c.user().ruid + " sn=" + d.get("sn").getAsString() + " seq=" + c.text("seq"));
        addMessage(c, d, "远程开门");
        return null;
    }

    /** The open record of a Bluetooth open: bleMac without colons, openStatus 1 success. */
    private JsonElement openLog(Call c) {
        String mac = c.required("bleMac", "门禁不能为空");
        int status = c.integer("openStatus", 0);
        store.log("DOOR LOG ruid=" + c.user().ruid + " bleMac=" + mac + " openStatus=" + status);
        Long punitId = store.currentPunitId(c.user());
        JsonObject punit = punitId == null ? null : store.punit(punitId);
        JsonObject d = punit == null ? null : door(c, punit, mac);
        if (d != null && status == 1) addMessage(c, d, "蓝牙开门");
        return null;
    }

    private void addMessage(Call c, JsonObject door, String way) {
        List<JsonObject> list = doorMessages.computeIfAbsent(c.user().ruid, k -> new ArrayList<>());
        JsonObject m = new JsonObject();
        m.addProperty("title", "开门通知");
        m.addProperty("content", way + "：" + door.get("channelName").getAsString());
        m.addProperty("createDate", String.valueOf(store.now()));
        m.addProperty("detailUrl", "");
        m.addProperty("visitor", false);
        list.add(m);
    }

    /** OpenDoorRecord pages, newest first; "page" from 1. */
    private JsonElement doorMessages(Call c) {
        List<JsonObject> all = new ArrayList<>(doorMessages.getOrDefault(c.user().ruid, new ArrayList<>()));
        java.util.Collections.reverse(all);
        int page = Math.max(1, c.integer("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) out.add(all.get(i));
        return out;
    }

    private JsonElement readDoorMessages(Call c) {
        store.log("DOOR MESSAGES READ ruid=" + c.user().ruid);
        return null;
    }

    /** mobile, bleMac (the elevator controller), fnum, seq: opens the floor of the user's room. */
    private JsonElement openFloor(Call c) {
        Store.Account a = c.user();
        String mac = c.required("bleMac", "电梯不能为空");
        String fnum = c.text("fnum");
        for (Long punitId : new java.util.LinkedHashSet<>(residentPunits(a))) {
            JsonObject punit = store.punit(punitId);
            for (JsonElement e : Store.array(punit, "elevators")) {
                JsonObject lift = e.getAsJsonObject();
                boolean here = false;
                for (JsonElement d : lift.getAsJsonArray("dlist")) {
                    here |= d.getAsJsonObject().get("bleMac").getAsString().equalsIgnoreCase(mac);
                }
                if (!here) continue;
                for (Store.Resident r : store.housesOf(a)) {
                    if (r.punitId != punitId || Store.buildingOf(punit, r.burId).get("id").getAsLong() != lift.get("buId").getAsLong()) continue;
                    if (Store.roomOf(punit, r.burId).get("floor").getAsString().equals(fnum)) {
                        store.log("LIFT OPEN ruid=" + a.ruid + " bleMac=" + mac + " fnum=" + fnum + " seq=" + c.text("seq"));
                        return null;
                    }
                }
            }
        }
        throw new Call.ApiError(Codes.FAIL, "暂无乘梯权限");
    }

    /** The record of an elevator open: bleMac, openStatus (1 success, 0 no permission, 4 no answer), openType (1 Bluetooth, 2 network). */
    private JsonElement liftLog(Call c) {
        store.log("LIFT LOG ruid=" + c.user().ruid + " bleMac=" + c.text("bleMac") + " openStatus=" + c.text("openStatus")
                + " openType=" + c.text("openType"));
        return null;
    }

    private List<Long> residentPunits(Store.Account a) {
        List<Long> ids = new ArrayList<>();
        for (Store.Resident r : store.housesOf(a)) ids.add(r.punitId);
        return ids;
    }

    /** PatrolPointInfo of the point with serial "sn" (type Patrol or Fac), with its records (PatrolCheckRecord). */
    private JsonObject point(Call c, String type) {
        JsonObject punit = punitOf(c);
        JsonObject byPunit = data.getAsJsonObject("patrol").getAsJsonObject(punit.get("id").getAsString());
        String sn = c.required("sn", "编号不能为空");
        if (byPunit != null && byPunit.has(type)) {
            for (JsonElement e : byPunit.getAsJsonArray(type)) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("sn").getAsString().equals(sn)) continue;
                JsonObject o = p.deepCopy();
                for (JsonElement r : o.getAsJsonArray("records")) {
                    JsonObject rec = r.getAsJsonObject();
                    rec.addProperty("createDate", Store.seconds(rec.get("createDate").getAsString()));
                }
                return o;
            }
        }
        throw new Call.ApiError(Codes.FAIL, "该点位不存在");
    }
}
