// Stand-in for the unavailable backend (stubs/server): the home screen's HomeApi endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * HomeApi of the home screen: home/banner, home/hot, home/examGuide, home/examGuideContent,
 * home/protocolUpdateDate, testCoin/taskStatus and pay/judgeVip (sprint/moduleOpenTime is
 * SprintHandlers').
 * Seed section "home": protocolUpdateDate, "subjects" by appEName (banners, hot, examGuide
 * groups whose children carry their Content) and "dayTasks"
 * (userID -> the tasks already done today when the server starts: cptTest, mockTest, seeVideo).
 */
public final class HomeHandlers {
    static final String[] TASKS = {"cptTest", "mockTest", "seeVideo"};

    private final Store store;
    private final JsonObject home;
    /** userID -> tasks done on {@link #taskDay}; cleared when the day changes. */
    private final Map<Integer, Set<String>> tasksDone = new HashMap<>();
    private LocalDate taskDay = LocalDate.now();

    private HomeHandlers(Store store) {
        this.store = store;
        JsonElement section = store.section("home");
        home = section != null && section.isJsonObject() ? section.getAsJsonObject() : new JsonObject();
        if (home.has("dayTasks")) {
            for (Map.Entry<String, JsonElement> e : home.getAsJsonObject("dayTasks").entrySet()) {
                Set<String> done = new HashSet<>();
                for (JsonElement task : e.getValue().getAsJsonArray()) done.add(task.getAsString());
                tasksDone.put(Integer.valueOf(e.getKey()), done);
            }
        }
    }

    public static void register(Routes routes, Store store) {
        HomeHandlers h = new HomeHandlers(store);
        routes.session("home/banner", h::banner)
              .session("home/hot", h::hot)
              .session("home/examGuide", h::examGuide)
              .session("home/examGuideContent", h::examGuideContent)
              .open("home/protocolUpdateDate", h::protocolUpdateDate)
              .session("testCoin/taskStatus", h::taskStatus)
              .session("pay/judgeVip", h::judgeVip);
    }

    /** home/banner: the banners (BannerMo) of the caller's subject; see {@link #list}. */
    private Reply banner(Params p, Session session) {
        return list(subject(session.account.appEName), "banners");
    }

    /** home/hot: appEName; the hot list (HotMo). */
    private Reply hot(Params p, Session session) {
        return list(subject(p.require("appEName")), "hot");
    }

    /** home/examGuide: appEName; the guide groups (Title, Childs) without the children's Content. */
    private Reply examGuide(Params p, Session session) {
        JsonArray groups = subject(p.require("appEName")).getAsJsonArray("examGuide");
        if (groups == null || groups.size() == 0) return Reply.noData();
        JsonArray menu = groups.deepCopy();
        for (JsonElement group : menu) {
            for (JsonElement child : group.getAsJsonObject().getAsJsonArray("Childs")) {
                child.getAsJsonObject().remove("Content");
            }
        }
        return Reply.ok(menu);
    }

    /** home/examGuideContent: appEName, ID; ExamGuideDescMo holding the one child of that ID. */
    private Reply examGuideContent(Params p, Session session) {
        String id = p.require("ID");
        JsonArray groups = subject(p.require("appEName")).getAsJsonArray("examGuide");
        if (groups != null) for (JsonElement group : groups) {
            JsonObject g = group.getAsJsonObject();
            for (JsonElement element : g.getAsJsonArray("Childs")) {
                JsonObject child = element.getAsJsonObject();
                if (!id.equals(child.get("ID").getAsString())) continue;
                JsonObject desc = new JsonObject();
                desc.addProperty("ID", id);
                desc.addProperty("AppID", child.get("AppID").getAsInt());
                desc.addProperty("ParentID", child.get("PID").getAsInt());
                desc.addProperty("TopID", child.get("topID").getAsInt());
                desc.addProperty("SortID", child.get("SortID").getAsInt());
                desc.addProperty("Title", child.get("Title").getAsString());
                desc.addProperty("SubTitle", g.get("Title").getAsString());
                desc.addProperty("Content", child.get("Content").getAsString());
                desc.addProperty("Analyst", "");
                desc.addProperty("OssUrl", "");
                desc.addProperty("OperateTime", child.get("OperateTime").getAsString());
                desc.addProperty("OperateUserID", 0);
                JsonArray listData = new JsonArray();
                listData.add(desc);
                JsonObject data = new JsonObject();
                data.addProperty("listCount", 1);
                data.add("listData", listData);
                return Reply.ok(data);
            }
        }
        return Reply.fail("指南不存在");
    }

    /** home/protocolUpdateDate: {"updateTime": the date the privacy policy last changed}. */
    private Reply protocolUpdateDate(Params p, Session ignored) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("updateTime", home.has("protocolUpdateDate") ? home.get("protocolUpdateDate").getAsString() : "");
        return Reply.ok(data);
    }

    /** testCoin/taskStatus: whether today's tasks are done (cptTestIsSuc, mockTestIsSuc, seeVideoIsSuc). */
    private Reply taskStatus(Params p, Session session) {
        Set<String> done = doneToday(session.account.userID);
        // the video task is done once today's video award was given (VideoHandlers.taskAward)
        if (LocalDate.now().toString().equals(session.account.videoAwardDay)) done.add("seeVideo");
        Map<String, Boolean> data = new LinkedHashMap<>();
        for (String task : TASKS) data.put(task + "IsSuc", done.contains(task));
        return Reply.ok(data);
    }

    private Set<String> doneToday(int userID) {
        if (!LocalDate.now().equals(taskDay)) {
            tasksDone.clear();
            taskDay = LocalDate.now();
        }
        return tasksDone.computeIfAbsent(userID, k -> new HashSet<>());
    }

    /** pay/judgeVip: appEName; {"isVip": the account owns a class of that subject that has not ended}. */
    private Reply judgeVip(Params p, Session session) {
        String appEName = p.require("appEName");
        boolean vip = session.account.liveUntil(appEName, null) != null;
        Map<String, Boolean> data = new LinkedHashMap<>();
        data.put("isVip", vip);
        return Reply.ok(data);
    }

    /** The seed of a subject, or an empty object for a subject the seed does not know. */
    private JsonObject subject(String appEName) {
        JsonObject subjects = home.getAsJsonObject("subjects");
        JsonElement subject = subjects == null || appEName == null ? null : subjects.get(appEName);
        return subject != null && subject.isJsonObject() ? subject.getAsJsonObject() : new JsonObject();
    }

    /** Banners or hot items; a seeded contentUrl names a page of the server's /h5/. */
    private Reply list(JsonObject subject, String key) {
        JsonArray items = subject.getAsJsonArray(key);
        if (items == null || items.size() == 0) return Reply.noData();
        JsonArray copy = items.deepCopy();
        for (JsonElement item : copy) {
            JsonObject o = item.getAsJsonObject();
            String url = o.get("contentUrl").getAsString();
            if (!url.isEmpty()) o.addProperty("contentUrl", store.webBase + url);
        }
        return Reply.ok(copy);
    }
}
