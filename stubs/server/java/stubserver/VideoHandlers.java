// Stand-in for the unavailable backend (stubs/server): the VideoApi endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * VideoApi (biz_video/api/VideoApi.java): lesson/getVideoUrl, sprint/getVideoUrl,
 * home/freeCourseList, home/freeCourseUrl, lesson/saveVideoHistoryLog and testCoin/taskAward
 * (lesson/getVideoHistory is LessonHandlers').
 * <p>
 * Seed section "video": "lessonVideos" (key-point and past-paper videos: VideoID, appEName, type
 * (0 free, else the subject must be bought), playUrl, duration), "sprintVideos" (package videos:
 * id, appEName, playUrl, duration; all need the subject bought) and "freeCourses" (appID ->
 * FreeVideoListMo objects plus playUrl and duration).
 * <p>
 * Per-user state: the watch history ({@link Store#videoHistory(int)}, most recent first), the
 * test coins ({@link Account#testCoinSum}) and the day of the last daily video award
 * ({@link Account#videoAwardDay}).
 */
public final class VideoHandlers {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Coins of the daily video task. */
    static final int VIDEO_AWARD = 100;

    private final Store store;
    private final JsonObject video;

    private VideoHandlers(Store store) {
        this.store = store;
        JsonElement section = store.section("video");
        video = section != null && section.isJsonObject() ? section.getAsJsonObject() : new JsonObject();
    }

    public static void register(Routes routes, Store store) {
        VideoHandlers h = new VideoHandlers(store);
        routes.session("lesson/getVideoUrl", h::lessonVideoUrl)
              .session("sprint/getVideoUrl", h::sprintVideoUrl)
              .session("home/freeCourseList", h::freeCourseList)
              .session("home/freeCourseUrl", h::freeCourseUrl)
              .session("lesson/saveVideoHistoryLog", h::saveVideoHistoryLog)
              .session("testCoin/taskAward", h::taskAward);
    }

    /**
     * lesson/getVideoUrl: appEName, videoID, type, videoType (1 key-point, 3 past paper). The
     * video's own type decides the lock, not the one sent. Answers a VideoPlayMo.
     */
    private Reply lessonVideoUrl(Params p, Session session) {
        String appEName = p.require("appEName");
        String videoID = p.require("videoID");
        p.requireInt("videoType");
        JsonObject found = find("lessonVideos", appEName, "VideoID", videoID);
        if (found == null) return Reply.fail("视频不存在");
        if (found.get("type").getAsInt() != 0 && !owns(session.account, appEName)) {
            return Reply.fail("该视频为vip视频，请先购买");
        }
        return Reply.ok(play(found));
    }

    /** sprint/getVideoUrl: appEName, videoID (int). Package videos need the subject bought. */
    private Reply sprintVideoUrl(Params p, Session session) {
        String appEName = p.require("appEName");
        String videoID = String.valueOf(p.requireInt("videoID"));
        JsonObject found = find("sprintVideos", appEName, "id", videoID);
        if (found == null) return Reply.fail("视频不存在");
        if (!owns(session.account, appEName)) return Reply.fail("该视频为vip视频，请先购买");
        return Reply.ok(play(found));
    }

    /** home/freeCourseList: appID. The subject's free videos (FreeVideoListMo); empty when none. */
    private Reply freeCourseList(Params p, Session ignored) {
        JsonArray list = new JsonArray();
        for (JsonElement element : freeCourses(p.requireInt("appID"))) {
            JsonObject course = element.getAsJsonObject().deepCopy();
            course.remove("playUrl");
            course.remove("duration");
            list.add(course);
        }
        return Reply.ok(list);
    }

    /** home/freeCourseUrl: appID, videoID (the course id). */
    private Reply freeCourseUrl(Params p, Session ignored) {
        int videoID = p.requireInt("videoID");
        for (JsonElement element : freeCourses(p.requireInt("appID"))) {
            JsonObject course = element.getAsJsonObject();
            if (course.get("id").getAsInt() == videoID) return Reply.ok(play(course));
        }
        return Reply.fail("视频不存在");
    }

    /**
     * lesson/saveVideoHistoryLog: appEName, type, videoID, durationSum and durationSee (seconds),
     * title, bookID. Keeps one entry per subject, type and video, moved to the end on each save
     * (the last entry is the last video watched).
     */
    private Reply saveVideoHistoryLog(Params p, Session session) {
        String appEName = p.get("appEName", "");
        int type = p.requireInt("type");
        String videoID = p.require("videoID");
        int durationSum = p.getInt("durationSum", 0);
        int durationSee = Math.min(p.getInt("durationSee", 0), Math.max(durationSum, 0));
        List<JsonObject> history = store.videoHistory(session.account.userID);
        history.removeIf(entry -> type == entry.get("type").getAsInt()
                && videoID.equals(entry.get("videoID").getAsString())
                && appEName.equals(entry.get("appEName").getAsString()));
        JsonObject entry = new JsonObject();
        entry.addProperty("appEName", appEName);
        entry.addProperty("type", type);
        entry.addProperty("videoID", videoID);
        entry.addProperty("bookID", p.getInt("bookID", 0));
        entry.addProperty("chapterID", p.getInt("chapterID", 0));
        entry.addProperty("title", p.get("title", ""));
        entry.addProperty("durationSum", durationSum);
        entry.addProperty("durationSee", durationSee);
        entry.addProperty("percent", (durationSum > 0 ? durationSee * 100 / durationSum : 0) + "%");
        entry.addProperty("time", LocalDateTime.now().format(TIME));
        history.add(0, entry);
        return Reply.ok("保存成功", null);
    }

    /**
     * testCoin/taskAward: appEName, types. The daily video task: the first call of the day adds
     * {@link #VIDEO_AWARD} coins and answers 1; later calls that day are refused.
     */
    private Reply taskAward(Params p, Session session) {
        p.require("appEName");
        p.requireInt("types");
        Account account = session.account;
        String today = LocalDate.now().toString();
        if (today.equals(account.videoAwardDay)) return Reply.fail("今日已领取");
        account.videoAwardDay = today;
        account.testCoinSum += VIDEO_AWARD;
        return Reply.ok("领取成功", 1);
    }

    private JsonArray freeCourses(int appID) {
        JsonObject all = video.has("freeCourses") ? video.getAsJsonObject("freeCourses") : new JsonObject();
        JsonElement list = all.get(String.valueOf(appID));
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    private JsonObject find(String section, String appEName, String key, String value) {
        if (!video.has(section)) return null;
        for (JsonElement element : video.getAsJsonArray(section)) {
            JsonObject item = element.getAsJsonObject();
            if (appEName.equals(item.get("appEName").getAsString()) && value.equals(item.get(key).getAsString())) {
                return item;
            }
        }
        return null;
    }

    private static JsonObject play(JsonObject item) {
        JsonObject play = new JsonObject();
        play.addProperty("playUrl", item.get("playUrl").getAsString());
        play.addProperty("duration", item.get("duration").getAsString());
        return play;
    }

    /** True when the account holds a class of the subject that has not ended. */
    static boolean owns(Account account, String appEName) {
        return account.liveUntil(appEName, null) != null;
    }
}
