package com.fenvatec.biz_login.api;

import com.fenvatec.biz_base.entity.UserLoginMo;
import com.fenvatec.lib_common.restful.HiCall;
import com.fenvatec.lib_common.restful.annotation.Field;
import com.fenvatec.lib_common.restful.annotation.POST;

import java.util.List;

public interface LoginApi {

    /**
     * 登录
     *
     * @param source    APP 来源
     * @param type      用户类型
     * @param userName  用户名
     * @param passWord  密码
     */
    @POST("login")
    HiCall<UserLoginMo> accountLogin(
            @Field("source") String source,
            @Field("type") int type,
            @Field("userName") String userName,
            @Field("passWord") String passWord);

    /**
     * 登录
     *
     * @param source     APP 来源
     * @param type       用户类型
     * @param verifyCode 验证码
     * @param userName   手机号
     */
    @POST("login")
    HiCall<UserLoginMo> codeLogin(
            @Field("source") String source,
            @Field("type") int type,
            @Field("userName") String userName,
            @Field("verifyCode") String verifyCode);

    /**
     * 登录
     *
     * @param source      APP 来源
     * @param type        用户类型
     * @param token       令牌
     * @param accessToken 授权码
     */
    @POST("login")
    HiCall<UserLoginMo> onePassLogin(
            @Field("source") String source,
            @Field("type") int type,
            @Field("token") String token,
            @Field("accessToken") String accessToken);


    /**
     * 登录
     *
     * @param source     APP 来源
     * @param type       用户类型
     * @param soleCode   游客唯一码
     */
    @POST("login")
    HiCall<UserLoginMo> visitorLogin(
            @Field("source") String source,
            @Field("type") int type,
            @Field("soleCode") String soleCode);


    /**
     * 保存 APP ID
     *
     * @param appID    ID
     * @param appEName 英文名称
     * @param appCName 中文名称
     */
    @POST("home/saveAppID")
    HiCall<Object> saveAppID(
            @Field("appID") int appID,
            @Field("appEName") String appEName,
            @Field("appCName") String appCName);

    /**
     * 获取科目列表
     */
    @POST("home/menuList")
    HiCall<List<ClassListMo>> subjectList();

    /**
     * 发送验证码
     *
     * @param phone   手机号
     * @param validate 图形验证码
     */
    @POST("verifyCode")
    HiCall<Object> sendCode(
            @Field("validate") String validate,
            @Field("phone") String phone);

    /**
     * 忘记密码
     *
     * @param verifyCode 验证码
     * @param phone      手机号码
     * @param passWord   密码
     */
    @POST("forgotPwd")
    HiCall<Object> forgetPwd(
            @Field("passWord") String passWord,
            @Field("phone") String phone,
            @Field("verifyCode") String verifyCode);

}
