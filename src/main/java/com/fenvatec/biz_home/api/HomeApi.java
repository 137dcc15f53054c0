/*
 * Declares the home module's HTTP endpoints for a rest client. Each method maps to one POST path,
 * and the HiCall type argument is the response body type the caller receives. Parameters marked
 * @Field are sent as named form fields under the annotation's name. Methods using @FieldMap send
 * every entry of the caller's map as a field, so the caller must supply the key names the server
 * expects. Most calls pass an appEName field along with their own parameters.
 */
package com.fenvatec.biz_home.api;

import com.fenvatec.biz_base.entity.VideoHistoryMo;
import com.fenvatec.lib_common.restful.HiCall;
import com.fenvatec.lib_common.restful.annotation.Field;
import com.fenvatec.lib_common.restful.annotation.FieldMap;
import com.fenvatec.lib_common.restful.annotation.POST;

import java.util.List;
import java.util.Map;

public interface HomeApi {

    @POST("home/banner")
    HiCall<List<BannerMo>> banner();

    @POST("myPage/exitLogin")
    HiCall<Object> exitLogin();

    @POST("myPage/logoutUser")
    HiCall<Object> logoutUser(@Field("phone") String phone, @Field("verifyCode") String verifyCode);

    @POST("myPage/learnerInfo")
    HiCall<LearnerInfoMo> learnerInfo(@Field("appEName") String appEName);

    @POST("lesson/menuList")
    HiCall<List<CourseListMo>> courseMenu(@Field("appEName") String appEName);

    /**
     * chapterList and knobList both return CptData; knobList selects by bookID instead of appID
     * and type.
     */
    @POST("lesson/chapterList")
    HiCall<CptData> chapterList(@Field("appEName") String appEName,@Field("appID") int appID,@Field("type") int type);

    @POST("lesson/getHandoutData")
    HiCall<HandoutMo> getHandoutData(@Field("appEName") String appEName,@Field("types") int types);

    @POST("home/hot")
    HiCall<List<HotMo>> hot(@Field("appEName") String appEName);

    @POST("verifyCode")
    HiCall<Object> sendCode(@Field("validate") String validate,@Field("phone") String phone);

    /**
     * The response is a map from string keys to booleans, so callers read flags by key rather than
     * from a typed object.
     */
    @POST("pay/judgeVip")
    HiCall<Map<String,Boolean>> judgeVip(@Field("appEName") String appEName);

    @POST("myPage/openVnList")
    HiCall<List<OpenVnMo>> openVnList();

    @POST("lesson/knobList")
    HiCall<CptData> knobList(@Field("appEName") String appEName,@Field("bookID") int bookID);

    @POST("sprint/videoList_new")
    HiCall<SprintVideoMo> videoList(@Field("appID") int appID,@Field("appEName") String appEName);

    @POST("lesson/getVideoHistory")
    HiCall<List<VideoHistoryMo>> getVideoHistory(@Field("appEName") String appEName,@Field("type") int type);

    /**
     * changePhone sends an int type beside phone and verifyCode; which type values are accepted is
     * not checked on this side.
     */
    @POST("myPage/changePhone")
    HiCall<Object> changePhone(@Field("type") int type, @Field("phone") String phone,@Field("verifyCode") String verifyCode);

    @POST("home/examGuide")
    HiCall<List<ExamGuideMenuMo>> examMenu(@Field("appEName") String appEName);

    /**
     * The ID here is a String sent under the upper-case key ID, unlike the int IDs of other calls.
     */
    @POST("home/examGuideContent")
    HiCall<ExamGuideDescMo> examDesc(@Field("appEName") String appEName, @Field("ID") String id);

    @POST("testBank/statistics")
    HiCall<BankMo> bankStatistics(@Field("appEName") String appEName);

    @POST("testBank/cptList")
    HiCall<ChapterMenuMo> cptList(@Field("appEName") String appEName);

    @POST("sprint/shorthand/chapterList")
    HiCall<ShorthandMenuMo> shorthandMenu(@Field("appEName") String appEName);

    @POST("testBank/pastTestList")
    HiCall<ChapterMenuMo> pastTestList(@Field("appEName") String appEName);

    @POST("testBank/simulateTestList")
    HiCall<ChapterMenuMo> simulateTestList(@Field("appEName") String appEName);

    @POST("testBank/errorTestList")
    HiCall<ExamDataMo> errorTestList(@Field("appEName") String appEName);

    @POST("testBank/testNoteList")
    HiCall<ExamDataMo> testNoteList(@Field("appEName") String appEName);

    @POST("testBank/testFavList")
    HiCall<ExamDataMo> testFavList(@Field("appEName") String appEName);

    /**
     * deleteAllTest takes only a type and appEName, while deleteTest below sends a caller-built
     * field map.
     */
    @POST("testBank/deleteAllTest")
    HiCall<Object> deleteAllTest(@Field("type") int type, @Field("appEName") String appEName);
    /**
     * Takes no fields; the result is a string-to-string map whose keys come straight from the
     * server response.
     */
    @POST("home/protocolUpdateDate")
    HiCall<Map<String,String>> protocolUpdateDate();

    /**
     * getSaveTestCount, getCptTest and deleteSaveTest all send the same three fields, appEName,
     * cptAppEName and cptID, so one set of values addresses the same saved chapter data across
     * these calls.
     */
    @POST("sprint/shorthand/getSaveTestCount")
    HiCall<Map<String,Integer>> getSaveTestCount(@Field("appEName") String appEName,@Field("cptAppEName") String cptAppEName,@Field("cptID") int cptID);

    @POST("testBank/redoCptTest")
    HiCall<Object> redoCptTest(@Field("appEName") String appEName,@Field("cptID") int cptID);

    @POST("sprint/shorthand/getCptTest")
    HiCall<ShorthandCptTestMo> getCptTest(@Field("appEName") String appEName,@Field("cptAppEName") String cptAppEName,@Field("cptID") int cptID);

    @POST("sprint/shorthand/deleteSaveTest")
    HiCall<Object> deleteSaveTest(@Field("appEName") String appEName,@Field("cptAppEName") String cptAppEName,@Field("cptID") int cptID);

    @POST("myPage/saveNickName")
    HiCall<Object> saveNickName(@Field("nickName") String nickName);

    @POST("myPage/setPwd")
    HiCall<Object> setPwd(@FieldMap Map<String,Object> params);

    @POST("sprint/shorthand/saveTestHistory")
    HiCall<Object> saveTestHistory(@FieldMap Map<String,Object> params);

    @POST("sprint/shorthand/getSaveTest")
    HiCall<ShorthandSaveTestMo> getSaveTest(@FieldMap Map<String,Object> params);

    @POST("testBank/deleteTest")
    HiCall<Object> deleteTest(@FieldMap Map<String,Object> params);

    @POST("testCoin/taskStatus")
    HiCall<Map<String,Boolean>> taskStatus();

    @POST("sprint/moduleOpenTime")
    HiCall<SprintOpenTimeMo> moduleOpenTime(@Field("appEName") String appEName);

    @POST("testBank/getDialogueList")
    HiCall<List<DialogueMo>> getDialogueList(@Field("appEName") String appEName);

    @POST("sprint/testPaperCptList")
    HiCall<SecretQuestionMo> testPaperCptList(@Field("appEName") String appEName);
}
