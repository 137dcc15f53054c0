// Stand-in for the unavailable backend (stubs/server): the sprint/* endpoints of HomeApi.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HomeApi's sprint endpoints (biz_home/api/HomeApi.java): moduleOpenTime, videoList_new,
 * testPaperCptList and the shorthand cards (chapterList, getCptTest, getSaveTest,
 * getSaveTestCount, saveTestHistory, deleteSaveTest), from the seed section "sprint".
 * VIP means the account's payList holds an unexpired entry for the subject. Saved shorthand
 * progress is kept per user and chapter, newest first.
 */
public final class SprintHandlers {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final JsonObject seed;
    /** userID → "cptAppEName/cptID" → UserHistory objects (AllTestID, ChildTableID, CreateTime, IsGrasp), newest first. */
    private final Map<Integer, Map<String, List<JsonObject>>> progress = new HashMap<>();

    private SprintHandlers(Store store) {
        this.store = store;
        JsonElement section = store.section("sprint");
        seed = section == null ? new JsonObject() : section.getAsJsonObject();
    }

    public static void register(Routes routes, Store store) {
        SprintHandlers h = new SprintHandlers(store);
        routes.session("sprint/moduleOpenTime", h::moduleOpenTime)
              .session("sprint/videoList_new", h::videoList)
              .session("sprint/testPaperCptList", h::testPaperCptList)
              .session("sprint/shorthand/chapterList", h::chapterList)
              .session("sprint/shorthand/getSaveTestCount", h::getSaveTestCount)
              .session("sprint/shorthand/getCptTest", h::getCptTest)
              .session("sprint/shorthand/getSaveTest", h::getSaveTest)
              .session("sprint/shorthand/saveTestHistory", h::saveTestHistory)
              .session("sprint/shorthand/deleteSaveTest", h::deleteSaveTest);
    }

    /** moduleOpenTime: appEName. SprintOpenTimeMo: days to the exam, and 1 for each module open today. */
    private Reply moduleOpenTime(Params p, Session session) {
        JsonObject module = bySubject("modules", p.require("appEName"));
        LocalDate today = LocalDate.now();
        JsonObject out = new JsonObject();
        out.addProperty("diffDate", module == null ? 0
                : ChronoUnit.DAYS.between(today, LocalDate.parse(module.get("examDate").getAsString())));
        for (String open : new String[]{"shorthandOpen", "sprintOpen", "testPaperOpen"}) {
            boolean isOpen = module != null && !today.isBefore(LocalDate.parse(module.get(open).getAsString()));
            out.addProperty(open, isOpen ? 1 : 0);
        }
        return Reply.ok(out);
    }

    /** videoList_new: appID, appEName. SprintVideoMo: isVip and the packages (menuName, child videos). */
    private Reply videoList(Params p, Session session) {
        int appID = p.requireInt("appID");
        String appEName = p.require("appEName");
        JsonObject app = store.findApp(appID);
        if (app == null || !appEName.equals(app.get("AppEName").getAsString())) return Reply.fail("科目不存在");
        JsonArray videos = seed.has("videos") && seed.getAsJsonObject("videos").has(appEName)
                ? seed.getAsJsonObject("videos").getAsJsonArray(appEName).deepCopy() : new JsonArray();
        JsonObject out = new JsonObject();
        out.addProperty("isVip", isVip(session.account, appEName));
        out.add("videoList", videos);
        return Reply.ok(out);
    }

    /** testPaperCptList: appEName. SecretQuestionMo: IsVip, the paper tree and the user's done counts. */
    private Reply testPaperCptList(Params p, Session session) {
        String appEName = p.require("appEName");
        JsonElement papers = seed.has("papers") ? seed.getAsJsonObject("papers").get(appEName) : null;
        if (papers == null || papers.getAsJsonArray().size() == 0) return Reply.noData();
        JsonElement done = seed.has("paperDone")
                ? seed.getAsJsonObject("paperDone").get(String.valueOf(session.account.userID)) : null;
        JsonObject out = new JsonObject();
        out.addProperty("IsVip", isVip(session.account, appEName));
        out.add("Nodes", papers.deepCopy());
        out.add("UserTestInfo", done == null ? new JsonArray() : done.deepCopy());
        return Reply.ok(out);
    }

    /** shorthand/chapterList: appEName. ShorthandMenuMo: the subject's chapter tree with IsVip. */
    private Reply chapterList(Params p, Session session) {
        String appEName = p.require("appEName");
        JsonObject menu = bySubject("shorthand", appEName);
        if (menu == null) return Reply.noData();
        JsonObject out = menu.deepCopy();
        out.addProperty("IsVip", isVip(session.account, appEName));
        out.addProperty("LoginState", 1);
        out.addProperty("State", 1);
        out.addProperty("msg", "");
        return Reply.ok(out);
    }

    /** shorthand/getSaveTestCount: appEName, cptAppEName, cptID. {hasGrasp, notGrasp} of the saved cards. */
    private Reply getSaveTestCount(Params p, Session session) {
        p.require("appEName");
        int grasped = 0, notGrasped = 0;
        for (JsonObject history : saved(session, p.require("cptAppEName"), p.requireInt("cptID"))) {
            if (history.get("IsGrasp").getAsInt() == 1) grasped++;
            else notGrasped++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("hasGrasp", grasped);
        out.addProperty("notGrasp", notGrasped);
        return Reply.ok(out);
    }

    /** shorthand/getCptTest: appEName, cptAppEName, cptID. ShorthandCptTestMo: the chapter's cards and the user's saves. */
    private Reply getCptTest(Params p, Session session) {
        p.require("appEName");
        String cptAppEName = p.require("cptAppEName");
        int cptID = p.requireInt("cptID");
        JsonArray styleItems = cards(cptAppEName, cptID);
        JsonArray history = new JsonArray();
        for (JsonObject saved : saved(session, cptAppEName, cptID)) history.add(saved.deepCopy());
        JsonObject out = testHead(cptAppEName);
        out.add("StyleItems", styleItems);
        out.add("UserHistory", history);
        return Reply.ok(out);
    }

    /** shorthand/getSaveTest: appEName, cptAppEName, cptID, isGrasp. ShorthandSaveTestMo: the cards saved with that isGrasp. */
    private Reply getSaveTest(Params p, Session session) {
        p.require("appEName");
        String cptAppEName = p.require("cptAppEName");
        int cptID = p.requireInt("cptID");
        int isGrasp = p.requireInt("isGrasp");
        List<JsonObject> saved = saved(session, cptAppEName, cptID);
        JsonArray test = new JsonArray();
        for (JsonElement element : cards(cptAppEName, cptID)) {
            JsonObject styleItem = element.getAsJsonObject();
            JsonArray kept = new JsonArray();
            for (JsonElement item : styleItem.getAsJsonArray("TestItems")) {
                JsonObject history = find(saved, item.getAsJsonObject());
                if (history != null && history.get("IsGrasp").getAsInt() == isGrasp) kept.add(item);
            }
            if (kept.size() == 0) continue;
            styleItem.add("TestItems", kept);
            styleItem.addProperty("TestCount", kept.size());
            test.add(styleItem);
        }
        JsonObject out = testHead(cptAppEName);
        out.add("notFound", new JsonArray());
        out.add("test", test);
        return Reply.ok(out);
    }

    /** shorthand/saveTestHistory: appEName, cptAppEName, cptID, allTestID, childTableID, isGrasp (0/1). */
    private Reply saveTestHistory(Params p, Session session) {
        p.require("appEName");
        String cptAppEName = p.require("cptAppEName");
        int cptID = p.requireInt("cptID");
        JsonObject card = new JsonObject();
        card.addProperty("AllTestID", p.requireInt("allTestID"));
        card.addProperty("ChildTableID", p.requireInt("childTableID"));
        int isGrasp = p.requireInt("isGrasp");
        if (isGrasp != 0 && isGrasp != 1) return Reply.fail("参数 isGrasp 不正确");
        boolean known = false;
        for (JsonElement styleItem : cards(cptAppEName, cptID)) {
            if (find(styleItem.getAsJsonObject().getAsJsonArray("TestItems"), card) != null) known = true;
        }
        if (!known) return Reply.fail("试题不存在");
        List<JsonObject> saved = progress.computeIfAbsent(session.account.userID, k -> new HashMap<>())
                .computeIfAbsent(key(cptAppEName, cptID), k -> new ArrayList<>());
        saved.remove(find(saved, card));
        card.addProperty("CreateTime", LocalDateTime.now().format(TIME));
        card.addProperty("IsGrasp", isGrasp);
        saved.add(0, card);
        return Reply.ok("保存成功", null);
    }

    /** shorthand/deleteSaveTest: appEName, cptAppEName, cptID. Forgets the user's saves of the chapter. */
    private Reply deleteSaveTest(Params p, Session session) {
        p.require("appEName");
        String key = key(p.require("cptAppEName"), p.requireInt("cptID"));
        Map<String, List<JsonObject>> mine = progress.get(session.account.userID);
        if (mine != null) mine.remove(key);
        return Reply.ok("删除成功", null);
    }

    // ---- helpers ----

    private JsonObject bySubject(String name, String appEName) {
        if (!seed.has(name)) return null;
        JsonElement element = seed.getAsJsonObject(name).get(appEName);
        return element == null ? null : element.getAsJsonObject();
    }

    /** The chapter's StyleItems (a copy) with TestCount filled in; empty when there are none. */
    private JsonArray cards(String cptAppEName, int cptID) {
        JsonObject byApp = seed.has("cards") ? seed.getAsJsonObject("cards").getAsJsonObject(cptAppEName) : null;
        JsonElement items = byApp == null ? null : byApp.get(String.valueOf(cptID));
        JsonArray out = items == null ? new JsonArray() : items.getAsJsonArray().deepCopy();
        for (JsonElement styleItem : out) {
            JsonObject item = styleItem.getAsJsonObject();
            item.addProperty("TestCount", item.getAsJsonArray("TestItems").size());
        }
        return out;
    }

    private List<JsonObject> saved(Session session, String cptAppEName, int cptID) {
        Map<String, List<JsonObject>> mine = progress.get(session.account.userID);
        List<JsonObject> saved = mine == null ? null : mine.get(key(cptAppEName, cptID));
        return saved == null ? new ArrayList<>() : saved;
    }

    /** The element of [list] that is the same card (AllTestID and ChildTableID) as [card], or null. */
    private static JsonObject find(Iterable<? extends JsonElement> list, JsonObject card) {
        for (JsonElement element : list) {
            JsonObject item = element.getAsJsonObject();
            if (item.get("AllTestID").getAsInt() == card.get("AllTestID").getAsInt()
                    && item.get("ChildTableID").getAsInt() == card.get("ChildTableID").getAsInt()) return item;
        }
        return null;
    }

    private static String key(String cptAppEName, int cptID) {
        return cptAppEName + "/" + cptID;
    }

    private static JsonObject testHead(String cptAppEName) {
        JsonObject out = new JsonObject();
        out.addProperty("APPEName", cptAppEName);
        out.addProperty("GenDate", LocalDateTime.now().format(TIME));
        out.addProperty("ReturnMessage", "");
        return out;
    }

    /** An unexpired payList entry for the subject. */
    private static boolean isVip(Account account, String appEName) {
        return account.liveUntil(appEName, null) != null;
    }
}
