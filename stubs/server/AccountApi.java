/*
 * The backend replacement's account endpoints (jobs A1-A6): login with the app's RSA/AES scheme,
 * registration and password reset through SMS codes, password change, logout, deactivation, the
 * version check, and the user's own info, identity and unread count.
 */
package server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AccountApi {

    /** The version the platform offers; the app asks with its own versionCode. */
    public static int latestVersion = 1;

    private final State state;

    public AccountApi(Server server) {
        this.state = server.state;
        server.route("appLogin/login", this::login);
        server.route("appLogin/getSmsCode", r -> {
            if (state.userByPhone(r.get("username")) == null) {
                throw new Fail("该手机号未注册");
            }
            state.newCode("login:" + r.get("username"));
            return Server.ok("验证码已发送");
        });
        server.route("phone/getRegistrationCode", this::registrationCode);
        server.route("phone/registration", this::register);
        server.route("paycode/getResertCode", r -> {
            String code = state.newCode("reset:" + r.get("mobile"));
            Map<String, Object> data = Server.ok("验证码已发送");
            data.put("validateCode", "");
            return data;
        });
        server.route("paycode/resertPassword", this::resetPassword);
        server.route("user/updatePwd", this::updatePassword);
        server.route("appuserlogin/logout", r -> {
            state.sessions.remove(r.session);
            return Server.ok("已退出");
        });
        server.route("user/getUpdateIsAbleCode", r -> {
            state.newCode("disable:" + r.requireUser().phone);
            return Server.ok("验证码已发送");
        });
        server.route("user/checkUpdateIsAbleCode", r -> {
            checkCode("disable:" + r.requireUser().phone, r.get("code"), true);
            return Server.ok("验证通过");
        });
        server.route("user/updateIsAble", r -> {
            State.User user = r.requireUser();
            if (!"ok".equals(state.smsCodes.get("disable:" + user.phone))) {
                throw new Fail("请先验证短信验证码");
            }
            user.disabled = true;
            state.endSessions(user);
            return Server.ok("账号已注销");
        });
        // the new version's apk: bytes made at start, served under files/
        byte[] apk = new byte[64 * 1024];
        new java.util.Random(42).nextBytes(apk);
        state.files.put("app.apk", apk);
        server.route("phone/appDownload", r -> {
            // a newer version is offered only when latestVersion is above the app's own
            boolean newer = latestVersion > r.getInt("version", 0);
            Map<String, Object> data = Server.ok("");
            data.put("version", String.valueOf(latestVersion));
            data.put("url", newer ? r.baseUrl + "files/app.apk" : "");
            data.put("updateContent", newer ? "新版本 " + latestVersion + "：修复已知问题，提升使用体验" : "");
            data.put("isRequiredUpdate", "0");
            data.put("reqUpdateVersion", String.valueOf(latestVersion));
            return data;
        });
        server.route("user/getUserInfo", r -> OrderApi.putTotals(userInfo(r.requireUser()), state, r.requireUser()));
        server.route("user/getIdentityInfo", r -> {
            State.User user = r.requireUser();
            Map<String, Object> data = Server.ok("");
            data.put("authState", user.authState);
            data.put("name", user.name);
            data.put("headUrl", user.headUrl);
            IdentityApi.putIdentity(data, user, r.baseUrl);
            if ("1".equals(user.roleNum)) {
                MeApi.putCar(data, state, user);
            }
            return data;
        });
        server.route("xingePush/bindAccount", r -> {
            r.requireUser();
            return Server.ok("");
        });
    }

    private static class Fail extends Server.Fail {
        Fail(String info) {
            super(info);
        }
    }

    /** auth = RSA("a=<phone>_20102011&b=<encoded password>&c=<AES key>"); the reply is the User, AES-encrypted. */
    private Object login(Server.Request r) throws Exception {
        Map<String, String> auth = pairs(Crypto.rsaDecrypt(r.get("auth")));
        String phone = auth.getOrDefault("a", "").replace("_20102011", "");
        State.User user = state.userByPhone(phone);
        if (user == null) {
            throw new Fail("该手机号未注册");
        }
        if (user.disabled) {
            throw new Fail("该账号已注销");
        }
        if (!user.password.equals(auth.get("b"))) {
            throw new Fail("密码错误");
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("state", "1");
        reply.put("jsessionId", state.newSession(user));
        reply.put("secretKey", auth.get("c"));
        reply.put("roleNum", user.roleNum);
        reply.put("authState", user.authState);
        reply.put("headUrl", user.headUrl);
        reply.put("loginName", user.phone);
        reply.put("name", user.name);
        return new Server.Secret(Crypto.aesEncrypt(Server.GSON.toJson(reply), auth.get("c")));
    }

    /** auth = RSA("a=<phone>&b=20102011"). */
    private Object registrationCode(Server.Request r) throws Exception {
        String phone = pairs(Crypto.rsaDecrypt(r.get("auth"))).getOrDefault("a", "");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        if (state.userByPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        state.newCode("register:" + phone);
        return Server.ok("验证码已发送");
    }

    private Object register(Server.Request r) {
        String phone = r.get("caller");
        String password = r.get("password");
        if (state.userByPhone(phone) != null) {
            throw new Fail("该手机号已注册");
        }
        checkCode("register:" + phone, r.get("validateCode"), false);
        if (password.length() < 2 || !Crypto.encodePassword(phone.substring(0, 2) + password.substring(0, 2)).equals(r.get("sign"))) {
            throw new Fail("签名错误");
        }
        State.User user = new State.User();
        user.userId = String.valueOf(1000 + state.users.size() + 1);
        user.phone = phone;
        user.password = Crypto.encodePassword(password);
        user.roleNum = "1";
        user.name = r.get("registShipName");
        state.users.add(user);
        return Server.ok("注册成功");
    }

    private Object resetPassword(Server.Request r) {
        String phone = r.get("mobile");
        State.User user = state.userByPhone(phone);
        if (user == null) {
            throw new Fail("该手机号未注册");
        }
        checkCode("reset:" + phone, r.get("code"), true);
        user.password = r.get("password");
        state.endSessions(user);
        return Server.ok("密码重置成功");
    }

    private Object updatePassword(Server.Request r) {
        State.User user = r.requireUser();
        if (!user.password.equals(r.get("password"))) {
            throw new Fail("原密码错误");
        }
        user.password = r.get("newPassword");
        return Server.ok("修改成功");
    }

    /** Checks a code sent for this purpose (sent plain, or encoded like a password); a good code is spent. */
    private void checkCode(String purpose, String given, boolean encoded) {
        String code = state.smsCodes.get(purpose);
        if (code == null || !(encoded ? Crypto.encodePassword(code) : code).equals(given)) {
            throw new Fail("您输入验证码有误,请确认后重新提交");
        }
        state.smsCodes.put(purpose, "ok");
    }

    static Map<String, Object> userInfo(State.User user) {
        Map<String, Object> data = Server.ok("");
        data.put("name", user.name);
        data.put("headUrl", user.headUrl);
        data.put("imgUrl", user.headUrl);
        data.put("roleNum", user.roleNum);
        data.put("authState", user.authState);
        data.put("driverId", user.userId);
        data.put("realNameState", user.realNameState);
        data.put("signAgreementState", user.signAgreementState);
        data.put("authFlag", "1");
        data.put("quickAuth", user.quickAuth);
        data.put("carNo", user.carNo);
        data.put("carNum", user.carNum);
        data.put("bindingState", user.bindingState);
        data.put("driverIdentityId", user.driverIdentityId);
        WalletApi.putWalletInfo(data, user);
        return data;
    }

    private static Map<String, String> pairs(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
