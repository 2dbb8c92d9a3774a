/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * Message centre (usercentermsg/index with categories, msgDel, msgState, detail, countMap, and the
 * H5 page a message opens) and invitations (user/inviteInfo, user/changeToBalance, User/friendList,
 * User/inviteRewardList, and the H5 invitation page the share links point at).
 *
 * Messages live in the "messages" seed section (c_id 1 system, 2 activity; state 0 unread, 1 read),
 * their categories in "message_categories". Invited friends are the users whose inviter is the user
 * plus the "invites" section; rewards are the "invite_rewards" section (drawn "1" = moved to the balance).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NewsApi implements ApiGroup {

    @Override
    public void register(StandInServer server) {
        ProductApi.normalize(server.getState());
        server.register("usercentermsg", "index", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return messages(r);
            }
        });
        server.register("usercentermsg", "msgDel", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return delete(r);
            }
        });
        server.register("usercentermsg", "msgState", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return markRead(r);
            }
        });
        server.register("usercentermsg", "detail", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return detail(r);
            }
        });
        server.register("usercentermsg", "countMap", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return countMap(r);
            }
        });
        server.register("usercentermsg", "page", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return messagePage(r);
            }
        });
        server.register("user", "inviteInfo", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return inviteInfo(r);
            }
        });
        server.register("user", "changeToBalance", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return changeToBalance(r);
            }
        });
        server.register("User", "friendList", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return friendList(r);
            }
        });
        server.register("User", "inviteRewardList", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return rewardList(r);
            }
        });
        server.register("user", "invitePage", new Handler() {
            @Override
            public Reply handle(StandInRequest r) throws Exception {
                return invitePage(r);
            }
        });
    }

    // ------------------------------------------------------------------ messages (shared)

    /** Unread messages of uid in category cid ("" or "0" = all). */
    static int unread(State st, String uid, String cid) {
        int n = 0;
        for (JsonObject m : messagesOf(st, uid, cid)) {
            if ("0".equals(s(m, "state"))) {
                n++;
            }
        }
        return n;
    }

    /** Messages of uid in category cid ("" or "0" = all), newest first. */
    private static List<JsonObject> messagesOf(State st, String uid, String cid) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject m : st.itemsFor("messages", uid)) {
            if (cid == null || cid.length() == 0 || "0".equals(cid) || cid.equals(s(m, "c_id"))) {
                out.add(m);
            }
        }
        ProductApi.sortByTimeDesc(out, "addtime");
        return out;
    }

    /** Puts an unread message into the user's message centre. */
    static void addMessage(State st, String uid, String cid, String title, String content) {
        st.add("messages", ProductApi.obj("l_id", st.nextId(), "uid", uid, "c_id", cid, "title", title,
                "content", content, "addtime", State.now(), "state", "0", "url", "", "url_text", "", "imageUrl", ""));
    }

    private static JsonObject category(State st, String cid) {
        JsonObject c = st.find("message_categories", "c_id", cid);
        return c == null ? new JsonObject() : c;
    }

    /** MyNewsListBean / MyNewsDetailBean fields of a message. */
    private static JsonObject messageItem(StandInServer server, State st, JsonObject m) {
        JsonObject c = category(st, s(m, "c_id"));
        String addtime = s(m, "addtime");
        return ProductApi.obj("state", s(m, "state"),
                "l_id", s(m, "l_id"),
                "content", s(m, "content"),
                "name", s(c, "c_name"),
                "title", s(m, "title"),
                "url", server.abs(s(m, "url")),
                "url_text", s(m, "url_text"),
                "starttime", ProductApi.seconds(addtime),
                "c_id", s(m, "c_id"),
                "addtime", addtime.length() >= 16 ? addtime.substring(0, 16) : addtime,
                "display", "1",
                "activity_name", s(m, "activity_name"),
                "activity_code", s(m, "activity_code"),
                "activity_endtime", ProductApi.date(s(m, "activity_endtime")),
                "imageUrl", server.abs(s(m, "imageUrl")),
                "c_name", s(c, "c_name"),
                "_url", server.baseUrl() + "?m=AppV2&c=usercentermsg&a=page&uid=" + s(m, "uid") + "&l_id=" + s(m, "l_id"),
                "c_type", s(c, "c_type"));
    }

    private static JsonObject ownMessage(State st, State.User u, String lid) throws Fail {
        JsonObject m = st.find("messages", "l_id", lid);
        if (m == null || !u.uid.equals(s(m, "uid"))) {
            throw new Fail("301", "消息不存在");
        }
        return m;
    }

    // ------------------------------------------------------------------ message endpoints (88-91, 109)

    private Reply messages(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        List<JsonObject> all = messagesOf(st, u.uid, r.str("cid"));
        int size = r.intParam("pagesize", 10);
        if (size < 1) {
            size = 10;
        }
        int page = Math.max(1, r.intParam("page", 1));
        JsonArray list = new JsonArray();
        for (JsonObject m : ProductApi.page(all, page, size)) {
            list.add(messageItem(r.server, st, m));
        }
        JsonObject data = ProductApi.obj("page_no", String.valueOf(page),
                "page_size", String.valueOf(size),
                "page_count", String.valueOf((all.size() + size - 1) / size));
        data.add("msg_list", list);
        if (list.size() == 0) {
            return Reply.result("201", "暂无数据", data);
        }
        return Reply.ok(data);
    }

    private Reply delete(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject m = ownMessage(st, u, r.str("l_id"));
        st.remove("messages", "l_id", s(m, "l_id"));
        return Reply.ok("删除成功", ProductApi.obj("unread", unread(st, u.uid, "")));
    }

    private Reply markRead(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject m = ownMessage(st, u, r.str("l_id"));
        m.addProperty("state", "1");
        return Reply.ok("标记成功", ProductApi.obj("unread", unread(st, u.uid, "")));
    }

    private Reply detail(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject m = ownMessage(st, u, r.str("l_id"));
        return Reply.ok(messageItem(r.server, st, m));
    }

    private Reply countMap(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        return Reply.ok(ProductApi.obj("system_unread_count", String.valueOf(unread(st, u.uid, "1")),
                "activity_unread_count", String.valueOf(unread(st, u.uid, "2"))));
    }

    /** The H5 page a message opens (its _url). */
    private Reply messagePage(StandInRequest r) {
        JsonObject m = r.state.find("messages", "l_id", r.str("l_id"));
        if (m == null || !r.str("uid").equals(s(m, "uid"))) {
            return Reply.html(ProductApi.html("消息详情", "<p>消息不存在或已删除</p>"));
        }
        StringBuilder body = new StringBuilder();
        body.append("<h3>").append(Assets.esc(s(m, "title"))).append("</h3>")
                .append("<p>").append(Assets.esc(s(m, "addtime"))).append("</p>");
        if (s(m, "imageUrl").length() > 0) {
            body.append("<p><img width=\"100%\" src=\"").append(r.server.abs(s(m, "imageUrl"))).append("\"/></p>");
        }
        body.append("<p>").append(Assets.esc(s(m, "content"))).append("</p>");
        if (s(m, "url").length() > 0) {
            body.append("<p><a href=\"").append(r.server.abs(s(m, "url"))).append("\">")
                    .append(Assets.esc(s(m, "url_text").length() > 0 ? s(m, "url_text") : "查看详情")).append("</a></p>");
        }
        return Reply.html(ProductApi.html(s(m, "title"), body.toString()));
    }

    // ------------------------------------------------------------------ invitations (92, 94, 110, 111)

    /** The invitation page of the user (share and campaign links). */
    static String invitePageUrl(StandInServer server, State.User u) {
        return server.baseUrl() + "?m=AppV2&c=user&a=invitePage&code=" + (u == null ? "" : u.invite_code);
    }

    /** Friends of uid: {fid, username, reg_time}, newest first. */
    static List<JsonObject> friends(State st, String uid) {
        Map<String, JsonObject> byId = new LinkedHashMap<String, JsonObject>();
        for (State.User f : st.users()) {
            if (uid.equals(f.inviter)) {
                byId.put(f.uid, ProductApi.obj("fid", f.uid, "username", f.mobile, "reg_time", f.reg_time));
            }
        }
        for (JsonObject e : st.itemsFor("invites", uid)) {
            if (!byId.containsKey(s(e, "fid"))) {
                byId.put(s(e, "fid"), ProductApi.obj("fid", s(e, "fid"), "username", s(e, "username"),
                        "reg_time", s(e, "reg_time")));
            }
        }
        List<JsonObject> out = new ArrayList<JsonObject>(byId.values());
        ProductApi.sortByTimeDesc(out, "reg_time");
        return out;
    }

    private Reply inviteInfo(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        JsonObject cfg = st.object("invite_config");

        double platform = 0;
        Set<String> rewarded = new HashSet<String>();
        Map<String, Double> recent = new HashMap<String, Double>();
        long monthAgo = System.currentTimeMillis() - 30 * ProductApi.DAY;
        double total = 0;
        double current = 0;
        for (JsonElement e : st.array("invite_rewards")) {
            JsonObject rw = e.getAsJsonObject();
            double money = ProductApi.d(rw, "money");
            String owner = s(rw, "uid");
            platform += money;
            rewarded.add(owner);
            if (ProductApi.millis(s(rw, "createtime")) >= monthAgo) {
                Double sum = recent.get(owner);
                recent.put(owner, (sum == null ? 0 : sum) + money);
            }
            if (owner.equals(u.uid)) {
                total += money;
                if (!"1".equals(s(rw, "drawn"))) {
                    current += money;
                }
            }
        }
        Double mine = recent.get(u.uid);
        int ahead = 0;
        for (Map.Entry<String, Double> e : recent.entrySet()) {
            if (!e.getKey().equals(u.uid) && e.getValue() > (mine == null ? 0 : mine)) {
                ahead++;
            }
        }
        int friendCount = friends(st, u.uid).size();
        String page = invitePageUrl(r.server, u);
        JsonObject data = ProductApi.obj("act_img", r.server.abs(s(cfg, "act_img")),
                "act_url", page,
                "note", s(cfg, "note"),
                "share_url", page,
                "share_img", r.server.abs(s(cfg, "share_img")),
                "share_title", s(cfg, "share_title"),
                "share_content", s(cfg, "share_content"),
                "platform_total_award_money", State.money(platform),
                "qr_img", r.server.getAssets().img("qr_" + u.invite_code + "_240x240"),
                "invite_code", u.invite_code,
                "reap_award_user_num", String.valueOf(rewarded.size()),
                "user_invite_friend_count", friendCount,
                "user_total_award_money", State.cents(total),
                "user_current_award_money", State.cents(current),
                "user_ranking", ahead,
                "is_invited", friendCount > 0 ? 1 : 0);
        return Reply.ok(data);
    }

    private Reply changeToBalance(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        double sum = 0;
        for (JsonObject rw : st.itemsFor("invite_rewards", u.uid)) {
            if (!"1".equals(s(rw, "drawn"))) {
                sum += ProductApi.d(rw, "money");
                rw.addProperty("drawn", "1");
            }
        }
        sum = State.cents(sum);
        if (sum <= 0) {
            throw new Fail("301", "当前没有可转出的奖励资金");
        }
        u.balance = State.cents(u.balance + sum);
        st.record(u, "invite_reward", sum, "邀请奖励转入余额");
        return Reply.ok("转入成功", ProductApi.obj("money", State.money(sum), "balance", State.money(u.balance)));
    }

    private Reply friendList(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        List<JsonObject> all = friends(st, u.uid);
        int page = r.intParam("page", 1);
        JsonArray list = new JsonArray();
        for (JsonObject f : ProductApi.page(all, page, r.intParam("page_size", 15))) {
            double reward = 0;
            for (JsonObject rw : st.itemsFor("invite_rewards", u.uid)) {
                if (s(f, "fid").equals(s(rw, "fid"))) {
                    reward += ProductApi.d(rw, "money");
                }
            }
            list.add(ProductApi.obj("userid", s(f, "fid"),
                    "username", ProductApi.maskMobile(s(f, "username")),
                    "reward_money", State.cents(reward)));
        }
        JsonObject data = ProductApi.obj("count", String.valueOf(all.size()));
        data.add("list", list);
        if (list.size() == 0 && page > 1) {
            return Reply.result("201", "暂无数据", data);
        }
        return Reply.ok(data);
    }

    private Reply rewardList(StandInRequest r) throws Fail {
        State st = r.state;
        State.User u = Checks.user(r);
        String fid = r.str("fid");
        List<JsonObject> all = new ArrayList<JsonObject>();
        double total = 0;
        double current = 0;
        for (JsonObject rw : st.itemsFor("invite_rewards", u.uid)) {
            if (fid.length() == 0 || fid.equals(s(rw, "fid"))) {
                all.add(rw);
                total += ProductApi.d(rw, "money");
                if (!"1".equals(s(rw, "drawn"))) {
                    current += ProductApi.d(rw, "money");
                }
            }
        }
        ProductApi.sortByTimeDesc(all, "createtime");
        int page = r.intParam("page", 1);
        JsonArray list = new JsonArray();
        for (JsonObject rw : ProductApi.page(all, page, r.intParam("page_size", 15))) {
            list.add(ProductApi.obj("catid", s(rw, "catid"),
                    "money", s(rw, "money"),
                    "createtime", ProductApi.seconds(s(rw, "createtime")),
                    "friend_name", ProductApi.maskMobile(s(rw, "friend_name")),
                    "cat_name", s(rw, "cat_name")));
        }
        JsonObject data = ProductApi.obj("total_reward", State.cents(total), "current_reward", State.cents(current));
        data.add("list", list);
        if (list.size() == 0 && page > 1) {
            return Reply.result("201", "暂无数据", data);
        }
        return Reply.ok(data);
    }

    /** The invitation page behind share_url / act_url. */
    private Reply invitePage(StandInRequest r) {
        State.User inviter = r.state.userByInviteCode(r.str("code"));
        JsonObject cfg = r.state.object("invite_config");
        StringBuilder body = new StringBuilder();
        body.append("<h3>").append(Assets.esc(s(cfg, "share_title"))).append("</h3>")
                .append("<p><img width=\"100%\" src=\"").append(r.server.abs(s(cfg, "act_img"))).append("\"/></p>")
                .append("<p>").append(Assets.esc(s(cfg, "share_content"))).append("</p>");
        if (inviter != null) {
            body.append("<p>推荐码：<b>").append(Assets.esc(inviter.invite_code)).append("</b>（注册时填写）</p>");
        }
        body.append("<pre>").append(Assets.esc(s(cfg, "note"))).append("</pre>")
                .append("<p>").append(Assets.goPageLink("invite", "立即邀请")).append("</p>");
        return Reply.html(ProductApi.html("邀请好友", body.toString()));
    }

    private static String s(JsonObject o, String key) {
        return ProductApi.s(o, key);
    }
}
