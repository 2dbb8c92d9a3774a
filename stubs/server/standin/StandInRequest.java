/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * One incoming request: query and form parameters merged (form values win), plus the server and state.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

public class StandInRequest {

    public final String method;
    public final String path;
    /** Query string and form body parameters, keys as sent. */
    public final Map<String, String> params;
    public final StandInServer server;
    public final State state;

    public StandInRequest(String method, String path, Map<String, String> params, StandInServer server) {
        this.method = method;
        this.path = path;
        this.params = new LinkedHashMap<String, String>(params);
        this.server = server;
        this.state = server.getState();
    }

    /** The parameter, or null when absent. */
    public String param(String name) {
        return params.get(name);
    }

    /** The parameter, or "" when absent. */
    public String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The first present of several alternative parameter names, or "". */
    public String any(String... names) {
        for (String n : names) {
            String v = params.get(n);
            if (v != null && v.length() > 0) {
                return v;
            }
        }
        return "";
    }

    public boolean has(String name) {
        String v = params.get(name);
        return v != null && v.length() > 0;
    }

    public int intParam(String name, int dflt) {
        try {
            return Integer.parseInt(str(name).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Money parameter as a double, or NaN when absent or not a number. */
    public double money(String name) {
        try {
            return Double.parseDouble(str(name).trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    public String c() {
        return str("c");
    }

    public String a() {
        return str("a");
    }

    public String uid() {
        return str("uid");
    }

    public String imei() {
        return str("imei");
    }

    /** The user named by uid (or userId for payapi calls), or null. */
    public State.User user() {
        String uid = has("uid") ? str("uid") : str("userId");
        return state.userById(uid);
    }
}
