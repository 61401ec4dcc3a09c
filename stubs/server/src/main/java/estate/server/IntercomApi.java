// Stand-in for the estate's server: door-station calls waiting for the user (the WebRTC intercom).
package estate.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A door station rings a user ({@link #ring}); getWebrtcCalling answers the call that waits for
 * the caller (an empty object when none), getWebrtcInfo the call's details by its key "w",
 * checkWebRtc and callWebRtc take the app's check and its operations (answer, hang up, open).
 * A call waits 120 s, as the app counts.
 */
final class IntercomApi {

    private final Store store;
    /** ruid to the call waiting for the user. */
    private final Map<Long, JsonObject> waiting = new HashMap<>();
    /** "w" key to the call. */
    private final Map<String, JsonObject> calls = new HashMap<>();

    /** The signalling socket the call screen talks to. */
    final IntercomSignalling signalling;

    IntercomApi(Store store, String host) {
        this.store = store;
        signalling = new IntercomSignalling(store, host, this::rang);
    }

    /** Whether this door station rang someone (its call waits or was taken). */
    private boolean rang(String deviceId) {
        for (JsonObject call : calls.values()) {
            if (call.get("deviceId").getAsString().equals(deviceId)) return true;
        }
        return false;
    }

    void register(EstateServer.Routes routes) {
        routes.user("app/personal/getWebrtcCalling", this::calling);
        routes.user("app/personal/getWebrtcInfo", this::info);
        routes.user("app/personal/checkWebRtc", c -> op(c, "check"));
        routes.user("app/personal/callWebRtc", c -> op(c, c.text("operateType")));
        // The door jobs may serve opening doors in full; a station that rang opens during its call.
        if (!routes.handlers.containsKey("openDoorRemote")) routes.user("openDoorRemote", this::openDoor);
    }

    /** The door station deviceId of the community rings the user with this mobile; false when unknown. */
    boolean ring(String mobile, String deviceId) {
        Store.Account a = store.accountsByMobile.get(mobile);
        if (a == null) return false;
        JsonObject punit = store.punit(store.currentPunitId(a));
        JsonObject call = new JsonObject();
        String w = store.hex(8);
        call.addProperty("deviceId", deviceId);
        call.addProperty("callTime", store.now());
        call.addProperty("punitName", punit == null ? "" : punit.get("name").getAsString());
        call.addProperty("channelName", "大门门口机");
        call.addProperty("w", w);
        call.addProperty("callToken", store.hex(16));
        waiting.put(a.ruid, call);
        calls.put(w, call);
        store.log("INTERCOM ring ruid=" + a.ruid + " device=" + deviceId + " w=" + w);
        return true;
    }

    private JsonElement calling(Call c) {
        JsonObject call = waiting.get(c.user().ruid);
        if (call == null || store.now() - call.get("callTime").getAsLong() > 120) {
            waiting.remove(c.user().ruid);
            return new JsonObject();
        }
        return call;
    }

    private JsonElement info(Call c) {
        JsonObject call = calls.get(c.text("w"));
        if (call == null) {
            throw new Call.ApiError(Codes.FAIL, "通话已结束");
        }
        waiting.remove(c.user().ruid);
        JsonObject o = new JsonObject();
        o.addProperty("peerId", call.get("deviceId").getAsString());
        o.addProperty("punitName", call.get("punitName").getAsString());
        o.addProperty("channelName", call.get("channelName").getAsString());
        store.log("INTERCOM answered ruid=" + c.user().ruid + " w=" + c.text("w"));
        return o;
    }

    private JsonElement openDoor(Call c) {
        String station = c.text("bleMac");
        if (!rang(station)) {
            throw new Call.ApiError(Codes.FAIL, "设备不在线");
        }
        store.log("DOOR open ruid=" + c.user().ruid + " device=" + station + " mobile=" + c.text("mobile") + " seq=" + c.text("seq"));
        return new com.google.gson.JsonPrimitive(station);
    }

    private JsonElement op(Call c, String what) {
        store.log("INTERCOM " + what + " ruid=" + c.user().ruid + " session=" + c.text("sessionId") + " sn=" + c.text("sn"));
        return null;
    }
}
