// Stand-in for the unavailable backend (stubs/server): the lesson endpoints of HomeApi.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * HomeApi (biz_home/api/HomeApi.java): lesson/menuList, lesson/chapterList, lesson/knobList,
 * lesson/getVideoHistory and lesson/getHandoutData. Content comes from seed.json "lessons" per
 * subject (appEName); the watch history is the user's {@link Store#videoHistory(int)}. Page types:
 * 1 key points (books → chapters → videos), 3 past papers, 6 free courses.
 */
public final class LessonHandlers {
    static final int KEY_POINTS = 1, PAST_PAPERS = 3, FREE = 6;

    private final Store store;

    private LessonHandlers(Store store) {
        this.store = store;
    }

    public static void register(Routes routes, Store store) {
        LessonHandlers h = new LessonHandlers(store);
        routes.session("lesson/menuList", h::menuList)
              .session("lesson/chapterList", h::chapterList)
              .session("lesson/knobList", h::knobList)
              .session("lesson/getVideoHistory", h::getVideoHistory)
              .session("lesson/getHandoutData", h::getHandoutData);
    }

    /**
     * lesson/menuList: appEName. The subject's course rows (CourseListMo) with the user's progress:
     * studyNum = videos of the row watched, lastVideoName = the latest one, validTime = the end
     * of the owned lesson class (free rows never end).
     */
    private Reply menuList(Params p, Session session) {
        String appEName = p.require("appEName");
        JsonObject subject = subject(appEName);
        if (subject == null) return Reply.noData();
        JsonArray rows = new JsonArray();
        for (JsonElement element : array(subject, "menu")) {
            JsonObject item = element.getAsJsonObject();
            int type = item.get("type").getAsInt();
            Set<String> videos = videoIDs(subject, type, session.account.appID);
            Set<String> seen = new HashSet<>();
            String last = null;
            for (JsonObject h : history(session, appEName, type)) {
                if (last == null) last = h.get("title").getAsString();
                if (videos.contains(h.get("videoID").getAsString())) seen.add(h.get("videoID").getAsString());
            }
            String end = lessonEnd(session.account, appEName);
            JsonObject row = new JsonObject();
            row.addProperty("title", item.get("title").getAsString());
            row.addProperty("desc", item.get("desc").getAsString());
            row.addProperty("imgUrl", item.get("imgUrl").getAsString());
            row.addProperty("videoSum", videos.size());
            row.addProperty("studyNum", seen.size());
            row.addProperty("lastVideoName", last == null ? "暂无" : last);
            row.addProperty("validTime", type == FREE ? "永久有效" : end == null ? "未开通" : end.substring(0, 10));
            rows.add(row);
        }
        return Reply.ok(rows);
    }

    /**
     * lesson/chapterList: appEName, appID, type. CptData: type 1 the books (SpeakBookMo), type 3
     * the past papers (SprintOldExamMo with SprintOldChild videos); isVip from the payList. 201
     * when the subject has none.
     */
    private Reply chapterList(Params p, Session session) {
        String appEName = p.require("appEName");
        int type = p.requireInt("type");
        JsonObject subject = subject(appEName);
        JsonArray list = new JsonArray();
        if (subject != null && type == KEY_POINTS) {
            for (JsonElement element : array(subject, "books")) {
                JsonObject book = element.getAsJsonObject().deepCopy();
                book.remove("chapters");
                list.add(book);
            }
        } else if (subject != null && type == PAST_PAPERS) {
            for (JsonElement element : array(subject, "pastPapers")) {
                JsonObject paper = element.getAsJsonObject().deepCopy();
                for (JsonElement video : paper.getAsJsonArray("data")) {
                    JsonObject v = video.getAsJsonObject();
                    v.addProperty("chapterMenu", paper.get("chapterMenu").getAsString());
                    unwatched(v);
                }
                list.add(paper);
            }
        } else if (type != KEY_POINTS && type != PAST_PAPERS) {
            return Reply.fail("不支持的类型 " + type);
        }
        if (list.size() == 0) return Reply.noData();
        return Reply.ok(cptData(list, session, appEName));
    }

    /**
     * lesson/knobList: appEName, bookID. CptData: the book's chapters (SpeakPointMo) with their
     * videos (SpeakPointChild); isVip from the payList.
     */
    private Reply knobList(Params p, Session session) {
        String appEName = p.require("appEName");
        int bookID = p.requireInt("bookID");
        JsonObject book = book(subject(appEName), bookID);
        if (book == null) return Reply.fail("教材不存在");
        JsonArray chapters = book.getAsJsonArray("chapters").deepCopy();
        for (JsonElement chapter : chapters) {
            for (JsonElement video : chapter.getAsJsonObject().getAsJsonArray("names")) {
                video.getAsJsonObject().addProperty("bookID", bookID);
                unwatched(video.getAsJsonObject());
            }
        }
        return Reply.ok(cptData(chapters, session, appEName));
    }

    /**
     * lesson/getVideoHistory: appEName, type. The user's history of that page type in the subject
     * (VideoHistoryMo), most recent first; percent = durationSee of durationSum.
     */
    private Reply getVideoHistory(Params p, Session session) {
        String appEName = p.require("appEName");
        int type = p.requireInt("type");
        JsonObject subject = subject(appEName);
        JsonArray list = new JsonArray();
        for (JsonObject h : history(session, appEName, type)) {
            JsonObject out = new JsonObject();
            String videoID = h.get("videoID").getAsString();
            int see = h.get("durationSee").getAsInt(), sum = h.get("durationSum").getAsInt();
            out.addProperty("bookID", h.has("bookID") ? h.get("bookID").getAsInt() : 0);
            out.addProperty("chapterID", type == KEY_POINTS ? chapterOf(subject, videoID) : 0);
            out.addProperty("durationSee", see);
            out.addProperty("durationSum", sum);
            out.addProperty("percent", (sum > 0 ? see * 100 / sum : 0) + "%");
            out.addProperty("title", h.get("title").getAsString());
            out.addProperty("videoID", videoID);
            list.add(out);
        }
        return Reply.ok(list);
    }

    /** lesson/getHandoutData: appEName, types. HandoutMo (downUrl, teacherWeChat); 201 when none. */
    private Reply getHandoutData(Params p, Session ignored) {
        JsonObject subject = subject(p.require("appEName"));
        String types = String.valueOf(p.requireInt("types"));
        if (subject == null || !subject.has("handouts") || !subject.getAsJsonObject("handouts").has(types)) {
            return Reply.noData();
        }
        return Reply.ok(subject.getAsJsonObject("handouts").get(types).deepCopy());
    }

    // ---- helpers ----

    private JsonObject cptData(JsonArray list, Session session, String appEName) {
        JsonObject data = new JsonObject();
        data.add("cptData", list);
        data.addProperty("isVip", lessonEnd(session.account, appEName) != null);
        return data;
    }

    /** A video as the list sends it before the app merges the history in. */
    private static void unwatched(JsonObject video) {
        video.addProperty("durationSee", 0);
        video.addProperty("percent", "");
    }

    /**
     * The latest endTime of a live payList entry of the subject whose vn opens the lessons
     * (seed lessons.vipVns), or null when the account owns none.
     */
    private String lessonEnd(Account account, String appEName) {
        Set<Integer> vns = new HashSet<>();
        for (JsonElement vn : array(lessons(), "vipVns")) vns.add(vn.getAsInt());
        return account.liveUntil(appEName, vns);
    }

    private List<JsonObject> history(Session session, String appEName, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : store.videoHistory(session.account.userID)) {
            if (appEName.equals(h.get("appEName").getAsString()) && h.get("type").getAsInt() == type) out.add(h);
        }
        return out;
    }

    /** The video ids of a menu row's page type in the subject. */
    private Set<String> videoIDs(JsonObject subject, int type, int appID) {
        Set<String> ids = new HashSet<>();
        if (type == KEY_POINTS) {
            for (JsonElement book : array(subject, "books"))
                for (JsonElement chapter : book.getAsJsonObject().getAsJsonArray("chapters"))
                    for (JsonElement video : chapter.getAsJsonObject().getAsJsonArray("names"))
                        ids.add(video.getAsJsonObject().get("VideoID").getAsString());
        } else if (type == PAST_PAPERS) {
            for (JsonElement paper : array(subject, "pastPapers"))
                for (JsonElement video : paper.getAsJsonObject().getAsJsonArray("data"))
                    ids.add(video.getAsJsonObject().get("VideoID").getAsString());
        } else if (type == FREE) {
            // the free courses VideoHandlers serves (seed "video" freeCourses by appID)
            JsonElement video = store.section("video");
            JsonElement free = video == null ? null : video.getAsJsonObject().getAsJsonObject("freeCourses").get(String.valueOf(appID));
            if (free != null) for (JsonElement course : free.getAsJsonArray())
                ids.add(course.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    private static int chapterOf(JsonObject subject, String videoID) {
        for (JsonElement book : array(subject, "books"))
            for (JsonElement chapter : book.getAsJsonObject().getAsJsonArray("chapters"))
                for (JsonElement video : chapter.getAsJsonObject().getAsJsonArray("names"))
                    if (videoID.equals(video.getAsJsonObject().get("VideoID").getAsString())) {
                        return chapter.getAsJsonObject().get("chapterID").getAsInt();
                    }
        return 0;
    }

    private static JsonObject book(JsonObject subject, int bookID) {
        for (JsonElement book : array(subject, "books")) {
            if (book.getAsJsonObject().get("bookID").getAsInt() == bookID) return book.getAsJsonObject();
        }
        return null;
    }

    private JsonObject lessons() {
        JsonElement lessons = store.section("lessons");
        return lessons == null ? new JsonObject() : lessons.getAsJsonObject();
    }

    /** The subject's lesson content, or null. */
    private JsonObject subject(String appEName) {
        JsonObject subjects = lessons().getAsJsonObject("subjects");
        return subjects == null || !subjects.has(appEName) ? null : subjects.getAsJsonObject(appEName);
    }

    private static JsonArray array(JsonObject node, String key) {
        return node != null && node.has(key) ? node.getAsJsonArray(key) : new JsonArray();
    }
}
