// Stand-in for the estate's server: the errand (door-to-door) services of a community, their sites, and residents' orders with their states and the staff's progress.
package estate.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Services, sites and earlier orders come from errand.json. A new order waits for payment
 * (orderState 0) when it costs something, else for service (1). States: 0 unpaid, 1 waiting for
 * service, 2 in service, 3 delivered (waiting for the resident's receipt), 4 after-sale, 5
 * finished, 6 closed. The resident pays on the order's pay page (0: waiting for service), may cancel (0, 1: closed), confirm receipt (3: finished) or
 * report it not received (3: after-sale), and rate a finished order's job once.
 */
final class ErrandApi {

    private static final String[] STATE_NAMES = {"待支付", "待服务", "服务中", "待确认收货", "售后中", "已完成", "已关闭"};

    private final Store store;
    private final JsonObject data;
    private final List<JsonObject> orders = new ArrayList<>();
    private long nextId = 1000;

    ErrandApi(Store store) {
        this.store = store;
        try (InputStream in = ErrandApi.class.getResourceAsStream("/errand.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String key : data.keySet()) {
            if (key.startsWith("_")) continue;
            for (JsonElement e : Store.array(data.getAsJsonObject(key), "orders")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("punitId", Long.parseLong(key));
                for (String date : new String[]{"createDate", "beginDate", "endDate"}) {
                    o.addProperty(date, Store.seconds(o.get(date).getAsString()));
                }
                for (JsonElement p : o.getAsJsonObject("job").getAsJsonArray("process")) {
                    p.getAsJsonObject().addProperty("time", Store.seconds(p.getAsJsonObject().get("time").getAsString()));
                }
                orders.add(o);
            }
        }
    }

    void register(EstateServer.Routes routes) {
        routes.user("app/personal/getErrandConfigure", c -> Store.resolve(community(c).get("config"), c.base));
        routes.user("app/personal/getErrandServiceList", c -> Store.resolve(community(c).get("services"), c.base));
        routes.user("app/personal/getServiceSiteList", this::sites);
        routes.user("app/personal/submitErrandServiceOrder", this::submit);
        routes.user("app/personal/getErrandServiceOrderPage", this::orderPage);
        routes.user("app/personal/getErrandServiceOrderById", c -> orderJson(c, order(c, "id")));
        routes.user("app/personal/cancelErrandServiceOrder", c -> change(c, "CANCEL", 6, 0, 1));
        routes.user("app/personal/confirmErrandServiceOrder", c -> change(c, "CONFIRM", 5, 3));
        routes.user("app/personal/noReceiveErrandServiceOrder", c -> change(c, "NOT RECEIVED", 4, 3));
        // The work orders behind errand orders; other work orders go to WorkApi, registered before.
        EstateServer.Handler workDetail = routes.handlers.get("getJobDetailById");
        EstateServer.Handler workRating = routes.handlers.get("evaluateJob");
        routes.user("getJobDetailById", c -> isErrandJob(c) ? jobDetail(c) : workDetail.handle(c));
        routes.user("evaluateJob", c -> isErrandJob(c) ? rate(c) : workRating.handle(c));
        routes.payPages.put("errand-", this::payPage);
    }

    /** The errand data of the community the call names, which must be one the user has a house in. */
    private JsonObject community(Call c) {
        long id = punitId(c);
        JsonObject o = data.getAsJsonObject(String.valueOf(id));
        if (o == null) {
            throw new Call.ApiError(Codes.FAIL, "该小区暂未开通跑腿服务");
        }
        return o;
    }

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

    /** DtdServiceSite of one siteType. */
    private JsonElement sites(Call c) {
        int type = c.integer("siteType", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.array(community(c), "sites")) {
            if (e.getAsJsonObject().get("siteType").getAsInt() == type) out.add(e);
        }
        return out;
    }

    private JsonObject service(Call c, long id) {
        for (JsonElement e : Store.array(community(c), "services")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        throw new Call.ApiError(Codes.FAIL, "服务不存在");
    }

    /**
     * serviceId, burId (one of the user's rooms) or addr, ruleId and num (by specification), num
     * (by volume), goodsMoney, beginDate, endDate (seconds), remark, addrs ([{siteId or siteName,
     * recipientCode}]), photos under "images". Answers DtdCommitOrderResult.
     */
    private JsonElement submit(Call c) {
        long punitId = punitId(c);
        Long serviceId = c.lng("serviceId");
        if (serviceId == null) {
            throw new Call.ApiError(Codes.FAIL, "请选择服务");
        }
        JsonObject service = service(c, serviceId);
        Long burId = c.lng("burId");
        String roomName = null;
        for (Store.Resident r : store.housesOf(c.user())) {
            if (burId != null && r.burId == burId && r.punitId == punitId) roomName = Store.houseInfo(store.punit(punitId), burId);
        }
        if (burId != null && roomName == null) {
            throw new Call.ApiError(Codes.FAIL, "请选择收货地址");
        }
        if (burId == null && c.text("addr").isEmpty()) {
            throw new Call.ApiError(Codes.FAIL, "请选择收货地址");
        }
        int rule = service.get("chargeRule").getAsInt();
        int num = Math.max(1, c.integer("num", 1));
        BigDecimal price = service.get("unitPrice").getAsBigDecimal();
        String specification = null, unit = null;
        if (rule == 3) {
            JsonObject chosen = null;
            for (JsonElement e : service.getAsJsonArray("ruleList")) {
                if (c.lng("ruleId") != null && e.getAsJsonObject().get("id").getAsLong() == c.lng("ruleId")) chosen = e.getAsJsonObject();
            }
            if (chosen == null) {
                throw new Call.ApiError(Codes.FAIL, "请选择服务规格");
            }
            price = chosen.get("unitPrice").getAsBigDecimal();
            specification = chosen.get("specification").getAsString();
            unit = chosen.get("unit").getAsString();
        }
        BigDecimal money = rule == 0 ? BigDecimal.ZERO : rule == 1 ? price : price.multiply(BigDecimal.valueOf(num));
        JsonObject o = new JsonObject();
        long id = nextId++;
        o.addProperty("id", id);
        o.addProperty("mobile", c.user().mobile);
        o.addProperty("punitId", punitId);
        o.addProperty("serviceId", serviceId);
        if (burId != null) o.addProperty("burId", burId);
        o.addProperty("addr", burId != null ? roomName : c.text("addr"));
        o.addProperty("orderState", money.signum() > 0 ? 0 : 1);
        o.addProperty("payMoney", money);
        o.addProperty("realMoney", money);
        if (c.str("goodsMoney") != null) o.addProperty("goodsMoney", new BigDecimal(c.text("goodsMoney")));
        o.addProperty("num", num);
        if (specification != null) o.addProperty("specification", specification);
        if (unit != null) o.addProperty("unit", unit);
        o.addProperty("remark", c.text("remark"));
        o.addProperty("createDate", store.now());
        o.addProperty("beginDate", c.lng("beginDate"));
        o.addProperty("endDate", c.lng("endDate"));
        JsonArray addresses = new JsonArray();
        String addrs = c.str("addrs");
        if (addrs != null && !addrs.isEmpty()) {
            for (JsonElement e : JsonParser.parseString(addrs).getAsJsonArray()) {
                JsonObject a = e.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("siteName", siteName(c, a));
                out.addProperty("recipientCode", a.has("recipientCode") ? a.get("recipientCode").getAsString() : "");
                addresses.add(out);
            }
        }
        o.add("addressList", addresses);
        JsonArray images = new JsonArray();
        int n = 0;
        for (Call.Upload u : c.files.getOrDefault("images", new ArrayList<>())) {
            if (u.bytes.length == 0) continue;
            images.add(c.base + "/img/errand-" + id + "-" + (++n) + ".png");
        }
        o.add("images", images);
        JsonObject job = new JsonObject();
        job.addProperty("id", 9000 + id);
        job.add("process", new JsonArray());
        o.add("job", job);
        orders.add(o);
        store.log("ERRAND ORDER id=" + id + " ruid=" + c.user().ruid + " service=" + service.get("serviceName").getAsString()
                + " addr=" + o.get("addr").getAsString() + " money=" + money + " state=" + o.get("orderState").getAsInt()
                + " sites=" + addresses + " photos=" + n + " num=" + num + (specification != null ? " spec=" + specification : "")
                + (o.has("goodsMoney") ? " goods=" + o.get("goodsMoney").getAsString() : "") + " remark=" + c.text("remark"));
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("isPay", money.signum() > 0 ? 1 : 0);
        r.addProperty("payUrl", money.signum() > 0 ? payUrl(c, id) : "");
        r.addProperty("realMoney", money);
        return r;
    }

    private static String payUrl(Call c, long id) {
        return c.base + "/pay/errand-" + id;
    }

    /** The pay page of an unpaid order ("errand-<id>"); confirmed, the order waits for service. */
    private String payPage(String key, boolean confirm, String base) {
        JsonObject o = null;
        for (JsonObject each : orders) {
            if (key.equals("errand-" + each.get("id").getAsLong())) o = each;
        }
        if (o == null) return null;
        String money = o.get("payMoney").getAsBigDecimal().setScale(2).toPlainString();
        String body;
        if (o.get("orderState").getAsInt() != 0) {
            body = "跑腿订单 " + o.get("id").getAsLong() + " " + STATE_NAMES[o.get("orderState").getAsInt()];
        } else if (confirm) {
            o.addProperty("orderState", 1);
            store.log("ERRAND PAID id=" + o.get("id").getAsLong() + " money=" + money + " 待支付 -> 待服务");
            body = "跑腿订单 " + o.get("id").getAsLong() + " 已支付 " + money;
        } else {
            body = "跑腿订单 " + o.get("id").getAsLong() + " 应付 " + money
                    + "<br><a href=\"" + base + "/pay/" + key + "?confirm=1\">确认支付</a>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>跑腿支付</title></head><body><h2>跑腿支付</h2><p>"
                + body + "</p></body></html>";
    }

    private String siteName(Call c, JsonObject address) {
        if (address.has("siteName")) return address.get("siteName").getAsString();
        for (JsonElement e : Store.array(community(c), "sites")) {
            if (address.has("siteId") && e.getAsJsonObject().get("id").getAsLong() == address.get("siteId").getAsLong()) {
                return e.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** The user's order named by the parameter. */
    private JsonObject order(Call c, String key) {
        Long id = c.lng(key);
        for (JsonObject o : orders) {
            if (id != null && o.get("id").getAsLong() == id && o.get("mobile").getAsString().equals(c.user().mobile)) return o;
        }
        throw new Call.ApiError(Codes.FAIL, "订单不存在");
    }

    /** The user's orders in the community, newest first, of one orderState when given; pages of ContentApi's size. */
    private JsonElement orderPage(Call c) {
        long punitId = punitId(c);
        Long state = c.lng("orderState");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders) {
            if (o.get("punitId").getAsLong() != punitId || !o.get("mobile").getAsString().equals(c.user().mobile)) continue;
            if (state != null && o.get("orderState").getAsLong() != state) continue;
            mine.add(o);
        }
        mine.sort((x, y) -> Long.compare(y.get("createDate").getAsLong(), x.get("createDate").getAsLong()));
        JsonArray all = new JsonArray();
        for (JsonObject o : mine) {
            all.add(orderJson(c, o));
        }
        return ContentApi.page(c, all);
    }

    /** DtdOrder. */
    private JsonObject orderJson(Call c, JsonObject o) {
        JsonObject service = service(c, o.get("serviceId").getAsLong());
        JsonObject punit = store.punit(o.get("punitId").getAsLong());
        JsonObject r = new JsonObject();
        r.add("id", o.get("id"));
        r.addProperty("orderNo", String.format("E%08d", o.get("id").getAsLong()));
        r.add("serviceName", service.get("serviceName"));
        r.add("serviceType", service.get("serviceType"));
        r.add("chargeRule", service.get("chargeRule"));
        r.add("unitPrice", service.get("unitPrice"));
        int state = o.get("orderState").getAsInt();
        r.addProperty("orderState", state);
        r.addProperty("orderStateStr", STATE_NAMES[state]);
        Store.Account a = store.accountsByMobile.get(o.get("mobile").getAsString());
        r.addProperty("submitName", a == null || a.realName == null ? a == null ? "" : a.nickName : a.realName);
        r.add("submitMobile", o.get("mobile"));
        if (o.has("burId")) {
            long burId = o.get("burId").getAsLong();
            JsonObject b = Store.buildingOf(punit, burId);
            r.addProperty("buName", b == null ? "" : b.get("name").getAsString());
            r.addProperty("burName", Store.houseInfo(punit, burId));
            r.addProperty("addr", punit.get("name").getAsString() + Store.houseInfo(punit, burId));
        } else {
            r.add("addr", o.get("addr"));
        }
        r.addProperty("beginDate", dateTime(o.get("beginDate").getAsLong()));
        r.addProperty("endDate", dateTime(o.get("endDate").getAsLong()));
        r.add("payMoney", o.get("payMoney"));
        r.add("realMoney", o.get("realMoney"));
        if (o.has("goodsMoney")) r.add("goodsMoney", o.get("goodsMoney"));
        if (o.has("num")) r.add("num", o.get("num"));
        if (o.has("specification")) r.add("specification", o.get("specification"));
        if (o.has("unit")) r.add("unit", o.get("unit"));
        r.add("remark", o.get("remark"));
        r.add("createDate", o.get("createDate"));
        r.add("jobId", o.getAsJsonObject("job").get("id"));
        r.addProperty("jobNo", "J" + o.getAsJsonObject("job").get("id").getAsLong());
        r.addProperty("payUrl", state == 0 ? payUrl(c, o.get("id").getAsLong()) : "");
        r.add("addressList", Store.resolve(o.get("addressList"), c.base));
        JsonArray images = new JsonArray();
        for (JsonElement e : Store.array(o, "images")) {
            JsonObject i = new JsonObject();
            i.add("url", e);
            images.add(i);
        }
        r.add("imgList", images);
        JsonArray fees = new JsonArray();
        if (o.get("payMoney").getAsBigDecimal().signum() > 0) {
            JsonObject f = new JsonObject();
            f.add("num", o.has("num") ? o.get("num") : null);
            f.add("unitPrice", service.get("unitPrice"));
            f.add("total", o.get("payMoney"));
            fees.add(f);
        }
        r.add("feesList", fees);
        return r;
    }

    /** "2026-01-10 10:00" in the estate's time zone (UTC+8). */
    private static String dateTime(long seconds) {
        return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm").format(Instant.ofEpochSecond(seconds).atOffset(ZoneOffset.ofHours(8)));
    }

    /** Moves the order ("id") to state when it is in one of the states from. */
    private JsonElement change(Call c, String what, int state, int... from) {
        JsonObject o = order(c, "id");
        int now = o.get("orderState").getAsInt();
        boolean allowed = false;
        for (int f : from) {
            allowed |= f == now;
        }
        if (!allowed) {
            throw new Call.ApiError(Codes.FAIL, "订单状态为" + STATE_NAMES[now] + "，不能操作");
        }
        o.addProperty("orderState", state);
        store.log("ERRAND " + what + " id=" + o.get("id").getAsLong() + " " + STATE_NAMES[now] + " -> " + STATE_NAMES[state]);
        return null;
    }

    private boolean isErrandJob(Call c) {
        Long jobId = c.lng("jobId");
        return orders.stream().anyMatch(o -> jobId != null && o.getAsJsonObject("job").get("id").getAsLong() == jobId);
    }

    private JsonObject orderOfJob(Call c) {
        Long jobId = c.lng("jobId");
        for (JsonObject o : orders) {
            if (jobId != null && o.getAsJsonObject("job").get("id").getAsLong() == jobId
                    && o.get("mobile").getAsString().equals(c.user().mobile)) return o;
        }
        throw new Call.ApiError(Codes.FAIL, "工单不存在");
    }

    /** WorkOrderDetail: base {id}, process [{nodeName, time, content, picList}], btn (evaluate while a finished order is unrated). */
    private JsonElement jobDetail(Call c) {
        JsonObject order = orderOfJob(c);
        JsonObject job = order.getAsJsonObject("job");
        JsonObject r = new JsonObject();
        JsonObject base = new JsonObject();
        base.add("id", job.get("id"));
        r.add("base", base);
        r.add("process", Store.resolve(job.get("process"), c.base));
        JsonArray buttons = new JsonArray();
        if (order.get("orderState").getAsInt() == 5 && !order.has("rating")) {
            JsonObject evaluate = new JsonObject();
            evaluate.addProperty("key", "JOB_BTN_EVALUATE");
            evaluate.addProperty("name", "评价");
            buttons.add(evaluate);
        }
        r.add("btn", buttons);
        return r;
    }

    /** level 1 to 5 and content, once, for a finished order's job. */
    private JsonElement rate(Call c) {
        JsonObject o = orderOfJob(c);
        if (o.get("orderState").getAsInt() != 5) {
            throw new Call.ApiError(Codes.FAIL, "订单完成后才能评价");
        }
        if (o.has("rating")) {
            throw new Call.ApiError(Codes.FAIL, "已评价");
        }
        int level = c.integer("level", 0);
        if (level < 1 || level > 5) {
            throw new Call.ApiError(Codes.FAIL, "请选择评分");
        }
        o.addProperty("rating", level);
        store.log("ERRAND RATED id=" + o.get("id").getAsLong() + " level=" + level + " content=" + c.text("content"));
        return null;
    }
}
