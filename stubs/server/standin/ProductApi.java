/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * Product endpoints: home feed (index/index, index/indexF), invest centre (product/investmentCenter),
 * tag product lists with sorting and paging (Product/getTagProductList), product detail
 * (product/detail), the purchase pre-check (product/testCode: "317" without a bank card), and the
 * H5 pages those replies link to (top investors, product introduction / investment records).
 * Everything is computed from the "products", "product_tags", "product_sorts", "orders", "banners"
 * and "notices" seed sections and the users in State.
 *
 * Also holds the small JSON / time / paging helpers the other groups of this stand-in use.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductApi implements ApiGroup {

    static final long DAY = 24L * 3600 * 1000;

    /** Seed sections whose "@-Nd" / "@+Nd" / "@-Nh" / "@+Nm" date strings are made absolute at start. */
    static final String[] DATED_SECTIONS = {"products", "orders", "transfers", "red_packets", "tickets", "messages",
            "invites", "invite_rewards"};

    private static final Pattern RELATIVE = Pattern.compile("^@([+-]\\d+)([dhm])$");

    @Override
    public void register(StandInServer server) {
        normalize(server.getState());
        Handler home = new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return home(r);
            }
        };
        server.register("index", "index", home);
        server.register("index", "indexF", home);
        server.register("index", "tops", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return topsPage(r);
            }
        });
        server.register("product", "investmentCenter", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return investCenter(r);
            }
        });
        server.register("Product", "getTagProductList", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return tagProductList(r);
            }
        });
        server.register("product", "detail", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return detail(r);
            }
        });
        server.register("product", "testCode", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return testCode(r);
            }
        });
        server.register("product", "h5info", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return infoPage(r);
            }
        });
    }

    // ------------------------------------------------------------------ home feed (code 8)

    private Reply home(StandInRequest r) {
        State st = r.state;
        State.User u = r.user();
        JsonObject data = new JsonObject();
        data.addProperty("msg_state_count", u == null ? "0" : String.valueOf(NewsApi.unread(st, u.uid, "")));
        data.addProperty("act_center_url", r.server.getAssets().page("activity", "title=center"));
        data.addProperty("topsUrl", r.server.baseUrl() + "?m=AppV2&c=index&a=tops");

        JsonObject about = new JsonObject();
        about.addProperty("url", r.server.getAssets().page("about", ""));
        data.add("about", about);

        JsonArray banners = new JsonArray();
        for (JsonElement e : st.array("banners")) {
            banners.add(banner(r.server, e.getAsJsonObject()));
        }
        data.add("banner_list", banners);

        data.add("newUser", newUser(st, u));

        JsonObject notice = new JsonObject();
        List<JsonObject> notices = latestNotices(st);
        notice.addProperty("notice_content", notices.isEmpty() ? "" : s(notices.get(0), "title"));
        notice.addProperty("notice_url", notices.isEmpty() ? "" : r.server.abs(s(notices.get(0), "url")));
        data.add("notice", notice);

        JsonArray orderInfo = new JsonArray();
        List<JsonObject> paid = OrderApi.paidOrders(st, null);
        sortByTimeDesc(paid, "paytime");
        for (int i = 0; i < paid.size() && i < 5; i++) {
            JsonObject o = paid.get(i);
            orderInfo.add("恭喜" + maskMobile(s(o, "mobile")) + "成功投资" + s(o, "pro_name") + " " + s(o, "total") + "元");
        }
        data.add("orderInfo", orderInfo);

        JsonObject hot = hotProduct(st);
        data.add("prodHot", hot == null ? JsonNull.INSTANCE : prodHot(st, hot));
        return Reply.ok(data);
    }

    /** A seed banner (or notice) as the app's HomeBannerBean. */
    static JsonObject banner(StandInServer server, JsonObject b) {
        String url = s(b, "url");
        String proId = s(b, "pro_id");
        String type = s(b, "type");
        if (type.length() == 0) {
            type = proId.length() > 0 ? "1" : url.length() > 0 ? "2" : "0";
        }
        String title = s(b, "title");
        return obj("title", title,
                "notice_title", b.has("notice_title") ? s(b, "notice_title") : title,
                "img", server.abs(s(b, "img")),
                "type", type,
                "pro_type", s(b, "pro_type"),
                "pro_id", proId,
                "click_enable", b.has("click_enable") ? s(b, "click_enable") : "1",
                "h5_url", server.abs(url),
                "need_login", b.has("need_login") ? s(b, "need_login") : "0");
    }

    private static List<JsonObject> latestNotices(State st) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : st.array("notices")) {
            out.add(e.getAsJsonObject());
        }
        sortByTimeDesc(out, "time");
        return out;
    }

    /** The new-user steps: not logged in (register), no bank card (bind), else the novice product. */
    private static JsonObject newUser(State st, State.User u) {
        JsonObject novice = noviceProduct(st);
        String rate = novice == null ? "" : s(novice, "base_profit_rate") + "%";
        String color = "<font color='#ff5a00'>";
        JsonObject n = new JsonObject();
        n.addProperty("isBindCard", u != null && u.hasCard() ? "1" : "0");
        if (u == null) {
            n.addProperty("title", "注册即送" + color + "新手红包</font>，新手专享年化" + color + rate + "</font>");
            n.addProperty("titleNum", "");
        } else if (!u.hasCard()) {
            n.addProperty("title", "绑定银行卡，即可投资新手专享年化" + color + rate + "</font>");
            n.addProperty("titleNum", "");
        } else {
            n.addProperty("title", "新手专享年化" + color + rate + "</font>，期限"
                    + (novice == null ? "" : i(novice, "lock_day") + "天"));
            n.addProperty("titleNum", "已有" + color + (novice == null ? 0 : buyers(st, novice)) + "</font>人投资");
        }
        return n;
    }

    /** The hot product: the first with hot "1" that is not sold out, else the first with hot "1". */
    static JsonObject hotProduct(State st) {
        JsonObject first = null;
        for (JsonElement e : st.array("products")) {
            JsonObject p = e.getAsJsonObject();
            if ("1".equals(s(p, "hot"))) {
                if (remaining(p) > 0) {
                    return p;
                }
                if (first == null) {
                    first = p;
                }
            }
        }
        return first;
    }

    static JsonObject noviceProduct(State st) {
        for (JsonElement e : st.array("products")) {
            JsonObject p = e.getAsJsonObject();
            if ("4".equals(s(p, "center_type"))) {
                return p;
            }
        }
        return null;
    }

    /** ProdHotBean. */
    private static JsonObject prodHot(State st, JsonObject p) {
        return obj("title", s(p, "subject"),
                "yhsy", s(p, "max_profit_rate"),
                "sdq", String.valueOf(i(p, "lock_day")),
                "minAmount", money(d(p, "price") * Math.max(1, i(p, "min_buy_num"))),
                "buyerNum", String.valueOf(buyers(st, p)),
                "quantity", String.valueOf(i(p, "quantity")),
                "truth_buy_num", String.valueOf(i(p, "sold")),
                "earnings", money(perTenThousand(p)),
                "pid", s(p, "pro_id"),
                "pro_type", s(p, "center_type"),
                "type", s(p, "product_tag_text"),
                "snapup", s(p, "snapup"));
    }

    /** Interest on 10000 yuan over the product's term at its (highest) rate. */
    static double perTenThousand(JsonObject p) {
        return State.cents(10000 * d(p, "max_profit_rate") / 36000.0 * i(p, "lock_day"));
    }

    /** Top investors page (the app appends "&uid=..." when logged in). */
    private Reply topsPage(StandInRequest r) {
        Map<String, Double> sums = new LinkedHashMap<String, Double>();
        Map<String, String> phones = new LinkedHashMap<String, String>();
        for (JsonObject o : OrderApi.paidOrders(r.state, null)) {
            String uid = s(o, "uid");
            Double sum = sums.get(uid);
            sums.put(uid, (sum == null ? 0 : sum) + d(o, "total"));
            phones.put(uid, s(o, "mobile"));
        }
        List<Map.Entry<String, Double>> rank = new ArrayList<Map.Entry<String, Double>>(sums.entrySet());
        Collections.sort(rank, new Comparator<Map.Entry<String, Double>>() {
            @Override
            public int compare(Map.Entry<String, Double> a, Map.Entry<String, Double> b) {
                return Double.compare(b.getValue(), a.getValue());
            }
        });
        StringBuilder rows = new StringBuilder();
        String mine = "";
        for (int k = 0; k < rank.size(); k++) {
            Map.Entry<String, Double> e = rank.get(k);
            if (k < 10) {
                rows.append("<tr><td>").append(k + 1).append("</td><td>").append(maskMobile(phones.get(e.getKey())))
                        .append("</td><td>").append(money(e.getValue())).append("</td></tr>");
            }
            if (e.getKey().equals(r.uid())) {
                mine = "<p>我的排名：第" + (k + 1) + "名，累计投资" + money(e.getValue()) + "元</p>";
            }
        }
        if (r.has("uid") && mine.length() == 0) {
            mine = "<p>您还没有投资记录</p>";
        }
        return Reply.html(html("投资达人榜", "<h3>投资达人榜</h3>" + mine
                + "<table><tr><th>排名</th><th>用户</th><th>累计投资(元)</th></tr>" + rows + "</table>"));
    }

    // ------------------------------------------------------------------ invest centre (code 119)

    private Reply investCenter(StandInRequest r) {
        State st = r.state;
        State.User u = r.user();
        JsonObject data = new JsonObject();

        JsonArray tags = new JsonArray();
        for (JsonElement e : st.array("product_tags")) {
            JsonObject t = e.getAsJsonObject();
            tags.add(obj("icon", r.server.abs(s(t, "icon")), "name", s(t, "name"), "tag_id", s(t, "tag_id")));
        }
        data.add("tagMenu", tags);

        JsonArray hot = new JsonArray();
        for (JsonElement e : st.array("products")) {
            JsonObject p = e.getAsJsonObject();
            if ("1".equals(s(p, "recommend"))) {
                hot.add(listItem(r.server, st, p, u));
            }
        }
        JsonObject recommend = obj("title", "热门推荐", "icon", r.server.getAssets().img("icon_hot_48x48"));
        recommend.add("list", hot);
        data.add("recommendProduct", recommend);

        JsonArray noticeList = new JsonArray();
        for (JsonObject n : latestNotices(st)) {
            noticeList.add(banner(r.server, n));
        }
        JsonObject notice = obj("icon", r.server.getAssets().img("icon_notice_48x48"));
        notice.add("list", noticeList);
        data.add("notice", notice);
        return Reply.ok(data);
    }

    // ------------------------------------------------------------------ tag product list (code 6)

    private Reply tagProductList(StandInRequest r) {
        State st = r.state;
        State.User u = r.user();
        String tag = r.str("type");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : st.array("products")) {
            JsonObject p = e.getAsJsonObject();
            if (tag.length() == 0 || "null".equals(tag) || hasTag(p, tag)) {
                found.add(p);
            }
        }
        String sortType = r.str("sort_type");
        final String field = sortField(st, sortType);
        if (field != null) {
            final boolean asc = "1".equals(r.str("sort_value"));
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    int c = Double.compare(d(a, field), d(b, field));
                    return asc ? c : -c;
                }
            });
        } else {
            // default order: on sale first, sold out last; otherwise the seed's order
            List<JsonObject> soldOut = new ArrayList<JsonObject>();
            for (int k = found.size() - 1; k >= 0; k--) {
                if (remaining(found.get(k)) <= 0) {
                    soldOut.add(0, found.remove(k));
                }
            }
            found.addAll(soldOut);
        }
        List<JsonObject> pageItems = page(found, r.intParam("page", 1), r.intParam("page_size", 10));
        JsonArray list = new JsonArray();
        for (JsonObject p : pageItems) {
            list.add(listItem(r.server, st, p, u));
        }
        JsonArray sorts = new JsonArray();
        for (JsonElement e : st.array("product_sorts")) {
            JsonObject so = e.getAsJsonObject();
            sorts.add(obj("sort_name", s(so, "sort_name"), "sort_type", s(so, "sort_type")));
        }
        JsonObject data = new JsonObject();
        data.add("product_list", list);
        data.add("sort_map", sorts);
        if (pageItems.isEmpty()) {
            return Reply.result("201", "暂无数据", data);
        }
        return Reply.ok(data);
    }

    private static String sortField(State st, String sortType) {
        if (sortType.length() == 0) {
            return null;
        }
        for (JsonElement e : st.array("product_sorts")) {
            JsonObject so = e.getAsJsonObject();
            if (sortType.equals(s(so, "sort_type"))) {
                return s(so, "field");
            }
        }
        return null;
    }

    static boolean hasTag(JsonObject p, String tag) {
        JsonElement tags = p.get("tags");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement t : tags.getAsJsonArray()) {
                if (tag.equals(t.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** ProListDetailBean. */
    static JsonObject listItem(StandInServer server, State st, JsonObject p, State.User u) {
        int quantity = i(p, "quantity");
        int sold = i(p, "sold");
        // the app shows these marketing tags as text labels (ProListAdapter sets them on TextViews)
        JsonArray icons = new JsonArray();
        JsonElement ic = p.get("marketing_tag_icon");
        if (ic != null && ic.isJsonArray()) {
            for (JsonElement e : ic.getAsJsonArray()) {
                icons.add(e.getAsString());
            }
        }
        String marketing = s(p, "marketing_profit_rate");
        JsonObject o = obj("pro_id", s(p, "pro_id"),
                "subject", s(p, "subject"),
                "is_fp", s(p, "is_fp"),
                "lock_day", String.valueOf(i(p, "lock_day")),
                "price", s(p, "price"),
                "max_profit_rate", s(p, "max_profit_rate"),
                "marketing_profit_rate", marketing,
                "sale_rate", String.valueOf(quantity <= 0 ? 100 : (int) (sold * 100L / quantity)),
                "pay_type", s(p, "pay_type"),
                "center_type", s(p, "center_type"),
                "product_tag_text", s(p, "product_tag_text"),
                "is_marketing_profit_rate", marketing.length() > 0 ? "1" : "0",
                "is_current", "1".equals(s(p, "center_type")) ? "1" : "0",
                "isNew", s(p, "is_new"),
                "isBuy", isBuy(st, p, u),
                "snapup", s(p, "snapup"),
                "allow_buy_num", String.valueOf(remaining(p)),
                "base_profit_rate", s(p, "base_profit_rate"));
        o.add("marketing_tag_icon", icons);
        return o;
    }

    /** "1" when the product is a novice one and the user already bought a novice product. */
    static String isBuy(State st, JsonObject p, State.User u) {
        return u != null && "1".equals(s(p, "is_new")) && OrderApi.boughtNovice(st, u.uid) ? "1" : "0";
    }

    // ------------------------------------------------------------------ detail (code 16)

    private Reply detail(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = r.user();
        JsonObject p = product(st, r.any("pid", "pro_id", "proid"));
        if (p == null) {
            throw new Fail("301", "产品不存在");
        }
        String pid = s(p, "pro_id");
        String marketing = s(p, "marketing_profit_rate");
        String saleEnd = s(p, "sale_end");
        int lock = i(p, "lock_day");

        JsonArray info = new JsonArray();
        info.add(obj("title", "项目介绍", "text", "", "url", infoUrl(r.server, pid, "intro")));
        info.add(obj("title", "投资记录", "text", OrderApi.paidOrdersOf(st, pid).size() + "笔", "url",
                infoUrl(r.server, pid, "records")));
        info.add(obj("title", "安全保障", "text", "", "url", r.server.getAssets().page("safety", "")));
        info.add(obj("title", "投资协议", "text", "", "url", r.server.getAssets().page("contract", "pid=" + pid)));
        info.add(obj("title", "计息方式", "text", s(p, "interest_type"), "url", ""));

        double earned = 0;
        for (JsonObject o : OrderApi.paidOrdersOf(st, pid)) {
            earned += OrderApi.earned(o);
        }
        JsonObject data = obj("proName", s(p, "subject"),
                "proId", pid,
                "proType", s(p, "center_type"),
                "is_fp", s(p, "is_fp"),
                "minEarn", s(p, "base_profit_rate"),
                "maxEarn", s(p, "max_profit_rate"),
                "truth_buy_num", String.valueOf(i(p, "sold")),
                "allow_buy_num", String.valueOf(remaining(p)),
                "unit", s(p, "unit"),
                "price", s(p, "price"),
                "current_id", s(p, "current_id"),
                "lockStr", lock + "天",
                "endtime", saleEnd.length() == 0 ? "" : "截止 " + saleEnd.substring(0, Math.min(16, saleEnd.length())),
                "interestType", s(p, "interest_type"),
                "earnings", earned > 0 ? money(earned) + "元" : "",
                "isRaise", marketing.length() > 0 ? "1" : "0",
                "raisePer", marketing,
                "min_buy_num", String.valueOf(Math.max(1, i(p, "min_buy_num"))),
                "pay_type", s(p, "pay_type"),
                "isNew", s(p, "is_new"),
                "isBuy", isBuy(st, p, u),
                "isshowearnings", "1".equals(s(p, "is_fp")) ? "0" : "1",
                "holding", String.valueOf(lock),
                "project_address", "");
        data.add("proInfo", info);
        data.add("monitor", JsonNull.INSTANCE);
        return Reply.ok(data);
    }

    static String infoUrl(StandInServer server, String pid, String part) {
        return server.baseUrl() + "?m=AppV2&c=product&a=h5info&pid=" + pid + "&part=" + part;
    }

    /** Product introduction / investment records page. */
    private Reply infoPage(StandInRequest r) {
        JsonObject p = product(r.state, r.str("pid"));
        if (p == null) {
            return Reply.html(html("项目介绍", "<p>产品不存在</p>"));
        }
        String subject = Assets.esc(s(p, "subject"));
        if ("records".equals(r.str("part"))) {
            List<JsonObject> orders = OrderApi.paidOrdersOf(r.state, s(p, "pro_id"));
            sortByTimeDesc(orders, "paytime");
            StringBuilder rows = new StringBuilder();
            for (JsonObject o : orders) {
                rows.append("<tr><td>").append(maskMobile(s(o, "mobile"))).append("</td><td>").append(s(o, "total"))
                        .append("</td><td>").append(s(o, "paytime")).append("</td></tr>");
            }
            return Reply.html(html("投资记录", "<h3>" + subject + "</h3><p>共" + orders.size() + "笔投资</p>"
                    + "<table><tr><th>投资人</th><th>金额(元)</th><th>时间</th></tr>" + rows + "</table>"));
        }
        return Reply.html(html("项目介绍", "<h3>" + subject + "</h3>"
                + "<p>" + Assets.esc(s(p, "intro")) + "</p>"
                + "<p>预期年化收益：" + s(p, "base_profit_rate")
                + ("1".equals(s(p, "is_fp")) ? "%~" + s(p, "max_profit_rate") : "") + "%</p>"
                + "<p>投资期限：" + i(p, "lock_day") + "天</p>"
                + "<p>单价：" + s(p, "price") + "元/" + Assets.esc(s(p, "unit")) + "，" + Math.max(1, i(p, "min_buy_num"))
                + Assets.esc(s(p, "unit")) + "起投</p>"
                + "<p>计息方式：" + Assets.esc(s(p, "interest_type")) + "</p>"
                + "<p>已售" + i(p, "sold") + "/" + i(p, "quantity") + "</p>"));
    }

    // ------------------------------------------------------------------ testCode (codes 40, 53)

    private Reply testCode(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        if (!u.hasCard()) {
            throw new Fail("317", "您尚未绑定银行卡");
        }
        return Reply.ok("");
    }

    // ------------------------------------------------------------------ products

    static JsonObject product(State st, String pid) {
        if (pid == null || pid.length() == 0) {
            return null;
        }
        return st.find("products", "pro_id", pid);
    }

    /** Shares still on sale. */
    static int remaining(JsonObject p) {
        return Math.max(0, i(p, "quantity") - i(p, "sold"));
    }

    /** Buyers: those outside the seed's orders plus every user with a paid order of the product. */
    static int buyers(State st, JsonObject p) {
        Set<String> uids = new HashSet<String>();
        for (JsonObject o : OrderApi.paidOrdersOf(st, s(p, "pro_id"))) {
            uids.add(s(o, "uid"));
        }
        return i(p, "buyer_base") + uids.size();
    }

    // ------------------------------------------------------------------ helpers shared by the groups

    /** Replaces relative seed dates ("@-30d", "@+5d", "@-2h", "@-10m") with absolute "yyyy-MM-dd HH:mm:ss". */
    static void normalize(State st) {
        long now = System.currentTimeMillis();
        for (String section : DATED_SECTIONS) {
            for (JsonElement e : st.array(section)) {
                if (e.isJsonObject()) {
                    normalize(e.getAsJsonObject(), now);
                }
            }
        }
    }

    private static void normalize(JsonObject o, long now) {
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            JsonElement v = en.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                Matcher m = RELATIVE.matcher(v.getAsString());
                if (m.matches()) {
                    long n = Long.parseLong(m.group(1).replace("+", ""));
                    long unit = "d".equals(m.group(2)) ? DAY : "h".equals(m.group(2)) ? 3600000L : 60000L;
                    en.setValue(new JsonPrimitive(fmt(now + n * unit)));
                }
            }
        }
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** Milliseconds of "yyyy-MM-dd HH:mm:ss" (or "yyyy-MM-dd"); 0 when empty or unreadable. */
    static long millis(String time) {
        if (time == null || time.length() == 0) {
            return 0;
        }
        try {
            String pattern = time.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
            return new SimpleDateFormat(pattern, Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Seconds since the epoch as a string (what the app's TimeUtils.formatDate reads), "" when empty. */
    static String seconds(String time) {
        long ms = millis(time);
        return ms == 0 ? "" : String.valueOf(ms / 1000);
    }

    /** The date part "yyyy-MM-dd". */
    static String date(String time) {
        return time == null || time.length() < 10 ? "" : time.substring(0, 10);
    }

    /** Whole days from time until now (0 when empty or in the future). */
    static int daysSince(String time) {
        long ms = millis(time);
        if (ms == 0) {
            return 0;
        }
        return (int) Math.max(0, (System.currentTimeMillis() - ms) / DAY);
    }

    static void sortByTimeDesc(List<JsonObject> list, final String key) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(millis(s(b, key)), millis(s(a, key)));
            }
        });
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1) {
            page = 1;
        }
        if (size < 1) {
            size = 10;
        }
        int from = (page - 1) * size;
        if (from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String s(JsonObject o, String key) {
        return o == null ? "" : State.str(o, key);
    }

    static double d(JsonObject o, String key) {
        try {
            return Double.parseDouble(s(o, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String key) {
        return (int) Math.round(d(o, key));
    }

    static String money(double v) {
        return State.money(v);
    }

    /** A JSON object from key, value pairs (String, Number, Boolean, JsonElement or null values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            String key = (String) kv[k];
            Object v = kv[k + 1];
            if (v == null) {
                o.add(key, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(key, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else {
                o.addProperty(key, v.toString());
            }
        }
        return o;
    }

    /** 13800000001 -> 138****0001; anything that is not an 11-digit number is kept. */
    static String maskMobile(String m) {
        if (m == null || !m.matches("\\d{11}")) {
            return m == null ? "" : m;
        }
        return m.substring(0, 3) + "****" + m.substring(m.length() - 4);
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"/>"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"/>"
                + "<title>" + Assets.esc(title) + "</title></head><body>" + body + "</body></html>";
    }
}
