// Stand-in for the unavailable backend (stubs/server): the "my page" endpoints of HomeApi.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * HomeApi (biz_home/api/HomeApi.java) myPage/*: learnerInfo, openVnList, saveNickName, setPwd,
 * changePhone, logoutUser, exitLogin. Verification codes come from LoginHandlers' verifyCode.
 * Changes stay on the Account (nickname, password, phone) or remove it (logoutUser).
 */
public final class MeHandlers {
    /** setPwd types, as the settings screens send them. */
    static final int SET_PWD = 1, CHANGE_PWD = 2;
    /** changePhone types: 1 checks the current phone's code, 2 binds the new phone. */
    static final int OLD_PHONE = 1, NEW_PHONE = 2;

    private final Store store;
    /** Accounts whose current phone passed changePhone type 1 and may bind a new one. */
    private final Set<Integer> phoneChecked = new HashSet<>();

    private MeHandlers(Store store) {
        this.store = store;
    }

    public static void register(Routes routes, Store store) {
        MeHandlers h = new MeHandlers(store);
        routes.session("myPage/learnerInfo", h::learnerInfo)
              .session("myPage/openVnList", h::openVnList)
              .session("myPage/saveNickName", h::saveNickName)
              .session("myPage/setPwd", h::setPwd)
              .session("myPage/changePhone", h::changePhone)
              .session("myPage/logoutUser", h::logoutUser)
              .session("myPage/exitLogin", h::exitLogin);
    }

    /**
     * myPage/learnerInfo: appEName. LearnerInfoMo: the account's balance and coins, and the class
     * of that subject it owns longest (endTime, vnName; "" when none).
     */
    private Reply learnerInfo(Params p, Session session) {
        Account account = session.account;
        JsonObject owned = null;
        for (JsonElement element : account.payList) {
            JsonObject pay = element.getAsJsonObject();
            if (!p.get("appEName", "").equals(text(pay, "appEName"))) continue;
            if (owned == null || text(pay, "endTime").compareTo(text(owned, "endTime")) > 0) owned = pay;
        }
        JsonObject info = new JsonObject();
        info.addProperty("balanceSum", account.balanceSum);
        info.addProperty("testCoinSum", account.testCoinSum);
        info.addProperty("endTime", owned == null ? "" : text(owned, "endTime"));
        info.addProperty("vnName", owned == null ? "" : text(owned, "vnName"));
        return Reply.ok(info);
    }

    /** myPage/openVnList: List<OpenVnMo> (appEName, appID, endTime, title), one per owned class. */
    private Reply openVnList(Params p, Session session) {
        JsonArray list = new JsonArray();
        for (JsonElement element : session.account.payList) {
            JsonObject pay = element.getAsJsonObject();
            JsonObject vn = new JsonObject();
            vn.addProperty("appEName", text(pay, "appEName"));
            vn.addProperty("appID", appID(store.subjects(), text(pay, "appEName")));
            // payList keeps the pay screens' form (2099-12-31T23:59:59.000Z); this list is shown as is
            vn.addProperty("endTime", text(pay, "endTime").replace('T', ' ').replaceFirst("\\.\\d+Z$", ""));
            vn.addProperty("title", text(pay, "vnName"));
            list.add(vn);
        }
        return Reply.ok(list);
    }

    /** myPage/saveNickName: nickName. */
    private Reply saveNickName(Params p, Session session) {
        session.account.nickName = p.require("nickName");
        return Reply.ok("修改成功", null);
    }

    /** myPage/setPwd: type 1 newPwd (no password yet); type 2 oldPwd, newPwd. md5 hex. */
    private Reply setPwd(Params p, Session session) {
        Account account = session.account;
        String newPwd = p.require("newPwd");
        switch (p.requireInt("type")) {
            case SET_PWD:
                if (account.hasPassword()) return Reply.fail("已设置密码，请使用修改密码");
                break;
            case CHANGE_PWD:
                if (!account.hasPassword() || !account.passWord.equalsIgnoreCase(p.require("oldPwd"))) {
                    return Reply.fail("原密码错误");
                }
                break;
            default:
                return Reply.fail("不支持的类型");
        }
        account.passWord = newPwd.toLowerCase();
        return Reply.ok("设置成功", null);
    }

    /**
     * myPage/changePhone: type, phone, verifyCode. Type 1 checks the code of the account's phone;
     * type 2, after that, binds a free phone with its code: it becomes the login name.
     */
    private Reply changePhone(Params p, Session session) {
        Account account = session.account;
        String phone = p.require("phone");
        int type = p.requireInt("type");
        if (type == OLD_PHONE) {
            if (!phone.equals(account.phone)) return Reply.fail("手机号与当前账号不符");
        } else if (type == NEW_PHONE) {
            if (!phoneChecked.contains(account.userID)) return Reply.fail("请先验证原手机号");
            if (store.accountByPhone(phone) != null) return Reply.fail("该手机号已被注册");
        } else {
            return Reply.fail("不支持的类型");
        }
        if (!store.consumeVerifyCode(phone, p.require("verifyCode"))) return Reply.fail("验证码错误");
        if (type == OLD_PHONE) {
            phoneChecked.add(account.userID);
        } else {
            phoneChecked.remove(account.userID);
            account.phone = phone;
            account.userName = phone;
        }
        return Reply.ok("验证成功", null);
    }

    /** myPage/logoutUser: phone, verifyCode. Deletes the account; it can log in no more. */
    private Reply logoutUser(Params p, Session session) {
        Account account = session.account;
        String phone = p.require("phone");
        if (!phone.equals(account.phone)) return Reply.fail("手机号与当前账号不符");
        if (!store.consumeVerifyCode(phone, p.require("verifyCode"))) return Reply.fail("验证码错误");
        store.removeAccount(account);
        return Reply.ok("注销成功", null);
    }

    /** myPage/exitLogin: closes the caller's session. */
    private Reply exitLogin(Params p, Session session) {
        store.closeSession(session.guid);
        return Reply.ok("退出成功", null);
    }

    /** The AppID of the app node with this AppEName in the subject tree, or 0. */
    private static int appID(JsonArray nodes, String appEName) {
        for (JsonElement element : nodes) {
            JsonObject node = element.getAsJsonObject();
            if (appEName.equals(text(node, "AppEName"))) return node.get("AppID").getAsInt();
            for (String children : new String[]{"Childs", "applist"}) {
                if (node.has(children) && node.get(children).isJsonArray()) {
                    int found = appID(node.getAsJsonArray(children), appEName);
                    if (found != 0) return found;
                }
            }
        }
        return 0;
    }

    private static String text(JsonObject node, String key) {
        JsonElement value = node.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
