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
    /** The call service's token ("ry-" + ruid, as login hands it out) to the invites its IM client has not fetched. */
    private final Map<String, java.util.List<JsonObject>> invites = new HashMap<>();
    /** Door stations that rang over the call service, by device serial. */
    private final Map<String, JsonObject> rtcStations = new HashMap<>();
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
        routes.download("/im/", this::im);
        if (!routes.handlers.containsKey("openBrake")) routes.user("openBrake", this::openBrake);
        // A station that rang opens during its call; other doors go to the door jobs (AccessApi).
        EstateServer.Handler doors = routes.handlers.get("openDoorRemote");
        routes.user("openDoorRemote", c -> doors == null || rang(c.text("bleMac")) ? openDoor(c) : doors.handle(c));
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

    /**
     * A door station (deviceSn) calls the user with this mobile over the call service: an invite
     * waits for the user's IM client. False when unknown.
     */
    boolean ringRtc(String mobile, String deviceSn) {
        Store.Account a = store.accountsByMobile.get(mobile);
        if (a == null) return false;
        long punitId = store.currentPunitId(a);
        JsonObject punit = store.punit(punitId);
        JsonObject invite = new JsonObject();
        invite.addProperty("punitId", String.valueOf(punitId));
        invite.addProperty("punitName", punit == null ? "" : punit.get("name").getAsString());
        invite.addProperty("unitName", "大门门口机");
        invite.addProperty("channelId", "CH-" + deviceSn);
        invite.addProperty("remoteUserId", deviceSn);
        invite.addProperty("deviceSn", deviceSn);
        invite.addProperty("deviceType", 1);
        rtcStations.put(deviceSn, invite);
        JsonObject message = new JsonObject();
        message.addProperty("senderUserId", deviceSn);
        message.addProperty("objectName", "DS:CallInvite");
        message.addProperty("extra", invite.toString());
        invites.computeIfAbsent("ry-" + a.ruid, k -> new java.util.ArrayList<>()).add(message);
        store.log("RTC ring ruid=" + a.ruid + " device=" + deviceSn);
        return true;
    }

    /** GET /im/poll/TOKEN: the invites waiting (a JSON array, then emptied); /im/send/TOKEN/TARGET/NAME: a message to a station. */
    private byte[] im(String rest) {
        String[] parts = rest.split("/");
        synchronized (store) {
            if (parts.length == 2 && parts[0].equals("poll")) {
                com.google.gson.JsonArray out = new com.google.gson.JsonArray();
                java.util.List<JsonObject> list = invites.remove(parts[1]);
                if (list != null) list.forEach(out::add);
                if (list != null) store.log("RTC delivered " + list.size() + " to " + parts[1]);
                return out.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
            if (parts.length == 4 && parts[0].equals("send") && rtcStations.containsKey(parts[2])) {
                store.log("RTC " + parts[3] + " from=" + parts[1] + " device=" + parts[2]);
                return "ok".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
            return null;
        }
    }

    private JsonElement openBrake(Call c) {
        String channel = c.text("channelId");
        for (JsonObject station : rtcStations.values()) {
            if (station.get("channelId").getAsString().equals(channel) && station.get("punitId").getAsString().equals(c.text("punitId"))) {
                store.log("DOOR brake opened ruid=" + c.user().ruid + " punit=" + c.text("punitId") + " channel=" + channel);
                return null;
            }
        }
        throw new Call.ApiError(Codes.FAIL, "设备不在线");
    }

    /** The call waiting for the user with this mobile, or null. */
    JsonObject waitingFor(String mobile) {
        Store.Account a = store.accountsByMobile.get(mobile);
        return a == null ? null : waiting.get(a.ruid);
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
