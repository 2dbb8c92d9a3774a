/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * Money endpoints: bound card, recharge (apply + confirm), withdrawal (info + apply with pay password
 * and balance check), the bank-card list in the security centre (list, default, unbind with pay
 * password), and the payment gateway calls (payapi billbindstart/billbindconfirm/billpaystart/
 * billpayconfirm).
 *
 * Billing stand-in: the gateway calls and user/rechargeMobileConfirm answer declined unless a test
 * has called state.setBillingAccepts(true); while declined no card is bound, no order is paid and
 * no balance changes. A card binding, a recharge and a bank payment are declined at their
 * confirmation (billbindconfirm, rechargeMobileConfirm, billpayconfirm): their starts only check the
 * details and send the bank's SMS code.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MoneyApi implements ApiGroup, Handler {

    /** Gateway code for a declined call (billing stand-in not accepting). */
    public static final String DECLINED = "9001";

    @Override
    public void register(StandInServer s) {
        s.register("user", "getBindBankCard", this);
        s.register("user", "rechargeApply", this);
        s.register("user", "rechargeMobileConfirm", this);
        s.register("user", "getDrawMoneyInfo", this);
        s.register("user", "drawMoneyApply", this);
        s.register("SecurityCenter", "userBindCardList", this);
        s.register("SecurityCenter", "setDefaultCard", this);
        s.register("SecurityCenter", "unBindCard", this);
        s.register("payapi", "billbindstart", this);
        s.register("payapi", "billbindconfirm", this);
        s.register("payapi", "billpaystart", this);
        s.register("payapi", "billpayconfirm", this);
    }

    @Override
    public Reply handle(StandInRequest r) throws Exception {
        String route = StandInServer.key(r.c(), r.a());
        if (route.equals("user/getbindbankcard")) {
            return getBindBankCard(r);
        } else if (route.equals("user/rechargeapply")) {
            return rechargeApply(r);
        } else if (route.equals("user/rechargemobileconfirm")) {
            return rechargeMobileConfirm(r);
        } else if (route.equals("user/getdrawmoneyinfo")) {
            return getDrawMoneyInfo(r);
        } else if (route.equals("user/drawmoneyapply")) {
            return drawMoneyApply(r);
        } else if (route.equals("securitycenter/userbindcardlist")) {
            return userBindCardList(r);
        } else if (route.equals("securitycenter/setdefaultcard")) {
            return setDefaultCard(r);
        } else if (route.equals("securitycenter/unbindcard")) {
            return unBindCard(r);
        } else if (route.equals("payapi/billbindstart")) {
            return billBindStart(r);
        } else if (route.equals("payapi/billbindconfirm")) {
            return billBindConfirm(r);
        } else if (route.equals("payapi/billpaystart")) {
            return billPayStart(r);
        } else if (route.equals("payapi/billpayconfirm")) {
            return billPayConfirm(r);
        }
        return Reply.fail("404x", "unknown api " + route);
    }

    // ------------------------------------------------------------------ helpers

    /** The bank record of the "banks" seed section, or null. */
    static JsonObject bank(StandInRequest r, String bankId) {
        return r.state.find("banks", "bank_id", bankId);
    }

    /** Absolute URL of a bank's logo, or "". */
    static String bankThumb(StandInRequest r, String bankId) {
        JsonObject b = bank(r, bankId);
        return b == null ? "" : r.server.abs(State.str(b, "thumb"));
    }

    /** The bank whose card-number prefixes ("bins") match the card number, or null. */
    static JsonObject bankOfCard(StandInRequest r, String cardNo) {
        for (JsonElement e : r.state.array("banks")) {
            JsonObject b = e.getAsJsonObject();
            JsonArray bins = b.getAsJsonArray("bins");
            if (bins == null) {
                continue;
            }
            for (JsonElement bin : bins) {
                if (cardNo.startsWith(bin.getAsString())) {
                    return b;
                }
            }
        }
        return null;
    }

    /** 18-character mainland id number (17 digits + digit or X) with a valid check character, or 15 digits. */
    static boolean validIdNo(String id) {
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * w[i];
        }
        return checks.charAt(sum % 11) == id.charAt(17);
    }

    /** BankBean / DrawInfoBean card fields. */
    static JsonObject cardFields(StandInRequest r, State.Card c) {
        JsonObject d = new JsonObject();
        d.addProperty("bank_id", c.bank_id);
        d.addProperty("bank_name", c.bank_name);
        d.addProperty("bank_en", c.bank_en);
        d.addProperty("card", c.card);
        d.addProperty("thumb", bankThumb(r, c.bank_id));
        return d;
    }

    static State.Card requireCard(State.User u) throws Fail {
        State.Card c = u.defaultCard();
        if (c == null) {
            throw new Fail("317", "您还未绑定银行卡");
        }
        return c;
    }

    /** The card withdrawals go to: the cash card, else the default card. */
    static State.Card cashCard(State.User u) throws Fail {
        for (State.Card c : u.cards) {
            if ("1".equals(c.cash_card)) {
                return c;
            }
        }
        return requireCard(u);
    }

    static String entryTime() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    static String md5(String s) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(s.getBytes(Reply.UTF8))) {
                sb.append(String.format(Locale.US, "%02X", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Short card number the gateway keeps: first 6 + last 4 digits. */
    static String storablePan(String cardNo) {
        return cardNo.length() > 10 ? cardNo.substring(0, 6) + cardNo.substring(cardNo.length() - 4) : cardNo;
    }

    /** Gateway reply: ResultCodeBean {code, msg, details, sign}; sign = MD5 of code + details. */
    static Reply gateway(String code, String msg, JsonObject details) {
        String sign = md5(code + (details == null ? "" : Reply.GSON.toJson(details)));
        return Reply.code(code, msg, details, sign);
    }

    static Fail gatewayFail(String code, String msg) {
        return new Fail(Reply.code(code, msg, null, ""));
    }

    static void requireBilling(StandInRequest r) throws Fail {
        if (!r.state.billingAccepts()) {
            throw gatewayFail(DECLINED, "支付通道未开通，交易被拒绝");
        }
    }

    /** The gateway user (userId) with the same session checks as uid calls, failures in gateway form. */
    static State.User gatewayUser(StandInRequest r) throws Fail {
        try {
            return Checks.user(r);
        } catch (Fail f) {
            String status = com.google.gson.JsonParser.parseString(f.reply.text()).getAsJsonObject().get("status").getAsString();
            throw gatewayFail(status, "账户异常，请重新登录");
        }
    }

    // ------------------------------------------------------------------ card + recharge

    /** user/getBindBankCard (code 56) -> BankBean of the default card; "317" without a card. */
    Reply getBindBankCard(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        return Reply.ok(cardFields(r, requireCard(u)));
    }

    /**
     * user/rechargeApply (codes 54/55): uid, amount. Starts a recharge from the default card: the bank
     * "sends" an SMS code to the card's phone; the reply carries the gateway token and references
     * the confirmation must echo (RechargeApplyBean).
     */
    Reply rechargeApply(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        State.Card c = requireCard(u);
        double amount = Checks.amount(r, "amount", "充值金额不能小于0.01元");
        String token = r.state.nextId("RT");
        String ref = r.state.nextId("RC");
        String entry = entryTime();
        JsonObject op = new JsonObject();
        op.addProperty("kind", "recharge");
        op.addProperty("uid", u.uid);
        op.addProperty("amount", State.money(amount));
        op.addProperty("external_ref_number", ref);
        op.addProperty("yhk_id", c.yhk_id);
        op.addProperty("phone", c.phone);
        r.state.putPending(token, op);
        r.state.sendSms(c.phone, "recharge");
        JsonObject d = new JsonObject();
        d.addProperty("amount", State.money(amount));
        d.addProperty("storable_pan", storablePan(c.card));
        d.addProperty("bank_id", c.bank_id);
        d.addProperty("bank_name", c.bank_name);
        d.addProperty("entry_time", entry);
        d.addProperty("external_ref_number", ref);
        d.addProperty("card_no", c.card);
        d.addProperty("token", token);
        return Reply.ok("验证码已发送", d);
    }

    /**
     * user/rechargeMobileConfirm (code 57): uid, amount, token, external_ref_number, mobile_code, ...
     * Billing stand-in: declined unless accepting; then the SMS code is checked and the balance raised.
     */
    Reply rechargeMobileConfirm(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        JsonObject op = r.state.pending(r.str("token"));
        if (op == null || !"recharge".equals(State.str(op, "kind")) || !u.uid.equals(State.str(op, "uid"))
                || !State.str(op, "external_ref_number").equals(r.str("external_ref_number"))) {
            throw new Fail("301", "充值信息已失效，请重新获取验证码");
        }
        double amount = Double.parseDouble(State.str(op, "amount"));
        if (Math.abs(r.money("amount") - amount) > 0.001) {
            throw new Fail("301", "充值金额与申请不一致");
        }
        if (!r.state.billingAccepts()) {
            throw new Fail(DECLINED, "银行未受理本次充值，请稍后再试");
        }
        if (!r.state.takeSms(State.str(op, "phone"), r.str("mobile_code").trim())) {
            throw new Fail("301", "验证码错误");
        }
        r.state.takePending(r.str("token"));
        u.balance = State.cents(u.balance + amount);
        r.state.record(u, "recharge", amount, "充值");
        return Reply.ok("充值成功", null);
    }

    // ------------------------------------------------------------------ withdrawal

    static JsonObject drawInfo(StandInRequest r, State.User u, State.Card c) {
        JsonObject rules = r.state.object("draw_rules");
        JsonObject d = cardFields(r, c);
        d.addProperty("account_money", State.money(u.balance));
        d.addProperty("fee", State.str(rules, "fee"));
        d.addProperty("deduct_fee_money", State.str(rules, "deduct_fee_money"));
        d.addProperty("user_bank_id", c.yhk_id);
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, rules.has("deal_days") ? rules.get("deal_days").getAsInt() : 1);
        d.addProperty("forecast_deal_datetime", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.getTime()));
        return d;
    }

    /** user/getDrawMoneyInfo (code 64) -> DrawInfoBean: withdrawal card, balance, fee rule. */
    Reply getDrawMoneyInfo(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        return Reply.ok(drawInfo(r, u, cashCard(u)));
    }

    /**
     * user/drawMoneyApply (code 65): amount, user_bank_id, uid, pay_pwd. Amounts below
     * deduct_fee_money cost the fee on top; amount + fee must be within the balance. The balance is
     * lowered, the amount frozen until paid out, and a "withdrawals" item recorded.
     */
    Reply drawMoneyApply(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        State.Card c = u.card(r.str("user_bank_id"));
        if (c == null) {
            throw new Fail("301", "提现银行卡不存在");
        }
        Checks.payPassword(u, r.str("pay_pwd"));
        double amount = Checks.amount(r, "amount", "提现金额不能小于0.01元");
        JsonObject rules = r.state.object("draw_rules");
        double fee = amount < Double.parseDouble(State.str(rules, "deduct_fee_money"))
                ? Double.parseDouble(State.str(rules, "fee")) : 0;
        double total = State.cents(amount + fee);
        if (total > u.balance + 0.0001) {
            throw new Fail("301", "您的可用余额不足");
        }
        u.balance = State.cents(u.balance - total);
        u.frozen = State.cents(u.frozen + amount);
        JsonObject d = drawInfo(r, u, c);
        JsonObject w = new JsonObject();
        w.addProperty("id", r.state.nextId());
        w.addProperty("uid", u.uid);
        w.addProperty("amount", State.money(amount));
        w.addProperty("fee", State.money(fee));
        w.addProperty("yhk_id", c.yhk_id);
        w.addProperty("status", "0");
        w.addProperty("apply_time", State.now());
        w.addProperty("forecast_deal_datetime", State.str(d, "forecast_deal_datetime"));
        r.state.add("withdrawals", w);
        r.state.record(u, "withdraw", -total, fee > 0 ? "提现（含手续费" + State.money(fee) + "元）" : "提现");
        return Reply.ok("提现申请已提交", d);
    }

    // ------------------------------------------------------------------ security centre cards

    /** SecurityCenter/userBindCardList (code 102) -> list of BindBankBean (empty list when none). */
    Reply userBindCardList(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (State.Card c : u.cards) {
            JsonObject d = new JsonObject();
            d.addProperty("yhk_id", c.yhk_id);
            d.addProperty("bank_name", c.bank_name);
            d.addProperty("card", c.card);
            d.addProperty("is_default", c.is_default);
            d.addProperty("cash_card", c.cash_card);
            list.add(d);
        }
        return Reply.result("200", "成功", list);
    }

    /** SecurityCenter/setDefaultCard (code 104): uid, bind_id. */
    Reply setDefaultCard(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        State.Card c = u.card(r.str("bind_id"));
        if (c == null) {
            throw new Fail("301", "银行卡不存在");
        }
        for (State.Card o : u.cards) {
            o.is_default = o == c ? "1" : "0";
        }
        return Reply.ok("设置成功", null);
    }

    /** SecurityCenter/unBindCard (code 103): uid, bind_id, pay_pwd. */
    Reply unBindCard(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        State.Card c = u.card(r.str("bind_id"));
        if (c == null) {
            throw new Fail("301", "银行卡不存在");
        }
        Checks.payPassword(u, r.str("pay_pwd"));
        u.cards.remove(c);
        if (!u.cards.isEmpty()) {
            if ("1".equals(c.is_default)) {
                u.cards.get(0).is_default = "1";
            }
            if ("1".equals(c.cash_card)) {
                u.cards.get(0).cash_card = "1";
            }
        }
        return Reply.ok("解绑成功", null);
    }

    // ------------------------------------------------------------------ payment gateway (billing stand-in)

    /**
     * payapi/billbindstart (code 25): userId, idNo, idName, cardNo, phone[, bankId]. Checks the card
     * and identity, "sends" the bank's SMS code to phone -> BindBankCardChildrenBean.
     */
    Reply billBindStart(StandInRequest r) throws Fail {
        State.User u = gatewayUser(r);
        String idNo = r.str("idNo").trim().toUpperCase(Locale.US);
        String idName = r.str("idName").trim();
        String cardNo = r.str("cardNo").replace(" ", "");
        String phone = r.str("phone").trim();
        if (idName.length() < 2 || !validIdNo(idNo)) {
            throw gatewayFail("2001", "身份信息有误");
        }
        if (u.isAuthenticated() && (!u.real_name.equals(idName) || !u.id_no.equalsIgnoreCase(idNo))) {
            throw gatewayFail("2001", "持卡人须与实名认证信息一致");
        }
        if (!cardNo.matches("\\d{12,19}")) {
            throw gatewayFail("2001", "银行卡号有误");
        }
        if (!phone.matches("1\\d{10}")) {
            throw gatewayFail("2001", "预留手机号有误");
        }
        JsonObject bank = bankOfCard(r, cardNo);
        if (bank == null && r.has("bankId")) {
            bank = r.state.find("banks", "bank_en", r.str("bankId"));
        }
        if (bank == null) {
            throw gatewayFail("2001", "暂不支持该银行卡");
        }
        for (State.Card c : u.cards) {
            if (c.card.equals(cardNo)) {
                throw gatewayFail("2001", "该银行卡已绑定");
            }
        }
        String token = r.state.nextId("BT");
        String orderId = r.state.nextId("BD");
        String entry = entryTime();
        JsonObject op = new JsonObject();
        op.addProperty("kind", "bind");
        op.addProperty("uid", u.uid);
        op.addProperty("orderId", orderId);
        op.addProperty("idNo", idNo);
        op.addProperty("idName", idName);
        op.addProperty("cardNo", cardNo);
        op.addProperty("phone", phone);
        op.addProperty("bank_id", State.str(bank, "bank_id"));
        r.state.putPending(token, op);
        r.state.sendSms(phone, "bind_card");
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.uid);
        d.addProperty("orderId", orderId);
        d.addProperty("storablePan", storablePan(cardNo));
        d.addProperty("token", token);
        d.addProperty("entryTime", entry);
        return gateway("0000", "验证码已发送", d);
    }

    /**
     * payapi/billbindconfirm (code 37): token, orderId, validCode (+ the start's fields). Binds the
     * card (first card becomes default and withdrawal card) and records the real name if not yet.
     */
    Reply billBindConfirm(StandInRequest r) throws Fail {
        State.User u = gatewayUser(r);
        requireBilling(r);
        JsonObject op = r.state.pending(r.str("token"));
        if (op == null || !"bind".equals(State.str(op, "kind")) || !u.uid.equals(State.str(op, "uid"))
                || !State.str(op, "orderId").equals(r.str("orderId"))) {
            throw gatewayFail("2004", "绑卡信息已失效，请重新获取验证码");
        }
        if (!r.state.takeSms(State.str(op, "phone"), r.str("validCode").trim())) {
            throw gatewayFail("2005", "验证码错误");
        }
        r.state.takePending(r.str("token"));
        JsonObject bank = bank(r, State.str(op, "bank_id"));
        State.Card c = new State.Card();
        c.yhk_id = r.state.nextId();
        c.bank_id = State.str(bank, "bank_id");
        c.bank_name = State.str(bank, "bank_name");
        c.bank_en = State.str(bank, "bank_en");
        c.card = State.str(op, "cardNo");
        c.phone = State.str(op, "phone");
        c.storable_pan = storablePan(c.card);
        c.is_default = u.cards.isEmpty() ? "1" : "0";
        c.cash_card = u.cards.isEmpty() ? "1" : "0";
        c.add_time = State.now();
        u.cards.add(c);
        if (!u.isAuthenticated()) {
            u.real_name = State.str(op, "idName");
            u.id_no = State.str(op, "idNo");
        }
        return gateway("0000", "绑卡成功", null);
    }

    /**
     * payapi/billpaystart (codes 38/41): userId, orderId. Starts paying the user's unpaid order from
     * the default card: SMS code to the card's phone -> OrderPayDetailBean. Sending the code moves
     * no money, so it is not declined; billpayconfirm is where the billing switch decides.
     */
    Reply billPayStart(StandInRequest r) throws Fail {
        State.User u = gatewayUser(r);
        State.Card c = u.defaultCard();
        if (c == null) {
            throw gatewayFail("317", "您还未绑定银行卡");
        }
        String orderId = r.str("orderId");
        double due = r.state.orderBook().amountDue(r, u, orderId);
        String token = r.state.nextId("PT");
        String entry = entryTime();
        JsonObject op = new JsonObject();
        op.addProperty("kind", "pay");
        op.addProperty("uid", u.uid);
        op.addProperty("orderId", orderId);
        op.addProperty("amount", State.money(due));
        op.addProperty("phone", c.phone);
        op.addProperty("yhk_id", c.yhk_id);
        r.state.putPending(token, op);
        r.state.sendSms(c.phone, "pay");
        JsonObject d = new JsonObject();
        d.addProperty("orderId", orderId);
        d.addProperty("storablePan", storablePan(c.card));
        d.addProperty("token", token);
        d.addProperty("entryTime", entry);
        return gateway("0000", "验证码已发送", d);
    }

    /** payapi/billpayconfirm (code 39): orderId, token, validCode -> PayBalanceBean; the order is paid. */
    Reply billPayConfirm(StandInRequest r) throws Fail {
        State.User u = gatewayUser(r);
        requireBilling(r);
        JsonObject op = r.state.pending(r.str("token"));
        if (op == null || !"pay".equals(State.str(op, "kind")) || !u.uid.equals(State.str(op, "uid"))
                || !State.str(op, "orderId").equals(r.str("orderId"))) {
            throw gatewayFail("2004", "支付信息已失效，请重新获取验证码");
        }
        if (!r.state.takeSms(State.str(op, "phone"), r.str("validCode").trim())) {
            throw gatewayFail("2005", "验证码错误");
        }
        r.state.takePending(r.str("token"));
        JsonObject bean = r.state.orderBook().paidByCard(r, u, r.str("orderId"));
        return gateway("0000", "支付成功", bean);
    }
}
