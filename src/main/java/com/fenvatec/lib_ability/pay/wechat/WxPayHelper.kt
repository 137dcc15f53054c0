package com.fenvatec.lib_ability.pay.wechat

import android.app.Activity
import android.widget.Toast

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.fenvatec.lib_common.executor.HiExecutor
import com.fenvatec.lib_common.util.AppContext

/**
 *  微信支付管理类
 * */
object WxPayHelper {
    /**
     * Built once with the application context on first use of WxPayHelper, and registered in init
     * before any request is sent.
     */
    private val api: IWXAPI = WXAPIFactory.createWXAPI(
        AppContext,  //context
        "YOUR_WECHAT_APP_ID", //微信APPID
        true
    )

    /**
     * 注册你的APPID到微信
     */
    init {
        api.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * 获取专属api
     */
    fun getApi() = api
    //注册观察者实现回调
    private val wxPayResultLiveData: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * When WeChat is missing or cannot pay, only a toast shows and no request is sent. The
     * observer is attached only for FragmentActivity callers, replaces that screen's earlier one
     * and is dropped with that activity's lifecycle. The values are sent as strings.
     */
    public fun wxPay(activity: Activity, parameters: Map<String, Any?> ,observer: Observer<Int>) {
        if (isWXInstalled(activity)){
            if (activity is FragmentActivity){
                // One observer per screen, and it must not take an earlier payment's answer
                // (LiveData hands a new observer the last value) for this one's.
                wxPayResultLiveData.removeObservers(activity)
                wxPayResultLiveData.value = null
                wxPayResultLiveData.observe(activity,observer)
            }
            pay(parameters.mapValues { it.value?.toString() })
        }
    }

    /**
     * 拉起微信支付
     */
    private fun pay(parameters: Map<String, String?>) {
        val mPayReq = PayReq()
        // Keys must match these names exactly; a missing key leaves that field null.
        mPayReq.appId = parameters["appId"]
        mPayReq.partnerId = parameters["partnerId"]
        mPayReq.prepayId = parameters["prepayId"]
        mPayReq.nonceStr = parameters["nonceStr"]
        mPayReq.timeStamp = parameters["timeStamp"]
        mPayReq.packageValue = parameters["packageValue"]
        mPayReq.sign = parameters["sign"]
        mPayReq.signType = parameters["signType"]
        HiExecutor.execute {
            api.sendReq(mPayReq)
        }
    }


    /**
     * 判断微信客户端是否存在及是否符合最低版本
     * @param activity
     * @return 是否可以发起支付
     */
    private fun isWXInstalled(activity: Activity): Boolean {
        var flag = true
        val IS_SUPPORTS_PAY = 0x22000001
        val isPaySupported = api.wxAppSupportAPI >= IS_SUPPORTS_PAY
        // A value of 0 is read as no WeChat client; any other value below IS_SUPPORTS_PAY is read
        // as too old to pay.
        if (api.wxAppSupportAPI == 0) {
            flag = false
            Toast.makeText(activity, "您还没有安装微信,请安装微信。", Toast.LENGTH_SHORT).show()
        } else if (!isPaySupported) {
            flag = false
            Toast.makeText(activity, "微信版本过低,请您将微信升级至5.0及以上版本。", Toast.LENGTH_SHORT).show()
        }
        return flag
    }


    /**
     * 发送值
     * */
    fun _postWXPayResult(resp: Int) {
        // postValue works from any thread; observers receive it on the main thread, and only the
        // latest of several quick posts.
        wxPayResultLiveData.postValue(resp)
    }


}
