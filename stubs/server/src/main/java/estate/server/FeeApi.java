// Stand-in for the estate's server: property-fee bills and their pay pages, prepaid balances and orders, meter records.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unpaid bills are the seed's "bills" of each community (each gets an id here); paying one on its
 * pay page takes it out of that list, so what the home page's arrears count drops with it, and
 * files it as paid with a payment record. Prepaid balances, charge templates, the office's notices,
 * paid history and meter records come from fees.json. A prepay order adds to the template's balance
 * once its pay page is paid. Pay pages are GET {@code /pay/<key>}: "room-<burId>" (all unpaid bills
 * of a room), "bill-<id>", "order-<no>", "receipt-<billId>"; {@code ?confirm=1} is the payer's
 * confirmation.
 */
final class FeeApi {

    private static final int PAGE_SIZE = 10;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final Store store;
    private final JsonObject fees;
    /** Paid bills, newest first: id, punitId, burId, item, period, money, payTime, payType, paymentId. */
    private final List<JsonObject> paid = new ArrayList<>();
    /** Payments, newest first: id, punitId, burId, ruid, money, payTime, payType, billIds. */
    private final List<JsonObject> payments = new ArrayList<>();
    /** Balances: burId, termId, feeName, balance. */
    private final List<JsonObject> balances = new ArrayList<>();
    /** Recharge logs, newest first: burId, termId, chargeType, money, payWay, time. */
    private final List<JsonObject> recharges = new ArrayList<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private long nextBillId = 1;
    private long nextPaymentId = 1;
    private long nextOrder = 1;

    FeeApi(Store store) {
        this.store = store;
        this.fees = JsonParser.parseReader(new InputStreamReader(
                FeeApi.class.getResourceAsStream("/fees.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject punit : store.punits.values()) {
            for (JsonElement e : Store.array(punit, "bills")) {
                e.getAsJsonObject().addProperty("id", nextBillId++);
            }
        }
        for (JsonElement e : fees.getAsJsonArray("paidBills")) {
            JsonObject bill = e.getAsJsonObject().deepCopy();
            bill.addProperty("id", nextBillId++);
            pay(List.of(bill), bill.get("punitId").getAsLong(), bill.get("burId").getAsLong(),
                    0, Store.seconds(bill.remove("payTime").getAsString()), bill.remove("payType").getAsString());
        }
        for (JsonElement e : fees.getAsJsonArray("balances")) {
            balances.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : fees.getAsJsonArray("recharges")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            r.addProperty("time", Store.seconds(r.get("time").getAsString()));
            recharges.add(0, r);
        }
        JsonObject pages = store.seed.getAsJsonObject("pages");
        for (Map.Entry<String, JsonElement> page : fees.getAsJsonObject("pages").entrySet()) {
            pages.add(page.getKey(), page.getValue());
        }
    }

    void register(EstateServer.Routes routes) {
        routes.user("getPunitBillGroupByBurId", this::billsByRoom);
        routes.user("getAdvanceReveiceList", this::prepayInfo);
        routes.user("getPunitFeeRechargeBalanceListV2", this::houseBalance);
        routes.user("getPunitFeeRechargeBalanceList", this::balanceList);
        routes.user("getPunitFeeRechargeList", this::templates);
        routes.user("orderPunitFeeRecharge", this::order);
        routes.user("getPunitFeeRechargeLog", this::rechargeLog);
        routes.user("getPunitFeeRechargeLogList", this::rechargeLogOfTerm);
        routes.user("getPunitBillListNew", this::billList);
        routes.user("getPunitFeeInvoiceState", this::invoiceState);
        routes.user("getPunitBillOnlinePayList", this::onlinePaid);
        routes.user("app/personal/pagePunitFeeBill", this::paymentList);
        routes.user("app/personal/getBillDetail", this::paymentDetail);
        routes.user("app/personal/meter/pageRechargeLog", this::meterCharges);
        routes.user("app/personal/meter/pageDeductionLog", this::meterDeductions);
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject punit(Call c) {
        Long id = c.lng("punitId");
        if (id == null || id <= 0) id = store.currentPunitId(c.user());
        JsonObject punit = store.punit(id);
        if (punit == null || !store.livesIn(c.user(), id)) {
            throw new Call.ApiError(Codes.FAIL, "您在该小区没有登记房屋");
        }
        return punit;
    }

    private static long id(JsonObject punit) {
        return punit.get("id").getAsLong();
    }

    /** The user's rooms in the community. */
    private List<Long> rooms(Call c, JsonObject punit) {
        List<Long> list = new ArrayList<>();
        for (Store.Resident r : store.housesOf(c.user())) {
            if (r.punitId == id(punit) && !list.contains(r.burId)) list.add(r.burId);
        }
        return list;
    }

    /** The room named by burId, which must be one of the user's in the community. */
    private long room(Call c, JsonObject punit) {
        Long burId = c.lng("burId");
        if (burId == null || !rooms(c, punit).contains(burId)) {
            throw new Call.ApiError(Codes.FAIL, "房屋信息有误");
        }
        return burId;
    }

    private List<JsonObject> unpaid(JsonObject punit, long burId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.array(punit, "bills")) {
            if (e.getAsJsonObject().get("burId").getAsLong() == burId) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static BigDecimal sum(List<JsonObject> bills) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject b : bills) sum = sum.add(new BigDecimal(b.get("money").getAsString()));
        return sum.setScale(2);
    }

    private static String day(long seconds) {
        return DAY.format(Instant.ofEpochSecond(seconds).atZone(ZONE));
    }

    private static String time(long seconds) {
        return TIME.format(Instant.ofEpochSecond(seconds).atZone(ZONE));
    }

    private static JsonArray page(Call c, List<JsonObject> all) {
        int page = Math.max(1, c.integer("page", 1));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) out.add(all.get(i));
        return out;
    }

    private BigDecimal balanceOf(long burId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject b : balances) {
            if (b.get("burId").getAsLong() == burId) sum = sum.add(new BigDecimal(b.get("balance").getAsString()));
        }
        return sum.setScale(2);
    }

    private JsonObject template(long punitId, int id) {
        for (JsonElement e : fees.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("punitId").getAsLong() == punitId && t.get("id").getAsInt() == id) return t;
        }
        return null;
    }

    // ---------------------------------------------------------------- paying

    /** Files the bills as paid under one new payment and takes them out of the unpaid list. */
    private JsonObject pay(List<JsonObject> bills, long punitId, long burId, long ruid, long when, String payType) {
        JsonObject payment = new JsonObject();
        payment.addProperty("id", nextPaymentId++);
        payment.addProperty("punitId", punitId);
        payment.addProperty("burId", burId);
        payment.addProperty("ruid", ruid);
        payment.addProperty("money", sum(bills).toPlainString());
        payment.addProperty("payTime", when);
        payment.addProperty("payType", payType);
        JsonArray ids = new JsonArray();
        JsonArray unpaid = Store.array(store.punit(punitId), "bills");
        for (JsonObject b : bills) {
            unpaid.remove(b);
            JsonObject p = b.deepCopy();
            p.addProperty("punitId", punitId);
            p.addProperty("payTime", when);
            p.addProperty("payType", payType);
            p.addProperty("paymentId", payment.get("id").getAsLong());
            paid.add(0, p);
            ids.add(b.get("id").getAsLong());
        }
        payment.add("billIds", ids);
        payments.add(0, payment);
        return payment;
    }

    /** Pay URL of a page key. */
    private static String payUrl(String base, String key) {
        return base + "/pay/" + key;
    }

    /**
     * The HTML of the pay page at /pay/{key}; with confirm the payment goes through first. Null
     * when there is no such page.
     */
    String payPage(String key, boolean confirm, String base) {
        try {
            return page(key, confirm, base);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String page(String key, boolean confirm, String base) {
        String title;
        String body;
        if (key.startsWith("room-") || key.startsWith("bill-")) {
            long n = Long.parseLong(key.substring(5));
            JsonObject punit = null;
            List<JsonObject> bills = new ArrayList<>();
            for (JsonObject p : store.punits.values()) {
                for (JsonElement e : Store.array(p, "bills")) {
                    JsonObject b = e.getAsJsonObject();
                    if ((key.startsWith("room-") ? b.get("burId") : b.get("id")).getAsLong() == n) {
                        bills.add(b);
                        punit = p;
                    }
                }
            }
            title = "物业缴费";
            if (bills.isEmpty()) {
                body = "没有待缴账单";
            } else {
                long burId = bills.get(0).get("burId").getAsLong();
                StringBuilder sb = new StringBuilder(Store.houseInfo(punit, burId));
                for (JsonObject b : bills) {
                    sb.append("<br>").append(b.get("item").getAsString()).append(' ')
                            .append(b.get("period").getAsString()).append(' ').append(b.get("money").getAsString());
                }
                String total = sum(bills).toPlainString();
                if (confirm) {
                    JsonObject payment = pay(bills, id(punit), burId, 0, store.now(), "在线支付");
                    store.log("PAID bills=" + payment.get("billIds") + " burId=" + burId + " money=" + total);
                    body = sb + "<br>已支付 " + total;
                } else {
                    body = sb + "<br>合计 " + total + "<br><a href=\"" + payUrl(base, key) + "?confirm=1\">确认支付</a>";
                }
            }
        } else if (key.startsWith("order-")) {
            JsonObject order = orders.get(key.substring(6));
            if (order == null) return null;
            title = "预缴物业费";
            String money = order.get("money").getAsString();
            if (confirm && !order.get("paid").getAsBoolean()) {
                order.addProperty("paid", true);
                long burId = order.get("burId").getAsLong();
                int termId = order.get("termId").getAsInt();
                JsonObject target = null;
                for (JsonObject b : balances) {
                    if (b.get("burId").getAsLong() == burId && b.get("termId").getAsInt() == termId) target = b;
                }
                if (target == null) {
                    target = new JsonObject();
                    target.addProperty("burId", burId);
                    target.addProperty("termId", termId);
                    target.addProperty("feeName", order.get("feeName").getAsString());
                    target.addProperty("balance", "0.00");
                    balances.add(target);
                }
                target.addProperty("balance", new BigDecimal(target.get("balance").getAsString())
                        .add(new BigDecimal(money)).setScale(2).toPlainString());
                JsonObject log = new JsonObject();
                log.addProperty("burId", burId);
                log.addProperty("termId", termId);
                log.addProperty("chargeType", order.get("chargeType").getAsInt());
                log.addProperty("title", order.get("title").getAsString());
                log.addProperty("money", money);
                log.addProperty("payWay", "在线支付");
                log.addProperty("time", store.now());
                recharges.add(0, log);
                store.log("PAID order=" + key.substring(6) + " burId=" + burId + " termId=" + termId + " money=" + money);
            }
            body = order.get("hinfo").getAsString() + "<br>" + order.get("title").getAsString() + "<br>"
                    + (order.get("paid").getAsBoolean() ? "已支付 " + money
                    : "应付 " + money + "<br><a href=\"" + payUrl(base, key) + "?confirm=1\">确认支付</a>");
        } else if (key.startsWith("receipt-")) {
            long id = Long.parseLong(key.substring(8));
            JsonObject bill = null;
            for (JsonObject p : paid) {
                if (p.get("id").getAsLong() == id) bill = p;
            }
            if (bill == null) return null;
            title = "缴费凭证";
            body = bill.get("item").getAsString() + " " + bill.get("period").getAsString() + "<br>"
                    + bill.get("money").getAsString() + " " + bill.get("payType").getAsString() + " " + time(bill.get("payTime").getAsLong());
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h2>" + title + "</h2><p>" + body + "</p></body></html>";
    }

    // ---------------------------------------------------------------- property fee

    /** PunitBill per room of the user: roomId, hinfo, money owed, needPay, payUrl, balance. */
    private JsonElement billsByRoom(Call c) {
        JsonObject punit = punit(c);
        JsonArray list = new JsonArray();
        for (long burId : rooms(c, punit)) {
            BigDecimal owed = sum(unpaid(punit, burId));
            JsonObject o = new JsonObject();
            o.addProperty("roomId", burId);
            o.addProperty("hinfo", Store.houseInfo(punit, burId));
            o.addProperty("money", owed.toPlainString());
            o.addProperty("needPay", owed.signum() > 0);
            o.addProperty("payUrl", owed.signum() > 0 ? payUrl(c.base, "room-" + burId) : "");
            o.addProperty("balance", balanceOf(burId).toPlainString());
            o.addProperty("balanceStr", balanceOf(burId).toPlainString());
            list.add(o);
        }
        return list;
    }

    /** PrepayInfo: the user's rooms (burId, hinfo) and the office's prepay notices. */
    private JsonElement prepayInfo(Call c) {
        JsonObject punit = punit(c);
        JsonArray houses = new JsonArray();
        for (long burId : rooms(c, punit)) {
            JsonObject h = new JsonObject();
            h.addProperty("burId", burId);
            h.addProperty("hinfo", Store.houseInfo(punit, burId));
            houses.add(h);
        }
        JsonArray notices = new JsonArray();
        for (JsonElement e : fees.getAsJsonArray("notices")) {
            if (e.getAsJsonObject().get("punitId").getAsLong() == id(punit)) notices.add(Store.resolve(e, c.base));
        }
        JsonObject o = new JsonObject();
        o.add("houseList", houses);
        o.add("noticeList", notices);
        return o;
    }

    /** HouseBalance: the room's prepaid balances added up. */
    private JsonElement houseBalance(Call c) {
        long burId = room(c, punit(c));
        JsonObject o = new JsonObject();
        o.addProperty("balance", balanceOf(burId).toPlainString());
        o.addProperty("balanceStr", balanceOf(burId).toPlainString());
        return o;
    }

    /** RechargeBalance per fee of the room: termId, feeName, balance. */
    private JsonElement balanceList(Call c) {
        long burId = room(c, punit(c));
        JsonArray list = new JsonArray();
        for (JsonObject b : balances) {
            if (b.get("burId").getAsLong() != burId) continue;
            JsonObject o = b.deepCopy();
            o.remove("burId");
            list.add(o);
        }
        return list;
    }

    /** PrepayChargeInfo: the community's templates of the charge type (0 recharge, 1 renew). */
    private JsonElement templates(Call c) {
        JsonObject punit = punit(c);
        room(c, punit);
        int type = c.integer("chargeType", 0);
        JsonArray list = new JsonArray();
        for (JsonElement e : fees.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("punitId").getAsLong() != id(punit) || t.get("chargeType").getAsInt() != type) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", t.get("id").getAsInt());
            o.addProperty("title", t.get("title").getAsString());
            o.addProperty("label", t.get("label").getAsString());
            o.addProperty("info", t.get("info").getAsString());
            o.addProperty("feeNameStr", t.get("feeName").getAsString());
            o.addProperty("payMoneyStr", t.get("money").getAsString());
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("templateList", list);
        return o;
    }

    /** PrepayOrderResult: a new order for the template, unpaid; cleanLastOrder 1 drops the room's unpaid ones. */
    private JsonElement order(Call c) {
        JsonObject punit = punit(c);
        long burId = room(c, punit);
        JsonObject t = template(id(punit), c.integer("templateId", -1));
        if (t == null) {
            throw new Call.ApiError(Codes.FAIL, "缴费模板不存在");
        }
        if (c.integer("cleanLastOrder", 0) == 1) {
            orders.values().removeIf(o -> o.get("burId").getAsLong() == burId && !o.get("paid").getAsBoolean());
        }
        String no = String.format("P%06d", nextOrder++);
        JsonObject order = new JsonObject();
        order.addProperty("burId", burId);
        order.addProperty("hinfo", Store.houseInfo(punit, burId));
        order.addProperty("termId", t.get("termId").getAsInt());
        order.addProperty("feeName", t.get("feeName").getAsString());
        order.addProperty("chargeType", t.get("chargeType").getAsInt());
        order.addProperty("title", t.get("title").getAsString());
        order.addProperty("money", t.get("money").getAsString());
        order.addProperty("paid", false);
        orders.put(no, order);
        store.log("ORDER prepay no=" + no + " ruid=" + c.user().ruid + " burId=" + burId + " template=" + t.get("id").getAsInt() + " money=" + t.get("money").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("payUrl", payUrl(c.base, "order-" + no));
        return o;
    }

    /** PrepayRecord: the room's paid recharges of the charge type. */
    private JsonElement rechargeLog(Call c) {
        long burId = room(c, punit(c));
        int type = c.integer("chargeType", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : recharges) {
            if (r.get("burId").getAsLong() != burId || r.get("chargeType").getAsInt() != type) continue;
            JsonObject o = new JsonObject();
            o.addProperty("money", r.get("money").getAsString());
            o.addProperty("payMoney", r.get("money").getAsString());
            o.addProperty("payTypeStr", r.get("title").getAsString());
            o.addProperty("payWayStr", r.get("payWay").getAsString());
            o.addProperty("rechargeDate", r.get("time").getAsLong()); // epoch seconds
            o.addProperty("payed", true);
            list.add(o);
        }
        return page(c, list);
    }

    /** RechargeRecord: {logList: [title, timeStr, money]} of one balance (termId) of the room. */
    private JsonElement rechargeLogOfTerm(Call c) {
        long burId = room(c, punit(c));
        int termId = c.integer("termId", -1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject r : recharges) {
            if (r.get("burId").getAsLong() != burId || r.get("termId").getAsInt() != termId) continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", r.get("title").getAsString());
            o.addProperty("timeStr", time(r.get("time").getAsLong()));
            o.addProperty("money", r.get("money").getAsString());
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("logList", page(c, list));
        return o;
    }

    private JsonObject billJson(JsonObject punit, JsonObject b, boolean isPaid, String base) {
        JsonObject o = new JsonObject();
        long id = b.get("id").getAsLong();
        o.addProperty("billId", String.valueOf(id));
        o.addProperty("billNo", String.format("B%08d", id));
        o.addProperty("billDate", b.get("period").getAsString());
        o.addProperty("hinfo", Store.houseInfo(punit, b.get("burId").getAsLong()));
        o.addProperty("money", b.get("money").getAsString());
        o.addProperty("chargeTypeStr", b.get("item").getAsString());
        o.addProperty("payTypeStr", isPaid ? b.get("payType").getAsString() : "待缴");
        o.addProperty("payTime", isPaid ? b.get("payTime").getAsString() : ""); // epoch seconds
        // The app appends "&ruid=..." to these, so they carry a query of their own.
        o.addProperty("url", payUrl(base, (isPaid ? "receipt-" : "bill-") + id) + "?no=" + String.format("B%08d", id));
        return o;
    }

    /** Bill list of the user's rooms: state "0" unpaid, else paid. */
    private JsonElement billList(Call c) {
        JsonObject punit = punit(c);
        List<Long> rooms = rooms(c, punit);
        List<JsonObject> list = new ArrayList<>();
        if ("0".equals(c.text("state"))) {
            for (long burId : rooms) {
                for (JsonObject b : unpaid(punit, burId)) list.add(billJson(punit, b, false, c.base));
            }
        } else {
            for (JsonObject b : paid) {
                if (b.get("punitId").getAsLong() == id(punit) && rooms.contains(b.get("burId").getAsLong())) {
                    list.add(billJson(punit, b, true, c.base));
                }
            }
        }
        return page(c, list);
    }

    /** PropFeeInvoiceState: state 1 when the community issues electronic invoices. */
    private JsonElement invoiceState(Call c) {
        JsonObject punit = punit(c);
        JsonElement state = fees.getAsJsonObject("invoiceState").get(String.valueOf(id(punit)));
        JsonObject o = new JsonObject();
        o.addProperty("state", state == null ? 0 : state.getAsInt());
        return o;
    }

    /** Bills of the user's rooms paid online. */
    private JsonElement onlinePaid(Call c) {
        JsonObject punit = punit(c);
        List<Long> rooms = rooms(c, punit);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : paid) {
            if (b.get("punitId").getAsLong() == id(punit) && rooms.contains(b.get("burId").getAsLong())
                    && "在线支付".equals(b.get("payType").getAsString())) {
                list.add(billJson(punit, b, true, c.base));
            }
        }
        return page(c, list);
    }

    /** FeeBillRecord: the room's payments. */
    private JsonElement paymentList(Call c) {
        JsonObject punit = punit(c);
        long burId = room(c, punit);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : payments) {
            if (p.get("punitId").getAsLong() != id(punit) || p.get("burId").getAsLong() != burId) continue;
            Store.Account payer = store.accountsByRuid.get(p.get("ruid").getAsLong());
            JsonObject o = new JsonObject();
            o.addProperty("id", p.get("id").getAsLong());
            o.addProperty("busTypeStr", "物业缴费");
            o.addProperty("payRuName", payer == null ? "物业前台" : payer.nickName);
            o.addProperty("chargeTypeStr", "账单缴费");
            o.addProperty("payTypeStr", p.get("payType").getAsString());
            o.addProperty("payTimeStr", time(p.get("payTime").getAsLong()));
            o.addProperty("stateStr", "已支付");
            o.addProperty("money", p.get("money").getAsString());
            list.add(o);
        }
        return page(c, list);
    }

    /** FeeBillDetail: the bills one payment (billId: the payment's id) paid. */
    private JsonElement paymentDetail(Call c) {
        JsonObject punit = punit(c);
        Long id = c.lng("billId");
        List<Long> rooms = rooms(c, punit);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : paid) {
            if (id == null || b.get("paymentId").getAsLong() != id || !rooms.contains(b.get("burId").getAsLong())) continue;
            JsonObject o = new JsonObject();
            o.addProperty("feeName", b.get("item").getAsString());
            o.addProperty("feeTypeStr", "周期性收费");
            o.addProperty("periodStr", b.get("period").getAsString());
            o.addProperty("timeStr", day(b.get("payTime").getAsLong()));
            o.addProperty("payMoney", b.get("money").getAsString());
            o.addProperty("payOfMoney", b.get("money").getAsString());
            o.addProperty("breachMoney", 0);
            o.addProperty("refundMoney", 0);
            o.addProperty("reliefMoney", 0);
            o.addProperty("offsetMoney", 0);
            o.addProperty("meter", false);
            list.add(o);
        }
        return page(c, list);
    }

    // ---------------------------------------------------------------- meter fee

    /** MeterFeeChargeRecord of the room: channel 2 refunds, else recharges. */
    private JsonElement meterCharges(Call c) {
        long burId = room(c, punit(c));
        int channel = c.integer("channel", 1);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : fees.getAsJsonArray("meterCharges")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("burId").getAsLong() != burId || r.get("channel").getAsInt() != channel) continue;
            JsonObject o = r.deepCopy();
            o.remove("burId");
            o.remove("channel");
            list.add(o);
        }
        return page(c, list);
    }

    /** MeterFeeDeductionRecord of the room. */
    private JsonElement meterDeductions(Call c) {
        long burId = room(c, punit(c));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : fees.getAsJsonArray("meterDeductions")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("burId").getAsLong() != burId) continue;
            JsonObject o = r.deepCopy();
            o.remove("burId");
            list.add(o);
        }
        return page(c, list);
    }
}
