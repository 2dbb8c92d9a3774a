/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * Order endpoints: pay info with usable red packets (orderapi/getProductPayInfo), order creation
 * (orderapi/createOrder, Product/newCreateOrder), quick buy with balance + pay password
 * (orderapi/quickBuyConfirm, orderapi/quickPay), paying an order from the balance
 * (product/account_pay), cancelling an unpaid order (product/removeOrder), the trade records
 * (User/getOrderList) and the interest tickets usable for a purchase (roll/productEnableUseList).
 * It also installs the OrderBook the billing stand-in (payapi) pays orders through.
 *
 * Orders live in the "orders" seed section; red packets in "red_packets", interest tickets in
 * "tickets". Red packets applied to an order lower what is paid by their value; a ticket applied
 * to an order starts earning when the order is paid. Holdings are the paid orders (status "1").
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class OrderApi implements ApiGroup {

    @Override
    public void register(StandInServer server) {
        ProductApi.normalize(server.getState());
        server.getState().setOrderBook(new Book());
        server.register("orderapi", "getProductPayInfo", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return payInfo(r);
            }
        });
        Handler create = new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return createOrder(r);
            }
        };
        server.register("orderapi", "createOrder", create);
        server.register("Product", "newCreateOrder", create);
        server.register("orderapi", "quickBuyConfirm", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return quickBuyConfirm(r);
            }
        });
        server.register("orderapi", "quickPay", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return quickPay(r);
            }
        });
        server.register("product", "account_pay", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return accountPay(r);
            }
        });
        server.register("product", "removeOrder", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return removeOrder(r);
            }
        });
        server.register("User", "getOrderList", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return orderList(r);
            }
        });
        server.register("roll", "productEnableUseList", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return productTickets(r);
            }
        });
    }

    // ------------------------------------------------------------------ pay info (code 24)

    private Reply payInfo(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject p = ProductApi.product(st, r.str("proid"));
        if (p == null) {
            throw new Fail("301", "产品不存在");
        }
        double money = r.money("money");
        if (Double.isNaN(money)) {
            money = 0;
        }
        JsonArray coupons = new JsonArray();
        for (JsonElement e : st.array("packet_kinds")) {
            JsonObject kind = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject pk : usablePackets(st, u.uid, money)) {
                if (s(pk, "kind").equals(s(kind, "kind"))) {
                    list.add(packetItem(pk));
                }
            }
            JsonObject group = ProductApi.obj("multi_able", s(kind, "multi_able"), "title", s(kind, "title"), "amount", 0);
            group.add("list", list);
            coupons.add(group);
        }
        String subType = subTypeOfTypeCode(r.str("type"));
        JsonObject data = ProductApi.obj("enable_roll_count", usableTickets(st, u.uid, subType, money).size(),
                "zhye", State.money(u.balance),
                "show_contract", "1",
                "contract_url", contractUrl(r.server, s(p, "pro_id")));
        data.add("coupons", coupons);
        return Reply.ok(data);
    }

    // ------------------------------------------------------------------ create order (code 34)

    private Reply createOrder(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject p = ProductApi.product(st, r.str("proid"));
        if (p == null) {
            throw new Fail("301", "产品不存在");
        }
        int number = r.intParam("number", 0);
        checkQuantity(st, u, p, number);
        double total = State.cents(number * ProductApi.d(p, "price"));

        // red packets
        List<JsonObject> packets = new ArrayList<JsonObject>();
        double packetMoney = 0;
        String coupons = r.str("user_coupons").trim();
        if (coupons.length() > 0) {
            List<JsonObject> usable = usablePackets(st, u.uid, total);
            for (String id : coupons.split(",")) {
                JsonObject pk = null;
                for (JsonObject c : usable) {
                    if (s(c, "cp_id").equals(id.trim())) {
                        pk = c;
                    }
                }
                if (pk == null || packets.contains(pk)) {
                    throw new Fail("301", "所选红包不可用");
                }
                packets.add(pk);
                packetMoney += ProductApi.d(pk, "price");
            }
            for (JsonElement e : st.array("packet_kinds")) {
                JsonObject kind = e.getAsJsonObject();
                int n = 0;
                for (JsonObject pk : packets) {
                    if (s(pk, "kind").equals(s(kind, "kind"))) {
                        n++;
                    }
                }
                if (n > 1 && !"1".equals(s(kind, "multi_able"))) {
                    throw new Fail("301", s(kind, "title") + "每笔订单只能使用一张");
                }
            }
            packetMoney = State.cents(packetMoney);
            if (packetMoney > total) {
                throw new Fail("301", "红包金额不能超出订单金额");
            }
        }

        // interest ticket
        JsonObject ticket = null;
        String roll = r.str("roll_number").trim();
        if (roll.length() > 0) {
            for (JsonObject t : usableTickets(st, u.uid, subTypeOfCenter(s(p, "center_type")), total)) {
                if (s(t, "number").equals(roll)) {
                    ticket = t;
                }
            }
            if (ticket == null) {
                throw new Fail("301", "所选加息券不可用");
            }
        }

        JsonObject order = newOrder(st, u, p, number, r.intParam("paypal_type", 5));
        order.addProperty("packet_money", State.money(packetMoney));
        order.addProperty("money", State.money(total - packetMoney));
        StringBuilder ids = new StringBuilder();
        for (JsonObject pk : packets) {
            pk.addProperty("status", "1");
            pk.addProperty("order_id", s(order, "orderid"));
            ids.append(ids.length() == 0 ? "" : ",").append(s(pk, "cp_id"));
        }
        order.addProperty("coupons", ids.toString());
        if (ticket != null) {
            ticket.addProperty("state", "2");
            ticket.addProperty("order_id", s(order, "orderid"));
            ticket.addProperty("used_at", "");
            order.addProperty("roll_number", s(ticket, "number"));
        }
        st.add("orders", order);
        // red packets covering the whole order pay it at once
        if (total - packetMoney <= 0) {
            pay(r, u, order);
        }
        return Reply.ok("下单成功", orderBean(r.server, order));
    }

    /** Quantity, stock and novice-eligibility checks shared by createOrder and quickPay. */
    private static void checkQuantity(State st, State.User u, JsonObject p, int number) throws Fail {
        int min = Math.max(1, ProductApi.i(p, "min_buy_num"));
        int remaining = ProductApi.remaining(p);
        String unit = s(p, "unit");
        if (remaining <= 0) {
            throw new Fail("301", "呃...本期已卖完了");
        }
        if (number < min) {
            throw new Fail("301", "投资数量不能少于" + min + unit);
        }
        int max = maxBuy(st, u, p);
        if (number > max) {
            throw new Fail("301", "最多可投" + max + unit);
        }
        if ("4".equals(s(p, "center_type")) && boughtNovice(st, u.uid)) {
            throw new Fail("301", "呃...您已投资新手专享或其他产品，不具有购买资格了。");
        }
    }

    /** The most the user may buy now: what is left, for novice products also the per-user limit. */
    static int maxBuy(State st, State.User u, JsonObject p) {
        int max = ProductApi.remaining(p);
        if ("4".equals(s(p, "center_type")) && ProductApi.i(p, "novice_max_num") > 0) {
            max = Math.min(max, ProductApi.i(p, "novice_max_num"));
        }
        return max;
    }

    /** A new unpaid order for number shares (stock is taken at once); not yet added to the section. */
    private static JsonObject newOrder(State st, State.User u, JsonObject p, int number, int paypalType) {
        double price = ProductApi.d(p, "price");
        double total = State.cents(number * price);
        JsonObject o = ProductApi.obj("orderid", st.nextId("OD"),
                "uid", u.uid,
                "mobile", u.mobile,
                "pro_id", s(p, "pro_id"),
                "pro_name", s(p, "subject"),
                "center_type", s(p, "center_type"),
                "number", number,
                "price", s(p, "price"),
                "total", State.money(total),
                "packet_money", "0.00",
                "coupons", "",
                "money", State.money(total),
                "yhsy", rate(p),
                "lock_day", ProductApi.i(p, "lock_day"),
                "paypal_type", paypalType,
                "status", "0",
                "addtime", State.now(),
                "paytime", "",
                "roll_number", "",
                "enable_transfer", "0",
                "transfer_market", ProductApi.i(p, "transfer_market") == 2 ? 2 : 1,
                "transfer_order_id", "");
        p.addProperty("sold", ProductApi.i(p, "sold") + number);
        return o;
    }

    /** The yearly rate an order of the product earns: base + marketing rate (floating products: the base). */
    static String rate(JsonObject p) {
        double rate = ProductApi.d(p, "base_profit_rate");
        if (!"1".equals(s(p, "is_fp"))) {
            rate += ProductApi.d(p, "marketing_profit_rate");
        }
        return State.money(rate);
    }

    /**
     * Marks an order paid (it becomes a holding): a ticket on it starts earning, the inviter of the
     * buyer gets 0.3% of the amount as a reward and the buyer gets a message. Money is not moved here.
     */
    static void pay(StandInRequest r, State.User u, JsonObject order) {
        State st = r.state;
        String now = State.now();
        order.addProperty("status", "1");
        order.addProperty("paytime", now);
        JsonObject p = ProductApi.product(st, s(order, "pro_id"));
        order.addProperty("enable_transfer", p != null && "1".equals(s(p, "transferable")) ? "1" : "0");
        String roll = s(order, "roll_number");
        if (roll.length() > 0) {
            JsonObject t = st.find("tickets", "number", roll);
            if (t != null) {
                t.addProperty("used_at", now);
            }
        }
        State.User inviter = st.userById(u.inviter);
        double reward = State.cents(ProductApi.d(order, "total") * 0.003);
        if (inviter != null && reward > 0) {
            st.add("invite_rewards", ProductApi.obj("id", st.nextId(), "uid", inviter.uid, "fid", u.uid,
                    "friend_name", u.username, "catid", "2", "cat_name", "好友投资奖励", "money", State.money(reward),
                    "createtime", now, "drawn", "0"));
        }
        NewsApi.addMessage(st, u.uid, "1", "投资成功通知", "您已成功投资" + s(order, "pro_name") + "，投资金额"
                + s(order, "total") + "元，起息日为投资次日。");
    }

    /** OrderBean. */
    private static JsonObject orderBean(StandInServer server, JsonObject order) {
        return ProductApi.obj("orderid", s(order, "orderid"),
                "money", s(order, "money"),
                "success_url", successUrl(server, order));
    }

    static String successUrl(StandInServer server, JsonObject order) {
        return server.getAssets().page("success", "orderid=" + s(order, "orderid"));
    }

    static String contractUrl(StandInServer server, String pid) {
        return server.getAssets().page("contract", "pid=" + pid);
    }

    // ------------------------------------------------------------------ quick buy (codes 117, 118)

    private Reply quickBuyConfirm(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject p = ProductApi.product(st, r.str("proid"));
        if (p == null) {
            throw new Fail("301", "产品不存在");
        }
        boolean novice = "4".equals(s(p, "center_type"));
        JsonObject data = ProductApi.obj("pro_id", s(p, "pro_id"),
                "subject", s(p, "subject"),
                "current_id", s(p, "current_id"),
                "max_profit", "1".equals(s(p, "is_fp")) ? s(p, "max_profit_rate") : rate(p),
                "available_balance", State.money(u.balance),
                "enable_buy_num", String.valueOf(maxBuy(st, u, p)),
                "min_buy_num", String.valueOf(Math.max(1, ProductApi.i(p, "min_buy_num"))),
                "center_type", s(p, "center_type"),
                "unit", s(p, "unit"),
                "price", s(p, "price"),
                "contract_url", contractUrl(r.server, s(p, "pro_id")),
                "lock_day", String.valueOf(ProductApi.i(p, "lock_day")),
                "show_contract", "1",
                "is_novice", novice ? "1" : "0",
                "enable_buy_novice", novice && boughtNovice(st, u.uid) ? "0" : "1");
        return Reply.ok(data);
    }

    private Reply quickPay(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject p = ProductApi.product(st, r.str("proid"));
        if (p == null) {
            throw new Fail("301", "产品不存在");
        }
        int number = r.intParam("number", 0);
        checkQuantity(st, u, p, number);
        Checks.payPassword(u, r.str("pay_pwd"));
        double total = State.cents(number * ProductApi.d(p, "price"));
        if (u.balance < total) {
            throw new Fail("301", "您的可用余额不足，请充值");
        }
        JsonObject order = newOrder(st, u, p, number, 5);
        st.add("orders", order);
        u.balance = State.cents(u.balance - total);
        st.record(u, "invest", -total, "投资" + s(p, "subject"));
        pay(r, u, order);
        return Reply.ok("购买成功", orderBean(r.server, order));
    }

    // ------------------------------------------------------------------ pay from balance (codes 70, 71)

    private Reply accountPay(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject order = unpaidOrder(st, u, r.str("order_id"));
        Checks.payPassword(u, r.str("pay_pwd"));
        double money = ProductApi.d(order, "money");
        if (u.balance < money) {
            throw new Fail("301", "您的账户余额不足，请充值");
        }
        u.balance = State.cents(u.balance - money);
        order.addProperty("paypal_type", 5);
        st.record(u, "invest", -money, "投资" + s(order, "pro_name"));
        pay(r, u, order);
        return Reply.ok("支付成功", payBalanceBean(r.server, order, "5"));
    }

    /** PayBalanceBean of a paid order. */
    static JsonObject payBalanceBean(StandInServer server, JsonObject order, String type) {
        double income = ProductApi.d(order, "total") * ProductApi.d(order, "yhsy") / 36000.0
                * ProductApi.i(order, "lock_day");
        return ProductApi.obj("orderid", s(order, "orderid"),
                "income", State.money(income),
                "packet", s(order, "packet_money"),
                "type", type,
                "success_url", successUrl(server, order));
    }

    private static JsonObject unpaidOrder(State st, State.User u, String orderId) throws Fail {
        JsonObject order = order(st, orderId);
        if (order == null || !u.uid.equals(s(order, "uid"))) {
            throw new Fail("301", "订单不存在");
        }
        if (!"0".equals(s(order, "status"))) {
            throw new Fail("301", "订单已支付");
        }
        return order;
    }

    // ------------------------------------------------------------------ cancel (code 42)

    private Reply removeOrder(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject order = unpaidOrder(st, u, r.str("oid"));
        String id = s(order, "orderid");
        for (JsonObject pk : st.itemsWhere("red_packets", "order_id", id)) {
            pk.addProperty("status", "0");
            pk.addProperty("order_id", "");
        }
        for (JsonObject t : st.itemsWhere("tickets", "order_id", id)) {
            t.addProperty("state", "1");
            t.addProperty("order_id", "");
            t.addProperty("used_at", "");
        }
        JsonObject p = ProductApi.product(st, s(order, "pro_id"));
        if (p != null) {
            p.addProperty("sold", Math.max(0, ProductApi.i(p, "sold") - ProductApi.i(order, "number")));
        }
        st.remove("orders", "orderid", id);
        return Reply.ok("取消订单成功", null);
    }

    // ------------------------------------------------------------------ trade records (code 20)

    private Reply orderList(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        List<JsonObject> orders = st.itemsFor("orders", u.uid);
        ProductApi.sortByTimeDesc(orders, "addtime");
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject o : ProductApi.page(orders, r.intParam("p", 1), 10)) {
            String status = s(o, "status");
            boolean unpaid = "0".equals(status);
            items.add(ProductApi.obj("order_id", s(o, "orderid"),
                    "subject", s(o, "pro_name"),
                    "price", s(o, "price"),
                    "yhsy", s(o, "yhsy"),
                    "old_num", String.valueOf(ProductApi.i(o, "number")),
                    "money", s(o, "money"),
                    "zt", unpaid ? "未付款" : "4".equals(status) ? "已还款" : "2".equals(s(o, "enable_transfer")) ? "转让中" : "已付款",
                    "enable_pay", unpaid ? "1" : "0",
                    "enable_cancle", unpaid ? "1" : "0",
                    "paypal_type", ProductApi.i(o, "paypal_type"),
                    "addtime", s(o, "addtime")));
        }
        return Reply.list(items);
    }

    // ------------------------------------------------------------------ tickets for a purchase (code 97)

    private Reply productTickets(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        double money = r.money("order_money");
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject t : usableTickets(st, u.uid, r.str("trade_type"), Double.isNaN(money) ? 0 : money)) {
            items.add(ticketItem(st, t));
        }
        return Reply.list(items);
    }

    // ------------------------------------------------------------------ the billing stand-in's view

    /** Orders as the payapi stand-in (MoneyApi) sees them: bank-card payments of unpaid orders. */
    static class Book implements OrderBook {

        @Override
        public double amountDue(StandInRequest r, State.User user, String orderId) throws Fail {
            return ProductApi.d(find(r, user, orderId), "money");
        }

        @Override
        public JsonObject paidByCard(StandInRequest r, State.User user, String orderId) throws Fail {
            JsonObject order = find(r, user, orderId);
            order.addProperty("paypal_type", 3);
            pay(r, user, order);
            return payBalanceBean(r.server, order, "3");
        }

        private JsonObject find(StandInRequest r, State.User user, String orderId) throws Fail {
            JsonObject o = order(r.state, orderId);
            if (o == null || !user.uid.equals(s(o, "uid"))) {
                throw new Fail(Reply.code("2002", "订单不存在", null, ""));
            }
            if (!"0".equals(s(o, "status"))) {
                throw new Fail(Reply.code("2003", "订单已支付", null, ""));
            }
            return o;
        }
    }

    // ------------------------------------------------------------------ orders and holdings (shared)

    static JsonObject order(State st, String orderId) {
        if (orderId == null || orderId.length() == 0) {
            return null;
        }
        return st.find("orders", "orderid", orderId);
    }

    /** Paid orders (holdings and repaid ones) of uid, or of everyone when uid is null. */
    static List<JsonObject> paidOrders(State st, String uid) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : st.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            String status = s(o, "status");
            if (("1".equals(status) || "4".equals(status)) && (uid == null || uid.equals(s(o, "uid")))) {
                out.add(o);
            }
        }
        return out;
    }

    static List<JsonObject> paidOrdersOf(State st, String pid) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : paidOrders(st, null)) {
            if (pid.equals(s(o, "pro_id"))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The user's holdings: paid orders not yet repaid, newest first. */
    static List<JsonObject> holdings(State st, String uid) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : st.itemsFor("orders", uid)) {
            if ("1".equals(s(o, "status"))) {
                out.add(o);
            }
        }
        ProductApi.sortByTimeDesc(out, "paytime");
        return out;
    }

    /** True when uid has ordered a novice product (paid or not). */
    static boolean boughtNovice(State st, String uid) {
        for (JsonObject o : st.itemsFor("orders", uid)) {
            if ("4".equals(s(o, "center_type"))) {
                return true;
            }
        }
        return false;
    }

    /** Current (center_type 1) orders have no term: they earn every day they are held. */
    static boolean isCurrent(JsonObject o) {
        return "1".equals(s(o, "center_type"));
    }

    /** Days the order has earned interest (whole days since payment, at most its term). */
    static int daysEarned(JsonObject o) {
        if ("4".equals(s(o, "status"))) {
            return ProductApi.i(o, "lock_day");
        }
        if (!"1".equals(s(o, "status"))) {
            return 0;
        }
        int days = ProductApi.daysSince(s(o, "paytime"));
        return isCurrent(o) ? days : Math.min(days, ProductApi.i(o, "lock_day"));
    }

    /** Interest earned by the order so far. */
    static double earned(JsonObject o) {
        return State.cents(daily(o) * daysEarned(o));
    }

    /** One day's interest of the order. */
    static double daily(JsonObject o) {
        return ProductApi.d(o, "total") * ProductApi.d(o, "yhsy") / 36000.0;
    }

    /** Yesterday's interest of a holding (0 before its first full day and after its term). */
    static double yesterday(JsonObject o) {
        if (!"1".equals(s(o, "status"))) {
            return 0;
        }
        int days = ProductApi.daysSince(s(o, "paytime"));
        return days >= 1 && (isCurrent(o) || days <= ProductApi.i(o, "lock_day")) ? State.cents(daily(o)) : 0;
    }

    /** Maturity time of an order ("" before payment and for current orders, which have no term). */
    static String maturity(JsonObject o) {
        long paid = ProductApi.millis(s(o, "paytime"));
        return paid == 0 || isCurrent(o) ? "" : ProductApi.fmt(paid + ProductApi.i(o, "lock_day") * ProductApi.DAY);
    }

    // ------------------------------------------------------------------ red packets (shared)

    /** The red packet's state: "0" unused, "1" used, "2" expired. */
    static String packetState(JsonObject pk) {
        String status = s(pk, "status");
        if ("0".equals(status) && ProductApi.millis(s(pk, "dqsj")) < System.currentTimeMillis()) {
            return "2";
        }
        return status;
    }

    /** Unused, unexpired packets of uid that apply to an order of money yuan. */
    static List<JsonObject> usablePackets(State st, String uid, double money) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject pk : st.itemsFor("red_packets", uid)) {
            if ("0".equals(packetState(pk)) && ProductApi.d(pk, "min_money") <= money + 0.001) {
                out.add(pk);
            }
        }
        return out;
    }

    /** RedListBean. */
    static JsonObject packetItem(JsonObject pk) {
        String state = packetState(pk);
        return ProductApi.obj("cp_id", s(pk, "cp_id"),
                "subject", s(pk, "subject"),
                "price", s(pk, "price"),
                "dqsj", ProductApi.seconds(s(pk, "dqsj")),
                "zt", "0".equals(state) ? "未使用" : "1".equals(state) ? "已使用" : "已过期");
    }

    // ------------------------------------------------------------------ interest tickets (shared)

    /** The ticket's list state: "1" unused, "2" used, "3" expired (unused past its end time). */
    static String ticketState(JsonObject t) {
        String state = s(t, "state");
        if ("1".equals(state) && ProductApi.millis(s(t, "end_time")) < System.currentTimeMillis()) {
            return "3";
        }
        return state;
    }

    /** Unused, unexpired tickets of uid for the trade type (sub type code) and an order of money yuan. */
    static List<JsonObject> usableTickets(State st, String uid, String tradeType, double money) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject t : st.itemsFor("tickets", uid)) {
            if ("1".equals(ticketState(t)) && hasTradeType(t, tradeType)
                    && ProductApi.d(t, "min_money") <= money + 0.001) {
                out.add(t);
            }
        }
        return out;
    }

    private static boolean hasTradeType(JsonObject t, String tradeType) {
        JsonElement types = t.get("trade_types");
        if (types == null || !types.isJsonArray() || types.getAsJsonArray().size() == 0) {
            return true;
        }
        for (JsonElement e : types.getAsJsonArray()) {
            if (e.getAsString().equals(tradeType)) {
                return true;
            }
        }
        return false;
    }

    /** Days a used ticket has earned (since its order was paid, at most its tain_day). */
    static int ticketDays(JsonObject t) {
        if (!"2".equals(s(t, "state")) || s(t, "used_at").length() == 0) {
            return 0;
        }
        return Math.min(ProductApi.daysSince(s(t, "used_at")), ProductApi.i(t, "tain_day"));
    }

    /** Bonus a used ticket has earned so far on its order's amount. */
    static double ticketBonus(State st, JsonObject t) {
        JsonObject o = order(st, s(t, "order_id"));
        if (o == null) {
            return 0;
        }
        return State.cents(ProductApi.d(o, "total") * ProductApi.d(t, "year_rate") / 36000.0 * ticketDays(t));
    }

    /** Bonus earned and not yet moved to the balance. */
    static double ticketUndrawn(State st, JsonObject t) {
        return State.cents(Math.max(0, ticketBonus(st, t) - ProductApi.d(t, "drawn")));
    }

    /** End of a used ticket's earning period ("" before its order is paid). */
    static String ticketEnd(JsonObject t) {
        long used = ProductApi.millis(s(t, "used_at"));
        return used == 0 ? "" : ProductApi.fmt(used + ProductApi.i(t, "tain_day") * ProductApi.DAY);
    }

    /** TicketBean. Used tickets carry the ProductStatus code of their earning (2 earning, 4 paid out, 5 transferred). */
    static JsonObject ticketItem(State st, JsonObject t) {
        String state = ticketState(t);
        JsonObject o = order(st, s(t, "order_id"));
        String status = state;
        if ("2".equals(state)) {
            if (o != null && "2".equals(s(o, "enable_transfer"))) {
                status = "5";
            } else {
                status = s(t, "used_at").length() > 0 && ticketDays(t) >= ProductApi.i(t, "tain_day") ? "4" : "2";
            }
        }
        String end = ticketEnd(t);
        return ProductApi.obj("detail_id", s(t, "detail_id"),
                "roll_id", s(t, "roll_id"),
                "order_id", s(t, "order_id"),
                "come_e_time", ProductApi.seconds(end),
                "status", status,
                "year_rate", s(t, "year_rate"),
                "source", s(t, "source"),
                "tain_day", String.valueOf(ProductApi.i(t, "tain_day")),
                "purpose", s(t, "purpose"),
                "out_type", s(t, "out_type"),
                "end_time", ProductApi.date(s(t, "end_time")),
                "number", s(t, "number"),
                "order_quantity", o == null ? "" : String.valueOf(ProductApi.i(o, "number")),
                "subject", o == null ? "" : s(o, "pro_name"),
                "use_end_time", ProductApi.seconds(end));
    }

    /** The app's ticket sub type code of a product's center_type (ProductType.getSubTypeCode). */
    static String subTypeOfCenter(String centerType) {
        if ("1".equals(centerType)) {
            return "4";
        }
        if ("2".equals(centerType)) {
            return "3";
        }
        return "2";
    }

    /** The sub type code of getProductPayInfo's type code (ProductType.getTypeCode: 1 new, 2 current, 3 trade, 4 novice). */
    static String subTypeOfTypeCode(String typeCode) {
        if ("2".equals(typeCode)) {
            return "4";
        }
        if ("3".equals(typeCode)) {
            return "3";
        }
        return "2";
    }

    private static String s(JsonObject o, String key) {
        return ProductApi.s(o, key);
    }
}
