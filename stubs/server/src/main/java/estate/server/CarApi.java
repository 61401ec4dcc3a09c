// Stand-in for the estate's server: the user's cars, car locks, parking fees and their orders, car pools.
package estate.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A user registers cars by plate (kept in Store.Account.cars, which getCarList answers). The car
 * park (parking.json) knows which plates are parked where and since when, the monthly cards and
 * the fees paid; a temporary car owes the community's rate for every started hour. A registered
 * car parked in the community can be locked (it may not leave) and unlocked. The fee or a month of
 * a monthly card is paid on the pay page GET /pay/parking-<punitId>-<ruid>-<card type>-<plate>
 * (?confirm=1 pays), which files the order. Car pools share a number of spaces among their plates.
 */
final class CarApi {

    /** A mainland plate: province, letter, then 5 (6 for new-energy cars) letters or digits. */
    static final String PLATE = "[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-HJ-NP-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]";
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final JsonObject data;
    /** Locked plates, by "punitId:plate". */
    private final Set<String> locked = new HashSet<>();
    /** Car pools by id: the seed's pool with its plates as they change. */
    private final Map<String, JsonObject> pools = new HashMap<>();
    private int nextId = 1;

    CarApi(Store store) {
        this.store = store;
        data = JsonParser.parseReader(new InputStreamReader(
                CarApi.class.getResourceAsStream("/parking.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("pools")) {
            pools.put(e.getAsJsonObject().get("cardPoolId").getAsString(), e.getAsJsonObject().deepCopy());
        }
    }

    void register(EstateServer.Routes routes) {
        routes.user("addCar", this::addCar);
        routes.user("delCar", this::delCar);
        routes.user("getLockCarList", c -> carsInPark(c, false));
        routes.user("lockCar", this::lockCar);
        routes.user("getPayCarTempList", c -> carsInPark(c, true));
        routes.user("getPayCarMonthList", this::monthCars);
        routes.user("getCardType", this::cardType);
        routes.user("getPayUrl", c -> payUrl(c));
        routes.user("getPayOrderList", this::orders);
        routes.user("getCardPoolsV2", this::poolList);
        routes.user("getCardPoolPlate", this::poolPlates);
        routes.user("getCardPoolCarNum", this::poolStatistics);
        routes.user("delCardPoolPlate", this::delPoolPlate);
        routes.user("addCardPoolPlate", this::addPoolPlate);
        // The same path looks up residentials (HouseApi, registered before: by city, with a location)
        // and car parks (by region codes).
        EstateServer.Handler residentials = routes.handlers.get("getPunitList");
        routes.user("getPunitList", c -> c.params.has("locationLng") ? residentials.handle(c) : lots(c));
        routes.user("getCarByPunitAndPlateNew", this::findCar);
        routes.user("getDeviceListByPunit", this::beacons);
        routes.payPages.put("parking-", this::payPage);
    }

    private Long punitIdOf(Call c) {
        Long id = c.lng("punitId");
        return id == null || id <= 0 ? store.currentPunitId(c.user()) : id;
    }

    private static String plateOf(Call c) {
        return c.text("plateNum").toUpperCase();
    }

    // ---------------------------------------------------------------- my cars

    /** addCar: plateNum; the plate must be well formed and not yet the user's. */
    private JsonElement addCar(Call c) {
        Store.Account a = c.user();
        String plate = plateOf(c);
        if (!plate.matches(PLATE)) throw new Call.ApiError(Codes.FAIL, "车牌号格式不正确");
        for (JsonObject car : a.cars) {
            if (car.get("plateNum").getAsString().equals(plate)) throw new Call.ApiError(Codes.FAIL, "该车辆已添加");
        }
        JsonObject car = new JsonObject();
        car.addProperty("id", String.valueOf(nextId++));
        car.addProperty("plateNum", plate);
        a.cars.add(car);
        store.log("CAR added ruid=" + a.ruid + " plate=" + plate);
        return null;
    }

    private JsonElement delCar(Call c) {
        Store.Account a = c.user();
        String id = c.required("id", "参数错误");
        for (JsonObject car : a.cars) {
            if (car.get("id").getAsString().equals(id)) {
                a.cars.remove(car);
                store.log("CAR deleted ruid=" + a.ruid + " plate=" + car.get("plateNum").getAsString());
                return null;
            }
        }
        throw new Call.ApiError(Codes.FAIL, "车辆不存在");
    }

    // ---------------------------------------------------------------- car park

    private JsonObject parked(long punitId, String plate) {
        for (JsonElement e : data.getAsJsonArray("parked")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("punitId").getAsLong() == punitId && p.get("plateNum").getAsString().equals(plate)) return p;
        }
        return null;
    }

    /** The fee of a temporary car: the community's rate for every started hour. */
    private int fee(long punitId, int minutes) {
        JsonElement rate = data.getAsJsonObject("rates").get(String.valueOf(punitId));
        return (rate == null ? 0 : rate.getAsInt()) * ((minutes + 59) / 60);
    }

    /** What a parked car still owes: its fee less what its pay page took. */
    private int owed(long punitId, JsonObject parked) {
        return fee(punitId, parked.get("minutes").getAsInt()) - (parked.has("paid") ? parked.get("paid").getAsInt() : 0);
    }

    /**
     * Car (CarListBean): the user's cars. For locks every car, with its type (1 locked, 0 not),
     * and punitId, unitName when it is parked in the community, no punitId when not; for fees only
     * the parked ones, with payMoney.
     */
    private JsonElement carsInPark(Call c, boolean forFees) {
        Long punitId = punitIdOf(c);
        JsonObject punit = store.punit(punitId);
        JsonArray list = new JsonArray();
        for (JsonObject car : c.user().cars) {
            String plate = car.get("plateNum").getAsString();
            JsonObject p = punit == null ? null : parked(punitId, plate);
            if (forFees && p == null) continue;
            JsonObject o = car.deepCopy();
            o.addProperty("type", locked.contains(punitId + ":" + plate) ? "1" : "0");
            if (p != null) {
                o.addProperty("punitId", punitId);
                o.addProperty("punitName", punit.get("name").getAsString());
                o.addProperty("unitName", punit.get("name").getAsString());
                o.addProperty("unitKey", punit.get("unitKey").getAsString());
                o.addProperty("isIn", "1");
                o.addProperty("payMoney", String.valueOf(owed(punitId, p)));
                o.addProperty("beginDate", SECONDS.format(Instant.ofEpochSecond(store.now() - p.get("minutes").getAsInt() * 60L)
                        .atZone(ZoneId.systemDefault())));
            }
            list.add(o);
        }
        return list;
    }

    /** lockCar: punitId, plateNum, mobile, type (0 lock, 1 unlock); the user's car must be parked there. */
    private JsonElement lockCar(Call c) {
        Long punitId = punitIdOf(c);
        String plate = plateOf(c);
        boolean mine = false;
        for (JsonObject car : c.user().cars) {
            mine |= car.get("plateNum").getAsString().equals(plate);
        }
        if (!mine) throw new Call.ApiError(Codes.FAIL, "车辆不存在");
        if (parked(punitId, plate) == null) throw new Call.ApiError(Codes.FAIL, "该车辆不在场内");
        boolean lock = "0".equals(c.text("type"));
        if (lock) {
            locked.add(punitId + ":" + plate);
        } else {
            locked.remove(punitId + ":" + plate);
        }
        store.log("CAR " + (lock ? "locked" : "unlocked") + " punitId=" + punitId + " plate=" + plate);
        return null;
    }

    /** The monthly card of a plate in the community, or null. */
    private JsonObject monthCard(long punitId, String plate) {
        for (JsonElement e : data.getAsJsonArray("monthCards")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("punitId").getAsLong() == punitId && m.get("plateNum").getAsString().equals(plate)) return m;
        }
        return null;
    }

    /** Car (CarListBean): the user's cars with a monthly card in any community, with its type and dates (epoch seconds). */
    private JsonElement monthCars(Call c) {
        JsonArray list = new JsonArray();
        for (JsonObject car : c.user().cars) {
            for (JsonElement e : data.getAsJsonArray("monthCards")) {
                JsonObject m = e.getAsJsonObject();
                if (!m.get("plateNum").getAsString().equals(car.get("plateNum").getAsString())) continue;
                JsonObject o = car.deepCopy();
                JsonObject punit = store.punit(m.get("punitId").getAsLong());
                o.addProperty("punitId", m.get("punitId").getAsLong());
                o.addProperty("unitName", punit.get("name").getAsString());
                o.addProperty("type", m.get("type").getAsString());
                o.addProperty("beginDate", String.valueOf(day(m.get("beginDate").getAsString(), 0)));
                o.addProperty("endDate", String.valueOf(day(m.get("endDate").getAsString(), 0)));
                list.add(o);
            }
        }
        return list;
    }

    /** MonthCar.Data: punitId, cardTypeId, cardPoolId of the plate's monthly card. */
    private JsonElement cardType(Call c) {
        Long punitId = punitIdOf(c);
        JsonObject m = monthCard(punitId, plateOf(c));
        if (m == null) throw new Call.ApiError(Codes.FAIL, "该车辆不是月租车");
        JsonObject o = new JsonObject();
        o.addProperty("punitId", punitId);
        o.addProperty("cardTypeId", m.get("cardTypeId").getAsString());
        o.addProperty("cardPoolId", m.get("cardPoolId").getAsString());
        return o;
    }

    /** PayUrlConfig: the community's pay page, a template with {0}..{3} the app fills in. */
    private JsonElement payUrl(Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("url", Store.resolve(data.get("payUrl"), c.base).getAsString().replace("{punitId}", String.valueOf(punitIdOf(c)))
                .replace("{ruid}", String.valueOf(c.user().ruid)));
        store.log("PAYURL punitId=" + punitIdOf(c));
        return o;
    }

    /**
     * ParkFeeHistoryBean.Data: the fees the user paid, newest first, paid from beginTime up to
     * endTime (epoch seconds; 0 or absent: no bound).
     */
    private JsonElement orders(Call c) {
        Long from = c.lng("beginTime");
        Long to = c.lng("endTime");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.get("mobile").getAsString().equals(c.user().mobile)) continue;
            long paid = Store.seconds(order.get("payTime").getAsString());
            if ((from != null && from > 0 && paid < from) || (to != null && to > 0 && paid > to)) continue;
            JsonObject o = order.deepCopy();
            o.remove("mobile");
            o.addProperty("unitName", store.punit(order.get("punitId").getAsLong()).get("name").getAsString());
            o.addProperty("payTime", String.valueOf(paid));
            list.add(o);
        }
        list.sort((x, y) -> Long.compare(y.get("payTime").getAsLong(), x.get("payTime").getAsLong()));
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /**
     * The pay page "parking-<punitId>-<ruid>-<card type>-<plate>": a month of the plate's monthly
     * card of that type there, else what the parked car owes. Confirmed, it is paid (the card runs a
     * month longer) and filed under the payer's orders. Null when there is nothing to pay for.
     */
    private String payPage(String key, boolean confirm, String base) {
        String[] part = key.split("-", 5);
        if (part.length < 5 || !part[1].matches("\\d+") || !part[2].matches("\\d+")) return null;
        long punitId = Long.parseLong(part[1]);
        Store.Account payer = store.accountsByRuid.get(Long.parseLong(part[2]));
        JsonObject card = monthCard(punitId, part[4]);
        JsonObject p = parked(punitId, part[4]);
        boolean month = card != null && card.get("cardTypeId").getAsString().equals(part[3]);
        if (payer == null || store.punit(punitId) == null || (!month && p == null)) return null;
        String money = month ? card.get("fee").getAsString() : owed(punitId, p) + ".00";
        String body = part[4] + " " + store.punit(punitId).get("name").getAsString() + "<br>"
                + (month ? "月租 有效期至 " + card.get("endDate").getAsString() : "临时停车 " + p.get("minutes").getAsInt() + " 分钟");
        if (!month && owed(punitId, p) == 0) {
            body += "<br>已缴清";
        } else if (!confirm) {
            body += "<br>应付 " + money + "<br><a href=\"" + base + "/pay/" + key + "?confirm=1\">确认支付</a>";
        } else {
            if (month) {
                card.addProperty("endDate", LocalDate.parse(card.get("endDate").getAsString()).plusMonths(1).toString());
            } else {
                p.addProperty("paid", fee(punitId, p.get("minutes").getAsInt()));
            }
            JsonObject order = new JsonObject();
            order.addProperty("mobile", payer.mobile);
            order.addProperty("plateNum", part[4]);
            order.addProperty("punitId", punitId);
            order.addProperty("orderTypeName", month ? "月租续费" : "临时车缴费");
            order.addProperty("payTypeName", "在线支付");
            order.addProperty("payTime", Instant.ofEpochSecond(store.now()).toString());
            order.addProperty("realPayMoney", money);
            data.getAsJsonArray("orders").add(order);
            store.log("PARKING PAID punitId=" + punitId + " plate=" + part[4] + " money=" + money);
            body += "<br>已支付 " + money;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>停车缴费</title></head><body><h2>停车缴费</h2><p>"
                + body + "</p></body></html>";
    }

    /** The start of a "yyyy-MM-dd" day in epoch seconds. */
    private static long day(String text, int plusDays) {
        return LocalDate.parse(text).plusDays(plusDays).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    // ---------------------------------------------------------------- car pools

    private boolean member(Call c, JsonObject pool) {
        for (JsonElement m : pool.getAsJsonArray("mobiles")) {
            if (m.getAsString().equals(c.user().mobile)) return true;
        }
        return false;
    }

    private JsonObject poolOf(Call c) {
        JsonObject pool = pools.get(c.text("cardPoolId"));
        if (pool == null || !member(c, pool)) throw new Call.ApiError(Codes.FAIL, "车位池不存在");
        return pool;
    }

    private int inPark(JsonObject pool) {
        int in = 0;
        for (JsonElement p : pool.getAsJsonArray("plates")) {
            if (parked(pool.get("punitId").getAsLong(), p.getAsJsonObject().get("plateNum").getAsString()) != null) in++;
        }
        return in;
    }

    /** CarPool: the pools of the community the user belongs to, with spaces and plates counted. */
    private JsonElement poolList(Call c) {
        Long punitId = punitIdOf(c);
        JsonArray list = new JsonArray();
        for (JsonObject pool : pools.values()) {
            if (pool.get("punitId").getAsLong() != punitId || !member(c, pool)) continue;
            int spaces = pool.get("cpNum").getAsInt();
            int in = inPark(pool);
            List<String> plates = new ArrayList<>();
            for (JsonElement p : pool.getAsJsonArray("plates")) plates.add(p.getAsJsonObject().get("plateNum").getAsString());
            JsonArray parks = new JsonArray();
            for (JsonElement e : pool.getAsJsonArray("parks")) {
                JsonObject park = e.getAsJsonObject().deepCopy();
                park.addProperty("cardPoolId", pool.get("cardPoolId").getAsLong());
                park.addProperty("stateDate", Store.seconds(park.get("stateDate").getAsString()));
                park.addProperty("endDate", Store.seconds(park.get("endDate").getAsString()));
                parks.add(park);
            }
            JsonObject o = new JsonObject();
            o.addProperty("punitId", punitId);
            o.addProperty("cardPoolId", pool.get("cardPoolId").getAsString());
            o.addProperty("cpName", pool.get("cpName").getAsString());
            o.addProperty("unitName", store.punit(punitId).get("name").getAsString());
            o.addProperty("chargeType", pool.get("chargeType").getAsString());
            o.addProperty("fullMode", pool.get("fullMode").getAsString());
            o.addProperty("cpNum", String.valueOf(spaces));
            o.addProperty("occupyNum", String.valueOf(in));
            o.addProperty("emptyNum", String.valueOf(Math.max(0, spaces - in)));
            o.addProperty("effecyNum", String.valueOf(spaces));
            o.addProperty("carNum", String.valueOf(plates.size()));
            o.addProperty("plateNums", String.join(",", plates));
            o.addProperty("isCardPool", pool.get("isCardPool").getAsString());
            o.add("parkPayUrl", Store.resolve(pool.get("parkPayUrl"), c.base));
            o.addProperty("cardPoolParks", parks.toString());
            list.add(o);
        }
        return list;
    }

    /** CarPoolDetailBean.Body: the pool's plates; the search fields given narrow them (contains). */
    private JsonElement poolPlates(Call c) {
        JsonObject pool = poolOf(c);
        JsonArray list = new JsonArray();
        for (JsonElement e : pool.getAsJsonArray("plates")) {
            JsonObject p = e.getAsJsonObject();
            boolean match = true;
            for (String key : new String[]{"plateNum", "cardNo", "brandName", "carColor", "carModel", "carValue"}) {
                String want = c.text(key);
                match &= want.isEmpty() || p.get(key).getAsString().toUpperCase().contains(want.toUpperCase());
            }
            if (match) list.add(p.deepCopy());
        }
        return list;
    }

    /** CarPoolDetailStatistics: carNum (plates in the pool), carInNum (of them parked now). */
    private JsonElement poolStatistics(Call c) {
        JsonObject pool = poolOf(c);
        JsonObject o = new JsonObject();
        o.addProperty("carNum", pool.getAsJsonArray("plates").size());
        o.addProperty("carInNum", inPark(pool));
        return o;
    }

    /** delCardPoolPlate: punitId, cardId (the plate's id in a pool the user belongs to). */
    private JsonElement delPoolPlate(Call c) {
        String id = c.required("cardId", "参数错误");
        for (JsonObject pool : pools.values()) {
            if (!member(c, pool)) continue;
            JsonArray plates = pool.getAsJsonArray("plates");
            for (int i = 0; i < plates.size(); i++) {
                if (plates.get(i).getAsJsonObject().get("id").getAsString().equals(id)) {
                    JsonElement gone = plates.remove(i);
                    store.log("POOL " + pool.get("cardPoolId").getAsString() + " unbound "
                            + gone.getAsJsonObject().get("plateNum").getAsString());
                    return null;
                }
            }
        }
        throw new Call.ApiError(Codes.FAIL, "车辆不存在");
    }

    /** addCardPoolPlate: cardPoolId, plateNum and optionally remark, cardNo, brandName, carColor, carModel, carValue. */
    private JsonElement addPoolPlate(Call c) {
        JsonObject pool = poolOf(c);
        String plate = plateOf(c);
        if (!plate.matches(PLATE)) throw new Call.ApiError(Codes.FAIL, "车牌号格式不正确");
        for (JsonElement e : pool.getAsJsonArray("plates")) {
            if (e.getAsJsonObject().get("plateNum").getAsString().equals(plate)) throw new Call.ApiError(Codes.FAIL, "该车辆已在车位池中");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", String.valueOf(4000 + nextId++));
        p.addProperty("plateNum", plate);
        for (String key : new String[]{"cardNo", "brandName", "carColor", "carModel", "carValue", "remark"}) {
            p.addProperty(key, c.text(key));
        }
        pool.getAsJsonArray("plates").add(p);
        store.log("POOL " + pool.get("cardPoolId").getAsString() + " bound " + plate + " " + p);
        return null;
    }

    // ---------------------------------------------------------------- find my car

    /**
     * ParkBean: the car parks in the region codes given (proCode, cityCode, areaCode; empty: any)
     * whose name contains punitName.
     */
    private JsonElement lots(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("lots")) {
            JsonObject lot = e.getAsJsonObject();
            boolean match = lot.get("punitName").getAsString().contains(c.text("punitName"));
            for (String key : new String[]{"proCode", "cityCode", "areaCode"}) {
                match &= c.text(key).isEmpty() || c.text(key).equals(lot.get(key).getAsString());
            }
            if (!match) continue;
            JsonObject o = new JsonObject();
            for (String key : new String[]{"punitId", "punitName", "addr", "isVideoGuide"}) o.add(key, lot.get(key));
            list.add(o);
        }
        return list;
    }

    private JsonArray places(Call c, Long punitId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("places")) {
            if (e.getAsJsonObject().get("punitId").getAsLong() == punitId) list.add(Store.resolve(e, c.base));
        }
        return list;
    }

    /**
     * PlateListBeanNew.Data: lots (where the plates containing "plate" are parked in the car park
     * punitId), the car park's places (floors) and passables (none: one floor).
     */
    private JsonElement findCar(Call c) {
        Long punitId = c.lng("punitId");
        String plate = c.required("plate", "请输入车牌号").toUpperCase();
        JsonObject lot = null;
        for (JsonElement e : data.getAsJsonArray("lots")) {
            if (punitId != null && e.getAsJsonObject().get("punitId").getAsLong() == punitId) lot = e.getAsJsonObject();
        }
        if (lot == null) throw new Call.ApiError(Codes.FAIL, "停车场不存在");
        JsonArray places = places(c, punitId);
        JsonArray lots = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("parked")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("punitId").getAsLong() != punitId || !p.has("placeId") || !p.get("plateNum").getAsString().contains(plate)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("plate", p.get("plateNum").getAsString());
            o.addProperty("name", p.get("space").getAsString());
            o.addProperty("area", p.get("area").getAsString());
            o.addProperty("x", p.get("x").getAsInt());
            o.addProperty("y", p.get("y").getAsInt());
            o.addProperty("placeId", p.get("placeId").getAsLong());
            for (JsonElement place : places) {
                if (place.getAsJsonObject().get("placeId").getAsLong() == p.get("placeId").getAsLong()) {
                    o.addProperty("placeName", place.getAsJsonObject().get("name").getAsString());
                }
            }
            lots.add(o);
        }
        store.log("FINDCAR punitId=" + punitId + " plate=" + plate + " found=" + lots.size());
        for (JsonElement place : places) place.getAsJsonObject().remove("beacons");
        JsonObject o = new JsonObject();
        o.add("lots", lots);
        o.add("places", places);
        o.add("passables", new JsonArray());
        return o;
    }

    /** DeviceListBean.Data: per floor (placeId), its beacons as "mac-x-y" joined by commas. */
    private JsonElement beacons(Call c) {
        JsonArray list = new JsonArray();
        for (JsonElement e : places(c, c.lng("punitId"))) {
            JsonObject o = new JsonObject();
            o.addProperty("placeId", e.getAsJsonObject().get("placeId").getAsString());
            o.add("data", e.getAsJsonObject().get("beacons"));
            list.add(o);
        }
        return list;
    }
}
