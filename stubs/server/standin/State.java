/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * The stand-in's in-memory data: users (keyed by uid and mobile) with their bank cards, login sessions,
 * the SMS outbox, image captchas, the billing switch, and the other seed sections as mutable JSON.
 *
 * Seed file: seed.json next to this class (class path resource "/standin/seed.json", or the file
 * stubs/server/standin/seed.json, or the file named by the system property "standin.seed").
 * Groups that need more data add a top-level section to seed.json and read it with array(name) /
 * object(name) / itemsFor(name, uid); everything they change stays in memory for the server's lifetime.
 *
 * All public methods are synchronized on this State; the server also runs every handler under this lock.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class State {

    /** A registered user. Fields are the seed file's keys. */
    public static class User {
        public String uid = "";
        public String mobile = "";
        public String username = "";
        /** Login password (plain; the app sends it as typed). */
        public String password = "";
        /** Pay (cash) password; "" = not set. */
        public String pay_pwd = "";
        /** Real-name authentication; "" = not authenticated. */
        public String real_name = "";
        public String id_no = "";
        /** Phone bound in the security centre ("" = none). */
        public String bind_phone = "";
        public String email = "";
        /** Available balance in yuan. */
        public double balance;
        /** Frozen money (withdrawals in progress) in yuan. */
        public double frozen;
        public String invite_code = "";
        /** uid of the user who invited this one, "" = none. */
        public String inviter = "";
        public int login_error_times;
        public String reg_time = "";
        public List<Card> cards = new ArrayList<Card>();
        /** Free-form per-user values other groups may keep (e.g. earnings figures). */
        public JsonObject extra = new JsonObject();

        public boolean hasPayPwd() {
            return pay_pwd != null && pay_pwd.length() > 0;
        }

        public boolean isAuthenticated() {
            return real_name != null && real_name.length() > 0;
        }

        public boolean hasCard() {
            return cards != null && !cards.isEmpty();
        }

        /** The default card, else the first, else null. */
        public Card defaultCard() {
            if (cards == null || cards.isEmpty()) {
                return null;
            }
            for (Card c : cards) {
                if ("1".equals(c.is_default)) {
                    return c;
                }
            }
            return cards.get(0);
        }

        public Card card(String yhkId) {
            if (cards != null) {
                for (Card c : cards) {
                    if (c.yhk_id.equals(yhkId)) {
                        return c;
                    }
                }
            }
            return null;
        }
    }

    /** A bound bank card. */
    public static class Card {
        /** Bind id (the app's yhk_id / bind_id / user_bank_id). */
        public String yhk_id = "";
        public String bank_id = "";
        public String bank_name = "";
        public String bank_en = "";
        /** Full card number. */
        public String card = "";
        /** Phone reserved with the bank. */
        public String phone = "";
        public String is_default = "0";
        /** Short card number the payment gateway uses (first 6 + last 4). */
        public String storable_pan = "";
        /** "1" = card usable for withdrawals. */
        public String cash_card = "1";
        public String add_time = "";

        public String tail() {
            return card.length() > 4 ? card.substring(card.length() - 4) : card;
        }

        /** Card number with the middle hidden, e.g. 6222 **** **** 1234. */
        public String masked() {
            if (card.length() <= 8) {
                return card;
            }
            return card.substring(0, 4) + " **** **** " + tail();
        }
    }

    /** Current login session of a user. */
    public static class Session {
        public String uid;
        public String imei;
        public long since;
    }

    private final JsonObject seed;
    private final Map<String, User> usersById = new LinkedHashMap<String, User>();
    private final Map<String, Session> sessions = new LinkedHashMap<String, Session>();
    private final Map<String, String> outbox = new LinkedHashMap<String, String>();
    private final List<String[]> smsLog = new ArrayList<String[]>();
    private final Map<String, String> captchas = new LinkedHashMap<String, String>();
    private final Map<String, JsonObject> pending = new LinkedHashMap<String, JsonObject>();
    private final Random random = new Random();
    private boolean billingAccepts = false;
    private OrderBook orderBook = new OrderBook.Default();
    private long idCounter = 1000;

    public State(JsonObject seed) {
        this.seed = seed;
        JsonArray users = array("users");
        for (JsonElement e : users) {
            User u = Reply.GSON.fromJson(e, User.class);
            if (u.cards == null) {
                u.cards = new ArrayList<Card>();
            }
            if (u.extra == null) {
                u.extra = new JsonObject();
            }
            usersById.put(u.uid, u);
            idCounter = Math.max(idCounter, parseLong(u.uid) + 1);
        }
        // users live as User objects from now on
        seed.remove("users");
    }

    // ------------------------------------------------------------------ loading

    /** Loads the default seed (class path, then stubs/server/standin/seed.json, then -Dstandin.seed). */
    public static State load() {
        try {
            String prop = System.getProperty("standin.seed");
            if (prop != null && prop.length() > 0) {
                return fromFile(new File(prop));
            }
            InputStream in = State.class.getResourceAsStream("seed.json");
            if (in != null) {
                try {
                    return fromJson(new String(readAll(in), Reply.UTF8));
                } finally {
                    in.close();
                }
            }
            File f = new File("stubs/server/standin/seed.json");
            if (!f.exists()) {
                f = new File(System.getProperty("user.dir"), "../stubs/server/standin/seed.json");
            }
            return fromFile(f);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in seed not readable: " + e, e);
        }
    }

    public static State fromFile(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            return fromJson(new String(readAll(in), Reply.UTF8));
        } finally {
            in.close();
        }
    }

    public static State fromJson(String json) {
        return new State(JsonParser.parseString(json).getAsJsonObject());
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ seed sections

    /** A top-level array section of the seed (created empty if absent); mutable. */
    public synchronized JsonArray array(String name) {
        JsonElement e = seed.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            seed.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** A top-level object section of the seed (created empty if absent); mutable. */
    public synchronized JsonObject object(String name) {
        JsonElement e = seed.get(name);
        if (e == null || !e.isJsonObject()) {
            JsonObject o = new JsonObject();
            seed.add(name, o);
            return o;
        }
        return e.getAsJsonObject();
    }

    /** Items of an array section whose "uid" equals uid. */
    public synchronized List<JsonObject> itemsFor(String section, String uid) {
        return itemsWhere(section, "uid", uid);
    }

    /** Items of an array section whose string field key equals value. */
    public synchronized List<JsonObject> itemsWhere(String section, String key, String value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : array(section)) {
            if (e.isJsonObject()) {
                JsonElement v = e.getAsJsonObject().get(key);
                if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** First item of an array section whose field key equals value, or null. */
    public synchronized JsonObject find(String section, String key, String value) {
        List<JsonObject> l = itemsWhere(section, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Appends an item to an array section. */
    public synchronized void add(String section, JsonObject item) {
        array(section).add(item);
    }

    /** Removes the items of an array section whose field key equals value; returns how many. */
    public synchronized int remove(String section, String key, String value) {
        JsonArray a = array(section);
        int n = 0;
        for (int i = a.size() - 1; i >= 0; i--) {
            JsonElement e = a.get(i);
            if (e.isJsonObject()) {
                JsonElement v = e.getAsJsonObject().get(key);
                if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                    a.remove(i);
                    n++;
                }
            }
        }
        return n;
    }

    /** A fresh numeric id (unique in this State). */
    public synchronized String nextId() {
        return String.valueOf(++idCounter);
    }

    /** A fresh id with a prefix, e.g. nextId("OD") -> "OD20240101120000123" style unique value. */
    public synchronized String nextId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + (++idCounter);
    }

    // ------------------------------------------------------------------ users

    public synchronized User userById(String uid) {
        return uid == null ? null : usersById.get(uid);
    }

    public synchronized User userByMobile(String mobile) {
        if (mobile == null || mobile.length() == 0) {
            return null;
        }
        for (User u : usersById.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    /** User by user name or mobile (what the login screens accept). */
    public synchronized User userByLogin(String name) {
        if (name == null || name.length() == 0) {
            return null;
        }
        for (User u : usersById.values()) {
            if (name.equals(u.username)) {
                return u;
            }
        }
        return userByMobile(name);
    }

    /** User by invite code, or null. */
    public synchronized User userByInviteCode(String code) {
        if (code == null || code.length() == 0) {
            return null;
        }
        for (User u : usersById.values()) {
            if (code.equalsIgnoreCase(u.invite_code)) {
                return u;
            }
        }
        return null;
    }

    /** A phone bound to some user (as login mobile or bound phone) other than except, or null. */
    public synchronized User userByPhone(String phone, User except) {
        for (User u : usersById.values()) {
            if (u != except && (phone.equals(u.mobile) || phone.equals(u.bind_phone))) {
                return u;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<User>(usersById.values());
    }

    /** Registers a new user with a fresh uid and invite code. */
    public synchronized User addUser(String mobile, String username, String password) {
        User u = new User();
        u.uid = nextId();
        u.mobile = mobile;
        u.bind_phone = mobile;
        u.username = username == null || username.length() == 0 ? mobile : username;
        u.password = password;
        u.invite_code = "I" + u.uid;
        u.reg_time = now();
        usersById.put(u.uid, u);
        return u;
    }

    // ------------------------------------------------------------------ sessions

    /** Records a login of uid from the device imei (replacing any earlier device). */
    public synchronized Session login(String uid, String imei) {
        Session s = new Session();
        s.uid = uid;
        s.imei = imei == null ? "" : imei;
        s.since = System.currentTimeMillis();
        sessions.put(uid, s);
        return s;
    }

    public synchronized Session session(String uid) {
        return sessions.get(uid);
    }

    public synchronized void logout(String uid) {
        sessions.remove(uid);
    }

    // ------------------------------------------------------------------ SMS outbox

    /** "Sends" a fresh 6-digit SMS code to mobile: it is kept in the outbox and returned. */
    public synchronized String sendSms(String mobile, String purpose) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        outbox.put(mobile, code);
        smsLog.add(new String[] {mobile, purpose, code});
        System.out.println("[stand-in] SMS to " + mobile + " (" + purpose + "): " + code);
        return code;
    }

    /** The last SMS code sent to mobile, or null (for runs and tests). */
    public synchronized String outbox(String mobile) {
        return outbox.get(mobile);
    }

    /** Every SMS sent so far as {mobile, purpose, code} (for runs and tests). */
    public synchronized List<String[]> smsLog() {
        return new ArrayList<String[]>(smsLog);
    }

    /** True when code is the last code sent to mobile; a matching code is used up. */
    public synchronized boolean takeSms(String mobile, String code) {
        String sent = outbox.get(mobile);
        if (sent != null && sent.equals(code)) {
            outbox.remove(mobile);
            return true;
        }
        return false;
    }

    // ------------------------------------------------------------------ image captcha

    /** Draws a fresh 4-character captcha code for the device imei. */
    public synchronized String newCaptcha(String imei) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        captchas.put(imei == null ? "" : imei, sb.toString());
        return sb.toString();
    }

    /** The current captcha code for imei, or null (for runs and tests). */
    public synchronized String captcha(String imei) {
        return captchas.get(imei == null ? "" : imei);
    }

    /** Case-insensitive check against the captcha for imei; any check uses the code up. */
    public synchronized boolean checkCaptcha(String imei, String code) {
        String c = captchas.remove(imei == null ? "" : imei);
        return c != null && code != null && c.equalsIgnoreCase(code.trim());
    }

    // ------------------------------------------------------------------ billing switch

    /**
     * Billing stand-in switch: while false (the default) the payment gateway calls and the recharge
     * confirmation answer declined and no money moves. Only a test's own call may set it to true.
     */
    public synchronized void setBillingAccepts(boolean accepts) {
        billingAccepts = accepts;
    }

    public synchronized boolean billingAccepts() {
        return billingAccepts;
    }

    /** The orders as the billing stand-in sees them (OrderApi may install its own). */
    public synchronized OrderBook orderBook() {
        return orderBook;
    }

    public synchronized void setOrderBook(OrderBook book) {
        orderBook = book;
    }

    /** Pending multi-step operations (bind/pay/recharge tokens) keyed by token. */
    public synchronized void putPending(String token, JsonObject op) {
        pending.put(token, op);
    }

    public synchronized JsonObject pending(String token) {
        return token == null ? null : pending.get(token);
    }

    public synchronized JsonObject takePending(String token) {
        return token == null ? null : pending.remove(token);
    }

    // ------------------------------------------------------------------ money records

    /** Adds a fund record {id, uid, type, money, balance, note, time} to the "fund_records" section. */
    public synchronized JsonObject record(User u, String type, double money, String note) {
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId());
        r.addProperty("uid", u.uid);
        r.addProperty("type", type);
        r.addProperty("money", money(money));
        r.addProperty("balance", money(u.balance));
        r.addProperty("note", note);
        r.addProperty("time", now());
        array("fund_records").add(r);
        return r;
    }

    // ------------------------------------------------------------------ helpers

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Money as the app shows it: two decimals. */
    public static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** Rounds to cents. */
    public static double cents(double v) {
        return Math.round(v * 100.0) / 100.0;
    }

    static long parseLong(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
