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
        seedPeople();
        for (JsonElement e : Store.array(seed, "refused")) {
            refused.add(e.getAsJsonObject());
        }
        for (JsonElement e : Store.array(seed, "faceChecks")) {
            JsonObject o = e.getAsJsonObject();
            for (Person p : people) {
                if (!p.mobile.equals(o.get("mobile").getAsString()) || p.burId != o.get("burId").getAsLong()) continue;
                FaceCheck f = new FaceCheck(o.get("id").getAsLong(), p, Images.picture(p.name, 400, 400));
                f.state = o.get("state").getAsInt();
                f.createTime = Store.seconds(o.get("createTime").getAsString());
                faceChecks.add(f);
            }
        }
    }

    void register(EstateServer.Routes routes) {
        routes.user("getPunitList", this::punitList);
        routes.user("getBUnitList", this::buildingList);
        routes.user("getBUnitEntranceList", this::entranceList);
        routes.user("getBURoomList", this::roomList);
        routes.user("addHouse", this::addHouse);
        routes.user("delHouse", this::delHouse);
        routes.user("getHouseMemberList", c -> members(c, house(c)));
        routes.user("app/personal/getHouseMemberPage", c -> members(c, house(c)));
        routes.user("getPunitConfig", this::punitConfig);
        routes.user("getPeopleAttrTypeList", this::attrs);
        routes.user("getPeoplePhotos", this::requiredFields);
        routes.user("addHouseMember", this::addMember);
        routes.user("updateHouseMember", this::updateMember);
        routes.user("delHouseMember", this::deleteMember);
        routes.user("sortHouseMember", this::sortMembers);
        routes.user("app/personal/updateSoftVoipCallId", this::callMember);
        routes.user("updateHouseCode", this::houseCode);
        routes.user("getDoorOpenLogList", this::doorLogs);
        routes.user("getLeaveList", this::leaves);
        routes.user("submitLeave", this::submitLeave);
        routes.user("deleteLeave", this::deleteLeave);
        routes.user("addPeopleRegApplication", this::apply);
        routes.user("updatePeopleRegApplicationById", this::updateApplication);
        routes.user("findPeopleRegApplicationList", this::myApplications);
        routes.user("findMyHouseRegApplicationList", this::houseApplications);
        routes.user("getMemberApply", this::application);
        routes.user("checkRegApplication", this::review);
        routes.user("cancelRegApplication", this::cancelApplication);
        routes.user("remindCheckRegApplication", this::remind);
        routes.user("app/personal/uploadFacePicV2", this::uploadFace);
        routes.user("deletePFaceImg", this::deleteFace);
        routes.user("app/personal/getFaceCheckList", this::faceChecks);
        routes.user("app/personal/cancelFaceCheck", this::cancelFaceCheck);
        routes.download("/face/", this::facePicture);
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
            JsonObject form = new JsonObject();
            form.addProperty("pname", a.realName != null ? a.realName : a.nickName);
            form.addProperty("mobile", a.mobile);
            form.addProperty("type", 2);
            Application app = newApplication(c, punitId, burId, form);
            store.log("HOUSE apply to owner id=" + app.id + " ruid=" + a.ruid + " punitId=" + punitId + " burId=" + burId);
            throw new Call.ApiError(PENDING_REVIEW, "您的申请已提交，请等待户主审核");
        }
        store.log("HOUSE not registered ruid=" + a.ruid + " punitId=" + punitId + " burId=" + burId);
        throw new Call.ApiError(NOT_REGISTERED, "该房屋未登记，请登记信息");
    }

    // ---------------------------------------------------------------- people of a house

    /** A person living in a room: a Store resident plus what the house's screens show of them. */
    static final class Person {
        final long id;
        final long punitId;
        final long burId;
        String mobile;
        String name;
        int type;
        int gender;
        int cardType = 1;
        String idCard = "";
        int openDoorPush = 1;
        int sort;
        boolean defaultCall;
        byte[] face;
        long faceAt;
        /** 0 none, 1 qualified, -1 unqualified (the stand-in's judgement of the picture). */
        int picState;
        Store.Resident resident;

        Person(long id, long punitId, long burId) {
            this.id = id;
            this.punitId = punitId;
            this.burId = burId;
        }
    }

    /** A request to live in a room: status 0 pending, 1 accepted, 2 refused, 3 withdrawn. */
    static final class Application {
        final long id;
        final long punitId;
        final long burId;
        final long applicant;
        JsonObject form;
        int status;
        String remark = "";
        long createDate;
        /** True when the room's owner reviews it, false for the estate office. */
        boolean byOwner;

        Application(long id, long punitId, long burId, long applicant) {
            this.id = id;
            this.punitId = punitId;
            this.burId = burId;
            this.applicant = applicant;
        }
    }

    /** A face picture sent for the estate office's review: state 0 pending, 1 passed, 2 refused, 3 withdrawn. */
    static final class FaceCheck {
        final long id;
        final Person person;
        final byte[] picture;
        int state;
        long createTime;

        FaceCheck(long id, Person person, byte[] picture) {
            this.id = id;
            this.person = person;
            this.picture = picture;
        }
    }

    /** A face picture is valid this long, in seconds. */
    static final long FACE_LIFETIME = 365L * 24 * 3600;
    private static final String[] PEOPLE_TYPES = {"", "业主", "家属", "租客", "其他"};

    private final List<Person> people = new ArrayList<>();
    private final List<Application> applications = new ArrayList<>();
    /** house.json "refused": made the applicant's applications when the applicant first lists or opens them (accounts are made at run time). */
    private final List<JsonObject> refused = new ArrayList<>();
    private final List<FaceCheck> faceChecks = new ArrayList<>();
    private final List<JsonObject> leaves = new ArrayList<>();
    private long nextId = 5001;

    /** The Person of each seed resident, with the names house.json gives. */
    private void seedPeople() {
        for (Store.Resident r : store.residents) {
            Person p = person(r);
            for (JsonElement e : seed.getAsJsonArray("people")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("mobile").getAsString().equals(r.mobile) && o.get("burId").getAsLong() == r.burId) {
                    p.name = o.get("name").getAsString();
                    p.gender = o.get("gender").getAsInt();
                    if (o.has("faceAt")) {
                        p.face = Images.picture(p.name, 400, 400);
                        p.faceAt = Store.seconds(o.get("faceAt").getAsString());
                        p.picState = 1;
                    }
                }
            }
        }
    }

    /** A changed number: the houses registered and bound under the old one, and their people, move to the new one. */
    void moveMobile(String old, String mobile) {
        for (Store.Resident r : registered) {
            if (r.mobile.equals(old)) r.mobile = mobile;
        }
        for (Store.Resident r : store.residents) {
            if (r.mobile.equals(old)) r.mobile = mobile;
        }
        for (Person p : people) {
            if (p.mobile.equals(old)) p.mobile = mobile;
        }
    }

    /** The Person of a resident, made on first use (residents other parts of the server added). */
    private Person person(Store.Resident r) {
        for (Person p : people) {
            if (p.resident == r) return p;
        }
        Person p = new Person(nextId++, r.punitId, r.burId);
        p.resident = r;
        p.mobile = r.mobile;
        p.type = r.type;
        p.sort = people.size() + 1;
        Store.Account a = store.accountsByMobile.get(r.mobile);
        p.name = a == null ? r.mobile : a.realName != null ? a.realName : a.nickName;
        people.add(p);
        return p;
    }

    private List<Person> peopleOf(long punitId, long burId) {
        List<Person> list = new ArrayList<>();
        for (Store.Resident r : new ArrayList<>(store.residents)) {
            if (r.punitId == punitId && r.burId == burId) list.add(person(r));
        }
        list.sort((x, y) -> Integer.compare(x.sort, y.sort));
        return list;
    }

    private Person personById(Long id) {
        for (Person p : people) {
            if (id != null && p.id == id && store.residents.contains(p.resident)) return p;
        }
        throw new Call.ApiError(Codes.FAIL, "成员不存在");
    }

    /** The caller's house named by punitId and burId. */
    private Store.Resident house(Call c) {
        Store.Resident r = resident(c.lng("punitId") == null ? 0 : c.lng("punitId"),
                c.lng("burId") == null ? 0 : c.lng("burId"), c.user().mobile);
        if (r == null) throw new Call.ApiError(Codes.FAIL, "您没有绑定该房屋");
        return r;
    }

    /** The caller's house, which the caller must own. */
    private Store.Resident ownHouse(Call c, long punitId, long burId) {
        Store.Resident r = resident(punitId, burId, c.user().mobile);
        if (r == null || r.type != 1) throw new Call.ApiError(Codes.FAIL, "只有户主可以管理成员");
        return r;
    }

    /** The face status as the screens show it: expired once FACE_LIFETIME has passed. */
    private int picState(Person p) {
        if (p.face == null) return 0;
        return p.picState == 1 && store.now() - p.faceAt > FACE_LIFETIME ? -2 : p.picState;
    }

    private Integer checkState(Person p) {
        for (FaceCheck f : faceChecks) {
            if (f.person == p && f.state == 0) return 1;
        }
        return 0;
    }

    /** HouseMember. */
    private JsonObject memberJson(Call c, Person p) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(p.id));
        o.addProperty("punitId", p.punitId);
        o.addProperty("burId", p.burId);
        o.addProperty("pname", p.name);
        o.addProperty("realName", p.name);
        o.addProperty("mobile", p.mobile);
        o.addProperty("type", p.type);
        o.addProperty("typeStr", PEOPLE_TYPES[Math.min(p.type, 4)]);
        o.addProperty("idType", 1);
        o.addProperty("master", p.type == 1);
        o.addProperty("openDoorPush", p.openDoorPush);
        o.addProperty("defaultCall", p.defaultCall);
        o.addProperty("faceImg", p.face == null ? "" : c.base + "/face/" + p.id + ".jpg?t=" + p.faceAt);
        o.addProperty("picState", picState(p));
        o.addProperty("checkState", checkState(p));
        return o;
    }

    /** The members of one of the caller's houses, in their order. */
    private JsonElement members(Call c, Store.Resident house) {
        JsonArray list = new JsonArray();
        for (Person p : peopleOf(house.punitId, house.burId)) {
            list.add(memberJson(c, p));
        }
        return list;
    }

    /** delHouse: the caller leaves the room (an owner takes the room's other people along). */
    private JsonElement delHouse(Call c) {
        Store.Resident house = house(c);
        List<Person> gone = house.type == 1 ? peopleOf(house.punitId, house.burId) : List.of(person(house));
        for (Person p : gone) {
            store.residents.remove(p.resident);
        }
        store.log("HOUSE left ruid=" + c.user().ruid + " punitId=" + house.punitId + " burId=" + house.burId + " people=" + gone.size());
        return null;
    }

    /** PunitConfig: ruleEnable, whether temporary passes are offered in the community. */
    private JsonElement punitConfig(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("ruleEnable", Store.array(seed, "tempPassPunits").contains(new com.google.gson.JsonPrimitive(c.lng("punitId"))));
        return o;
    }

    /** PeopleAttr (id, code, name) of one attribute list (PeopleAttrType: type). */
    private JsonElement attrs(Call c) {
        JsonElement list = seed.getAsJsonObject("attrs").get(String.valueOf(c.integer("type", 0)));
        if (list == null) throw new Call.ApiError(Codes.FAIL, "没有该类型的选项");
        return list.deepCopy();
    }

    /**
     * getPeoplePhotos (the app sends the community's id as peopleId): the member form fields the
     * community requires, "|"-separated.
     */
    private JsonElement requiredFields(Call c) {
        JsonElement fields = seed.getAsJsonObject("requiredFields").get(c.text("peopleId"));
        return new com.google.gson.JsonPrimitive(fields == null ? "" : fields.getAsString());
    }

    /**
     * addHouseMember: the owner adds a person to the room; answers peopleId and idType. The
     * caller's refused registration of that person for the room comes back through it, edited, and
     * goes for review again.
     */
    private JsonElement addMember(Call c) {
        long punitId = c.lng("punitId") == null ? 0 : c.lng("punitId");
        long burId = c.lng("burId") == null ? 0 : c.lng("burId");
        for (Application a : applications) {
            if (a.applicant == c.user().ruid && a.punitId == punitId && a.burId == burId && a.status == 2
                    && a.form.has("mobile") && a.form.get("mobile").getAsString().equals(c.text("mobile"))) {
                a.form = form(c);
                a.form.addProperty("pname", c.required("name", "请输入姓名"));
                a.status = 0;
                a.remark = "";
                store.log("APPLY resubmitted id=" + a.id + " ruid=" + c.user().ruid + " pname=" + c.text("name"));
                return null;
            }
        }
        ownHouse(c, punitId, burId);
        String name = c.required("name", "请输入姓名");
        String mobile = c.required("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw new Call.ApiError(Codes.FAIL, "手机号格式不正确");
        int type = c.integer("type", 2);
        if (type < 2 || type > 4) throw new Call.ApiError(Codes.FAIL, "请选择人员类型");
        if (resident(punitId, burId, mobile) != null) throw new Call.ApiError(Codes.FAIL, "该成员已在房屋中");
        Store.Resident r = new Store.Resident(mobile, punitId, burId, type);
        store.residents.add(r);
        Person p = person(r);
        p.name = name;
        p.gender = c.integer("gender", 0);
        p.cardType = c.integer("cardType", 1);
        p.idCard = c.text("idCard");
        p.openDoorPush = c.integer("openDoorPush", 1);
        store.log("MEMBER added ruid=" + c.user().ruid + " punitId=" + punitId + " burId=" + burId + " peopleId=" + p.id + " name=" + name + " type=" + type);
        JsonObject o = new JsonObject();
        o.addProperty("peopleId", String.valueOf(p.id));
        o.addProperty("idType", 1);
        return o;
    }

    /** updateHouseMember: the owner (or the member themself) changes a member's name, type, phone, push flag. */
    private JsonElement updateMember(Call c) {
        Person p = personById(c.lng("peopleId"));
        if (!p.mobile.equals(c.user().mobile)) ownHouse(c, p.punitId, p.burId);
        if (!c.text("name").isEmpty()) p.name = c.text("name");
        if (!c.text("mobile").isEmpty()) p.mobile = c.text("mobile");
        if (c.lng("type") != null && p.type != 1) p.type = c.integer("type", p.type);
        p.openDoorPush = c.integer("openDoorPush", p.openDoorPush);
        store.log("MEMBER updated ruid=" + c.user().ruid + " peopleId=" + p.id + " name=" + p.name + " type=" + p.type + " openDoorPush=" + p.openDoorPush);
        return null;
    }

    private JsonElement deleteMember(Call c) {
        Person p = personById(c.lng("peopleId"));
        ownHouse(c, p.punitId, p.burId);
        if (p.type == 1) throw new Call.ApiError(Codes.FAIL, "不能删除户主");
        store.residents.remove(p.resident);
        store.log("MEMBER deleted ruid=" + c.user().ruid + " peopleId=" + p.id + " name=" + p.name);
        return null;
    }

    /** sortHouseMember: a list of {punitId, burId, peopleId, sort}. */
    private JsonElement sortMembers(Call c) {
        JsonArray list = c.params.has("list") ? c.params.getAsJsonArray("list") : new JsonArray();
        StringBuilder order = new StringBuilder();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            Person p = personById(o.get("peopleId").getAsLong());
            ownHouse(c, p.punitId, p.burId);
            p.sort = o.get("sort").getAsInt();
            order.append(order.length() == 0 ? "" : ",").append(p.name);
        }
        store.log("MEMBER sorted ruid=" + c.user().ruid + " order=" + order);
        return null;
    }

    /** updateSoftVoipCallId: the member door-station calls go to. */
    private JsonElement callMember(Call c) {
        Person chosen = personById(c.lng("peopleId"));
        ownHouse(c, chosen.punitId, chosen.burId);
        for (Person p : peopleOf(chosen.punitId, chosen.burId)) {
            p.defaultCall = p == chosen;
        }
        store.log("MEMBER call ruid=" + c.user().ruid + " peopleId=" + chosen.id + " name=" + chosen.name);
        return null;
    }

    /** updateHouseCode: the room's 6-digit door code (the owner's). */
    private JsonElement houseCode(Call c) {
        Store.Resident house = house(c);
        if (house.type != 1) throw new Call.ApiError(Codes.FAIL, "只有户主可以设置开门密码");
        String code = c.text("houseCode");
        if (!code.matches("\\d{6}")) throw new Call.ApiError(Codes.FAIL, "开门密码须为6位数字");
        Store.roomOf(store.punit(house.punitId), house.burId).addProperty("houseCode", code);
        store.log("HOUSE code ruid=" + c.user().ruid + " burId=" + house.burId + " code=" + code);
        return null;
    }

    /** HouseOpenDoorRecord: the room's entries and exits from house.json, newest first, 10 a page. */
    private JsonElement doorLogs(Call c) {
        Long punitId = c.lng("punitId");
        Long burId = c.lng("burId");
        if (punitId == null || burId == null || resident(punitId, burId, c.user().mobile) == null) {
            throw new Call.ApiError(Codes.FAIL, "您没有绑定该房屋");
        }
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("doorLogs")) {
            JsonObject log = e.getAsJsonObject();
            if (log.get("punitId").getAsLong() != punitId || log.get("burId").getAsLong() != burId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("dcName", log.get("doorName").getAsString());
            o.addProperty("dname", log.get("doorName").getAsString());
            o.addProperty("name", log.get("name").getAsString());
            o.addProperty("openTypeStr", log.get("openType").getAsString());
            o.addProperty("ioTypeStr", log.get("io").getAsString());
            o.addProperty("openStatusStr", "成功");
            o.addProperty("cardNo", "");
            o.addProperty("createDate", Store.seconds(log.get("time").getAsString()));
            o.addProperty("picUrl", c.base + "/img/" + log.get("photo").getAsString() + ".png?w=480&h=360");
            all.add(o);
        }
        all.sort((x, y) -> Long.compare(y.get("createDate").getAsLong(), x.get("createDate").getAsLong()));
        return page(all, c.integer("page", 1));
    }

    private static JsonArray page(List<JsonObject> all, int page) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * 10; i < Math.min(all.size(), Math.max(1, page) * 10); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    // ---------------------------------------------------------------- temporary passes

    private static String attrName(JsonObject seed, int type, int id) {
        for (JsonElement e : seed.getAsJsonObject("attrs").getAsJsonArray(String.valueOf(type))) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("name").getAsString();
        }
        return null;
    }

    /** TempPass of a room (of one member when peopleId is given), newest first; pageNum from 1. */
    private JsonElement leaves(Call c) {
        Store.Resident house = house(c);
        Long peopleId = c.lng("peopleId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : leaves) {
            if (l.get("punitId").getAsLong() != house.punitId || l.get("burId").getAsLong() != house.burId) continue;
            if (peopleId != null && l.get("peopleId").getAsLong() != peopleId) continue;
            JsonObject o = l.deepCopy();
            o.remove("punitId");
            o.remove("burId");
            list.add(0, o);
        }
        return page(list, c.integer("pageNum", 1));
    }

    /** submitLeave: punitId, burId, peopleId, type (TempPassType), content, beginTime, endTime (epoch seconds). */
    private JsonElement submitLeave(Call c) {
        Person p = personById(c.lng("peopleId"));
        ownHouse(c, p.punitId, p.burId);
        String type = attrName(seed, 4, c.integer("type", 0));
        if (type == null) throw new Call.ApiError(Codes.FAIL, "请选择通行类型");
        Long begin = c.lng("beginTime");
        Long end = c.lng("endTime");
        if (begin == null || end == null) throw new Call.ApiError(Codes.FAIL, "请选择开始和结束时间");
        if (end <= begin) throw new Call.ApiError(Codes.FAIL, "结束时间须晚于开始时间");
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
        java.time.ZoneId zone = java.time.ZoneId.of("Asia/Shanghai");
        JsonObject o = new JsonObject();
        o.addProperty("id", (int) nextId++);
        o.addProperty("punitId", p.punitId);
        o.addProperty("burId", p.burId);
        o.addProperty("peopleId", p.id);
        o.addProperty("name", p.name);
        o.addProperty("mobile", p.mobile);
        o.addProperty("typeStr", type);
        o.addProperty("timeStr", f.format(java.time.Instant.ofEpochSecond(begin).atZone(zone)) + " 至 "
                + f.format(java.time.Instant.ofEpochSecond(end).atZone(zone)));
        o.addProperty("createTimeStr", f.format(java.time.Instant.ofEpochSecond(store.now()).atZone(zone)));
        o.addProperty("content", c.text("content"));
        leaves.add(o);
        store.log("PASS added ruid=" + c.user().ruid + " peopleId=" + p.id + " type=" + type + " time=" + o.get("timeStr").getAsString() + " content=" + c.text("content"));
        return null;
    }

    private JsonElement deleteLeave(Call c) {
        for (JsonObject l : leaves) {
            if (l.get("id").getAsLong() == (c.lng("id") == null ? -1 : c.lng("id"))) {
                ownHouse(c, l.get("punitId").getAsLong(), l.get("burId").getAsLong());
                leaves.remove(l);
                store.log("PASS deleted ruid=" + c.user().ruid + " id=" + l.get("id").getAsLong());
                return null;
            }
        }
        throw new Call.ApiError(Codes.FAIL, "通行记录不存在");
    }

    // ---------------------------------------------------------------- applications

    private static final String[] APPLICATION_STATES = {"待审核", "已通过", "已拒绝", "已撤销"};
    private static final String[] FORM_KEYS = {"pname", "mobile", "idCard", "cardType", "gender", "houseType", "pcategory",
            "nationCode", "nationalityCode", "birthPlace", "dateOfBirth", "checkInTime", "houseSepState", "comeTime",
            "engLastName", "engName", "visaValidPeriod", "type"};

    private Application newApplication(Call c, long punitId, long burId, JsonObject form) {
        Application a = new Application(nextId++, punitId, burId, c.user().ruid);
        a.form = form;
        a.createDate = store.now();
        a.byOwner = owner(punitId, burId) != null;
        applications.add(a);
        return a;
    }

    private static JsonObject form(Call c) {
        JsonObject form = new JsonObject();
        for (String key : FORM_KEYS) {
            // An empty value is "not given" (the owner's edit sends the locked mobile as "").
            if (!c.text(key).isEmpty()) form.add(key, c.params.get(key));
        }
        return form;
    }

    /**
     * addPeopleRegApplication: a registration for a room (the owner reviews it, or the office when
     * there is none); the applicant's refused application for the room is taken up again.
     */
    private JsonElement apply(Call c) {
        JsonObject punit = punit(c);
        Long burId = c.lng("burId");
        if (burId == null || Store.roomOf(punit, burId) == null) throw new Call.ApiError(Codes.FAIL, "房屋不存在");
        c.required("pname", "请输入姓名");
        if (c.integer("type", 0) < 1) throw new Call.ApiError(Codes.FAIL, "请选择人员类型");
        JsonObject form = form(c);
        if (!form.has("mobile")) form.addProperty("mobile", c.user().mobile);
        for (Application a : applications) {
            // The applicant's refused application for the room, edited: it goes for review again.
            if (a.applicant == c.user().ruid && a.punitId == punit.get("id").getAsLong() && a.burId == burId && a.status == 2) {
                a.form = form;
                a.status = 0;
                a.remark = "";
                store.log("APPLY resubmitted id=" + a.id + " ruid=" + c.user().ruid + " pname=" + c.text("pname"));
                return null;
            }
        }
        Application a = newApplication(c, punit.get("id").getAsLong(), burId, form);
        store.log("APPLY id=" + a.id + " ruid=" + c.user().ruid + " punitId=" + a.punitId + " burId=" + burId
                + " pname=" + c.text("pname") + " reviewer=" + (a.byOwner ? "owner" : "office"));
        return null;
    }

    private Application applicationById(Long id) {
        for (Application a : applications) {
            if (id != null && a.id == id) return a;
        }
        throw new Call.ApiError(Codes.FAIL, "申请不存在");
    }

    /**
     * updatePeopleRegApplicationById: the applicant edits a refused application, which goes for
     * review again; the owner who reviews it may correct a pending one.
     */
    private JsonElement updateApplication(Call c) {
        Application a = applicationById(c.lng("id"));
        Store.Resident r = resident(a.punitId, a.burId, c.user().mobile);
        boolean reviewer = a.byOwner && a.status == 0 && r != null && r.type == 1;
        if (a.applicant != c.user().ruid && !reviewer) throw new Call.ApiError(Codes.FAIL, "只能修改自己的申请");
        if (a.status == 1) throw new Call.ApiError(Codes.FAIL, "申请已通过");
        for (java.util.Map.Entry<String, JsonElement> e : form(c).entrySet()) {
            a.form.add(e.getKey(), e.getValue());
        }
        a.status = 0;
        a.remark = "";
        store.log("APPLY resubmitted id=" + a.id + " ruid=" + c.user().ruid + " pname=" + a.form.get("pname").getAsString());
        return null;
    }

    /** MemberApplyBean. */
    private JsonObject applicationJson(Application a) {
        JsonObject punit = store.punit(a.punitId);
        JsonObject building = Store.buildingOf(punit, a.burId);
        JsonObject o = a.form.deepCopy();
        o.addProperty("id", a.id);
        o.addProperty("punitId", a.punitId);
        o.addProperty("unitName", punit.get("name").getAsString());
        o.addProperty("buId", building.get("id").getAsLong());
        o.addProperty("buName", building.get("name").getAsString());
        o.addProperty("burId", a.burId);
        o.addProperty("burName", Store.roomOf(punit, a.burId).get("name").getAsString());
        o.addProperty("name", a.form.has("pname") ? a.form.get("pname").getAsString() : "");
        int type = a.form.has("type") ? a.form.get("type").getAsInt() : 2;
        o.addProperty("typeStr", PEOPLE_TYPES[Math.max(0, Math.min(type, 4))]);
        if (a.form.has("cardType")) o.addProperty("cardTypeStr", attrName(seed, 3, a.form.get("cardType").getAsInt()));
        if (!a.form.has("gender")) o.addProperty("gender", 0);
        if (a.form.has("gender")) o.addProperty("genderStr", attrName(seed, 2, a.form.get("gender").getAsInt()));
        o.addProperty("status", a.status);
        o.addProperty("statusStr", APPLICATION_STATES[a.status]);
        o.addProperty("remark", a.remark);
        o.addProperty("createDate", a.createDate);
        return o;
    }

    /** The caller's own applications, newest first. */
    private JsonElement myApplications(Call c) {
        takeUpRefused(c);
        List<JsonObject> list = new ArrayList<>();
        for (Application a : applications) {
            if (a.applicant == c.user().ruid) list.add(0, applicationJson(a));
        }
        return page(list, c.integer("page", 1));
    }

    /** The caller's refused applications of house.json, under their ids. */
    private void takeUpRefused(Call c) {
        for (JsonObject o : new ArrayList<>(refused)) {
            if (!o.get("mobile").getAsString().equals(c.user().mobile)) continue;
            refused.remove(o);
            Application a = new Application(o.get("id").getAsLong(), o.get("punitId").getAsLong(), o.get("burId").getAsLong(), c.user().ruid);
            a.form = o.getAsJsonObject("form").deepCopy();
            a.status = 2;
            a.remark = o.get("remark").getAsString();
            a.createDate = Store.seconds(o.get("createDate").getAsString());
            applications.add(0, a);
        }
    }

    /** The applications to the caller's house that the owner reviews, newest first. */
    private JsonElement houseApplications(Call c) {
        Store.Resident house = house(c);
        List<JsonObject> list = new ArrayList<>();
        for (Application a : applications) {
            if (a.byOwner && a.punitId == house.punitId && a.burId == house.burId && house.type == 1) list.add(0, applicationJson(a));
        }
        return page(list, c.integer("page", 1));
    }

    /** getMemberApply: one application, for its applicant or the owner reviewing it. */
    private JsonElement application(Call c) {
        takeUpRefused(c);
        Application a = applicationById(c.lng("id"));
        Store.Resident r = resident(a.punitId, a.burId, c.user().mobile);
        if (a.applicant != c.user().ruid && (r == null || r.type != 1)) throw new Call.ApiError(Codes.FAIL, "申请不存在");
        JsonObject o = applicationJson(a);
        // The detail takes createDate in milliseconds (it divides by 1000), the lists in seconds.
        o.addProperty("createDate", a.createDate * 1000);
        return o;
    }

    /** checkRegApplication: appId, checkResult 1 accept / 2 refuse, checkMsg; the owner reviews. */
    private JsonElement review(Call c) {
        Application a = applicationById(c.lng("appId"));
        ownHouse(c, a.punitId, a.burId);
        if (!a.byOwner || a.status != 0) throw new Call.ApiError(Codes.FAIL, "该申请已处理");
        int result = c.integer("checkResult", 0);
        if (result != 1 && result != 2) throw new Call.ApiError(Codes.FAIL, "请选择审核结果");
        if (result == 2 && c.text("checkMsg").isEmpty()) throw new Call.ApiError(Codes.FAIL, "请填写拒绝原因");
        a.status = result;
        a.remark = c.text("checkMsg");
        if (result == 1) {
            Store.Account applicant = store.accountsByRuid.get(a.applicant);
            int type = a.form.has("type") ? Math.max(2, a.form.get("type").getAsInt()) : 2;
            String mobile = a.form.has("mobile") ? a.form.get("mobile").getAsString() : applicant.mobile;
            if (resident(a.punitId, a.burId, mobile) == null) {
                Store.Resident r = new Store.Resident(mobile, a.punitId, a.burId, type);
                store.residents.add(r);
                Person p = person(r);
                if (a.form.has("pname")) p.name = a.form.get("pname").getAsString();
            }
        }
        store.log("APPLY reviewed id=" + a.id + " ruid=" + c.user().ruid + " result=" + APPLICATION_STATES[a.status] + " msg=" + a.remark);
        return null;
    }

    private JsonElement cancelApplication(Call c) {
        Application a = applicationById(c.lng("appId"));
        if (a.applicant != c.user().ruid) throw new Call.ApiError(Codes.FAIL, "只能撤销自己的申请");
        if (a.status != 0) throw new Call.ApiError(Codes.FAIL, "该申请已处理");
        a.status = 3;
        store.log("APPLY withdrawn id=" + a.id + " ruid=" + c.user().ruid);
        return null;
    }

    private JsonElement remind(Call c) {
        Application a = applicationById(c.lng("appId"));
        if (a.applicant != c.user().ruid || a.status != 0) throw new Call.ApiError(Codes.FAIL, "该申请已处理");
        store.log("APPLY remind id=" + a.id + " ruid=" + c.user().ruid + " reviewer=" + (a.byOwner ? "owner" : "office"));
        return null;
    }

    // ---------------------------------------------------------------- face pictures

    /** uploadFacePicV2: file, punitId, burId, peopleId, idType; answers UploadFaceResult (picState, checkState). */
    private JsonElement uploadFace(Call c) {
        Person p = personById(c.lng("peopleId"));
        if (!p.mobile.equals(c.user().mobile)) ownHouse(c, p.punitId, p.burId);
        List<Call.Upload> files = c.files.get("file");
        if (files == null || files.isEmpty()) throw new Call.ApiError(Codes.FAIL, "请选择人脸照片");
        byte[] bytes = files.get(0).bytes;
        java.awt.image.BufferedImage image;
        try {
            image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(bytes));
        } catch (java.io.IOException e) {
            image = null;
        }
        boolean qualified = image != null && image.getWidth() >= 200 && image.getHeight() >= 200;
        JsonObject o = new JsonObject();
        o.addProperty("picState", qualified ? 1 : -1);
        o.addProperty("checkState", 0);
        if (qualified && Store.array(seed, "faceReviewPunits").contains(new com.google.gson.JsonPrimitive(p.punitId))) {
            FaceCheck f = new FaceCheck(nextId++, p, bytes);
            f.createTime = store.now();
            faceChecks.add(f);
            o.addProperty("checkState", 1);
        } else if (qualified) {
            p.face = bytes;
            p.faceAt = store.now();
            p.picState = 1;
        }
        store.log("FACE upload ruid=" + c.user().ruid + " peopleId=" + p.id + " bytes=" + bytes.length
                + (image == null ? " unreadable" : " " + image.getWidth() + "x" + image.getHeight())
                + " picState=" + (qualified ? 1 : -1) + " checkState=" + o.get("checkState").getAsInt());
        return o;
    }

    private JsonElement deleteFace(Call c) {
        Long peopleId = c.lng("peopleId");
        Person p = null;
        if (peopleId == null) {
            for (Store.Resident r : store.housesOf(c.user())) {
                Person own = person(r);
                own.face = null;
                own.picState = 0;
                p = own;
            }
        } else {
            p = personById(peopleId);
            if (!p.mobile.equals(c.user().mobile)) ownHouse(c, p.punitId, p.burId);
            p.face = null;
            p.picState = 0;
        }
        store.log("FACE deleted ruid=" + c.user().ruid + " peopleId=" + (p == null ? "" : p.id));
        return null;
    }

    private static final String[] FACE_CHECK_STATES = {"待审核", "审核通过", "审核不通过", "已撤销"};

    /** FaceCheckRecord (unitName, roomName, createDate as it reads them): the face pictures sent for review for the caller's people, newest first. */
    private JsonElement faceChecks(Call c) {
        JsonArray list = new JsonArray();
        for (int i = faceChecks.size() - 1; i >= 0; i--) {
            FaceCheck f = faceChecks.get(i);
            Person p = f.person;
            Store.Resident mine = resident(p.punitId, p.burId, c.user().mobile);
            if (mine == null || (!p.mobile.equals(c.user().mobile) && mine.type != 1)) continue;
            JsonObject punit = store.punit(p.punitId);
            JsonObject o = new JsonObject();
            o.addProperty("id", f.id);
            o.addProperty("punitId", p.punitId);
            o.addProperty("peopleId", p.id);
            o.addProperty("faceImg", c.base + "/face/check-" + f.id + ".jpg");
            o.addProperty("picState", 1);
            o.addProperty("picStateText", "合格");
            o.addProperty("state", f.state);
            o.addProperty("stateText", FACE_CHECK_STATES[f.state]);
            o.addProperty("unitName", punit.get("name").getAsString());
            o.addProperty("roomName", Store.houseInfo(punit, p.burId) + " " + p.name);
            o.addProperty("buName", Store.buildingOf(punit, p.burId).get("name").getAsString());
            o.addProperty("burName", Store.roomOf(punit, p.burId).get("name").getAsString());
            o.addProperty("createDate", f.createTime);
            list.add(o);
        }
        return list;
    }

    private JsonElement cancelFaceCheck(Call c) {
        for (FaceCheck f : faceChecks) {
            if (c.lng("id") != null && f.id == c.lng("id")) {
                Store.Resident mine = resident(f.person.punitId, f.person.burId, c.user().mobile);
                if (mine == null || f.state != 0) throw new Call.ApiError(Codes.FAIL, "该申请已处理");
                f.state = 3;
                store.log("FACE check withdrawn id=" + f.id + " ruid=" + c.user().ruid);
                return null;
            }
        }
        throw new Call.ApiError(Codes.FAIL, "申请不存在");
    }

    /** GET /face/<peopleId>.jpg (the stored picture) and /face/check-<id>.jpg (one sent for review). */
    private byte[] facePicture(String name) {
        synchronized (store) {
            String id = name.replaceAll("\\..*$", "");
            if (id.startsWith("check-")) {
                for (FaceCheck f : faceChecks) {
                    if (String.valueOf(f.id).equals(id.substring(6))) return f.picture;
                }
                return null;
            }
            for (Person p : people) {
                if (String.valueOf(p.id).equals(id)) return p.face;
            }
            return null;
        }
    }
}
