/*
 * Declares the video module's server endpoints as an annotated interface. Each method maps to a
 * POST path. Its arguments go out as request fields named by @Field, or as a whole map through
 * @FieldMap. It returns a HiCall typed with the response body expected.
 */
package com.fenvatec.biz_video.api;

import com.fenvatec.biz_base.entity.VideoHistoryMo;
import com.fenvatec.lib_common.restful.HiCall;
import com.fenvatec.lib_common.restful.annotation.Field;
import com.fenvatec.lib_common.restful.annotation.FieldMap;
import com.fenvatec.lib_common.restful.annotation.POST;

import java.util.List;
import java.util.Map;

/**
 * saveVideoHistoryLog and taskAward are typed Object, so callers must read those bodies
 * themselves; getVideoUrl takes videoID as a String, while the free and sprint variants take an
 * int.
 */
public interface VideoApi {

    /**
     * 课程列表
     */
    @POST("home/freeCourseList")
    HiCall<List<FreeVideoListMo>> freeCourseList(@Field("appID") int appID);

    /**
     * 获取免费的视频地址
     */
    @POST("home/freeCourseUrl")
    HiCall<VideoPlayMo> getFreeVideoUrl(@Field("appID") int appID, @Field("videoID") int videoID);

    /**
     * 点击视频
     *
     * @param videoType 视频类型（1观看视频 2视频精讲 3 冲刺包视频）
     */
    @POST("lesson/getVideoUrl")
    HiCall<VideoPlayMo> getVideoUrl(@Field("appEName") String appEName, @Field("videoID") String videoID,
                                    @Field("type") int type, @Field("videoType") int videoType);

    /**
     * 冲刺包点击视频
     */
    @POST("sprint/getVideoUrl")
    HiCall<VideoPlayMo> getSprintPackageVideoUrl(@Field("appEName") String appEName, @Field("videoID") int videoId);

    /**
     * 发送学习记录
     */
    @POST("lesson/saveVideoHistoryLog")
    HiCall<Object> saveVideoHistoryLog(@FieldMap Map<String, Object> params);

    /**
     * 是否领取积分
     *
     * @return 1曾经没领取过 2表领取过， 类型（1点完播领取积分 2 观看一半领取积分）
     */
    @POST("testCoin/taskAward")
    HiCall<Object> taskAward(@Field("appEName") String appEName, @Field("types") int types);

    /**
     * 获取视频观看记录
     *
     * @param typeOfPage 视频观看页面所属类型 (1.观看列表页视频 2.精细讲视频列表页 3 冲刺包)
     */
    @POST("lesson/getVideoHistory")
    HiCall<List<VideoHistoryMo>> getVideoHistory(@Field("appEName") String appEName, @Field("type") int typeOfPage);
}
