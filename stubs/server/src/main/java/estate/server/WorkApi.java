// Stand-in for the estate's server: repair and report work orders, their progress, ratings and fees.
package estate.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The services each community takes orders for, and whether one is paused, come from work.json, as
 * do the orders already on file. A submitted order waits for the office (state 1), can be cancelled
 * then, is worked on (2), finished (3) and rated (4); 0 is cancelled. A finished order's fee is
 * owed while it is in the seed's "jobFees" (what the home reminder lists); its pay page
 * /pay/job-&lt;id&gt; takes it out. Uploaded photos and voice notes are served at /files/&lt;name&gt;.
 */
final class WorkApi {

    private static final int PAGE_SIZE = 10;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final String[] STATES = {"已取消", "待受理", "处理中", "待评价", "已完成"};

    private final Store store;
    private final JsonObject work;
    /** Orders by id: id, punitId, burId, mobile, busiId, busiName, content, state, submitTime, pics, voice, voiceTime, process, fee, rating. */
    private final Map<Long, JsonObject> jobs = new HashMap<>();
    /** Item releases by id: id, punitId, burId, burName, mobile, regName, handlingDate, items, pics, curCheckResult, checks. */
    private final Map<Long, JsonObject> releases = new java.util.LinkedHashMap<>();
    private long nextRelease = 9101;
    /** Uploaded files by name. */
    private final Map<String, byte[]> files = new HashMap<>();
    private long nextJob = 8001;
    private int nextFile = 1;

    WorkApi(Store store) {
        this.store = store;
        this.work = JsonParser.parseReader(new InputStreamReader(
                WorkApi.class.getResourceAsStream("/work.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : work.getAsJsonArray("jobs")) {
            JsonObject j = e.getAsJsonObject().deepCopy();
            j.addProperty("submitTime", Store.seconds(j.get("submitTime").getAsString()));
            for (JsonElement p : j.getAsJsonArray("process")) {
                p.getAsJsonObject().addProperty("time", Store.seconds(p.getAsJsonObject().get("time").getAsString()));
            }
            jobs.put(j.get("id").getAsLong(), j);
        }
        for (JsonElement e : work.getAsJsonArray("releases")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("handlingDate", Store.seconds(r.get("handlingDate").getAsString()));
            r.add("checks", new JsonArray());
            releases.put(r.get("id").getAsLong(), r);
        }
    }

    void register(EstateServer.Routes routes) {
        routes.user("getJobOpens", this::opens);
        routes.user("getServicepausednNotic", this::pausedNotice);
        routes.user("submitJob", this::submit);
        routes.user("getJobListByRuid", this::list);
        routes.user("getJobDetailById", this::detail);
        routes.user("cancelJob", this::cancel);
        routes.user("evaluateJob", this::evaluate);
        routes.user("getJobFeeDetails", this::feeDetails);
        routes.user("getPunitTeamList", this::teams);
        routes.user("addItemsReleaseNew", this::addRelease);
        routes.user("getItemsReleaseList", this::releases);
        routes.user("getItemsReleaseById", this::release);
        routes.user("checkItemsRelease", this::checkRelease);
    }

    private static String time(long seconds) {
        return TIME.format(Instant.ofEpochSecond(seconds).atZone(ZONE));
    }

    private JsonObject punit(Call c) {
        Long id = c.lng("punitId");
        if (id == null || id <= 0) id = store.currentPunitId(c.user());
        JsonObject punit = store.punit(id);
        if (punit == null || !store.livesIn(c.user(), id)) {
            throw new Call.ApiError(Codes.FAIL, "您在该小区没有登记房屋");
        }
        return punit;
    }

    private JsonObject services(JsonObject punit) {
        JsonElement s = work.getAsJsonObject("services").get(punit.get("id").getAsString());
        return s == null ? null : s.getAsJsonObject();
    }

    private JsonObject service(JsonObject punit, int busiId) {
        JsonObject s = services(punit);
        if (s != null) {
            for (JsonElement e : s.getAsJsonArray("ggList")) {
                if (e.getAsJsonObject().get("busiId").getAsInt() == busiId) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The caller's own order in the community named. */
    private JsonObject job(Call c) {
        JsonObject punit = punit(c);
        Long id = c.lng("jobId");
        JsonObject j = id == null ? null : jobs.get(id);
        if (j == null || j.get("punitId").getAsLong() != punit.get("id").getAsLong()
                || !j.get("mobile").getAsString().equals(c.user().mobile)) {
            throw new Call.ApiError(Codes.FAIL, "工单不存在");
        }
        return j;
    }

    /** The work-order fee still owed (the seed's jobFees entry), or null. */
    private JsonObject owedFee(JsonObject j) {
        for (JsonElement e : Store.array(store.punit(j.get("punitId").getAsLong()), "jobFees")) {
            if (e.getAsJsonObject().get("jobId").getAsLong() == j.get("id").getAsLong()) return e.getAsJsonObject();
        }
        return null;
    }

    private void step(JsonObject j, String node, String content) {
        JsonObject p = new JsonObject();
        p.addProperty("nodeName", node);
        p.addProperty("content", content);
        p.addProperty("note", "");
        p.addProperty("time", store.now());
        p.add("picList", new JsonArray());
        j.getAsJsonArray("process").add(p);
    }

    /** The file's URL once kept. */
    private String keep(String base, Call.Upload u, String ext) {
        String name = "job-" + (nextFile++) + ext;
        files.put(name, u.bytes);
        return base + "/files/" + name;
    }

    /** An uploaded file by name, or null. */
    byte[] file(String name) {
        return files.get(name);
    }

    // ---------------------------------------------------------------- handlers

    /** WorkOrderEditData: the community's report services and whether repair and report are open. */
    private JsonElement opens(Call c) {
        JsonObject s = services(punit(c));
        JsonObject o = new JsonObject();
        o.addProperty("jjId", s == null ? 0 : s.get("jjId").getAsInt());
        o.addProperty("jjOpenState", s == null ? 0 : s.get("jjOpenState").getAsInt());
        o.addProperty("ggOpenState", s == null ? 0 : s.get("ggOpenState").getAsInt());
        JsonArray list = new JsonArray();
        if (s != null) {
            for (JsonElement e : s.getAsJsonArray("ggList")) {
                JsonObject item = new JsonObject();
                item.addProperty("busiId", e.getAsJsonObject().get("busiId").getAsInt());
                item.addProperty("name", e.getAsJsonObject().get("name").getAsString());
                list.add(item);
            }
        }
        o.add("ggList", list);
        return o;
    }

    /** WorkOrderServiceData: whether the service is paused, and the office's notice. */
    private JsonElement pausedNotice(Call c) {
        JsonObject punit = punit(c);
        JsonObject s = service(punit, c.integer("busiId", -1));
        JsonObject o = new JsonObject();
        JsonElement paused = s == null ? null : s.get("paused");
        o.addProperty("servicePaused", paused != null);
        o.addProperty("timeStr", paused == null ? "" : paused.getAsJsonObject().get("timeStr").getAsString());
        o.addProperty("note", paused == null ? (s == null ? "" : s.get("hint").getAsString()) : paused.getAsJsonObject().get("note").getAsString());
        o.addProperty("phone", paused == null ? "" : paused.getAsJsonObject().get("phone").getAsString());
        return o;
    }

    /** submitJob (multipart): punitId, busiId, content, burId, visitDateBegin/End, voiceTime; images[], voice. */
    private JsonElement submit(Call c) {
        JsonObject punit = punit(c);
        int busiId = c.integer("busiId", -1);
        JsonObject s = service(punit, busiId);
        JsonObject services = services(punit);
        boolean repair = services != null && busiId == services.get("jjId").getAsInt();
        if (s == null && !repair) {
            throw new Call.ApiError(Codes.FAIL, "请选择报事类型");
        }
        if (s != null && s.has("paused")) {
            throw new Call.ApiError(Codes.FAIL, s.getAsJsonObject("paused").get("note").getAsString());
        }
        String content = c.required("content", "请输入内容");
        Long burId = c.lng("burId");
        if (burId != null && !store.housesOf(c.user()).stream().anyMatch(r -> r.burId == burId)) {
            throw new Call.ApiError(Codes.FAIL, "房屋信息有误");
        }
        long id = nextJob++;
        JsonObject j = new JsonObject();
        j.addProperty("id", id);
        j.addProperty("punitId", punit.get("id").getAsLong());
        j.addProperty("burId", burId == null ? 0 : burId);
        j.addProperty("mobile", c.user().mobile);
        j.addProperty("busiId", busiId);
        j.addProperty("busiName", repair ? "居家报修" : "公共报事");
        j.addProperty("busiSubName", repair ? "" : s.get("name").getAsString());
        j.addProperty("content", content);
        j.addProperty("visitTime", c.lng("visitDateBegin") == null ? "" : time(c.lng("visitDateBegin")));
        j.addProperty("state", 1);
        j.addProperty("submitTime", store.now());
        JsonArray pics = new JsonArray();
        for (Call.Upload u : c.files.getOrDefault("images", new ArrayList<>())) {
            if (u.bytes.length > 0) pics.add(keep(c.base, u, ".jpg"));
        }
        j.add("pics", pics);
        List<Call.Upload> voice = c.files.get("voice");
        j.addProperty("voice", voice == null ? "" : keep(c.base, voice.get(0), ".amr"));
        j.addProperty("voiceTime", c.integer("voiceTime", 0));
        j.add("process", new JsonArray());
        step(j, "提交工单", content);
        jobs.put(id, j);
        store.log("JOB submitted id=" + id + " ruid=" + c.user().ruid + " busiId=" + busiId + " content=" + content
                + " images=" + pics.size() + " voiceBytes=" + (voice == null ? 0 : voice.get(0).bytes.length) + " voiceTime=" + j.get("voiceTime"));
        return new com.google.gson.JsonPrimitive(String.valueOf(id));
    }

    /** CmpRepRecordeBean: the caller's orders in the community, newest first; waitPay 1 while a fee is owed. */
    private JsonElement list(Call c) {
        JsonObject punit = punit(c);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject j : jobs.values()) {
            if (j.get("punitId").getAsLong() == punit.get("id").getAsLong() && j.get("mobile").getAsString().equals(c.user().mobile)) mine.add(j);
        }
        mine.sort((x, y) -> Long.compare(y.get("submitTime").getAsLong(), x.get("submitTime").getAsLong()));
        JsonArray out = new JsonArray();
        int page = Math.max(1, c.integer("page", 1));
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) {
            JsonObject j = mine.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("id", j.get("id").getAsString());
            o.addProperty("busiName", j.get("busiName").getAsString());
            o.addProperty("busiSubName", j.get("busiSubName").getAsString());
            o.addProperty("currentState", STATES[j.get("state").getAsInt()]);
            o.addProperty("submitDate", j.get("submitTime").getAsString()); // epoch seconds
            o.addProperty("waitPay", owedFee(j) != null ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** WorkDataBean: base info, the report, the buttons the state allows, and the progress. */
    private JsonElement detail(Call c) {
        JsonObject j = job(c);
        JsonObject punit = store.punit(j.get("punitId").getAsLong());
        JsonObject fee = owedFee(j);
        JsonObject base = new JsonObject();
        base.addProperty("busiName", j.get("busiName").getAsString() + (j.get("busiSubName").getAsString().isEmpty() ? "" : "-" + j.get("busiSubName").getAsString()));
        base.addProperty("jobNo", "GD" + j.get("id").getAsString());
        Store.Account a = store.accountsByMobile.get(j.get("mobile").getAsString());
        base.addProperty("submitName", a == null ? "" : a.nickName);
        base.addProperty("submitDate", j.get("submitTime").getAsString()); // epoch seconds
        base.addProperty("unitName", punit.get("name").getAsString());
        base.addProperty("payUrl", fee == null ? "" : c.base + "/pay/job-" + j.get("id").getAsString());
        base.addProperty("money", fee == null ? "" : fee.get("money").getAsString());
        base.addProperty("totalFee", j.has("fee") ? j.getAsJsonObject("fee").get("totalFee").getAsString() : "");
        JsonObject info = new JsonObject();
        info.addProperty("content", j.get("content").getAsString());
        info.addProperty("faultType", j.get("busiSubName").getAsString());
        info.addProperty("timeStr", j.get("visitTime").getAsString());
        long burId = j.get("burId").getAsLong();
        info.addProperty("addr", burId == 0 ? punit.get("name").getAsString() : punit.get("name").getAsString() + Store.houseInfo(punit, burId));
        info.addProperty("emergencyLevel", "一般");
        info.add("picList", Store.resolve(j.get("pics"), c.base));
        info.addProperty("voiceUrl", j.get("voice").getAsString());
        info.addProperty("voiceTime", j.get("voiceTime").getAsString());
        JsonObject detail = new JsonObject();
        JsonArray components = new JsonArray();
        for (String key : new String[]{"CONTENT", "FAULTTYPE", "VISITDATE", "ADDR", "EMERGENCYLEVEL"}) {
            components.add("JOB_COMPONENT_" + key);
        }
        detail.add("components", components);
        detail.add("info", info);
        JsonArray btn = new JsonArray();
        int state = j.get("state").getAsInt();
        if (state == 1) btn.add(button("JOB_BTN_CANCEL", "取消工单"));
        if (fee != null) btn.add(button("JOB_BTN_PAY", "去支付"));
        if (state == 3 && fee == null) btn.add(button("JOB_BTN_EVALUATE", "评价"));
        JsonArray process = new JsonArray();
        for (JsonElement e : j.getAsJsonArray("process")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            process.add(Store.resolve(p, c.base));
        }
        JsonObject o = new JsonObject();
        o.add("base", base);
        o.add("detail", detail);
        o.add("btn", btn);
        o.add("process", process);
        return o;
    }

    private static JsonObject button(String key, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("key", key);
        b.addProperty("name", name);
        return b;
    }

    /** cancelJob: only while the office has not taken the order. */
    private JsonElement cancel(Call c) {
        JsonObject j = job(c);
        if (j.get("state").getAsInt() != 1) {
            throw new Call.ApiError(Codes.FAIL, "工单已受理，无法取消");
        }
        j.addProperty("state", 0);
        step(j, "取消工单", c.text("note").isEmpty() ? "业主取消" : c.text("note"));
        store.log("JOB cancelled id=" + j.get("id").getAsString() + " ruid=" + c.user().ruid);
        return null;
    }

    /** evaluateJob: level 1-5 and a comment, once, on a finished order whose fee is paid. */
    private JsonElement evaluate(Call c) {
        JsonObject j = job(c);
        if (j.get("state").getAsInt() != 3 || owedFee(j) != null) {
            throw new Call.ApiError(Codes.FAIL, "当前工单不能评价");
        }
        int level = c.integer("level", 0);
        if (level < 1 || level > 5) {
            throw new Call.ApiError(Codes.FAIL, "请选择评分");
        }
        j.addProperty("state", 4);
        j.addProperty("rating", level);
        step(j, "业主评价", level + "星 " + c.text("content"));
        store.log("JOB rated id=" + j.get("id").getAsString() + " level=" + level + " content=" + c.text("content"));
        return null;
    }

    /** JobFeeDetailsBean.Data: the order's fee lines, paid or not. */
    private JsonElement feeDetails(Call c) {
        JsonObject j = job(c);
        if (!j.has("fee")) {
            throw new Call.ApiError(Codes.FAIL, "该工单没有费用");
        }
        JsonObject f = j.getAsJsonObject("fee");
        JsonObject line = new JsonObject();
        line.addProperty("materials", f.get("materials").getAsString());
        line.addProperty("laborFee", f.get("laborFee").getAsDouble());
        line.addProperty("materialsFee", f.get("materialsFee").getAsDouble());
        line.addProperty("otherFee", f.get("otherFee").getAsDouble());
        line.addProperty("totalFee", f.get("totalFee").getAsDouble());
        boolean paid = owedFee(j) == null;
        line.addProperty("payState", paid ? 1 : 0);
        line.addProperty("payTime", paid && f.has("payTime") ? f.get("payTime").getAsLong() * 1000 : 0);
        line.addProperty("payType", paid ? "在线支付" : "");
        JsonArray detail = new JsonArray();
        detail.add(line);
        JsonObject o = new JsonObject();
        o.addProperty("jobNo", "GD" + j.get("id").getAsString());
        o.addProperty("submitDate", time(j.get("submitTime").getAsLong()));
        o.addProperty("totalMoney", new BigDecimal(f.get("totalFee").getAsString()).setScale(2).toPlainString());
        o.add("detail", detail);
        return o;
    }

    /** HouseServiceTeam: the office's service team (name, title, profPhoto, link), "page" from 1. */
    private JsonElement teams(Call c) {
        JsonObject punit = punit(c);
        JsonElement all = work.getAsJsonObject("teams").get(punit.get("id").getAsString());
        JsonArray out = new JsonArray();
        if (all != null) {
            JsonArray list = Store.resolve(all, c.base).getAsJsonArray();
            int page = Math.max(1, c.integer("page", 1));
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(list.size(), page * PAGE_SIZE); i++) out.add(list.get(i));
        }
        return out;
    }

    // ---------------------------------------------------------------- item release

    private static final String[] CHECK = {"待审核", "审核通过", "审核不通过"};

    /** The owner of the release's room may pass or fail it while it waits. */
    private boolean mayCheck(Call c, JsonObject r) {
        return r.get("curCheckResult").getAsInt() == 0 && store.housesOf(c.user()).stream()
                .anyMatch(h -> h.type == 1 && h.burId == r.get("burId").getAsLong());
    }

    private boolean sees(Call c, JsonObject r) {
        return r.get("mobile").getAsString().equals(c.user().mobile) || store.housesOf(c.user()).stream()
                .anyMatch(h -> h.type == 1 && h.burId == r.get("burId").getAsLong());
    }

    private JsonObject releaseOf(Call c) {
        Long id = c.lng("irId");
        JsonObject r = id == null ? null : releases.get(id);
        if (r == null || !sees(c, r)) {
            throw new Call.ApiError(Codes.FAIL, "放行申请不存在");
        }
        return r;
    }

    /** addItemsReleaseNew (multipart): punitId, handlingDate (seconds), burId, burName, items [{name, count}]; files[]. */
    private JsonElement addRelease(Call c) {
        JsonObject punit = punit(c);
        Long burId = c.lng("burId");
        if (burId == null || !store.housesOf(c.user()).stream().anyMatch(h -> h.burId == burId)) {
            throw new Call.ApiError(Codes.FAIL, "请选择房屋");
        }
        JsonElement items = c.params.get("items");
        if (items == null || !items.isJsonArray() || items.getAsJsonArray().size() == 0) {
            throw new Call.ApiError(Codes.FAIL, "请填写放行物品");
        }
        long id = nextRelease++;
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("punitId", punit.get("id").getAsLong());
        r.addProperty("burId", burId);
        r.addProperty("burName", c.text("burName").isEmpty() ? Store.houseInfo(punit, burId) : c.text("burName"));
        r.addProperty("mobile", c.user().mobile);
        r.addProperty("regName", c.user().realName != null ? c.user().realName : c.user().nickName);
        r.addProperty("handlingDate", c.lng("handlingDate") == null ? store.now() : c.lng("handlingDate"));
        r.add("items", items.deepCopy());
        JsonArray pics = new JsonArray();
        for (Call.Upload u : c.files.getOrDefault("files", new ArrayList<>())) {
            if (u.bytes.length > 0) pics.add(keep(c.base, u, ".jpg"));
        }
        r.add("pics", pics);
        r.addProperty("curCheckResult", 0);
        r.add("checks", new JsonArray());
        releases.put(id, r);
        store.log("RELEASE added id=" + id + " ruid=" + c.user().ruid + " burId=" + burId + " items=" + items + " pics=" + pics.size());
        return new com.google.gson.JsonPrimitive(String.valueOf(id));
    }

    private JsonObject releaseJson(Call c, JsonObject r) {
        JsonObject punit = store.punit(r.get("punitId").getAsLong());
        int result = r.get("curCheckResult").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", r.get("id").getAsString());
        o.addProperty("punitId", r.get("punitId").getAsLong());
        o.addProperty("regName", r.get("regName").getAsString());
        o.addProperty("ptypeStr", "物品搬出");
        o.addProperty("checkResultStr", CHECK[result]);
        o.addProperty("curNode", 1);
        o.addProperty("curCheckResult", result);
        o.addProperty("unitName", punit.get("name").getAsString());
        o.addProperty("burName", r.get("burName").getAsString());
        o.addProperty("handlingDate", r.get("handlingDate").getAsLong());
        o.addProperty("showQRBtn", result == 1 ? 1 : 0);
        o.addProperty("showCheckBtn", mayCheck(c, r) ? 1 : 0);
        return o;
    }

    /** Article: the releases the caller applied for or owns the room of, in the community, newest first. */
    private JsonElement releases(Call c) {
        JsonObject punit = punit(c);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject r : releases.values()) {
            if (r.get("punitId").getAsLong() == punit.get("id").getAsLong() && sees(c, r)) mine.add(0, releaseJson(c, r));
        }
        JsonArray out = new JsonArray();
        int page = Math.max(1, c.integer("page", 1));
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(mine.size(), page * PAGE_SIZE); i++) out.add(mine.get(i));
        return out;
    }

    /** ArticleDataBean: baseMap, itemMap (items, pics), btnMap, checkList. */
    private JsonElement release(Call c) {
        JsonObject r = releaseOf(c);
        JsonObject base = releaseJson(c, r);
        JsonObject btn = new JsonObject();
        btn.add("showQRBtn", base.remove("showQRBtn"));
        btn.add("showCheckBtn", base.remove("showCheckBtn"));
        JsonObject item = new JsonObject();
        item.add("items", r.get("items").deepCopy());
        item.add("pics", Store.resolve(r.get("pics"), c.base));
        JsonObject o = new JsonObject();
        o.add("baseMap", base);
        o.add("itemMap", item);
        o.add("btnMap", btn);
        o.add("checkList", r.get("checks").deepCopy());
        return o;
    }

    /** checkItemsRelease: irId, result 1 pass / 2 fail, note; by the room's owner, once. */
    private JsonElement checkRelease(Call c) {
        JsonObject r = releaseOf(c);
        if (!mayCheck(c, r)) {
            throw new Call.ApiError(Codes.FAIL, "该申请已审核或您无权审核");
        }
        int result = c.integer("result", 0);
        if (result != 1 && result != 2) {
            throw new Call.ApiError(Codes.FAIL, "请选择审核结果");
        }
        r.addProperty("curCheckResult", result);
        JsonObject check = new JsonObject();
        check.addProperty("node", 1);
        check.addProperty("result", result);
        check.addProperty("note", c.text("note"));
        check.addProperty("date", store.now());
        r.getAsJsonArray("checks").add(check);
        store.log("RELEASE checked id=" + r.get("id").getAsString() + " result=" + result + " note=" + c.text("note"));
        return null;
    }

    /** The pay page of a work order's fee (key "job-<id>"); confirm pays it. Null when there is none. */
    String payPage(String key, boolean confirm, String base) {
        JsonObject j = jobs.get(Long.parseLong(key.substring(4)));
        if (j == null) return null;
        JsonObject fee = owedFee(j);
        String body;
        if (fee == null) {
            body = "工单 GD" + j.get("id").getAsString() + " 费用已支付";
        } else if (confirm) {
            Store.array(store.punit(j.get("punitId").getAsLong()), "jobFees").remove(fee);
            if (j.has("fee")) j.getAsJsonObject("fee").addProperty("payTime", store.now());
            step(j, "费用支付", "在线支付 " + fee.get("money").getAsString());
            store.log("PAID job=" + j.get("id").getAsString() + " money=" + fee.get("money").getAsString());
            body = "工单 GD" + j.get("id").getAsString() + " 已支付 " + fee.get("money").getAsString();
        } else {
            body = "工单 GD" + j.get("id").getAsString() + " " + fee.get("item").getAsString() + " 应付 " + fee.get("money").getAsString()
                    + "<br><a href=\"" + base + "/pay/" + key + "?confirm=1\">确认支付</a>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>工单缴费</title></head><body><h2>工单缴费</h2><p>"
                + body + "</p></body></html>";
    }
}
