// Stand-in for the app's backend (stubs/server): SMS codes, registration, login, third-party
// bindings, push tokens, the profile, the version check and the alumni VIP code.
package server;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import static server.J.I;
import static server.J.S;
import static server.J.empty;
import static server.J.obj;
import static server.J.pick;
import static server.J.put;

final class UserApi {
    private static final String[] FLAGS = {"wxFlag", "qqFlag", "wbFlag"};
    private final Backend b;
    private final Table codes = new Table("sId");
    private final Table bindings = new Table("bId");
    private final Table pushTokens = new Table("jpId");
    private final SecureRandom random = new SecureRandom();

    UserApi(Backend b) {
        this.b = b;
        b.on("BFUserController/sendPwd.do", this::sendPwd);
        b.on("BFUserController/bfUserRegistered.do", this::register);
        b.on("BFUserController/bfUserLogin.do", this::login);
        b.on("BFUserController/bfUserForeignLogin.do", this::foreignLogin);
        b.on("BFUserController/bfUserBindPhoneNumber.do", this::bindPhone);
        b.on("BFUserController/bfUserRetrievePwd.do", this::retrievePwd);
        b.on("BFUserController/bfUserPersonalCenterUpdate.do", this::updateProfile);
        b.on("BFUserController/bfUserPhotoUpdate.do", this::updatePhoto);
        b.on("login/bfThirdPartBindSelectByUId.do", r -> bindingFlags(r, -1));
        b.on("login/bfThirdPartBindDeleteByBState.do", r -> bindingFlags(r, r.i("bState", -1)));
        b.on("login/bfJobPhoneTokenInsert.do", this::pushToken);
        b.on("BFUserController/bfAppVersionCheck.do", r -> b.seed.has("version")
                ? obj("status", 1, "data", b.seed.get("version")) : obj("status", 0));
        b.on("class/addSchoolVip.do", r -> obj("success", "0"));
        b.on("ccvideo/teacLogin", r -> ccLogin(r, true));
        b.on("ccvideo/stuLogin", r -> ccLogin(r, false));
    }

    String lastCode(String phone) {
        List<JsonObject> l = codes.newest(c -> phone.equals(S(c, "phone")));
        return l.isEmpty() ? null : S(l.get(0), "code");
    }

    String pushToken(int uId) {
        JsonObject t = pushTokens.first(x -> I(x, "uId") == uId);
        return t == null ? null : S(t, "jpToken");
    }

    private JsonObject byPhone(String phone) {
        return b.users.first(u -> phone.equals(S(u, "uPhone")));
    }

    /** state "1" register, "2" forgot password, "3" bind phone. */
    private Object sendPwd(Req r) {
        String phone = r.s("uPhone"), state = r.s("state");
        if (phone == null || !phone.matches("1\\d{10}")) return obj("status", "2", "msg", "手机号格式不正确");
        if (!"1".equals(state) && !"2".equals(state) && !"3".equals(state)) return obj("status", "2", "msg", "参数错误");
        boolean known = byPhone(phone) != null;
        if ("1".equals(state) && known) return obj("status", "2", "msg", "该手机号已注册");
        if ("2".equals(state) && !known) return obj("status", "2", "msg", "该手机号未注册");
        String code = String.valueOf(100000 + random.nextInt(900000));
        String cookie = UUID.randomUUID().toString().replace("-", "");
        codes.add(obj("phone", phone, "state", state, "code", code, "cookie", cookie));
        System.out.println("[SMS] phone " + phone + ", purpose " + state + ", code " + code);
        return obj("status", "1", "msg", "验证码已发送", "cookie", cookie);
    }

    /** True once for the last code sent to the phone for this purpose. */
    private boolean codeOk(String phone, String state, String given) {
        List<JsonObject> l = codes.newest(c -> S(c, "phone").equals(phone) && S(c, "state").equals(state));
        if (l.isEmpty() || given == null || !given.trim().equals(S(l.get(0), "code"))) return false;
        codes.remove(I(l.get(0), "sId"));
        return true;
    }

    private JsonObject newUser(String phone, String pwd, String nick, String photo) {
        return b.users.add(obj("uPhone", phone, "uPwd", pwd,
                "iNickName", empty(nick) ? phone.substring(0, 3) + "****" + phone.substring(7) : nick,
                "iPhoto", empty(photo) ? "http://" + Backend.HOST + "/image/avatar/default.png" : photo,
                "iIntr", "", "uCredit", 0, "uStateBf", 0));
    }

    /** A fresh token for the user, in the reply shape of login and register. */
    private Object signIn(JsonObject u, String msg) {
        u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        return obj("status", 1, "msg", msg, "token", S(u, "token"), "userInfo",
                pick(u, "uId", "uPhone", "iNickName", "iPhoto", "iIntr", "uCredit", "uStateBf", "token"));
    }

    private Object register(Req r) {
        String phone = r.s("uPhone"), pwd = r.s("uPwd");
        if (phone == null || empty(pwd)) return obj("status", 0, "msg", "手机号和密码不能为空");
        if (byPhone(phone) != null) return obj("status", 0, "msg", "该手机号已注册");
        if (!codeOk(phone, "1", r.s("code"))) return obj("status", 0, "msg", "验证码错误");
        return signIn(newUser(phone, pwd, null, null), "注册成功");
    }

    private Object login(Req r) {
        JsonObject u = r.s("uPhone") == null ? null : byPhone(r.s("uPhone"));
        if (u == null || empty(S(u, "uPwd")) || !S(u, "uPwd").equals(r.s("uPwd"))) {
            return obj("status", 0, "msg", "手机号或密码错误");
        }
        return signIn(u, "登录成功");
    }

    private JsonObject binding(int bState, String bKey) {
        return bindings.first(x -> I(x, "bState") == bState && S(x, "bKey").equals(bKey));
    }

    private Object foreignLogin(Req r) {
        JsonObject x = binding(r.i("bState", -1), r.s("bKey") == null ? "" : r.s("bKey"));
        JsonObject u = x == null ? null : b.users.get(I(x, "uId"));
        return u == null ? obj("status", 2, "msg", "请绑定手机号") : signIn(u, "登录成功");
    }

    private Object bindPhone(Req r) {
        String phone = r.s("uPhone"), bKey = r.s("bKey");
        int bState = r.i("bState", -1);
        if (phone == null || empty(bKey) || bState < 0 || bState > 2) return obj("status", 0, "msg", "参数错误");
        if (!codeOk(phone, "3", r.s("code"))) return obj("status", 0, "msg", "验证码错误");
        JsonObject u = byPhone(phone);
        if (u == null) u = newUser(phone, "", r.s("iNickName"), r.s("photoUrl"));
        int uId = I(u, "uId");
        for (JsonObject x : bindings.where(x -> I(x, "bState") == bState && (I(x, "uId") == uId || S(x, "bKey").equals(bKey)))) {
            bindings.remove(I(x, "bId"));
        }
        bindings.add(obj("uId", uId, "bState", bState, "bKey", bKey));
        return signIn(u, "绑定成功");
    }

    private Object retrievePwd(Req r) {
        String phone = r.any("uPhone", "phone"), pwd = r.any("uPwd", "newpwd");
        JsonObject u = phone == null ? null : byPhone(phone);
        if (u == null || empty(pwd)) return obj("status", "0", "msg", "参数错误");
        if (!codeOk(phone, "2", r.any("code", "smsPwd"))) return obj("status", "0", "msg", "验证码错误");
        u.addProperty("uPwd", pwd);
        return obj("status", "1", "msg", "密码修改成功");
    }

    /** Nickname and intro of the signed-in user. */
    private Object updateProfile(Req r) {
        JsonObject u = b.signed(r.i("uId", 0), r);
        if (u == null) return obj("status", 0, "msg", "请先登录");
        if (empty(r.s("iNickName"))) return obj("status", 0, "msg", "昵称不能为空");
        put(u, "iNickName", r.s("iNickName"), "iIntr", r.s("iIntr") == null ? "" : r.s("iIntr"));
        return obj("status", 1, "msg", "修改成功");
    }

    /** The avatar of the signed-in user, sent as Base64 image text. */
    private Object updatePhoto(Req r) {
        JsonObject u = b.signed(r.i("uId", 0), r);
        if (u == null || empty(r.s("photoFile"))) return obj("status", 0, "msg", "参数错误");
        put(u, "iPhoto", b.store("", Base64.getMimeDecoder().decode(r.s("photoFile"))));
        return obj("status", 1, "msg", "修改成功", "iPhoto", S(u, "iPhoto"));
    }

    /** Binding flags of the header user, after removing the binding of platform del (-1: none). */
    private Object bindingFlags(Req r, int del) {
        JsonObject u = b.headerUser(r);
        if (u == null) return obj("status", 0, "msg", "请先登录");
        JsonObject data = new JsonObject();
        for (int s = 0; s < FLAGS.length; s++) {
            int bState = s, uId = I(u, "uId");
            JsonObject x = bindings.first(y -> I(y, "uId") == uId && I(y, "bState") == bState);
            if (x != null && s == del) bindings.remove(I(x, "bId"));
            put(data, FLAGS[s], x != null && s != del ? "已绑定" : "未绑定");
        }
        return obj("status", 1, "data", data);
    }

    private Object pushToken(Req r) {
        JsonObject u = b.signed(r.i("uId", 0), r);
        if (u == null) return obj("status", 0);
        JsonObject t = pushTokens.first(x -> I(x, "uId") == I(u, "uId"));
        if (t == null) t = pushTokens.add(obj("uId", I(u, "uId")));
        put(t, "jpType", r.i("jpType", 2), "jpToken", r.s("jpToken"));
        return obj("status", 1);
    }

    /** The legacy CC room login: a user by phone or nickname and password; teachers must be lecturers. */
    private Object ccLogin(Req r, boolean teacher) throws NoSuchAlgorithmException {
        String name = r.any("name", "userName", "teacName", "stuName"), pwd = r.any("password", "pwd", "teacPwd", "stuPwd");
        JsonObject u = name == null ? null : b.users.first(x -> name.equals(S(x, "uPhone")) || name.equals(S(x, "iNickName")));
        if (u == null || (teacher && I(u, "uStateBf") != 1)) return obj("fail", "0");
        String sha = pwd == null ? "" : String.format("%040x", new BigInteger(1,
                MessageDigest.getInstance("SHA-1").digest(pwd.getBytes(StandardCharsets.UTF_8))));
        if (empty(S(u, "uPwd")) || !(S(u, "uPwd").equals(pwd) || S(u, "uPwd").equalsIgnoreCase(sha))) return obj("fail", "1");
        if (empty(S(u, "token"))) u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        String p = teacher ? "teac_" : "stu_";
        JsonObject o = obj("fail", "", p + "id", I(u, "uId"), p + "name", S(u, "iNickName"), p + "password", "", p + "key", S(u, "token"));
        return teacher ? o : put(o, "stu_power", "1");
    }
}
