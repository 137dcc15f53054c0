/*
 * Wraps each login-related server call in a ViewModel method that builds a LoginApi through
 * UserApi.create, enqueues the request asynchronously and returns a new LiveData straight away.
 * When the response is successful the payload is posted. Otherwise a centered toast shows the
 * server message and nothing is posted, so observers are never notified of failure. No state is
 * kept between calls, so each caller must observe the exact LiveData instance its call returned.
 */
package com.fenvatec.biz_login.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils

class LoginModel : ViewModel() {

    /**
     * The visitor login identifies the device only by AppConfig.uuid. The literal "visitor" and 1
     * are sent as they stand.
     */
    fun visitorLogin(): LiveData<UserLoginMo> {
        val result = MutableLiveData<UserLoginMo>()
        UserApi.create(LoginApi::class.java).visitorLogin("visitor", 1, AppConfig.uuid)
            .enqueue(object : HiCallback<UserLoginMo> {
                override fun onSuccess(response: HiResponse<UserLoginMo?>) {
                    if (response.successful()) {
                        // postValue may be called from any thread and delivers to observers on the
                        // main thread. response.data is nullable, so an observer can receive null
                        // even on success.
                        result.postValue(response.data)
                    } else {
                        // Unlike the account, code and one-pass logins, this failure branch does
                        // not dismiss the WaitDialog.
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
        return result
    }

    /**
     * Same shape as visitorLogin, but it sends "android" with a different fixed number and the
     * user's credentials. The WaitDialog is closed only on failure; on success, closing it is left
     * to whoever observes the result.
     */
    fun accountLogin(userName: String, password: String): LiveData<UserLoginMo> {
        val result = MutableLiveData<UserLoginMo>()
        UserApi.create(LoginApi::class.java)
            .accountLogin("android", 2, userName, password).enqueue(object :
            HiCallback<UserLoginMo> {
            override fun onSuccess(response: HiResponse<UserLoginMo?>) {
                if (response.successful()) {
                    result.postValue(response.data)
                } else {
                    WaitDialog.dismiss() //关闭加载动画
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return result
    }

    fun codeLogin(userName: String, verifyCode: String): LiveData<UserLoginMo> {
        val result = MutableLiveData<UserLoginMo>()
        UserApi.create(LoginApi::class.java)
            .codeLogin("android", 3, userName, verifyCode).enqueue(object : HiCallback<UserLoginMo> {
                override fun onSuccess(response: HiResponse<UserLoginMo?>) {
                    if (response.successful()) {
                        result.postValue(response.data)
                    } else {
                        WaitDialog.dismiss() //关闭加载动画
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
        return result
    }

    /**
     * Both tokens are passed through unchanged. This is the fourth login variant, again tagged
     * "android" with its own fixed number.
     */
    fun onePassLogin(token: String, accessToken: String): LiveData<UserLoginMo> {
        val result = MutableLiveData<UserLoginMo>()
        UserApi.create(LoginApi::class.java)
            .onePassLogin("android", 4, token, accessToken).enqueue(object : HiCallback<UserLoginMo> {
                override fun onSuccess(response: HiResponse<UserLoginMo?>) {
                    if (response.successful()) {
                        result.postValue(response.data)
                    } else {
                        WaitDialog.dismiss() //关闭加载动画
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
        return result
    }

    /**
     * The result is typed Any, so an observer should treat any emission, including null data, as
     * success. Failure emits nothing.
     */
    fun forgetPwd(password: String, phone: String, verifyCode: String): LiveData<Any> {
        val result = MutableLiveData<Any>()
        UserApi.create(LoginApi::class.java).forgetPwd(password, phone, verifyCode)
            .enqueue(object : HiCallback<Any> {
                override fun onSuccess(response: HiResponse<Any?>) {
                    if (response.successful()) {
                        result.postValue(response.data)
                    } else {
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
        return result
    }

    /**
     * Returns nothing. The caller cannot learn the outcome, and feedback comes only as a toast in
     * either case.
     */
    fun sendCode(validate: String, phone: String) {
        UserApi.create(LoginApi::class.java).sendCode(validate, phone).enqueue(object : HiCallback<Any> {
                override fun onSuccess(response: HiResponse<Any?>) {
                    if (response.successful()) {
                        ToastUtils.center("验证码发送成功")
                    } else {
                        ToastUtils.center(response.msg.toString())
                    }
                }
            })
    }

    /**
     * On success this emits the raw top-level list of ClassListMo. Nesting through childs and
     * applist is left for the caller to walk.
     */
    fun subjectList(): LiveData<List<ClassListMo>?> {
        val result = MutableLiveData<List<ClassListMo>?>()
        UserApi.create(LoginApi::class.java).subjectList().enqueue(object :
            HiCallback<List<ClassListMo>> {
            override fun onSuccess(response: HiResponse<List<ClassListMo>?>) {
                if (response.successful()) {
                    result.postValue(response.data)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return result
    }

    fun saveAppID(appID: Int, appEName: String, appCName : String): LiveData<Boolean?> {
        val result = MutableLiveData<Boolean?>()
        UserApi.create(LoginApi::class.java).saveAppID(appID, appEName,appCName).enqueue(object : HiCallback<Any> {
            override fun onSuccess(response: HiResponse<Any?>) {
                if (response.successful()) {
                    // Emits the constant true rather than the response data. Because failure posts
                    // nothing, observers only ever see true from this LiveData.
                    result.postValue(true)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return result
    }

}
