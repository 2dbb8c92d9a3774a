/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * A reply body plus content type, with builders for the envelopes the app's beans read:
 * ResultBean {status, msg, data}, ResultListBean {status, msg, data:[...]},
 * ResultCodeBean {code, details, sign, status, msg}.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.util.Collection;

public class Reply {

    public static final Charset UTF8 = Charset.forName("UTF-8");
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    public final int httpStatus;
    public final String contentType;
    public final byte[] body;

    public Reply(int httpStatus, String contentType, byte[] body) {
        this.httpStatus = httpStatus;
        this.contentType = contentType;
        this.body = body;
    }

    public String text() {
        return new String(body, UTF8);
    }

    public static Reply json(JsonElement json) {
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(json).getBytes(UTF8));
    }

    public static Reply html(String html) {
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(UTF8));
    }

    public static Reply png(byte[] png) {
        return new Reply(200, "image/png", png);
    }

    public static Reply notFound(String what) {
        return new Reply(404, "text/plain; charset=utf-8", ("not found: " + what).getBytes(UTF8));
    }

    /** Any object (bean-like map, JsonElement, String, List) as a JSON tree. */
    public static JsonElement tree(Object data) {
        if (data == null) {
            return JsonNull.INSTANCE;
        }
        if (data instanceof JsonElement) {
            return (JsonElement) data;
        }
        return GSON.toJsonTree(data);
    }

    /** ResultBean / ResultListBean envelope with any status. */
    public static Reply result(String status, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        o.add("data", tree(data));
        return json(o);
    }

    /** Success ("200") with data. */
    public static Reply ok(Object data) {
        return result("200", "成功", data);
    }

    /** Success ("200") with a message and data. */
    public static Reply ok(String msg, Object data) {
        return result("200", msg, data);
    }

    /** Success list: data is a JSON array (empty collection gives "201" no data). */
    public static Reply list(Collection<?> items) {
        if (items == null || items.isEmpty()) {
            return result("201", "暂无数据", new com.google.gson.JsonArray());
        }
        return result("200", "成功", items);
    }

    /** Failure with a status code and message; data is null (so any bean type still parses). */
    public static Reply fail(String status, String msg) {
        return result(status, msg, null);
    }

    /** ResultCodeBean envelope (payapi): code "0000" is success. */
    public static Reply code(String code, String msg, Object details, String sign) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("status", "0000".equals(code) ? "200" : code);
        o.addProperty("msg", msg);
        o.add("details", tree(details));
        o.addProperty("sign", sign == null ? "" : sign);
        return json(o);
    }
}
