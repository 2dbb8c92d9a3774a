/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * How the billing stand-in (payapi billpaystart / billpayconfirm in MoneyApi) reaches the orders:
 * the order group (OrderApi) may install its own with state.setOrderBook(...). The default below
 * works on the "orders" seed section: items {order_id (or orderid), uid, money, pay_status "0"/"1"}.
 */
package standin;

import com.google.gson.JsonObject;

public interface OrderBook {

    /** The amount (yuan) still to pay on the user's unpaid order; Fail if unknown, not theirs or paid. */
    double amountDue(StandInRequest r, State.User user, String orderId) throws Fail;

    /** Marks the order paid from a bank card; returns the PayBalanceBean fields (orderid, success_url, ...). */
    JsonObject paidByCard(StandInRequest r, State.User user, String orderId) throws Fail;

    /** Default book over the "orders" section. */
    class Default implements OrderBook {

        private JsonObject find(StandInRequest r, State.User user, String orderId) throws Fail {
            JsonObject o = r.state.find("orders", "order_id", orderId);
            if (o == null) {
                o = r.state.find("orders", "orderid", orderId);
            }
            if (o == null || !user.uid.equals(State.str(o, "uid"))) {
                throw new Fail(Reply.code("2002", "订单不存在", null, ""));
            }
            if ("1".equals(State.str(o, "pay_status"))) {
                throw new Fail(Reply.code("2003", "订单已支付", null, ""));
            }
            return o;
        }

        @Override
        public double amountDue(StandInRequest r, State.User user, String orderId) throws Fail {
            JsonObject o = find(r, user, orderId);
            try {
                return Double.parseDouble(State.str(o, "money"));
            } catch (NumberFormatException e) {
                throw new Fail(Reply.code("2002", "订单金额错误", null, ""));
            }
        }

        @Override
        public JsonObject paidByCard(StandInRequest r, State.User user, String orderId) throws Fail {
            JsonObject o = find(r, user, orderId);
            o.addProperty("pay_status", "1");
            o.addProperty("pay_type", "card");
            o.addProperty("pay_time", State.now());
            JsonObject bean = new JsonObject();
            bean.addProperty("orderid", orderId);
            bean.addProperty("income", "");
            bean.addProperty("packet", "");
            bean.addProperty("type", "");
            bean.addProperty("success_url", r.server.getAssets().page("success", "orderid=" + orderId));
            return bean;
        }
    }
}
