/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * Checks shared by the endpoint groups. Each returns the value it checks or throws Fail with the
 * reply the app's code reads for that case.
 */
package standin;

public final class Checks {

    private Checks() {
    }

    /**
     * The logged-in user named by uid (or userId for payapi calls).
     * Unknown or empty uid -> "405" (the app shows its account-anomaly dialog and logs out);
     * the user's current login session is on another device (imei) -> "404" (logged in elsewhere).
     * A user with no login session since the server started is accepted (runs may start logged in).
     */
    public static State.User user(StandInRequest r) throws Fail {
        State.User u = r.user();
        if (u == null) {
            throw new Fail("405", "账户异常，请重新登录");
        }
        State.Session s = r.state.session(u.uid);
        if (s != null && r.has("imei") && s.imei.length() > 0 && !s.imei.equals(r.imei())) {
            throw new Fail("404", "您的帐号在其他设备上登录，请重新登录");
        }
        return u;
    }

    /** A required non-empty parameter, else status "301" with the given message. */
    public static String need(StandInRequest r, String name, String msg) throws Fail {
        String v = r.str(name).trim();
        if (v.length() == 0) {
            throw new Fail("301", msg);
        }
        return v;
    }

    /** A positive money amount (two decimals at most), else "301" with the message. */
    public static double amount(StandInRequest r, String name, String msg) throws Fail {
        double v = r.money(name);
        if (Double.isNaN(v) || v <= 0) {
            throw new Fail("301", msg);
        }
        return State.cents(v);
    }

    /** The user's pay password must be set and equal pay_pwd (the parameter's value). */
    public static void payPassword(State.User u, String given) throws Fail {
        if (!u.hasPayPwd()) {
            throw new Fail("302", "请先设置支付密码");
        }
        if (given == null || !given.equals(u.pay_pwd)) {
            throw new Fail("303", "支付密码错误");
        }
    }

    /** A well-formed mainland mobile number, else "301". */
    public static String mobile(StandInRequest r, String name) throws Fail {
        String m = r.str(name).trim();
        if (!m.matches("1\\d{10}")) {
            throw new Fail("301", "请输入正确的手机号码");
        }
        return m;
    }
}
