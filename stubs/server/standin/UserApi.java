/*
 * Stand-in for the app's server, used by runs and tests (not part of the app).
 * User endpoints: version check, activation log, user status, login (password check, failed-login
 * count, image captcha after more than two failures), SMS codes and registration, password reset,
 * pay password, security centre (overview, login password, bound phone) and real-name entry.
 * Every reply is computed from the request and the State.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Locale;

public class UserApi implements ApiGroup, Handler {

    @Override
    public void register(StandInServer s) {
        s.register("Index", "getVersion", this);
        s.register("index.logAdd", "", this);
        s.register("index", "logAdd", this);
        s.register("user", "getUserStatus", this);
        s.register("Index", "login", this);
        s.register("Index", "getSms", this);
        s.register("Index", "register", this);
        s.register("Index", "mobileStates", this);
        s.register("forget", "sendFindPwdMobileCode", this);
        s.register("forget", "mobileResetPwd", this);
        s.register("user", "setPayPwd", this);
        s.register("user", "resetPayPwd", this);
        s.register("SecurityCenter", "index", this);
        s.register("SecurityCenter", "resetLoginPwd", this);
        s.register("SecurityCenter", "sendBindPhoneSms", this);
        s.register("SecurityCenter", "bindPhone", this);
        s.register("User", "putName", this);
    }

    @Override
    public Reply handle(StandInRequest r) throws Exception {
        String route = StandInServer.key(r.c(), r.a());
        if (route.equals("index/getversion")) {
            return getVersion(r);
        } else if (route.equals("index.logadd/") || route.equals("index/logadd")) {
            return logAdd(r);
        } else if (route.equals("user/getuserstatus")) {
            return getUserStatus(r);
        } else if (route.equals("index/login")) {
            return login(r);
        } else if (route.equals("index/getsms")) {
            return getSms(r);
        } else if (route.equals("index/register")) {
            return registerUser(r);
        } else if (route.equals("index/mobilestates")) {
            return mobileStates(r);
        } else if (route.equals("forget/sendfindpwdmobilecode")) {
            return sendFindPwdMobileCode(r);
        } else if (route.equals("forget/mobileresetpwd")) {
            return mobileResetPwd(r);
        } else if (route.equals("user/setpaypwd")) {
            return setPayPwd(r);
        } else if (route.equals("user/resetpaypwd")) {
            return resetPayPwd(r);
        } else if (route.equals("securitycenter/index")) {
            return securityIndex(r);
        } else if (route.equals("securitycenter/resetloginpwd")) {
            return resetLoginPwd(r);
        } else if (route.equals("securitycenter/sendbindphonesms")) {
            return sendBindPhoneSms(r);
        } else if (route.equals("securitycenter/bindphone")) {
            return bindPhone(r);
        } else if (route.equals("user/putname")) {
            return putName(r);
        }
        return Reply.fail("404x", "unknown api " + route);
    }

    // ------------------------------------------------------------------ start

    /** App/Index/getVersion (code 1): the version record -> VersionBean. */
    Reply getVersion(StandInRequest r) {
        JsonObject v = r.server.abs(r.state.object("version"));
        return Reply.ok(v);
    }

    /** index.logAdd on the statistics host (code 95): records the activation event. */
    Reply logAdd(StandInRequest r) {
        JsonObject e = new JsonObject();
        for (String k : new String[] {"event_name", "mac", "deviceid", "os_name", "device", "platform", "ch"}) {
            e.addProperty(k, r.str(k));
        }
        e.addProperty("time", State.now());
        r.state.add("activation_log", e);
        return Reply.ok("记录成功", null);
    }

    /** user/getUserStatus -> UserStatusBean (pay password set, card bound, authentication). */
    Reply getUserStatus(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        JsonObject d = new JsonObject();
        d.addProperty("is_set_pay_pwd", u.hasPayPwd() ? "1" : "0");
        d.addProperty("is_bind_card", u.hasCard() ? "1" : "0");
        d.addProperty("rz_xm", u.isAuthenticated() ? "1" : "0");
        d.addProperty("rz_sj", u.bind_phone.length() > 0 ? "1" : "0");
        d.addProperty("rz_yx", u.email.length() > 0 ? "1" : "0");
        d.addProperty("zsxm", u.real_name);
        d.addProperty("sfzhm", u.id_no);
        return Reply.ok(d);
    }

    // ------------------------------------------------------------------ login / register

    static JsonObject loginBean(State.User u, int errorTimes) {
        JsonObject d = new JsonObject();
        d.addProperty("userid", u == null ? "" : u.uid);
        d.addProperty("username", u == null ? "" : u.username);
        d.addProperty("login_error_times", errorTimes);
        return d;
    }

    /**
     * App/Index/login (code 2): username (user name or mobile), password[, code].
     * A wrong password counts up login_error_times; once it is above 2 the login also needs the image
     * captcha drawn for the request's imei (the screens show the captcha row at that point).
     */
    Reply login(StandInRequest r) {
        String name = r.str("username").trim();
        State.User u = r.state.userByLogin(name);
        if (u == null) {
            return Reply.result("301", "用户名或密码错误", loginBean(null, 0));
        }
        if (u.login_error_times > 2) {
            if (!r.has("code")) {
                return Reply.result("302", "请输入验证码", loginBean(null, u.login_error_times));
            }
            if (!r.state.checkCaptcha(r.imei(), r.str("code"))) {
                return Reply.result("302", "验证码错误", loginBean(null, u.login_error_times));
            }
        }
        if (!u.password.equals(r.str("password"))) {
            u.login_error_times++;
            return Reply.result("301", "用户名或密码错误", loginBean(null, u.login_error_times));
        }
        u.login_error_times = 0;
        r.state.login(u.uid, r.imei());
        JsonObject d = loginBean(u, 0);
        d.add("alert", null);
        return Reply.ok("登录成功", d);
    }

    /** App/Index/getSms (code 22): a registration code to a mobile that has no account yet. */
    Reply getSms(StandInRequest r) throws Fail {
        if (!r.has("mobile")) {
            throw new Fail("301", "请输入手机号码");
        }
        String mobile = Checks.mobile(r, "mobile");
        if (r.state.userByPhone(mobile, null) != null) {
            throw new Fail("301", "该手机号已注册");
        }
        r.state.sendSms(mobile, "register");
        return Reply.ok("验证码已发送", null);
    }

    /**
     * App/Index/register (code 3): mobile, code (SMS), password, username[, invite_code].
     * Creates the user, logs them in on this device and answers a LoginBean with a welcome alert.
     */
    Reply registerUser(StandInRequest r) throws Fail {
        String mobile = Checks.mobile(r, "mobile");
        if (r.state.userByPhone(mobile, null) != null) {
            throw new Fail("301", "该手机号已注册");
        }
        String password = r.str("password");
        if (password.length() < 6) {
            throw new Fail("301", "请输入不少于6位的密码");
        }
        String username = r.str("username").trim();
        if (username.length() > 0 && !username.equals(mobile) && r.state.userByLogin(username) != null) {
            throw new Fail("301", "用户名已存在");
        }
        State.User inviter = null;
        if (r.has("invite_code")) {
            inviter = r.state.userByInviteCode(r.str("invite_code").trim());
            if (inviter == null) {
                inviter = r.state.userByMobile(r.str("invite_code").trim());
            }
            if (inviter == null) {
                throw new Fail("301", "邀请码不存在");
            }
        }
        if (!r.state.takeSms(mobile, r.str("code").trim())) {
            throw new Fail("301", "验证码错误");
        }
        State.User u = r.state.addUser(mobile, username, password);
        if (inviter != null) {
            // the invite group lists a user's friends from the users' inviter field
            u.inviter = inviter.uid;
        }
        r.state.login(u.uid, r.imei());
        JsonObject d = loginBean(u, 0);
        JsonObject alert = new JsonObject();
        alert.addProperty("code", 1);
        alert.addProperty("title", "注册成功");
        alert.addProperty("content", "欢迎您，" + u.username + "！实名认证并绑定银行卡后即可投资。");
        d.add("alert", alert);
        return Reply.ok("注册成功", d);
    }

    /** Index/mobileStates (code 116): 0 = not registered, 1 = login mobile of an account, 2 = bound to another account. */
    Reply mobileStates(StandInRequest r) throws Fail {
        String mobile = Checks.mobile(r, "mobile");
        int state = 0;
        if (r.state.userByMobile(mobile) != null) {
            state = 1;
        } else if (r.state.userByPhone(mobile, null) != null) {
            state = 2;
        }
        JsonObject d = new JsonObject();
        d.addProperty("mobile_state", state);
        d.addProperty("mobile", mobile);
        return Reply.ok(d);
    }

    // ------------------------------------------------------------------ forgotten password

    /** forget/sendFindPwdMobileCode (code 68): sends a code to the account's mobile -> CodeBean {mobile, code}. */
    Reply sendFindPwdMobileCode(StandInRequest r) throws Fail {
        String mobile = Checks.mobile(r, "mobile");
        if (r.state.userByMobile(mobile) == null) {
            throw new Fail("301", "该手机号未注册");
        }
        String code = r.state.sendSms(mobile, "find_pwd");
        JsonObject d = new JsonObject();
        d.addProperty("mobile", mobile);
        d.addProperty("code", code);
        return Reply.ok("验证码已发送", d);
    }

    /** forget/mobileResetPwd (code 69): mobile, mobile_code, password. */
    Reply mobileResetPwd(StandInRequest r) throws Fail {
        String mobile = Checks.mobile(r, "mobile");
        State.User u = r.state.userByMobile(mobile);
        if (u == null) {
            throw new Fail("301", "该手机号未注册");
        }
        String password = r.str("password");
        if (password.length() < 6) {
            throw new Fail("301", "请输入不少于6位的密码");
        }
        if (!r.state.takeSms(mobile, r.str("mobile_code").trim())) {
            throw new Fail("301", "验证码错误");
        }
        u.password = password;
        u.login_error_times = 0;
        return Reply.ok("密码重置成功", null);
    }

    // ------------------------------------------------------------------ pay password

    /** user/setPayPwd (code 66): uid, cashpass; only while no pay password is set. */
    Reply setPayPwd(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        if (u.hasPayPwd()) {
            throw new Fail("301", "支付密码已设置");
        }
        String pwd = r.str("cashpass");
        if (pwd.length() < 6) {
            throw new Fail("301", "密码应不少于6位");
        }
        u.pay_pwd = pwd;
        return Reply.ok("设置成功", null);
    }

    /** user/resetPayPwd (code 67): uid, old_cashpass, cashpass. */
    Reply resetPayPwd(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        if (!u.hasPayPwd()) {
            throw new Fail("302", "请先设置支付密码");
        }
        if (!u.pay_pwd.equals(r.str("old_cashpass"))) {
            throw new Fail("303", "原支付密码错误");
        }
        String pwd = r.str("cashpass");
        if (pwd.length() < 6) {
            throw new Fail("301", "密码应不少于6位");
        }
        u.pay_pwd = pwd;
        return Reply.ok("修改成功", null);
    }

    // ------------------------------------------------------------------ security centre

    /** SecurityCenter/index (code 107) -> SafeInfoBean. */
    Reply securityIndex(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        State.Card card = u.defaultCard();
        JsonObject d = new JsonObject();
        d.addProperty("username", u.username);
        d.addProperty("real_name", u.real_name);
        d.addProperty("id_card_no", u.id_no);
        d.addProperty("is_auth_realname", u.isAuthenticated() ? "1" : "0");
        d.addProperty("bind_phone", u.bind_phone);
        d.addProperty("is_bind_phone", u.bind_phone.length() > 0 ? "1" : "0");
        d.addProperty("is_set_paypwd", u.hasPayPwd() ? "1" : "0");
        d.addProperty("has_enable_bind_card", card != null ? "1" : "0");
        d.addProperty("isBindCard", card != null ? "1" : "0");
        d.addProperty("card_bank_name", card != null ? card.bank_name : "");
        d.addProperty("bank_card_no", card != null ? card.card : "");
        d.addProperty("bankCardImg", card != null ? MoneyApi.bankThumb(r, card.bank_id) : "");
        return Reply.ok(d);
    }

    /** SecurityCenter/resetLoginPwd (code 108): uid, old_pwd, new_pwd. */
    Reply resetLoginPwd(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        if (!u.password.equals(r.str("old_pwd"))) {
            throw new Fail("301", "原登录密码错误");
        }
        String pwd = r.str("new_pwd");
        if (pwd.length() < 6) {
            throw new Fail("301", "请输入不少于6位的密码");
        }
        u.password = pwd;
        return Reply.ok("修改成功", null);
    }

    /** SecurityCenter/sendBindPhoneSms (code 105): uid, phone_no -> BindPhoneBean {phone_no}. */
    Reply sendBindPhoneSms(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        String phone = Checks.mobile(r, "phone_no");
        if (r.state.userByPhone(phone, u) != null) {
            throw new Fail("301", "该手机号已被其他账户绑定");
        }
        r.state.sendSms(phone, "bind_phone");
        JsonObject d = new JsonObject();
        d.addProperty("phone_no", phone);
        return Reply.ok("验证码已发送", d);
    }

    /** SecurityCenter/bindPhone (code 106): uid, phone_no, sms_code. */
    Reply bindPhone(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        String phone = Checks.mobile(r, "phone_no");
        if (r.state.userByPhone(phone, u) != null) {
            throw new Fail("301", "该手机号已被其他账户绑定");
        }
        if (!r.state.takeSms(phone, r.str("sms_code").trim())) {
            throw new Fail("301", "验证码错误");
        }
        u.bind_phone = phone;
        return Reply.ok("绑定成功", null);
    }

    // ------------------------------------------------------------------ real name

    /** User/putName (code 23): uid, name, idcode -> real-name authentication. */
    Reply putName(StandInRequest r) throws Fail {
        State.User u = Checks.user(r);
        if (u.isAuthenticated()) {
            throw new Fail("301", "您已完成实名认证");
        }
        String name = Checks.need(r, "name", "请输入姓名");
        String id = Checks.need(r, "idcode", "请输入身份证号").toUpperCase(Locale.US);
        if (!MoneyApi.validIdNo(id)) {
            throw new Fail("301", "请输入正确的身份证号");
        }
        for (State.User o : r.state.users()) {
            if (o != u && id.equalsIgnoreCase(o.id_no)) {
                throw new Fail("301", "该身份证号已被认证");
            }
        }
        u.real_name = name;
        u.id_no = id;
        return Reply.ok("认证成功", null);
    }
}
