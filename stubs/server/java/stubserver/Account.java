// Stand-in for the unavailable backend (stubs/server): one user account.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

/**
 * An account as seed.json lists it ("accounts"); visitors are created on the fly. The user object
 * sent on login has the app's UserLoginMo keys ({@link #toUserJson}).
 */
public final class Account {
    public int userID;
    /** The login name: the phone number for registered users; null for visitors. */
    public String userName;
    public String phone;
    /** md5 hex of the password, as the app sends it (Md5Tool.encode); null when none is set. */
    public String passWord;
    public String nickName;
    /** The chosen subject (home/saveAppID); 0 and "" before a choice. */
    public int appID;
    public String appEName = "";
    public String appCName = "";
    public boolean visitor;
    /** A visitor's device code (login type 1, soleCode). */
    public String soleCode;
    /** Bought classes, PayMo objects: appEName, vn, vnName, startTime, endTime, server, buttonName. */
    public JsonArray payList = new JsonArray();
    /** The account's balance (yuan) and exam coins, as myPage/learnerInfo reports them. */
    public double balanceSum;
    public int testCoinSum;
    /** The day (yyyy-MM-dd) the daily video award was last given, or null. */
    public String videoAwardDay;

    /** payList's end-time form, the one the app's pay screens parse. */
    static final String END_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    /**
     * The latest end time of a payList class of the subject that has not ended, among the given
     * vns (any vn when null); null when there is none. Every group's "owns" rule goes through it.
     */
    public String liveUntil(String appEName, Collection<Integer> vns) {
        String now = new SimpleDateFormat(END_TIME).format(new Date());
        String until = null;
        for (JsonElement element : payList) {
            JsonObject pay = element.getAsJsonObject();
            String end = pay.has("endTime") ? pay.get("endTime").getAsString() : "";
            if (appEName.equals(pay.get("appEName").getAsString())
                    && (vns == null || vns.contains(pay.get("vn").getAsInt()))
                    && end.compareTo(now) > 0 && (until == null || end.compareTo(until) > 0)) {
                until = end;
            }
        }
        return until;
    }

    public boolean hasPassword() {
        return passWord != null && !passWord.isEmpty();
    }

    /** The UserLoginMo object for this account and session guid. */
    public JsonObject toUserJson(String guid) {
        JsonObject user = new JsonObject();
        user.addProperty("appEName", appEName == null ? "" : appEName);
        user.addProperty("appID", appID);
        user.addProperty("guid", guid);
        user.addProperty("hasPwd", hasPassword() ? 1 : 0);
        user.addProperty("nickName", nickName == null ? "" : nickName);
        user.addProperty("appCName", appCName == null ? "" : appCName);
        user.addProperty("isVisitor", visitor);
        user.add("payList", payList == null ? new JsonArray() : payList.deepCopy());
        user.addProperty("userID", userID);
        if (userName != null) user.addProperty("userName", userName);
        return user;
    }
}
