/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * Static files the stand-in makes itself: placeholder PNG images (a solid shape per image, drawn with
 * BufferedImage + ImageIO), the login captcha image (c=img&a=getVerify, drawn from the code held in
 * State for the request's imei) and small H5 pages (safety, success, contract, ...) whose links point
 * back at this server, and the update package the version record's downloadUrl names.
 *
 * URLs: /static/img/NAME.png (optionally NAME_WxH.png for a size), /static/page/NAME.html?...,
 * /static/download/NAME (a zip built from the State's version record)
 */
package standin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Assets implements ApiGroup {

    private static final Pattern SIZE = Pattern.compile(".*_(\\d{1,4})x(\\d{1,4})$");

    private final StandInServer server;

    public Assets(StandInServer server) {
        this.server = server;
    }

    @Override
    public void register(StandInServer s) {
        // captcha image for the login screens
        s.register("img", "getVerify", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                String code = r.state.newCaptcha(r.imei());
                return Reply.png(captcha(code));
            }
        });
        // H5 pages reached through m=AppV2&c=H5Static&a=NAME (AppConfig.SAFETY_PAGE_URL uses a=safety)
        for (final String name : new String[] {"safety", "success", "contract", "about", "help", "activity"}) {
            s.register("H5Static", name, new Handler() {
                @Override
                public Reply handle(StandInRequest r) throws Exception {
                    return Reply.html(page(name, r));
                }
            });
        }
    }

    // ------------------------------------------------------------------ URLs for replies

    /** Absolute URL of a placeholder image. */
    public String img(String name) {
        return server.url("static/img/" + name + ".png");
    }

    /** Absolute URL of an H5 page, with an optional query ("k=v&k2=v2" or ""). */
    public String page(String name, String query) {
        return server.url("static/page/" + name + ".html" + (query == null || query.length() == 0 ? "" : "?" + query));
    }

    // ------------------------------------------------------------------ serving

    Reply serveStatic(String path) throws IOException {
        String q = "";
        int qi = path.indexOf('?');
        if (qi >= 0) {
            q = path.substring(qi + 1);
            path = path.substring(0, qi);
        }
        if (path.startsWith("img/") && path.endsWith(".png")) {
            return Reply.png(image(path.substring(4, path.length() - 4)));
        }
        if (path.startsWith("download/") && path.length() > "download/".length()) {
            return new Reply(200, "application/vnd.android.package-archive", download(path.substring("download/".length())));
        }
        if (path.startsWith("page/") && path.endsWith(".html")) {
            java.util.Map<String, String> params = new java.util.LinkedHashMap<String, String>();
            StandInServer.parseForm(q, params);
            return Reply.html(page(path.substring(5, path.length() - 5),
                    new StandInRequest("GET", "/static/" + path, params, server)));
        }
        return Reply.notFound(path);
    }

    /** A placeholder PNG: one solid shape, its colour and kind derived from the name. */
    public byte[] image(String name) throws IOException {
        int w = 200;
        int h = 200;
        Matcher m = SIZE.matcher(name);
        if (m.matches()) {
            w = Math.max(1, Integer.parseInt(m.group(1)));
            h = Math.max(1, Integer.parseInt(m.group(2)));
        } else if (name.startsWith("banner")) {
            w = 720;
            h = 300;
        } else if (name.startsWith("poster") || name.startsWith("start")) {
            w = 720;
            h = 1280;
        }
        int hash = name.hashCode();
        Color color = Color.getHSBColor(((hash >>> 8) & 0xff) / 255f, 0.55f, 0.85f);
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(color);
        int pad = Math.min(w, h) / 10;
        switch ((hash & 0x7fffffff) % 3) {
            case 0:
                g.fillOval(pad, pad, w - 2 * pad, h - 2 * pad);
                break;
            case 1:
                g.fillRect(pad, pad, w - 2 * pad, h - 2 * pad);
                break;
            default:
                g.fillPolygon(new int[] {w / 2, w - pad, pad}, new int[] {pad, h - pad, h - pad}, 3);
                break;
        }
        g.dispose();
        return png(img);
    }

    /**
     * The update package at the version record's downloadUrl: a small zip (an apk is one) holding
     * version.txt with the file name and the State's current version record.
     */
    public byte[] download(String name) throws IOException {
        com.google.gson.JsonObject v = server.getState().object("version");
        StringBuilder text = new StringBuilder("file=").append(name).append('\n');
        for (String k : new String[] {"versionCode", "versionName", "isForceUpdate"}) {
            text.append(k).append('=').append(State.str(v, k)).append('\n');
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out);
        zip.putNextEntry(new java.util.zip.ZipEntry("version.txt"));
        zip.write(text.toString().getBytes(Reply.UTF8));
        zip.closeEntry();
        zip.close();
        return out.toByteArray();
    }

    /** The captcha image: the code's characters on a light background with a few lines. */
    public byte[] captcha(String code) throws IOException {
        int w = 120;
        int h = 44;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, w, h);
        Random rnd = new Random(code.hashCode());
        g.setStroke(new BasicStroke(1.5f));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
            g.drawLine(rnd.nextInt(w), rnd.nextInt(h), rnd.nextInt(w), rnd.nextInt(h));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(rnd.nextInt(120), rnd.nextInt(120), rnd.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 10 + i * 27, 33);
        }
        g.dispose();
        return png(img);
    }

    static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ pages

    /** A small H5 page; links lead back to this server; app.* calls go to CommonWebActivity's bridge. */
    public String page(String name, StandInRequest r) {
        String title;
        StringBuilder body = new StringBuilder();
        String n = name.toLowerCase(Locale.US);
        if (n.equals("safety")) {
            title = "安全保障";
            body.append("<p>资金由银行存管，账户资金与平台自有资金隔离。</p>")
                    .append("<p>交易全程加密，支付需验证支付密码。</p>")
                    .append("<p><img src=\"").append(img("safety_300x150")).append("\" width=\"100%\"/></p>")
                    .append("<p>").append(goPageLink("product_new_list", "新手专享"))
                    .append(" | ").append(goPageLink("invite", "邀请好友"))
                    .append(" | ").append(goPageLink("go_redPackage", "我的红包")).append("</p>");
        } else if (n.equals("success")) {
            title = "投资成功";
            String order = r.str("orderid");
            com.google.gson.JsonObject o = r.state.find("orders", "order_id", order);
            JsonRow row = new JsonRow(o != null ? o : r.state.find("orders", "orderid", order));
            body.append("<h3>投资成功</h3>");
            if (order.length() > 0) {
                body.append("<p>订单号：").append(esc(order)).append("</p>");
            }
            if (row.present()) {
                body.append("<p>产品：").append(esc(row.get("pro_name"))).append("</p>")
                        .append("<p>金额：").append(esc(row.get("money"))).append(" 元</p>");
            } else if (r.has("money")) {
                body.append("<p>金额：").append(esc(r.str("money"))).append(" 元</p>");
            }
            body.append("<p><a href=\"javascript:app.close()\">完成</a></p>");
        } else if (n.equals("contract")) {
            title = "投资协议";
            String pid = r.any("pid", "proid", "pro_id");
            body.append("<h3>投资协议</h3>");
            if (pid.length() > 0) {
                body.append("<p>产品编号：").append(esc(pid)).append("</p>");
            }
            body.append("<p>甲方（出借人）同意按本协议约定出借资金，乙方按期还本付息。</p>")
                    .append("<p>本协议自甲方确认投资之日起生效。</p>");
        } else {
            title = name;
            body.append("<h3>").append(esc(name)).append("</h3><p>").append(esc(r.str("title"))).append("</p>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>"
                + "<title>" + esc(title) + "</title></head><body>" + body
                + "<p><a href=\"" + page("safety", "") + "\">安全保障</a></p></body></html>";
    }

    /** A link that asks the app to open one of its own screens (app.goPage, PageRouter's routes). */
    static String goPageLink(String route, String text) {
        return "<a href=\"javascript:app.goPage('{&quot;page&quot;:&quot;" + esc(route) + "&quot;}')\">" + esc(text) + "</a>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Null-safe view of a seed item. */
    static class JsonRow {
        final com.google.gson.JsonObject o;

        JsonRow(com.google.gson.JsonObject o) {
            this.o = o;
        }

        boolean present() {
            return o != null;
        }

        String get(String key) {
            return o == null ? "" : State.str(o, key);
        }
    }
}
