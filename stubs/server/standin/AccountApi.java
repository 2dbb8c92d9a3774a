/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * Account endpoints: the "me" overview (Usercenter/userCenter), assets and accumulated income
 * (Usercenter/userProperty, Usercenter/userEarnings), holdings (User/getTypeOrder), interest tickets
 * (roll/userRollList by status, or yesterday's profit per holding without a status;
 * roll/userUndrawRollMoney, roll/drawMoney, roll/OrderEnableUseList, Roll/OrderUseRoll), red packets
 * (User/userCouponList, User/putPacket) and transfers of holdings (orderapi/transferOrderInfo,
 * orderapi/transfer, orderapi/ctocTransfer, orderapi/cancelCtocOrder).
 *
 * Figures are computed from the user's balance and the "orders", "tickets", "red_packets",
 * "packet_codes", "transfers" and "invite_rewards" seed sections: a holding earns
 * amount x rate / 360 per day since it was paid (up to its term); a ticket applied to a holding earns
 * amount x ticket rate / 360 per day for its tain_day days, and that bonus waits until drawn.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AccountApi implements ApiGroup {

    /** Yearly rate of a bank current account, for the "more than the bank" hint on transfers. */
    private static final double BANK_RATE = 0.35;

    @Override
    public void register(StandInServer server) {
        ProductApi.normalize(server.getState());
        server.register("Usercenter", "userCenter", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return userCenter(r);
            }
        });
        server.register("Usercenter", "userProperty", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return userProperty(r);
            }
        });
        server.register("Usercenter", "userEarnings", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return userEarnings(r);
            }
        });
        server.register("User", "getTypeOrder", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return holdings(r);
            }
        });
        server.register("roll", "userRollList", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return r.has("status") ? tickets(r) : yesterdayProfit(r);
            }
        });
        server.register("roll", "userUndrawRollMoney", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return undrawn(r);
            }
        });
        server.register("roll", "drawMoney", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return drawMoney(r);
            }
        });
        server.register("roll", "OrderEnableUseList", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return orderTickets(r);
            }
        });
        server.register("Roll", "OrderUseRoll", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return useTicket(r);
            }
        });
        server.register("User", "userCouponList", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return packets(r);
            }
        });
        server.register("User", "putPacket", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return putPacket(r);
            }
        });
        server.register("orderapi", "transferOrderInfo", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return transferInfo(r);
            }
        });
        server.register("orderapi", "transfer", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return transfer(r, true);
            }
        });
        server.register("orderapi", "ctocTransfer", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return transfer(r, false);
            }
        });
        server.register("orderapi", "cancelCtocOrder", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return cancelTransfer(r);
            }
        });
    }

    // ------------------------------------------------------------------ figures

    /** The user's money figures, all in yuan. */
    static class Figures {
        /** Amount of the holdings. */
        double principal;
        /** Interest the holdings have earned so far. */
        double accrued;
        /** Yesterday's interest of holdings and earning tickets. */
        double yesterday;
        /** Interest earned by fixed-term orders (holdings and repaid ones). */
        double fixedIncome;
        /** Interest earned by current (center_type 1) orders. */
        double currentIncome;
        /** Bonus earned by interest tickets. */
        double ticketIncome;
        /** Ticket bonus not yet moved to the balance. */
        double ticketUndrawn;
        /** Invite rewards received. */
        double inviteIncome;
        /** Invite rewards not yet moved to the balance. */
        double inviteUndrawn;
        double balance;
        double frozen;

        double totalAssets() {
            return State.cents(balance + frozen + principal + accrued + ticketUndrawn + inviteUndrawn);
        }

        double totalIncome() {
            return State.cents(fixedIncome + currentIncome + ticketIncome + inviteIncome);
        }
    }

    static Figures figures(State st, State.User u) {
        Figures f = new Figures();
        f.balance = u.balance;
        f.frozen = u.frozen;
        for (JsonObject o : OrderApi.paidOrders(st, u.uid)) {
            double earned = OrderApi.earned(o);
            if ("1".equals(s(o, "center_type"))) {
                f.currentIncome += earned;
            } else {
                f.fixedIncome += earned;
            }
            if ("1".equals(s(o, "status"))) {
                f.principal += ProductApi.d(o, "total");
                f.accrued += earned;
                f.yesterday += OrderApi.yesterday(o);
            }
        }
        for (JsonObject t : st.itemsFor("tickets", u.uid)) {
            if ("2".equals(s(t, "state"))) {
                f.ticketIncome += OrderApi.ticketBonus(st, t);
                f.ticketUndrawn += OrderApi.ticketUndrawn(st, t);
                int days = ProductApi.daysSince(s(t, "used_at"));
                JsonObject o = OrderApi.order(st, s(t, "order_id"));
                if (o != null && s(t, "used_at").length() > 0 && days >= 1 && days <= ProductApi.i(t, "tain_day")) {
                    f.yesterday += State.cents(ProductApi.d(o, "total") * ProductApi.d(t, "year_rate") / 36000.0);
                }
            }
        }
        for (JsonObject rw : st.itemsFor("invite_rewards", u.uid)) {
            f.inviteIncome += ProductApi.d(rw, "money");
            if (!"1".equals(s(rw, "drawn"))) {
                f.inviteUndrawn += ProductApi.d(rw, "money");
            }
        }
        return f;
    }

    // ------------------------------------------------------------------ me overview (code 32)

    private Reply userCenter(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        Figures f = figures(st, u);
        JsonObject data = ProductApi.obj("username", u.username,
                "realName", u.real_name,
                "cellphone", u.mobile,
                "yesterdayIncoming", State.money(f.yesterday),
                "totalAssets", State.money(f.totalAssets()),
                "totalBalance", State.money(u.balance),
                "totalIncoming", State.money(f.totalIncome()),
                "unReadMsgCount", String.valueOf(NewsApi.unread(st, u.uid, "")));
        data.add("orderExpireMsg", expiryNotice(r.server, st, u));

        JsonObject config = st.object("user_center");
        JsonArray boxes = new JsonArray();
        JsonElement seedBoxes = config.get("boxes");
        if (seedBoxes != null && seedBoxes.isJsonArray()) {
            for (JsonElement e : seedBoxes.getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                boxes.add(ProductApi.obj("icon", r.server.abs(s(b, "icon")), "name", s(b, "name")));
            }
        }
        data.add("boxList", boxes);
        JsonElement act = config.get("activity");
        if (act != null && act.isJsonObject()) {
            JsonObject a = act.getAsJsonObject();
            data.add("activityList", ProductApi.obj("icon", r.server.abs(s(a, "icon")), "name", s(a, "name"),
                    "title", s(a, "title"), "url", NewsApi.invitePageUrl(r.server, u)));
        } else {
            data.add("activityList", JsonNull.INSTANCE);
        }
        return Reply.ok(data);
    }

    /** The holding that matures first within the next 7 days, as a banner opening the holdings (type 3). */
    private static JsonElement expiryNotice(StandInServer server, State st, State.User u) {
        JsonObject soonest = null;
        long soonestAt = Long.MAX_VALUE;
        long now = System.currentTimeMillis();
        for (JsonObject o : OrderApi.holdings(st, u.uid)) {
            long at = ProductApi.millis(OrderApi.maturity(o));
            if (at >= now && at - now <= 7 * ProductApi.DAY && at < soonestAt) {
                soonest = o;
                soonestAt = at;
            }
        }
        if (soonest == null) {
            return JsonNull.INSTANCE;
        }
        return ProductApi.obj("title", "到期提醒",
                "notice_title", "您投资的" + s(soonest, "pro_name") + "将于" + ProductApi.date(ProductApi.fmt(soonestAt)) + "到期",
                "img", server.getAssets().img("ic_mine_bell_48x48"),
                "type", "3",
                "pro_type", s(soonest, "center_type"),
                "pro_id", s(soonest, "pro_id"),
                "click_enable", "1",
                "h5_url", "",
                "need_login", "1");
    }

    // ------------------------------------------------------------------ assets / income (codes 120, 121)

    private Reply userProperty(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        Figures f = figures(r.state, u);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        rows.add(row("2", "资产构成", ""));
        rows.add(row("0", "可用余额", State.money(f.balance)));
        rows.add(row("0", "冻结资金", State.money(f.frozen)));
        rows.add(row("0", "在投本金", State.money(f.principal)));
        rows.add(row("0", "已计收益", State.money(f.accrued)));
        rows.add(row("0", "待转入奖励", State.money(f.ticketUndrawn + f.inviteUndrawn)));
        rows.add(row("1", "总资产", State.money(f.totalAssets())));
        return Reply.list(rows);
    }

    private Reply userEarnings(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        Figures f = figures(r.state, u);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        rows.add(row("2", "收益明细", ""));
        rows.add(row("0", "定期收益", State.money(f.fixedIncome)));
        rows.add(row("0", "活期收益", State.money(f.currentIncome)));
        rows.add(row("0", "加息券收益", State.money(f.ticketIncome)));
        rows.add(row("0", "邀请奖励", State.money(f.inviteIncome)));
        rows.add(row("1", "累计收益", State.money(f.totalIncome())));
        return Reply.list(rows);
    }

    /** AssetsShowBean: type 0 normal, 1 total, 2 title. */
    private static JsonObject row(String type, String name, String sum) {
        return ProductApi.obj("type", type, "name", name, "sum", sum);
    }

    // ------------------------------------------------------------------ holdings (code 21)

    private Reply holdings(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject o : ProductApi.page(OrderApi.holdings(st, u.uid), r.intParam("p", 1), 10)) {
            JsonObject p = ProductApi.product(st, s(o, "pro_id"));
            JsonObject item = ProductApi.obj("order_id", s(o, "orderid"),
                    "transfer_order_id", s(o, "transfer_order_id"),
                    "subject", s(o, "pro_name"),
                    "money", s(o, "total"),
                    "yhsy", s(o, "yhsy"),
                    "quantity", ProductApi.i(o, "number") + (p == null ? "" : s(p, "unit")),
                    "enable_transfer", s(o, "enable_transfer"),
                    "transfer_market", ProductApi.i(o, "transfer_market"),
                    "enable_user_roll", ticketsFor(st, u, o).isEmpty() ? 0 : 1);
            JsonObject t = earningTicket(st, o);
            item.add("current_roll", t == null ? JsonNull.INSTANCE
                    : ProductApi.obj("expire_time", ProductApi.seconds(OrderApi.ticketEnd(t)), "year_rate", s(t, "year_rate")));
            items.add(item);
        }
        return Reply.list(items);
    }

    /** The ticket applied to a holding while it is still earning, else null. */
    private static JsonObject earningTicket(State st, JsonObject o) {
        String roll = s(o, "roll_number");
        if (roll.length() == 0) {
            return null;
        }
        JsonObject t = st.find("tickets", "number", roll);
        if (t == null || OrderApi.ticketDays(t) >= ProductApi.i(t, "tain_day")) {
            return null;
        }
        return t;
    }

    /** Tickets that can still be applied to the holding (none once it has one or is on transfer). */
    private static List<JsonObject> ticketsFor(State st, State.User u, JsonObject o) {
        if (!"1".equals(s(o, "status")) || s(o, "roll_number").length() > 0 || "2".equals(s(o, "enable_transfer"))) {
            return new ArrayList<JsonObject>();
        }
        return OrderApi.usableTickets(st, u.uid, OrderApi.subTypeOfCenter(s(o, "center_type")), ProductApi.d(o, "total"));
    }

    // ------------------------------------------------------------------ tickets (codes 96, 99, 100, 98, 101)

    private Reply tickets(StandInRequest r) throws Fail {
        final State st = r.state;
        State.User u = Checks.user(r);
        String status = r.str("status");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject t : st.itemsFor("tickets", u.uid)) {
            if (status.equals(OrderApi.ticketState(t))) {
                found.add(t);
            }
        }
        if ("2".equals(status)) {
            ProductApi.sortByTimeDesc(found, "used_at");
        } else {
            ProductApi.sortByTimeDesc(found, "end_time");
            if ("1".equals(status)) {
                Collections.reverse(found);
            }
        }
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject t : ProductApi.page(found, r.intParam("page", 1), r.intParam("page_size", 8))) {
            items.add(OrderApi.ticketItem(st, t));
        }
        return Reply.list(items);
    }

    /** Yesterday's profit per holding (YesterdayProfitActivity; the asset count rows of AssetsFragment too). */
    private Reply yesterdayProfit(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject o : ProductApi.page(OrderApi.holdings(st, u.uid), r.intParam("page", 1), r.intParam("page_size", 8))) {
            JsonObject p = ProductApi.product(st, s(o, "pro_id"));
            items.add(ProductApi.obj("type", "0",
                    "name", s(o, "pro_name"),
                    "sum", State.money(OrderApi.yesterday(o)),
                    "proName", s(o, "pro_name"),
                    "proNum", ProductApi.i(o, "number") + (p == null ? "" : s(p, "unit"))));
        }
        return Reply.list(items);
    }

    private Reply undrawn(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        double sum = 0;
        int used = 0;
        for (JsonObject t : st.itemsFor("tickets", u.uid)) {
            if ("2".equals(s(t, "state"))) {
                used++;
                sum += OrderApi.ticketUndrawn(st, t);
            }
        }
        return Reply.ok(ProductApi.obj("undraw_money", State.cents(sum), "used_count", String.valueOf(used)));
    }

    private Reply drawMoney(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        double sum = 0;
        for (JsonObject t : st.itemsFor("tickets", u.uid)) {
            if ("2".equals(s(t, "state"))) {
                double undrawn = OrderApi.ticketUndrawn(st, t);
                if (undrawn > 0) {
                    sum += undrawn;
                    t.addProperty("drawn", State.money(OrderApi.ticketBonus(st, t)));
                }
            }
        }
        sum = State.cents(sum);
        if (sum <= 0) {
            throw new Fail("301", "亲,当前您还没有奖励资金。");
        }
        u.balance = State.cents(u.balance + sum);
        st.record(u, "roll_bonus", sum, "加息券奖励转入余额");
        return Reply.ok("转入成功", ProductApi.obj("money", State.money(sum), "balance", State.money(u.balance)));
    }

    private Reply orderTickets(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject o = holding(st, u, r.str("order_id"));
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject t : ticketsFor(st, u, o)) {
            items.add(OrderApi.ticketItem(st, t));
        }
        return Reply.list(items);
    }

    private Reply useTicket(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject o = holding(st, u, r.str("order_id"));
        if (s(o, "roll_number").length() > 0) {
            throw new Fail("301", "该投资已使用过加息券");
        }
        if ("2".equals(s(o, "enable_transfer"))) {
            throw new Fail("301", "转让中的投资不能使用加息券");
        }
        String number = r.str("roll_number");
        JsonObject ticket = null;
        for (JsonObject t : ticketsFor(st, u, o)) {
            if (s(t, "number").equals(number)) {
                ticket = t;
            }
        }
        if (ticket == null) {
            throw new Fail("301", "该加息券不可用");
        }
        ticket.addProperty("state", "2");
        ticket.addProperty("order_id", s(o, "orderid"));
        ticket.addProperty("used_at", State.now());
        o.addProperty("roll_number", number);
        return Reply.ok("加息券使用成功", null);
    }

    /** A holding (paid, not repaid) of the user. */
    private static JsonObject holding(State st, State.User u, String orderId) throws Fail {
        JsonObject o = OrderApi.order(st, orderId);
        if (o == null || !u.uid.equals(s(o, "uid")) || !"1".equals(s(o, "status"))) {
            throw new Fail("301", "投资记录不存在");
        }
        return o;
    }

    // ------------------------------------------------------------------ red packets (codes 18, 19)

    private Reply packets(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        List<JsonObject> all = st.itemsFor("red_packets", u.uid);
        ProductApi.sortByTimeDesc(all, "addtime");
        // unused first, then used, then expired
        List<JsonObject> ordered = new ArrayList<JsonObject>();
        for (String state : new String[] {"0", "1", "2"}) {
            for (JsonObject pk : all) {
                if (state.equals(OrderApi.packetState(pk))) {
                    ordered.add(pk);
                }
            }
        }
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject pk : ProductApi.page(ordered, r.intParam("p", 1), 15)) {
            items.add(OrderApi.packetItem(pk));
        }
        return Reply.list(items);
    }

    private Reply putPacket(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        String code = r.str("code").trim();
        JsonObject found = null;
        for (JsonElement e : st.array("packet_codes")) {
            JsonObject c = e.getAsJsonObject();
            if (code.length() > 0 && code.equalsIgnoreCase(s(c, "code"))) {
                found = c;
            }
        }
        if (found == null) {
            throw new Fail("301", "红包兑换码不存在，请核对后重新输入");
        }
        JsonArray redeemed = found.getAsJsonArray("redeemed_by");
        if (redeemed == null) {
            redeemed = new JsonArray();
            found.add("redeemed_by", redeemed);
        }
        for (JsonElement e : redeemed) {
            if (u.uid.equals(e.getAsString())) {
                throw new Fail("301", "您已激活过该红包");
            }
        }
        redeemed.add(u.uid);
        String now = State.now();
        st.add("red_packets", ProductApi.obj("cp_id", st.nextId(),
                "uid", u.uid,
                "subject", s(found, "subject"),
                "kind", s(found, "kind"),
                "price", s(found, "price"),
                "min_money", s(found, "min_money"),
                "dqsj", ProductApi.fmt(System.currentTimeMillis() + ProductApi.i(found, "valid_days") * ProductApi.DAY),
                "status", "0",
                "order_id", "",
                "addtime", now));
        return Reply.ok("红包激活成功", null);
    }

    // ------------------------------------------------------------------ transfers (codes 84, 81, 87)

    /** Price per share now: the share's price plus the interest it has earned. */
    private static double sharePrice(JsonObject o) {
        int number = Math.max(1, ProductApi.i(o, "number"));
        return State.cents(ProductApi.d(o, "price") + OrderApi.earned(o) / number);
    }

    /** {min, max} price per share a transfer may ask: market 2 lets the seller choose within 5%. */
    private static double[] priceRange(JsonObject o) {
        double price = sharePrice(o);
        if (ProductApi.i(o, "transfer_market") == 2) {
            return new double[] {State.cents(price * 0.95), State.cents(price * 1.05)};
        }
        return new double[] {price, price};
    }

    private static JsonObject transferable(State st, State.User u, String orderId) throws Fail {
        JsonObject o = holding(st, u, orderId);
        if (!"1".equals(s(o, "enable_transfer"))) {
            throw new Fail("301", "2".equals(s(o, "enable_transfer")) ? "该投资正在转让中" : "该投资暂不可转让");
        }
        return o;
    }

    private Reply transferInfo(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject o = transferable(st, u, r.any("oid", "orderid"));
        JsonObject p = ProductApi.product(st, s(o, "pro_id"));
        int left = Math.max(0, ProductApi.i(o, "lock_day") - OrderApi.daysEarned(o));
        double[] range = priceRange(o);
        int month = Math.min(30, left);
        double predict = State.cents(OrderApi.daily(o) * month);
        double bank = State.cents(ProductApi.d(o, "total") * BANK_RATE / 36000.0 * month);
        JsonObject t = earningTicket(st, o);
        String fee = p == null ? "0.00" : s(p, "fee");
        JsonObject data = ProductApi.obj("center_type", ProductApi.i(o, "transfer_market") == 2 ? "2" : "1",
                "subject", s(o, "pro_name"),
                "roll_rst", t == null ? "" : String.valueOf(ProductApi.i(t, "tain_day") - OrderApi.ticketDays(t)),
                "is_use_roll", t == null ? "0" : "1",
                "profit", s(o, "yhsy") + "%",
                "is_fp", p == null ? "0" : s(p, "is_fp"),
                "unit", p == null ? "份" : s(p, "unit"),
                "order_id", s(o, "orderid"),
                "fee", fee,
                "enable_transfer_num", String.valueOf(ProductApi.i(o, "number")),
                "transfer_notice", "转让成功后按成交金额收取" + fee + "%的手续费，挂单期间该笔投资继续计息",
                "roll_notice", t == null ? "" : "转让成功后，该笔投资使用的加息券将停止计息",
                "max_date", left,
                "min_price", range[0],
                "min_date", left,
                "max_price", range[1],
                "quantity", ProductApi.i(o, "number"),
                "price", sharePrice(o),
                "more_than_bank_profit", State.cents(Math.max(0, predict - bank)),
                "predict_profit", predict);
        return Reply.ok(data);
    }

    private Reply transfer(StandInRequest r, boolean withPayPassword) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject o = transferable(st, u, r.any("oid", "orderid"));
        if (withPayPassword) {
            Checks.payPassword(u, r.str("pay_pwd"));
        }
        int num = r.intParam("transfer_num", 0);
        int quantity = ProductApi.i(o, "number");
        if (num < 1) {
            throw new Fail("301", "转让数量不能小于1");
        }
        if (num > quantity) {
            throw new Fail("301", "转让数量不能超过" + quantity);
        }
        double price = r.money("transfer_price");
        double[] range = priceRange(o);
        if (Double.isNaN(price) || price < range[0] - 0.01 || price > range[1] + 0.01) {
            throw new Fail("301", "转让单价需在" + State.money(range[0]) + "~" + State.money(range[1]) + "元之间");
        }
        String id = st.nextId("TR");
        st.add("transfers", ProductApi.obj("transfer_order_id", id,
                "uid", u.uid,
                "orderid", s(o, "orderid"),
                "pro_id", s(o, "pro_id"),
                "num", num,
                "price", State.money(price),
                "status", "1",
                "addtime", State.now()));
        o.addProperty("enable_transfer", "2");
        o.addProperty("transfer_order_id", id);
        NewsApi.addMessage(st, u.uid, "1", "转让挂单成功", "您的" + s(o, "pro_name") + " " + num
                + "份已挂单转让，单价" + State.money(price) + "元，成交后资金将转入账户余额。");
        return Reply.ok("转让成功", ProductApi.obj("transfer_order_id", id));
    }

    private Reply cancelTransfer(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject tr = st.find("transfers", "transfer_order_id", r.str("transfer_order_id"));
        if (tr == null || !u.uid.equals(s(tr, "uid")) || !"1".equals(s(tr, "status"))) {
            throw new Fail("301", "转让单不存在或已成交");
        }
        tr.addProperty("status", "0");
        tr.addProperty("canceltime", State.now());
        JsonObject o = OrderApi.order(st, s(tr, "orderid"));
        if (o != null) {
            o.addProperty("enable_transfer", "1");
            o.addProperty("transfer_order_id", "");
        }
        return Reply.ok("取消成功", null);
    }

    private static String s(JsonObject o, String key) {
        return ProductApi.s(o, key);
    }
}
