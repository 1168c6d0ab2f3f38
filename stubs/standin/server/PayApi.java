// Part of the stand-in for the school's backend API: orders, payment, balance, points and coupons.
// Billing: no call here pays an order with anything to pay; only a test's own call to markPaid does.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Orders are created unpaid (PAY_NON) and lapse to PAY_CANCLE when their validTime passes. A pay
 * submission checks the order, the coupons, points and balance chosen, keeps them on the order and
 * answers it still unpaid, with the stand-in's own pay page for what is left; only the order of a
 * good of ￥0 is paid on submission. Recharge cards and coupon codes are checked against the seed.
 */
public final class PayApi {
    static final String PAY_NON = "PAY_NON";
    static final String PAY_SUCCESS = "PAY_SUCCESS";
    static final String PAY_CANCLE = "PAY_CANCLE";
    static final List<String> OFFLINE = java.util.Arrays.asList("WECHAT_QRCODE", "ALIPAY_QRCODE", "REMITTANCE");

    private PayApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("pay.json");
        long now = System.currentTimeMillis();
        for (JsonObject order : store.rows("orders", o -> o.has("validInMinutes"))) {
            order.addProperty("validTime", now + Store.num(order, "validInMinutes") * 60_000L);
        }

        // ---- orders
        server.api("order/findGroupNum", req -> {
            List<JsonObject> orders = orders(store, req.needUser());
            JsonObject counts = new JsonObject();
            counts.addProperty("allNum", orders.size());
            counts.addProperty("completedNum", count(orders, PAY_SUCCESS));
            counts.addProperty("undoneNum", count(orders, PAY_NON));
            counts.addProperty("invalidNum", count(orders, PAY_CANCLE));
            return counts;
        });
        server.api("order/findOrderList", req -> {
            String status = req.has("status") ? req.str("status") : "";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(store, req.needUser())) {
                if (status.isEmpty() || status.equals(Store.text(o, "status"))) {
                    rows.add(o);
                }
            }
            return Store.page(rows, req.num("page", 1), req.num("pageSize", 10)).get("list");
        });
        server.api("order/orderDetail", req -> detail(store, order(store, req)));
        server.api("order/cancelOrder", req -> {
            JsonObject order = order(store, req);
            if (!PAY_NON.equals(Store.text(order, "status"))) {
                throw new ApiError("订单状态已变更，无法取消");
            }
            order.addProperty("status", PAY_CANCLE);
            return true;
        });

        // ---- the cashier
        server.api("pay/genPayOrder", req -> {
            JsonObject user = req.needUser();
            JsonObject order = newOrder(store, req);
            order.addProperty("userId", Store.num(user, "id"));
            store.add("orders", order);
            return payBean(store, order, user);
        });
        server.api("pay/orderedPay", req -> {
            JsonObject order = unpaid(store, req);
            return payBean(store, order, req.needUser());
        });
        server.api("pay/orderInfo", req -> {
            JsonObject order = unpaid(store, req);
            if (req.has("exchangeCode")) {
                claim(store, req.needUser(), req.str("exchangeCode"));
            }
            return payBean(store, order, req.needUser());
        });
        server.api("pay/checkCoupons", req -> {
            JsonObject order = unpaid(store, req);
            coupons(store, req.needUser(), order, req.str("couponCodes"));
            return true;
        });
        server.api("pay/appUnionPay/{orderId}", req -> {
            JsonObject user = req.needUser();
            JsonObject order = unpaid(store, req);
            String payType = req.need("payType");
            double left = settle(store, req, user, order);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderNum", Store.text(order, "orderNum"));
            answer.addProperty("payStatus", PAY_NON);
            answer.addProperty("payAmount", left);
            if (order.get("payPrice").getAsDouble() == 0) {
                // a good of ￥0 involves no payment: submitting its order grants it
                markPaid(server, Store.text(order, "orderNum"));
                answer.addProperty("payStatus", PAY_SUCCESS);
            } else if (OFFLINE.contains(payType)) {
                if (order.has("offlineSubmitted")) {
                    throw new ApiError(10, "已提交，请等待审核");
                }
                order.addProperty("offlineSubmitted", true);
                return Store.text(order, "orderNum");
            } else if (left > 0) {
                answer.addProperty("payUrl", "{host}pay/page/" + Store.text(order, "orderNum"));
            }
            return answer;
        });
        server.api("pay/checkPayStatus", req -> {
            JsonObject order = order(store, req);
            JsonObject check = new JsonObject();
            check.addProperty("orderNum", Store.text(order, "orderNum"));
            check.addProperty("payStatus", Store.text(order, "status"));
            return check;
        });
        server.api("pay/lbfStageStatus", req -> {
            unpaid(store, req);
            JsonObject config = config(store);
            JsonObject status = new JsonObject();
            status.addProperty("openFlag", config.get("lbfOpen").getAsBoolean());
            status.add("txnTermList", config.get("lbfTerms"));
            return status;
        });
        server.api("pay/lbfStage", req -> {
            JsonObject order = unpaid(store, req);
            String term = req.need("term");
            boolean known = false;
            for (JsonElement t : config(store).getAsJsonArray("lbfTerms")) {
                known |= t.getAsString().equals(term);
            }
            if (!known) {
                throw new ApiError("分期期数不正确");
            }
            settle(store, req, req.needUser(), order);
            return "{host}pay/lbf/" + Store.text(order, "orderNum") + "?term=" + term;
        });
        // The pay pages themselves: they show the order unpaid.
        StandInServer.Endpoint payPage = req -> {
            JsonObject state = new JsonObject();
            state.addProperty("payStatus", PAY_NON);
            return state;
        };
        server.api("pay/page/{orderNum}", payPage);
        server.api("pay/lbf/{orderNum}", payPage);
        server.api("pay/wxh5", payPage);

        // ---- balance, points, coupons
        server.api("recharge/chargeCard", req -> {
            JsonObject user = req.needUser();
            String code = req.need("code").trim();
            JsonObject card = store.first("rechargeCards", c -> code.equalsIgnoreCase(Store.text(c, "code")));
            if (card == null) {
                throw new ApiError("充值卡不存在");
            }
            if (card.get("used").getAsBoolean()) {
                throw new ApiError("该充值卡已被使用");
            }
            card.addProperty("used", true);
            double amount = card.get("amount").getAsDouble();
            user.addProperty("recharge", money(user.get("recharge").getAsDouble() + amount));
            record(store, user, amount, "充值卡充值");
            return amount;
        });
        server.api("usersIntegral/getRechargeHistory", req -> {
            long userId = Store.num(req.needUser(), "id");
            List<JsonObject> records = store.rows("rechargeRecords", r -> Store.num(r, "userId") == userId);
            records.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "changeTime")).reversed());
            JsonArray page = Store.page(records, req.num("page", 1), req.num("pageSize", 8)).getAsJsonArray("list");
            Map<String, JsonObject> months = new LinkedHashMap<>();
            for (JsonElement e : page) {
                JsonObject r = e.getAsJsonObject();
                String month = Store.text(r, "changeTime").substring(0, 7);
                months.computeIfAbsent(month, m -> month(records, m)).getAsJsonArray("dataList").add(r);
            }
            JsonObject data = new JsonObject();
            data.add("data", StartApi.array(new ArrayList<>(months.values())));
            return data;
        });
        server.api("usersIntegral/getCouponByPage", req -> {
            long userId = Store.num(req.needUser(), "id");
            List<JsonObject> mine = store.rows("coupons", c -> Store.num(c, "userId") == userId);
            long type = req.num("type", 1);
            List<JsonObject> rows = new ArrayList<>();
            int[] counts = new int[4];
            for (JsonObject c : mine) {
                int status = couponStatus(c);
                counts[status]++;
                if (status == type) {
                    rows.add(c);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("notUsed", counts[1]);
            data.addProperty("alreadyUsed", counts[2]);
            data.addProperty("expired", counts[3]);
            data.add("data", Store.page(rows, req.num("page", 1), req.num("pageSize", 10)).get("list"));
            return data;
        });
        server.api("usersCoupons/exchangeCoupon", req -> claim(store, req.needUser(), req.need("code")));
    }

    /**
     * Marks an order paid, as the payment service would on a real payment. Only tests call it (and
     * the submission of a ￥0 good's order): it spends the coupons, points and balance kept on the
     * order, credits a recharge, grants a course and gives a plan, a package or a stage bought.
     */
    public static void markPaid(StandInServer server, String orderNum) {
        Store store = server.store;
        synchronized (store) {
            JsonObject order = store.first("orders", o -> orderNum.equals(Store.text(o, "orderNum")));
            JsonObject user = store.byId("users", Store.num(order, "userId"));
            order.addProperty("status", PAY_SUCCESS);
            order.addProperty("alreadPay", order.get("payPrice").getAsDouble());
            JsonObject good = store.byId("commodities", Store.num(order, "commodityId"));
            if (good != null && good.has("planId")) {
                PlanApi.bought(store, user, store.byId("plans", Store.num(good, "planId")));
            }
            if (order.has("couponCodes")) {
                for (String code : Store.text(order, "couponCodes").split(",")) {
                    JsonObject c = store.first("coupons", x -> code.equalsIgnoreCase(Store.text(x, "code")));
                    if (c != null) {
                        c.addProperty("used", true);
                    }
                }
            }
            long points = Store.num(order, "integralNum");
            user.addProperty("integralRemaining", Store.num(user, "integralRemaining") - points);
            double balance = order.has("rechargeNum") ? order.get("rechargeNum").getAsDouble() : 0;
            user.addProperty("recharge", money(user.get("recharge").getAsDouble() - balance));
            if (balance > 0) {
                record(store, user, -balance, "购买" + Store.text(order, "commodityName"));
            }
            if ("YUER".equals(Store.text(order, "commdityType"))) {
                double amount = order.get("payPrice").getAsDouble();
                user.addProperty("recharge", money(user.get("recharge").getAsDouble() + amount));
                record(store, user, amount, "余额充值");
            } else if ("INTEGRAL".equals(Store.text(order, "commdityType"))) {
                user.addProperty("integralRemaining", Store.num(user, "integralRemaining") + Store.num(order, "points"));
            } else if ("COMMODITY_CLASS".equals(Store.text(order, "commdityType"))) {
                JsonObject bought = new JsonObject();
                bought.addProperty("userId", Store.num(user, "id"));
                bought.addProperty("classTypeId", Long.parseLong(Store.text(good, "key")));
                bought.addProperty("outDate", false);
                store.add("coursePurchases", bought);
            } else if ("COMMODITY_PACKAGE".equals(Store.text(order, "commdityType")) && !good.has("planId")) {
                // a package makes the package bought; a stage of it (keyed by its commodity id), that stage
                long key = Long.parseLong(Store.text(good, "key"));
                boolean stage = store.byId("coursePackages", key) == null;
                JsonObject bought = new JsonObject();
                bought.addProperty("userId", Store.num(user, "id"));
                bought.addProperty(stage ? "comId" : "packageId", key);
                store.add(stage ? "stagePurchases" : "packagePurchases", bought);
            }
            JsonObject payRecord = new JsonObject();
            payRecord.addProperty("payType", order.has("payType") ? Store.text(order, "payType") : "PAY_TYPE_OTHER");
            payRecord.addProperty("payAmount", order.has("payAmount") ? order.get("payAmount").getAsDouble() : order.get("payPrice").getAsDouble());
            payRecord.addProperty("payTime", now());
            if (!order.has("payRecords")) {
                order.add("payRecords", new JsonArray());
            }
            order.getAsJsonArray("payRecords").add(payRecord);
        }
    }

    // ---- orders

    /** The caller's orders, newest first, after lapsing the unpaid ones whose time is up. */
    static List<JsonObject> orders(Store store, JsonObject user) {
        long userId = Store.num(user, "id");
        List<JsonObject> rows = store.rows("orders", o -> Store.num(o, "userId") == userId);
        long now = System.currentTimeMillis();
        for (JsonObject o : rows) {
            if (PAY_NON.equals(Store.text(o, "status")) && Store.num(o, "validTime") < now) {
                o.addProperty("status", PAY_CANCLE);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject o) -> Store.num(o, "id")).reversed());
        return rows;
    }

    static int count(List<JsonObject> orders, String status) {
        int n = 0;
        for (JsonObject o : orders) {
            n += status.equals(Store.text(o, "status")) ? 1 : 0;
        }
        return n;
    }

    /** The caller's order named by "orderId" (or "id"). */
    static JsonObject order(Store store, Request req) {
        long id = req.has("orderId") ? req.num("orderId", -1) : req.num("id", -1);
        for (JsonObject o : orders(store, req.needUser())) {
            if (Store.num(o, "id") == id) {
                return o;
            }
        }
        throw new ApiError("订单不存在");
    }

    /** The caller's order, which must still wait for its payment. */
    static JsonObject unpaid(Store store, Request req) {
        JsonObject order = order(store, req);
        String status = Store.text(order, "status");
        if (PAY_SUCCESS.equals(status)) {
            throw new ApiError("订单已支付");
        }
        if (!PAY_NON.equals(status)) {
            throw new ApiError("订单已失效");
        }
        return order;
    }

    /** A new unpaid order for what the request names: a recharge, points, or a commodity. */
    static JsonObject newOrder(Store store, Request req) {
        JsonObject config = config(store);
        String type = req.need("commdityType");
        JsonObject order = new JsonObject();
        long id = store.nextId("orders");
        order.addProperty("id", id);
        order.addProperty("orderNum", "DD" + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + (10000 + id));
        order.addProperty("commdityType", type);
        order.addProperty("status", PAY_NON);
        order.addProperty("createTime", now());
        order.addProperty("validTime", System.currentTimeMillis() + Store.num(config, "validMinutes") * 60_000L);
        double price;
        if ("YUER".equals(type)) {
            price = req.num("cost", 0);
            if (price <= 0) {
                throw new ApiError("充值金额不正确");
            }
            order.addProperty("commodityName", "余额充值" + new BigDecimal(String.valueOf(price)).stripTrailingZeros().toPlainString() + "元");
        } else if ("INTEGRAL".equals(type)) {
            long points = req.num("integralNum", 0);
            if (points <= 0) {
                throw new ApiError("充值积分数量不正确");
            }
            price = money(points * config.get("integralRation").getAsDouble());
            order.addProperty("points", points);
            order.addProperty("commodityName", "积分充值" + points + "积分");
        } else {
            JsonObject c = commodity(store, type, req.need("commodityId"));
            if (c == null) {
                throw new ApiError("商品不存在");
            }
            price = c.get("price").getAsDouble();
            order.addProperty("commodityId", Store.num(c, "id"));
            order.addProperty("commodityName", Store.text(c, "name"));
            order.addProperty("coverUrl", Store.text(c, "coverUrl"));
            order.addProperty("originalPrice", c.get("originalPrice").getAsDouble());
            order.addProperty("protocolId", Store.num(c, "protocolId"));
        }
        order.addProperty("payPrice", price);
        if (!order.has("originalPrice")) {
            order.addProperty("originalPrice", price);
        }
        return order;
    }

    /**
     * The good an order names. A course (by classTypeId), a package (by id), a package's stage or
     * a plan on sale (by commodity id) and a membership card (by id) come from their own seed as
     * they are now, and are kept among the commodities under one id; other goods (question banks)
     * are the pay seed's own. Null when there is no such good.
     */
    static JsonObject commodity(Store store, String type, String key) {
        JsonObject kept = store.first("commodities", x -> type.equals(Store.text(x, "commdityType"))
                && key.equals(Store.text(x, "key")));
        JsonObject good = key.matches("\\d{1,18}") ? fromSeed(store, type, Long.parseLong(key)) : null;
        if (good == null) {
            return kept;
        }
        good.addProperty("id", kept == null ? store.nextId("commodities") : Store.num(kept, "id"));
        good.addProperty("commdityType", type);
        good.addProperty("key", key);
        store.remove("commodities", x -> x == kept);
        store.add("commodities", good);
        return good;
    }

    private static JsonObject fromSeed(Store store, String type, long id) {
        if ("COMMODITY_CLASS".equals(type)) {
            JsonObject course = store.first("courses", c -> Store.num(c, "classTypeId") == id);
            return course == null ? null : good(course, Store.text(course, "name"), Store.text(course, "cover"));
        } else if ("COMMODITY_PACKAGE".equals(type)) {
            JsonObject pkg = store.byId("coursePackages", id);
            if (pkg != null) {
                return good(pkg, Store.text(pkg, "name"), Store.text(pkg, "cover"));
            }
            JsonObject stage = store.first("packageStages", s -> Store.num(s, "comId") == id
                    && "ALLOW_SALE".equals(Store.text(s, "publishStatus")));
            if (stage != null) {
                JsonObject of = store.byId("coursePackages", Store.num(stage, "packageId"));
                return good(stage, Store.text(of, "name") + " " + Store.text(stage, "title"), Store.text(of, "cover"));
            }
            JsonObject plan = store.first("plans", p -> Store.num(p, "commodityId") == id
                    && PlanApi.ON_SALE.equals(Store.text(p, "publishStatus")));
            JsonObject good = plan == null ? null : good(plan, Store.text(plan, "name"), Store.text(plan, "cover"));
            if (good != null) {
                good.addProperty("planId", Store.num(plan, "id"));
            }
            return good;
        } else if ("MEMBER".equals(type)) {
            for (JsonObject level : store.rows("memberLevels", l -> l.has("cmld"))) {
                for (JsonElement e : level.getAsJsonArray("cmld")) {
                    JsonObject card = e.getAsJsonObject();
                    if (Store.num(card, "id") == id) {
                        JsonObject good = good(card, Store.text(level, "vipName") + Store.text(card, "name"),
                                Store.text(level, "ico"));
                        good.addProperty("isHideOriginalPrice", 1);
                        return good;
                    }
                }
            }
        }
        return null;
    }

    /** A good from its seed row: its price (realPrice, else price) and original price (else the price). */
    private static JsonObject good(JsonObject row, String name, String cover) {
        JsonElement price = row.has("realPrice") ? row.get("realPrice") : row.get("price");
        JsonObject good = new JsonObject();
        good.addProperty("name", name);
        good.add("price", price);
        good.add("originalPrice", row.has("originalPrice") ? row.get("originalPrice") : price);
        good.addProperty("coverUrl", cover == null ? "" : cover);
        good.addProperty("protocolId", Store.num(row, "protocolId"));
        good.addProperty("sellType", Store.num(row, "sellType"));
        good.addProperty("isHideOriginalPrice", Store.num(row, "isHideOriginalPrice"));
        return good;
    }

    static JsonObject config(Store store) {
        return store.first("payConfigs", c -> true);
    }

    /** What the cashier shows for an order: the order, its pay types and its discounts. */
    static JsonObject payBean(Store store, JsonObject order, JsonObject user) {
        JsonObject config = config(store);
        String type = Store.text(order, "commdityType");
        boolean recharge = "YUER".equals(type) || "INTEGRAL".equals(type);
        double price = order.get("payPrice").getAsDouble();
        JsonObject bean = new JsonObject();
        bean.add("payOrder", order);
        JsonObject commodity = order.has("commodityId") ? store.byId("commodities", Store.num(order, "commodityId")) : null;
        if (commodity != null) {
            JsonObject c = new JsonObject();
            c.addProperty("coverUrl", Store.text(commodity, "coverUrl"));
            c.addProperty("sellType", Store.num(commodity, "sellType"));
            c.addProperty("isHideOriginalPrice", Store.num(commodity, "isHideOriginalPrice"));
            bean.add("commodity", c);
        }
        bean.add("companyPayConfig", config.get("companyPayConfig"));
        bean.add("payTypeSupportList", config.get("payTypes"));
        JsonArray allow = new JsonArray();
        JsonArray deny = new JsonArray();
        if (!recharge) {
            long userId = Store.num(user, "id");
            for (JsonObject c : store.rows("coupons", x -> Store.num(x, "userId") == userId && couponStatus(x) == 1)) {
                (price >= c.get("overNum").getAsDouble() ? allow : deny).add(c);
            }
        }
        bean.add("allowUsedCoupons", allow);
        bean.add("deniedUsedCoupons", deny);
        bean.addProperty("couponsUseWay", Store.num(config, "couponsUseWay"));
        bean.addProperty("couponsOpenFlag", !recharge && config.get("couponsOpenFlag").getAsBoolean());
        bean.addProperty("rechargeNum", user.get("recharge").getAsDouble());
        bean.addProperty("rechargeUseFlag", !"YUER".equals(type));
        bean.addProperty("integralNum", Store.num(user, "integralRemaining"));
        bean.addProperty("integralUseFlag", !recharge);
        long scale = Store.num(config, "integralExScae");
        long maxScale = Store.num(config, "integralMaxUseScale");
        bean.addProperty("integralExScae", scale);
        bean.addProperty("integralMaxUseScale", maxScale);
        bean.addProperty("integralMaxUse", (long) Math.floor(price * maxScale / 100.0 * scale));
        return bean;
    }

    /**
     * Checks the coupons, points and balance a submission chooses, keeps them on the order and
     * answers what is left to pay. Nothing is spent: the order stays unpaid.
     */
    static double settle(Store store, Request req, JsonObject user, JsonObject order) {
        JsonObject bean = payBean(store, order, user);
        double price = order.get("payPrice").getAsDouble();
        double off = couponValue(coupons(store, user, order, req.str("couponCodes")), price);
        long points = req.num("integralNum", 0);
        if (points > 0 && !bean.get("integralUseFlag").getAsBoolean()) {
            throw new ApiError("该订单不能使用积分");
        }
        if (points > Store.num(user, "integralRemaining")) {
            throw new ApiError("积分不足");
        }
        if (points > bean.get("integralMaxUse").getAsLong()) {
            throw new ApiError("超过积分使用上限");
        }
        double balance = req.has("rechargeNum") ? Double.parseDouble(req.str("rechargeNum")) : 0;
        if (balance > 0 && !bean.get("rechargeUseFlag").getAsBoolean()) {
            throw new ApiError("该订单不能使用余额");
        }
        if (balance > user.get("recharge").getAsDouble() + 0.001) {
            throw new ApiError("余额不足");
        }
        double left = money(price - money(off + points * 1.0 / bean.get("integralExScae").getAsLong() + balance));
        if (left < 0) {
            throw new ApiError("优惠金额超过订单金额");
        }
        order.addProperty("payType", req.str("payType"));
        order.addProperty("couponCodes", req.has("couponCodes") ? req.str("couponCodes") : "");
        order.addProperty("integralNum", points);
        order.addProperty("rechargeNum", balance);
        order.addProperty("payAmount", left);
        return left;
    }

    /** The coupons named (comma-separated codes), each the caller's, unused, in time and reached. */
    static List<JsonObject> coupons(Store store, JsonObject user, JsonObject order, String codes) {
        List<JsonObject> out = new ArrayList<>();
        if (codes == null || codes.trim().isEmpty()) {
            return out;
        }
        double price = order.get("payPrice").getAsDouble();
        for (String code : codes.split(",")) {
            JsonObject c = store.first("coupons", x -> code.trim().equalsIgnoreCase(Store.text(x, "code")));
            if (c == null || Store.num(c, "userId") != Store.num(user, "id") || couponStatus(c) != 1
                    || price < c.get("overNum").getAsDouble()) {
                throw new ApiError("优惠券不可用");
            }
            out.add(c);
        }
        return out;
    }

    /** What coupons take off a price: the cut first, the discount on what is left, then cash. */
    static double couponValue(List<JsonObject> coupons, double price) {
        double cut = 0, discount = 0, cash = 0, okBuy = 0;
        coupons.sort(Comparator.comparingInt(c -> "CUT".equals(Store.text(c, "useWay")) ? 0 : 1));
        for (JsonObject c : coupons) {
            switch (Store.text(c, "useWay")) {
                case "CUT":
                    cut = c.get("overCutNum").getAsDouble();
                    break;
                case "DISCOUNT":
                    discount = (price - cut) * (1.0 - c.get("discountNum").getAsDouble() / 10.0);
                    break;
                case "OKBUY":
                    okBuy = c.get("insCashNum").getAsDouble();
                    break;
                default:
                    cash = c.get("insCashNum").getAsDouble();
            }
        }
        return cut + discount + cash + okBuy;
    }

    /** 1 usable, 2 used, 3 out of time. */
    static int couponStatus(JsonObject c) {
        if (c.get("used").getAsBoolean()) {
            return 2;
        }
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        return Store.text(c, "timeLimitTo").compareTo(today) < 0 ? 3 : 1;
    }

    /** Gives the caller the coupon with this code, which nobody may have claimed. */
    static JsonObject claim(Store store, JsonObject user, String code) {
        JsonObject c = store.first("coupons", x -> code.trim().equalsIgnoreCase(Store.text(x, "code")));
        if (c == null) {
            throw new ApiError("兑换码不存在");
        }
        long owner = Store.num(c, "userId");
        if (owner == Store.num(user, "id")) {
            return c;
        }
        if (owner != 0) {
            throw new ApiError("该兑换码已被使用");
        }
        if (couponStatus(c) == 3) {
            throw new ApiError("该兑换码已过期");
        }
        c.addProperty("userId", Store.num(user, "id"));
        return c;
    }

    /** The detail of an order: its amounts, goods and pay records. */
    static JsonObject detail(Store store, JsonObject order) {
        JsonObject d = order.deepCopy();
        double price = order.get("payPrice").getAsDouble();
        double original = order.get("originalPrice").getAsDouble();
        double paid = order.has("alreadPay") ? order.get("alreadPay").getAsDouble() : 0;
        d.addProperty("totalPrice", original);
        d.addProperty("reduceCost", money(original - price));
        d.addProperty("alreadPay", paid);
        d.addProperty("arrears", money(price - paid));
        if (!d.has("courseInfo")) {
            JsonObject goods = new JsonObject();
            goods.addProperty("commodityName", Store.text(order, "commodityName"));
            goods.addProperty("realPrice", price);
            goods.addProperty("coverUrl", Store.text(order, "coverUrl"));
            goods.addProperty("courseStatus", PAY_SUCCESS.equals(Store.text(order, "status")) ? "已开通" : "未开通");
            JsonArray list = new JsonArray();
            list.add(goods);
            d.add("courseInfo", list);
        }
        if (!d.has("payRecords")) {
            d.add("payRecords", new JsonArray());
        }
        return d;
    }

    // ---- balance

    static JsonObject month(List<JsonObject> records, String month) {
        BigDecimal obtain = BigDecimal.ZERO;
        BigDecimal use = BigDecimal.ZERO;
        for (JsonObject r : records) {
            if (Store.text(r, "changeTime").startsWith(month)) {
                BigDecimal v = r.get("changeValue").getAsBigDecimal();
                if (v.signum() >= 0) {
                    obtain = obtain.add(v);
                } else {
                    use = use.add(v.negate());
                }
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("yearMonth", month);
        JsonObject totals = new JsonObject();
        totals.addProperty("obtain", obtain.setScale(2, RoundingMode.HALF_UP).toPlainString());
        totals.addProperty("use", use.setScale(2, RoundingMode.HALF_UP).toPlainString());
        m.add("extralMap", totals);
        m.add("dataList", new JsonArray());
        return m;
    }

    static void record(Store store, JsonObject user, double value, String des) {
        JsonObject r = new JsonObject();
        r.addProperty("id", store.nextId("rechargeRecords"));
        r.addProperty("userId", Store.num(user, "id"));
        r.addProperty("changeValue", money(value));
        r.addProperty("changeTime", now());
        r.addProperty("changeDes", des);
        store.add("rechargeRecords", r);
    }

    static double money(double v) {
        return new BigDecimal(String.valueOf(v)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
