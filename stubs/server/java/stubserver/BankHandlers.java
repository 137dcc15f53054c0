// Stand-in for the unavailable backend (stubs/server): the question bank (HomeApi testBank/*).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * HomeApi testBank/*: statistics, cptList, pastTestList, simulateTestList, redoCptTest,
 * errorTestList, testFavList, testNoteList, deleteTest, deleteAllTest, getDialogueList.
 * <p>
 * Seed section "testBank": "vipVn" (the classes, by vn, that open the bank), "subjects" (per
 * appEName: the chapter tree "chapters", the papers "pastPapers" and "mockPapers" as groups of
 * papers, the "questions" of the mistake/favourite/note books, the "dialogues") and "users" (per
 * userID and appEName: "done" counts per chapter or paper, "lastCptID", and the AllTestIDs of
 * "errors", "favs" and "notes"). The bank is open for an account whose payList holds an unexpired
 * class of the subject with one of those vn.
 */
public final class BankHandlers {
    /** deleteTest / deleteAllTest types, as BankPointActivity sends them. */
    static final int ERROR = 1, NOTES = 2, COLLECT = 3;

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject seed;
    /** Per user and subject ("userID/appEName"), loaded from the seed on first use. */
    private final Map<String, UserBank> users = new HashMap<>();

    /** One user's practice state in one subject. */
    static final class UserBank {
        /** CptID -> UserTestInfo (CptID, TestCount, RightCount, ErrorCount, LastTime). */
        final Map<Integer, JsonObject> done = new LinkedHashMap<>();
        int lastCptID;
        final Set<Integer> errors = new LinkedHashSet<>();
        final Set<Integer> favs = new LinkedHashSet<>();
        /** AllTestID -> note text. */
        final Map<Integer, String> notes = new LinkedHashMap<>();
    }

    private BankHandlers(Store store) {
        JsonElement section = store.section("testBank");
        this.seed = section != null && section.isJsonObject() ? section.getAsJsonObject() : new JsonObject();
    }

    public static void register(Routes routes, Store store) {
        BankHandlers h = new BankHandlers(store);
        routes.session("testBank/statistics", h::statistics)
              .session("testBank/cptList", (p, s) -> h.menu(p, s, "chapters"))
              .session("testBank/pastTestList", (p, s) -> h.menu(p, s, "pastPapers"))
              .session("testBank/simulateTestList", (p, s) -> h.menu(p, s, "mockPapers"))
              .session("testBank/redoCptTest", h::redoCptTest)
              .session("testBank/errorTestList", (p, s) -> h.book(p, s, ERROR))
              .session("testBank/testNoteList", (p, s) -> h.book(p, s, NOTES))
              .session("testBank/testFavList", (p, s) -> h.book(p, s, COLLECT))
              .session("testBank/deleteTest", h::deleteTest)
              .session("testBank/deleteAllTest", h::deleteAllTest)
              .session("testBank/getDialogueList", h::dialogueList);
    }

    /** statistics: appEName. BankMo: chapter and past-paper progress, right rate, bank validity. */
    private Reply statistics(Params p, Session session) {
        String appEName = p.require("appEName");
        UserBank user = user(session, appEName);
        List<JsonObject> chapters = leaves(subject(appEName), "chapters");
        List<JsonObject> papers = leaves(subject(appEName), "pastPapers");
        int testSum = 0, finishSum = 0, right = 0, cptDone = 0;
        for (JsonObject chapter : chapters) {
            testSum += intOf(chapter, "TestNum");
            JsonObject info = user.done.get(intOf(chapter, "ID"));
            if (info == null) continue;
            finishSum += intOf(info, "TestCount");
            right += intOf(info, "RightCount");
            if (intOf(info, "TestCount") > 0) cptDone++;
        }
        int pastDone = 0;
        for (JsonObject paper : papers) {
            JsonObject info = user.done.get(intOf(paper, "ID"));
            if (info != null && intOf(info, "TestCount") > 0) pastDone++;
        }
        String validUntil = bankValidUntil(session.account, appEName);
        JsonObject bank = new JsonObject();
        bank.addProperty("cptDoTestNum", cptDone);
        bank.addProperty("cptSum", chapters.size());
        bank.addProperty("finishSum", finishSum);
        bank.addProperty("pastDoTestNum", pastDone);
        bank.addProperty("pastSum", papers.size());
        bank.addProperty("rightPercent", finishSum == 0 ? "0%" : new DecimalFormat("0.#").format(right * 100f / finishSum) + "%");
        bank.addProperty("testSum", testSum);
        bank.addProperty("validTime", validUntil == null ? "" : "有效期至" + validUntil.substring(0, 10));
        return Reply.ok(bank);
    }

    /** cptList / pastTestList / simulateTestList: appEName. ChapterMenuMo of the tree in [key]. */
    private Reply menu(Params p, Session session, String key) {
        String appEName = p.require("appEName");
        UserBank user = user(session, appEName);
        boolean vip = bankValidUntil(session.account, appEName) != null;
        JsonArray tree = new JsonArray();
        JsonObject subject = subject(appEName);
        if (subject != null && subject.has(key)) {
            for (JsonElement node : subject.getAsJsonArray(key)) tree.add(node(node.getAsJsonObject(), user, vip));
        }
        JsonArray infos = new JsonArray();
        for (JsonObject info : user.done.values()) infos.add(info.deepCopy());
        JsonObject last = new JsonObject();
        last.addProperty("CptID", user.lastCptID);
        JsonObject menu = new JsonObject();
        menu.addProperty("IsVip", vip);
        menu.add("TestData", tree);
        menu.add("CptLastStudy", last);
        menu.add("UserTestInfo", infos);
        return Reply.ok(menu);
    }

    /** A ChapterTestData node: a group's TestNum and DoneNum are its children's sums. */
    private static JsonObject node(JsonObject seedNode, UserBank user, boolean vip) {
        JsonObject node = new JsonObject();
        JsonArray childs = new JsonArray();
        int testNum = 0, doneNum = 0;
        if (seedNode.has("Childs") && seedNode.getAsJsonArray("Childs").size() > 0) {
            for (JsonElement child : seedNode.getAsJsonArray("Childs")) {
                JsonObject c = node(child.getAsJsonObject(), user, vip);
                testNum += intOf(c, "TestNum");
                doneNum += intOf(c, "DoneNum");
                childs.add(c);
            }
        } else {
            testNum = intOf(seedNode, "TestNum");
            JsonObject info = user.done.get(intOf(seedNode, "ID"));
            doneNum = info == null ? 0 : intOf(info, "TestCount");
        }
        node.add("Childs", childs);
        node.addProperty("DoneNum", doneNum);
        node.addProperty("ID", intOf(seedNode, "ID"));
        node.addProperty("IsHide", "0");
        node.addProperty("Name", seedNode.get("Name").getAsString());
        node.addProperty("NodeType", childs.size() == 0 ? "leaf" : "group");
        node.addProperty("PermissionID", 0);
        node.addProperty("TestNum", testNum);
        node.addProperty("lock", vip ? 0 : 1);
        return node;
    }

    /** redoCptTest: appEName, cptID. Clears the chapter's counts and its mistakes (not favourites or notes). */
    private Reply redoCptTest(Params p, Session session) {
        String appEName = p.require("appEName");
        int cptID = p.requireInt("cptID");
        boolean known = false;
        for (JsonObject chapter : leaves(subject(appEName), "chapters")) known |= intOf(chapter, "ID") == cptID;
        if (!known) return Reply.fail("章节不存在");
        UserBank user = user(session, appEName);
        user.done.remove(cptID);
        for (JsonObject question : questions(appEName)) {
            if (intOf(question, "CptID") == cptID) user.errors.remove(intOf(question, "AllTestID"));
        }
        return Reply.ok("重置成功", null);
    }

    /** errorTestList / testNoteList / testFavList: appEName. ExamDataMo of that book's questions. */
    private Reply book(Params p, Session session, int type) {
        String appEName = p.require("appEName");
        UserBank user = user(session, appEName);
        Set<Integer> ids = type == ERROR ? user.errors : type == COLLECT ? user.favs : user.notes.keySet();
        // questions grouped by style, in seed order
        Map<String, JsonObject> tests = new LinkedHashMap<>();
        JsonArray userFav = new JsonArray();
        JsonArray userNote = new JsonArray();
        for (JsonObject question : questions(appEName)) {
            int allTestID = intOf(question, "AllTestID");
            if (user.favs.contains(allTestID)) userFav.add(key(question, null));
            if (user.notes.containsKey(allTestID)) userNote.add(key(question, user.notes.get(allTestID)));
            if (!ids.contains(allTestID)) continue;
            String style = question.get("Style").getAsString();
            JsonObject test = tests.computeIfAbsent(style, s -> {
                JsonObject t = new JsonObject();
                t.addProperty("Explain", "");
                t.addProperty("Score", 1.0);
                t.addProperty("Style", s);
                t.addProperty("StyleID", intOf(question, "StyleID"));
                t.addProperty("SubType", "");
                t.addProperty("TestCount", 0);
                t.add("TestItems", new JsonArray());
                t.addProperty("Type", "ATEST");
                return t;
            });
            JsonObject item = question.deepCopy();
            item.remove("Style");
            item.addProperty("IsFav", user.favs.contains(allTestID) ? 1 : 0);
            item.addProperty("UserNoteContent", user.notes.getOrDefault(allTestID, ""));
            item.addProperty("styleID", intOf(question, "StyleID"));
            item.addProperty("testCount", 1);
            test.getAsJsonArray("TestItems").add(item);
            test.addProperty("TestCount", test.getAsJsonArray("TestItems").size());
        }
        JsonArray test = new JsonArray();
        tests.values().forEach(test::add);
        JsonObject data = new JsonObject();
        data.addProperty("APPEName", appEName);
        data.addProperty("GenDate", LocalDateTime.now().format(TIME));
        data.addProperty("ReturnMessage", "");
        data.add("UserFav", userFav);
        data.add("UserHistory", new JsonArray());
        data.add("UserNote", userNote);
        data.add("notFound", new JsonArray());
        data.add("test", test);
        return Reply.ok(data);
    }

    /** deleteTest: type (1 mistake, 2 note, 3 favourite), appEName, cptID, testID, childID. */
    private Reply deleteTest(Params p, Session session) {
        int type = p.requireInt("type");
        String appEName = p.require("appEName");
        int cptID = p.requireInt("cptID");
        int testID = p.requireInt("testID");
        int childID = p.getInt("childID", 0);
        UserBank user = user(session, appEName);
        for (JsonObject question : questions(appEName)) {
            if (intOf(question, "ATestID") != testID || intOf(question, "CptID") != cptID
                    || intOf(question, "ChildTableID") != childID) continue;
            Integer allTestID = intOf(question, "AllTestID");
            boolean removed;
            switch (type) {
                case ERROR: removed = user.errors.remove(allTestID); break;
                case NOTES: removed = user.notes.remove(allTestID) != null; break;
                case COLLECT: removed = user.favs.remove(allTestID); break;
                default: return Reply.fail("类型错误");
            }
            return removed ? Reply.ok("删除成功", null) : Reply.fail("记录不存在");
        }
        return Reply.fail("试题不存在");
    }

    /** deleteAllTest: type, appEName. Empties that book of the subject. */
    private Reply deleteAllTest(Params p, Session session) {
        int type = p.requireInt("type");
        UserBank user = user(session, p.require("appEName"));
        switch (type) {
            case ERROR: user.errors.clear(); break;
            case NOTES: user.notes.clear(); break;
            case COLLECT: user.favs.clear(); break;
            default: return Reply.fail("类型错误");
        }
        return Reply.ok("删除成功", null);
    }

    /** getDialogueList: appEName. List<DialogueMo> of the subject (empty when it has none). */
    private Reply dialogueList(Params p, Session session) {
        JsonObject subject = subject(p.require("appEName"));
        JsonArray dialogues = subject != null && subject.has("dialogues") ? subject.getAsJsonArray("dialogues") : new JsonArray();
        return Reply.ok(dialogues.deepCopy());
    }

    // ---- seed and state ----

    private JsonObject subject(String appEName) {
        JsonObject subjects = seed.has("subjects") ? seed.getAsJsonObject("subjects") : new JsonObject();
        return subjects.has(appEName) ? subjects.getAsJsonObject(appEName) : null;
    }

    private List<JsonObject> questions(String appEName) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject subject = subject(appEName);
        if (subject != null && subject.has("questions")) {
            for (JsonElement q : subject.getAsJsonArray("questions")) out.add(q.getAsJsonObject());
        }
        return out;
    }

    /** The chapters (or papers) of a tree that have no children. */
    private static List<JsonObject> leaves(JsonObject subject, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (subject != null && subject.has(key)) collectLeaves(subject.getAsJsonArray(key), out);
        return out;
    }

    private static void collectLeaves(JsonArray nodes, List<JsonObject> out) {
        for (JsonElement element : nodes) {
            JsonObject node = element.getAsJsonObject();
            if (node.has("Childs") && node.getAsJsonArray("Childs").size() > 0) collectLeaves(node.getAsJsonArray("Childs"), out);
            else out.add(node);
        }
    }

    /** UserFav / UserNote: the question's ChildID, CptID, TestID (and Note). */
    private static JsonObject key(JsonObject question, String note) {
        JsonObject key = new JsonObject();
        key.addProperty("ChildID", intOf(question, "ChildTableID"));
        key.addProperty("CptID", intOf(question, "CptID"));
        if (note != null) key.addProperty("Note", note);
        key.addProperty("TestID", intOf(question, "ATestID"));
        return key;
    }

    private UserBank user(Session session, String appEName) {
        int userID = session.account.userID;
        return users.computeIfAbsent(userID + "/" + appEName, k -> {
            UserBank user = new UserBank();
            JsonArray seeded = seed.has("users") ? seed.getAsJsonArray("users") : new JsonArray();
            for (JsonElement element : seeded) {
                JsonObject s = element.getAsJsonObject();
                if (intOf(s, "userID") != userID || !appEName.equals(s.get("appEName").getAsString())) continue;
                if (s.has("done")) for (JsonElement info : s.getAsJsonArray("done")) {
                    user.done.put(intOf(info.getAsJsonObject(), "CptID"), info.getAsJsonObject().deepCopy());
                }
                user.lastCptID = intOf(s, "lastCptID");
                if (s.has("errors")) for (JsonElement id : s.getAsJsonArray("errors")) user.errors.add(id.getAsInt());
                if (s.has("favs")) for (JsonElement id : s.getAsJsonArray("favs")) user.favs.add(id.getAsInt());
                if (s.has("notes")) for (JsonElement n : s.getAsJsonArray("notes")) {
                    user.notes.put(intOf(n.getAsJsonObject(), "AllTestID"), n.getAsJsonObject().get("Note").getAsString());
                }
            }
            return user;
        });
    }

    /**
     * The latest end time ("yyyy-MM-dd HH:mm:ss") of the account's unexpired classes of the subject
     * that open the bank (seed vipVn), or null when it has none.
     */
    private String bankValidUntil(Account account, String appEName) {
        Set<Integer> vipVn = new LinkedHashSet<>();
        if (seed.has("vipVn")) for (JsonElement vn : seed.getAsJsonArray("vipVn")) vipVn.add(vn.getAsInt());
        return account.liveUntil(appEName, vipVn);
    }

    private static int intOf(JsonObject node, String key) {
        JsonElement value = node.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }
}
