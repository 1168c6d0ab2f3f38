// Part of the stand-in for the school's backend API: login, registration and password reset.
package standin.server;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The register configuration of the school; login with the phone (or name) and password; SMS codes
 * (sent after the captcha, answered DES-encrypted with the app's key as the protocol has it, and
 * checked on use); login with a code, registration, password reset, WeChat login, the agreements.
 * A good login gives the user a token: the calls that follow carry it.
 */
final class LoginApi {
    /** The key the app decrypts the SMS code with. */
    static final String SMS_CODE_KEY = "DES_KEY_PLACEHOLDER";
    static final String PHONE = "^1[3-9]\\d{9}$";
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StandInServer server) {
        Store store = server.store;
        store.load("login.json");

        server.api("user/registerConfig", req -> {
            long schoolId = req.num("schoolId", req.num("tSchoolId", 1));
            JsonObject config = store.first("registerConfigs", c -> Store.num(c, "schoolId") == schoolId);
            return config != null ? config : store.first("registerConfigs", c -> true);
        });

        server.api("user/login", req -> {
            String account = req.need("mobile");
            String password = req.need("password");
            JsonObject user = store.first("users", u -> account.equals(Store.text(u, "mobile"))
                    || account.equals(Store.text(u, "name")));
            if (user == null || !password.equals(Store.text(user, "password"))) {
                throw new ApiError("账号或密码错误");
            }
            return login(user);
        });

        server.api("user/sendSmsCode", req -> {
            String mobile = req.need("mobile");
            if (!req.has("ticket") || !req.has("randstr")) {
                throw new ApiError("请先完成安全验证");
            }
            if (!mobile.matches(PHONE)) {
                throw new ApiError("手机号格式不正确");
            }
            JsonObject user = userByMobile(store, mobile);
            if ("forgetPassword".equals(req.str("type")) && user == null) {
                throw new ApiError("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            String uuid = UUID.randomUUID().toString();
            store.remove("smsCodes", c -> mobile.equals(Store.text(c, "mobile")));
            JsonObject sent = new JsonObject();
            sent.addProperty("mobile", mobile);
            sent.addProperty("code", code);
            sent.addProperty("uuid", uuid);
            store.add("smsCodes", sent);
            JsonObject data = new JsonObject();
            data.addProperty("smsCode", encrypt(code));
            data.addProperty("uuid", uuid);
            data.addProperty("registered", user != null ? 1 : 0);
            return data;
        });

        server.api("user/smsLogin", req -> {
            String mobile = req.need("mobile");
            useCode(store, mobile, req.str("smsCode"));
            JsonObject user = userByMobile(store, mobile);
            if (user == null) {
                throw new ApiError("该手机号未注册");
            }
            if (req.has("remakeWX")) {
                bindWeiXin(store, req.str("remakeWX"), user);
            }
            return login(user);
        });

        server.api("user/checkAccount", req -> {
            String mobile = req.str("mobile");
            String userName = req.str("userName");
            String account = req.str("account");
            boolean mobileExist = mobile != null && userByMobile(store, mobile) != null
                    || account != null && userByMobile(store, account) != null;
            boolean nameExist = userName != null && store.first("users", u -> userName.equals(Store.text(u, "name"))) != null
                    || account != null && store.first("users", u -> account.equals(Store.text(u, "name"))) != null;
            JsonObject data = new JsonObject();
            data.addProperty("mobileExist", mobileExist ? 1 : 0);
            data.addProperty("userNameExist", nameExist ? 1 : 0);
            data.addProperty("msg", mobileExist ? "该手机号已注册" : nameExist ? "该用户名已存在" : "");
            return data;
        });

        server.api("user/register", req -> {
            String mobile = req.need("mobile");
            String password = req.need("password");
            if (req.num("agreedFlag", 0) != 1) {
                throw new ApiError("请阅读并同意用户协议和隐私政策");
            }
            if (userByMobile(store, mobile) != null) {
                throw new ApiError("该手机号已注册");
            }
            checkPassword(password);
            useCode(store, mobile, req.str("smsCode"));
            JsonObject user = new JsonObject();
            user.addProperty("id", store.nextId("users"));
            user.addProperty("schoolId", req.num("schoolId", req.num("tSchoolId", 1)));
            user.addProperty("mobile", mobile);
            user.addProperty("password", password);
            user.addProperty("name", req.has("userName") ? req.str("userName") : mobile);
            user.addProperty("nickName", "");
            user.addProperty("userSign", "");
            user.addProperty("headPicMax", "");
            user.addProperty("recharge", 0);
            user.addProperty("integralRemaining", 0);
            store.add("users", user);
            if (req.has("remakeWX")) {
                bindWeiXin(store, req.str("remakeWX"), user);
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", Store.num(user, "id"));
            return data;
        });

        server.api("user/resetPassword", req -> {
            String mobile = req.need("mobile");
            String password = req.need("password");
            JsonObject user = userByMobile(store, mobile);
            if (user == null) {
                throw new ApiError("该手机号未注册");
            }
            checkPassword(password);
            useCode(store, mobile, req.str("smsCode"));
            user.addProperty("password", password);
            user.remove("token");
            return new JsonObject();
        });

        server.api("user/wxLogin", req -> {
            String code = req.need("code");
            JsonObject account = store.first("wxAccounts", a -> code.equals(Store.text(a, "code")));
            if (account == null) {
                throw new ApiError("微信授权失败");
            }
            JsonObject user = account.has("userId") ? store.byId("users", Store.num(account, "userId")) : null;
            if (user == null) {
                JsonObject data = new JsonObject();
                data.addProperty("remark", Store.text(account, "remark"));
                return data;
            }
            JsonObject data = login(user);
            data.addProperty("remark", Store.text(account, "remark"));
            return data;
        });

        server.api("user/protocol", req -> {
            long type = req.num("type", 1);
            JsonObject protocol = store.first("protocols", p -> Store.num(p, "type") == type);
            if (protocol == null) {
                throw new ApiError("协议不存在");
            }
            return protocol;
        });
    }

    static JsonObject userByMobile(Store store, String mobile) {
        return store.first("users", u -> mobile.equals(Store.text(u, "mobile")));
    }

    /** The code last sent to the phone must be the one given; it is used up. */
    static void useCode(Store store, String mobile, String code) {
        JsonObject sent = store.first("smsCodes", c -> mobile.equals(Store.text(c, "mobile")));
        if (sent == null || code == null || !code.equals(Store.text(sent, "code"))) {
            throw new ApiError("验证码错误");
        }
        store.remove("smsCodes", c -> mobile.equals(Store.text(c, "mobile")));
    }

    static void checkPassword(String password) {
        if (password.length() < 6 || password.length() > 20) {
            throw new ApiError("密码长度为6-20位");
        }
    }

    static void bindWeiXin(Store store, String remark, JsonObject user) {
        JsonObject account = store.first("wxAccounts", a -> remark.equals(Store.text(a, "remark")));
        if (account != null) {
            account.addProperty("userId", Store.num(user, "id"));
        }
    }

    /** Gives the user a token and answers {token, userId, userInfo}. */
    static JsonObject login(JsonObject user) {
        long id = Store.num(user, "id");
        String token = "token-" + id;
        user.addProperty("token", token);
        JsonObject info = new JsonObject();
        for (String field : new String[]{"id", "name", "nickName", "mobile", "headPicMax", "userSign",
                "identityId", "identityTypeCode", "integralRemaining", "recharge"}) {
            if (user.has(field)) {
                info.add(field, user.get(field));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("userId", id);
        data.add("userInfo", info);
        return data;
    }

    /** DES/ECB/PKCS5Padding under the key's first eight bytes, in Base64, as the app decrypts it. */
    static String encrypt(String code) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(SMS_CODE_KEY.getBytes(StandardCharsets.UTF_8))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(code.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
