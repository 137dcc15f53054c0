// Stand-in for the unavailable backend (stubs/server): the LoginApi endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.regex.Pattern;

/**
 * LoginApi (biz_login/api/LoginApi.java): login (types 1-4), verifyCode, forgotPwd,
 * home/menuList and home/saveAppID.
 */
public final class LoginHandlers {
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");

    /** Login types, as LoginModel sends them. */
    static final int VISITOR = 1, PASSWORD = 2, PHONE_CODE = 3, ONE_PASS = 4;

    private final Store store;

    private LoginHandlers(Store store) {
        this.store = store;
    }

    public static void register(Routes routes, Store store) {
        LoginHandlers h = new LoginHandlers(store);
        routes.open("login", h::login)
              .open("verifyCode", h::verifyCode)
              .open("forgotPwd", h::forgotPwd)
              .open("home/menuList", h::menuList)
              .session("home/saveAppID", h::saveAppID);
    }

    /**
     * login: source, type and, per type, soleCode (1), userName + passWord md5 hex (2),
     * userName + verifyCode (3), token + accessToken (4). Answers the UserLoginMo with a new guid.
     */
    private Reply login(Params p, Session ignored) {
        int type = p.requireInt("type");
        Account account;
        switch (type) {
            case VISITOR: {
                String soleCode = p.get("soleCode");
                account = store.visitorBySoleCode(soleCode);
                if (account == null) account = store.createVisitor(soleCode);
                break;
            }
            case PASSWORD: {
                String userName = p.require("userName");
                String passWord = p.require("passWord");
                account = store.accountByPhone(userName);
                if (account == null || account.visitor || !account.hasPassword()
                        || !account.passWord.equalsIgnoreCase(passWord)) {
                    return Reply.fail("账号或密码错误");
                }
                break;
            }
            case PHONE_CODE: {
                String phone = checkPhone(p.require("userName"));
                if (!store.consumeVerifyCode(phone, p.require("verifyCode"))) return Reply.fail("验证码错误");
                account = store.accountByPhone(phone);
                if (account == null) account = store.createAccount(phone); // a new number registers
                break;
            }
            case ONE_PASS: {
                // The carrier's token exchange can't run here: a token that is a phone number logs
                // in as that number, any other token as seed onePass.defaultPhone.
                String token = p.require("token");
                p.require("accessToken");
                String phone = PHONE.matcher(token).matches() ? token : onePassDefaultPhone();
                account = store.accountByPhone(phone);
                if (account == null) account = store.createAccount(phone);
                break;
            }
            default:
                return Reply.fail("不支持的登录方式 " + type);
        }
        Session session = store.openSession(account);
        return Reply.ok("登录成功", account.toUserJson(session.guid));
    }

    /** verifyCode: validate (captcha ticket, not checked here), phone. Logs the code it issues. */
    private Reply verifyCode(Params p, Session ignored) {
        String phone = checkPhone(p.require("phone"));
        String code = store.issueVerifyCode(phone);
        System.out.println("verify code for " + phone + ": " + code);
        return Reply.ok("验证码发送成功", null);
    }

    /** forgotPwd: passWord (md5 hex), phone, verifyCode. */
    private Reply forgotPwd(Params p, Session ignored) {
        String phone = checkPhone(p.require("phone"));
        String passWord = p.require("passWord");
        String code = p.require("verifyCode");
        Account account = store.accountByPhone(phone);
        if (account == null || account.visitor) return Reply.fail("该手机号未注册");
        if (!store.consumeVerifyCode(phone, code)) return Reply.fail("验证码错误");
        account.passWord = passWord.toLowerCase();
        return Reply.ok("密码修改成功", null);
    }

    /** home/menuList: the subject tree (List<ClassListMo>); 201 when there is none. */
    private Reply menuList(Params p, Session ignored) {
        JsonArray subjects = store.subjects();
        if (subjects.size() == 0) return Reply.noData();
        return Reply.ok(subjects.deepCopy());
    }

    /** home/saveAppID: appID, appEName, appCName; the appID must name an app of the tree. */
    private Reply saveAppID(Params p, Session session) {
        int appID = p.requireInt("appID");
        JsonObject app = store.findApp(appID);
        if (app == null) return Reply.fail("科目不存在");
        Account account = session.account;
        account.appID = appID;
        account.appEName = text(app, "AppEName", p.get("appEName", ""));
        account.appCName = text(app, "CName", p.get("appCName", ""));
        return Reply.ok("保存成功", null);
    }

    private String onePassDefaultPhone() {
        JsonElement onePass = store.section("onePass");
        if (onePass != null && onePass.isJsonObject() && onePass.getAsJsonObject().has("defaultPhone")) {
            return onePass.getAsJsonObject().get("defaultPhone").getAsString();
        }
        throw new Reply.Failure("一键登录不可用");
    }

    private static String checkPhone(String phone) {
        if (!PHONE.matcher(phone).matches()) throw new Reply.Failure("手机号格式不正确");
        return phone;
    }

    private static String text(JsonObject node, String key, String fallback) {
        JsonElement value = node.get(key);
        return value == null || value.isJsonNull() || value.getAsString().isEmpty() ? fallback : value.getAsString();
    }
}
