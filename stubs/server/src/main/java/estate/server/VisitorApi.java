// Stand-in for the estate's server: visitor passes (invitations and their codes) and visitors' reservations.
package estate.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A resident invites a visitor for one of the rooms the estate office registered for them: the
 * pass gets a six-digit code, an expiry and a use count within the community's rules
 * (visitor.json "configs"), and the door channels of the room's building. Visitors' reservations
 * (visitor.json "reservations") wait for the room's resident to approve them, which issues a pass
 * the same way, or to reject them with a reason. Times are shown in the server's time zone.
 */
final class VisitorApi {

    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] STATES = {"待审核", "已同意", "已拒绝"};

    private final Store store;
    private final JsonObject data;
    /** Passes issued, oldest first: VisitorRecord fields plus ruid and burId. */
    private final List<JsonObject> passes = new ArrayList<>();
    /** Reservations with their review: the seed's fields plus state, remark and the pass code. */
    private final List<JsonObject> reservations = new ArrayList<>();
    private final Set<String> codes = new HashSet<>();
    private int nextPassId = 1;

    VisitorApi(Store store) {
        this.store = store;
        data = JsonParser.parseReader(new InputStreamReader(
                VisitorApi.class.getResourceAsStream("/visitor.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("reservations")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("time", Store.seconds(r.get("time").getAsString()));
            r.addProperty("createDate", Store.seconds(r.get("createDate").getAsString()));
            r.addProperty("state", 0);
            reservations.add(r);
        }
    }

    void register(EstateServer.Routes routes) {
        routes.user("getVisitorConfig", c -> config(memberPunitId(c, c.lng("punitId"))));
        routes.user("getDoorChannelAuth", this::doorChannels);
        routes.user("addVisitor", this::addVisitor);
        routes.user("getRegUserAuthLogList", this::passList);
        routes.user("getVisitorReservationList", this::reservationList);
        routes.user("getVisitorReservationById", c -> reservationJson(reservationOf(c)));
        routes.user("checkReservationNew", this::review);
    }

    // ---------------------------------------------------------------- rules

    /** VisitorConfig: dayLimit and countLimit (-1 = no limit), showFace, showOutConfirm, carAuth. */
    private JsonObject config(long punitId) {
        JsonElement e = data.getAsJsonObject("configs").get(String.valueOf(punitId));
        return e == null ? data.getAsJsonObject("configs").get("1001").getAsJsonObject().deepCopy() : e.getAsJsonObject().deepCopy();
    }

    /** The community named (else the current one); the user must have a house there. */
    private long memberPunitId(Call c, Long punitId) {
        Long id = punitId == null || punitId <= 0 ? store.currentPunitId(c.user()) : punitId;
        if (id == null || store.punit(id) == null) throw new Call.ApiError(Codes.FAIL, "您还没有绑定房屋");
        if (!store.livesIn(c.user(), id)) throw new Call.ApiError(Codes.FAIL, "您在该小区没有登记房屋");
        return id;
    }

    /** The user's room in the community: the one named when it is theirs, else their first one there. */
    private long roomOf(Call c, long punitId, Long burId) {
        Long first = null;
        for (Store.Resident r : store.housesOf(c.user())) {
            if (r.punitId != punitId) continue;
            if (burId != null && r.burId == burId) return burId;
            if (first == null) first = r.burId;
        }
        if (burId != null && burId > 0) throw new Call.ApiError(Codes.FAIL, "您没有该房屋");
        return first;
    }

    /** A "yyyy-MM-dd HH:mm" time in epoch seconds; ecode 1 with the message when it is not one. */
    private static long parseMinutes(String text, String message) {
        try {
            return LocalDateTime.parse(text, MINUTES).atZone(ZoneId.systemDefault()).toEpochSecond();
        } catch (DateTimeParseException e) {
            throw new Call.ApiError(Codes.FAIL, message);
        }
    }

    private static String minutes(long seconds) {
        return MINUTES.format(Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()));
    }

    /**
     * Checks a pass's expiry and use count against the community's rules: the expiry after now and
     * at most dayLimit days ahead; the count from 1 to countLimit, or -1 (unlimited) when the
     * community sets no limit.
     */
    private void checkPass(long punitId, long begin, long expiry, int count) {
        JsonObject config = config(punitId);
        int dayLimit = config.get("dayLimit").getAsInt();
        int countLimit = config.get("countLimit").getAsInt();
        if (expiry <= store.now() || expiry <= begin) throw new Call.ApiError(Codes.FAIL, "失效时间须晚于当前时间");
        if (dayLimit != -1 && expiry > store.now() + dayLimit * 86400L + 60) {
            throw new Call.ApiError(Codes.FAIL, "有效期最长" + dayLimit + "天");
        }
        boolean ok = countLimit == -1 ? count == -1 || count > 0 : count > 0 && count <= countLimit;
        if (!ok) throw new Call.ApiError(Codes.FAIL, "使用次数不符合规定");
    }

    /** A six-digit pass code no other pass has. */
    private String newCode() {
        String code;
        do {
            code = store.digits(6);
        } while (!codes.add(code));
        return code;
    }

    /** Issues a pass; answers VisitorRecordResult fields (and CheckReservationBO's lower-case ones). */
    private JsonObject issue(Call c, long punitId, long burId, String name, String mobile, String plate, int people,
                             long begin, long expiry, int count, int outConfirm, JsonElement dchIds, String faceImg) {
        JsonObject punit = store.punit(punitId);
        String code = newCode();
        JsonObject p = new JsonObject();
        p.addProperty("id", nextPassId++);
        p.addProperty("ruid", c.user().ruid);
        p.addProperty("punitId", punitId);
        p.addProperty("burId", burId);
        p.addProperty("vname", name);
        p.addProperty("vmobile", mobile);
        p.addProperty("vplateNum", plate);
        p.addProperty("peopleNum", people);
        p.addProperty("vtId", 0);
        p.addProperty("faceImg", faceImg);
        p.addProperty("beginDate", begin);
        p.addProperty("validDate", expiry);
        p.addProperty("validCount", count);
        p.addProperty("outConfirm", outConfirm);
        p.add("dchIds", dchIds == null ? new JsonArray() : dchIds);
        p.addProperty("code", code);
        p.addProperty("qrcodeMsg", "VISITOR:" + punitId + ":" + code);
        p.addProperty("qrcodeUrl", c.base + "/web/page/visitor-" + code);
        p.addProperty("smsMsg", name + "您好，" + punitName(punit) + "住户邀请您来访，通行密码" + code + "，"
                + minutes(expiry) + "前有效");
        passes.add(p);
        store.log("VISITOR pass code=" + code + " punitId=" + punitId + " burId=" + burId + " name=" + name
                + " expiry=" + minutes(expiry) + " count=" + count + " channels=" + p.get("dchIds"));
        JsonObject o = new JsonObject();
        o.addProperty("punitName", punitName(punit));
        o.addProperty("code", code);
        o.addProperty("beginDate", minutes(begin));
        o.addProperty("validDate", minutes(expiry));
        o.addProperty("QRCodeMsg", p.get("qrcodeMsg").getAsString());
        o.addProperty("QRCodeUrl", p.get("qrcodeUrl").getAsString());
        o.addProperty("SMSMsg", p.get("smsMsg").getAsString());
        o.addProperty("qrcodeMsg", p.get("qrcodeMsg").getAsString());
        o.addProperty("qrcodeUrl", p.get("qrcodeUrl").getAsString());
        o.addProperty("smsMsg", p.get("smsMsg").getAsString());
        return o;
    }

    private static String punitName(JsonObject punit) {
        return punit.get("name").getAsString();
    }

    // ---------------------------------------------------------------- invitations

    /** DoorChannel (dchId, dcName, fnum, existLC): the doors of the room's building and the shared ones. */
    private JsonElement doorChannels(Call c) {
        long punitId = memberPunitId(c, c.lng("targetId"));
        long burId = roomOf(c, punitId, c.lng("type"));
        JsonObject punit = store.punit(punitId);
        JsonObject building = Store.buildingOf(punit, burId);
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.array(punit, "doors")) {
            JsonObject door = e.getAsJsonObject();
            JsonElement buId = door.get("buId");
            if (buId != null && !buId.isJsonNull() && (building == null || buId.getAsLong() != building.get("id").getAsLong())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("dchId", door.get("id").getAsInt());
            o.addProperty("dcName", door.get("channelName").getAsString());
            o.addProperty("fnum", "");
            o.addProperty("existLC", false);
            list.add(o);
        }
        return list;
    }

    /**
     * addVisitor: punitId, vname, vmobile, plateNum, peopleNum, buId, burId, note, validDate
     * ("yyyy-MM-dd HH:mm"), validCount, outConfirm, dchIds; a face photo as the file part "file".
     */
    private JsonElement addVisitor(Call c) {
        long punitId = memberPunitId(c, c.lng("punitId"));
        String name = c.required("vname", "请填写访客姓名");
        String mobile = c.required("vmobile", "请填写访客手机号");
        if (!mobile.matches("1\\d{10}")) throw new Call.ApiError(Codes.FAIL, "访客手机号格式不正确");
        int people = c.integer("peopleNum", 0);
        if (people <= 0) throw new Call.ApiError(Codes.FAIL, "来访人数须大于0");
        long burId = roomOf(c, punitId, c.lng("burId"));
        long expiry = parseMinutes(c.required("validDate", "请选择失效日期"), "失效日期格式不正确");
        int count = c.integer("validCount", -1);
        checkPass(punitId, store.now(), expiry, count);
        String face = "";
        if (c.files.containsKey("file") && c.files.get("file").get(0).bytes.length > 0) {
            face = c.base + "/img/visitor-face-" + nextPassId + ".png";
        }
        return issue(c, punitId, burId, name, mobile, c.text("plateNum"), people, store.now(), expiry, count,
                c.integer("outConfirm", 0), c.params.get("dchIds"), face);
    }

    /** VisitorRecord: the user's passes in the community, newest first, PAGE_SIZE a page ("page" from 1). */
    private JsonElement passList(Call c) {
        long punitId = memberPunitId(c, c.lng("punitId"));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject p : passes) {
            if (p.get("ruid").getAsLong() == c.user().ruid && p.get("punitId").getAsLong() == punitId) mine.add(0, p);
        }
        JsonArray out = new JsonArray();
        int page = Math.max(1, c.integer("page", 1));
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            out.add(mine.get(i).deepCopy());
        }
        return out;
    }

    // ---------------------------------------------------------------- reservations

    private boolean mine(Call c, JsonObject r) {
        for (Store.Resident h : store.housesOf(c.user())) {
            if (h.punitId == r.get("punitId").getAsLong() && h.burId == r.get("burId").getAsLong()) return true;
        }
        return false;
    }

    /** VisitorReservation: the reservations for the user's rooms, newest first ("page" from 1). */
    private JsonElement reservationList(Call c) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : reservations) {
            if (mine(c, r)) mine.add(0, r);
        }
        JsonArray out = new JsonArray();
        int page = Math.max(1, c.integer("page", 1));
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            out.add(reservationJson(mine.get(i)));
        }
        return out;
    }

    private JsonObject reservationOf(Call c) {
        Long id = c.lng("vrId");
        for (JsonObject r : reservations) {
            if (id != null && r.get("id").getAsLong() == id && mine(c, r)) return r;
        }
        throw new Call.ApiError(Codes.FAIL, "预约不存在");
    }

    private JsonObject reservationJson(JsonObject r) {
        JsonObject o = r.deepCopy();
        JsonObject punit = store.punit(r.get("punitId").getAsLong());
        o.addProperty("unitName", punitName(punit) + Store.houseInfo(punit, r.get("burId").getAsLong()));
        o.addProperty("stateStr", STATES[r.get("state").getAsInt()]);
        o.addProperty("faceImg", "");
        return o;
    }

    /**
     * checkReservationNew: vrId, result (1 approve, 2 reject), remark (a rejection's reason); an
     * approval also vtimeBegin (seconds), validDate, validCount, outConfirm, dchIds and issues the
     * pass (CheckReservationBO). Only a waiting reservation can be reviewed.
     */
    private JsonElement review(Call c) {
        JsonObject r = reservationOf(c);
        if (r.get("state").getAsInt() != 0) throw new Call.ApiError(Codes.FAIL, "该预约已处理");
        int result = c.integer("result", 0);
        long punitId = r.get("punitId").getAsLong();
        if (result == 2) {
            String reason = c.required("remark", "请填写拒绝原因");
            r.addProperty("state", 2);
            r.addProperty("remark", reason);
            store.log("VISITOR reservation " + r.get("id") + " rejected: " + reason);
            return null;
        }
        if (result != 1) throw new Call.ApiError(Codes.FAIL, "审核结果不正确");
        Long begin = c.lng("vtimeBegin");
        long from = begin == null ? store.now() : begin;
        long expiry = parseMinutes(c.required("validDate", "请选择失效时间"), "失效时间格式不正确");
        int count = c.integer("validCount", -1);
        checkPass(punitId, from, expiry, count);
        JsonObject pass = issue(c, punitId, r.get("burId").getAsLong(), r.get("name").getAsString(),
                r.get("mobile").getAsString(), r.get("plateNum").getAsString(), r.get("peopleNum").getAsInt(), from,
                expiry, count, c.integer("outConfirm", 0), c.params.get("dchIds"), "");
        r.addProperty("state", 1);
        r.addProperty("remark", c.text("remark"));
        r.addProperty("code", pass.get("code").getAsString());
        store.log("VISITOR reservation " + r.get("id") + " approved: code=" + pass.get("code").getAsString());
        return pass;
    }
}
