/*
 * Wraps the payment, shopping-cart, recharge and coin-record requests of PayApi for the UI as
 * LiveData. Each public request method builds a PayApi through UserApi.create, enqueues the call
 * and returns a new MutableLiveData straight away. On success it posts the response data or true;
 * when successful() is false it only shows the server message in a toast and posts nothing. pay
 * and recharge also store the order number for getOutTradeNo, and rewrite an Alipay parameter map
 * into one encoded query string through buildOrderParam and buildKeyValue.
 */
package com.fenvatec.biz_pay.api

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenvatec.biz_base.http.apifactory.UserApi
import com.fenvatec.lib_common.restful.HiCallback
import com.fenvatec.lib_common.restful.HiResponse
import com.fenvatec.lib_common.util.ToastUtils
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class PayModel : ViewModel() {
    /**
     * Assigned only in the success callbacks of pay and recharge; reading it before either has
     * succeeded throws UninitializedPropertyAccessException because it is lateinit.
     */
    private lateinit var out_trade_no: String

    /**
     * Returns the order number of the latest successful pay or recharge; a later call overwrites
     * it.
     */
    fun getOutTradeNo(): String {
        return out_trade_no
    }

    //获取虚拟币详情
    fun getVnInfo(appEName: String): LiveData<PayInfoMo> {
        // A fresh LiveData per call, so every call sends its own request and observers of an
        // earlier result are not updated.
        val data = MutableLiveData<PayInfoMo>()
        val payApi = UserApi.create(PayApi::class.java)
        payApi.getVnInfo(appEName).enqueue(object : HiCallback<PayInfoMo> {
            override fun onSuccess(response: HiResponse<PayInfoMo>) {
                if (response.successful()) {
                    // postValue can be called from any thread and hands the value to observers on
                    // the main thread.
                    data.postValue(response.data)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return data
    }
    fun addShoppingCart(appEName: String, vn: Int, type: Int): LiveData<Boolean> {
        // Holds at most one value, true, which is posted only when the server reports success.
        val data = MutableLiveData<Boolean>()
        val payApi = UserApi.create(PayApi::class.java)
        payApi.addShoppingCart(appEName, vn).enqueue(object : HiCallback<Any> {
            override fun onSuccess(response: HiResponse<Any>) {
                if (response.successful()) {
                    // Only type 1 shows the cart toast; any other type adds the item silently.
                    if (type == 1) ToastUtils.center("我在购物车等你奥^_^")
                    data.postValue(true)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return data
    }

    //删除商品
    fun delShoppingCart(appEName: String, vnStr: String): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        val payApi = UserApi.create(PayApi::class.java)
        // vnStr is sent as given, with no splitting or encoding here.
        payApi.delShoppingCart(appEName, vnStr).enqueue(object : HiCallback<Any> {
            override fun onSuccess(response: HiResponse<Any>) {
                if (response.successful()) {
                    data.postValue(true)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return data
    }
    //获取购物车
    fun getShoppingCart(appEName: String): LiveData<List<ShoppingCartMo>> {
        val data = MutableLiveData<List<ShoppingCartMo>>()
        val payApi = UserApi.create(PayApi::class.java)
        payApi.getShoppingCart(appEName).enqueue(object : HiCallback<List<ShoppingCartMo>> {
            override fun onSuccess(response: HiResponse<List<ShoppingCartMo>>) {
                if (response.successful()) {
                    data.postValue(response.data)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return data
    }

    //支付
    fun pay(map: Map<String, Any>): LiveData<OrderInfoMo> {
        val data = MutableLiveData<OrderInfoMo>()
        val payApi = UserApi.create(PayApi::class.java)
        payApi.pay(map).enqueue(object : HiCallback<OrderInfoMo> {
            override fun onSuccess(response: HiResponse<OrderInfoMo>) {
                if (response.successful()) {
                    // The !! throws NullPointerException if a successful response carries no data.
                    val orderInfoMo = response.data!!
                    // Stored before the Alipay rewrite, so getOutTradeNo is already set by the
                    // time observers receive the order.
                    out_trade_no=orderInfoMo.out_trade_no

                    // An Alipay order's alipay field arrives as a key/value map and is replaced
                    // below by the encoded string form; any other value (null, a string, an empty
                    // map) is passed on as it is.
                    if ((orderInfoMo.alipay as? Map<*, *>)?.isNotEmpty() == true) {
                        // The cast is unchecked, and the remove below changes the map object held
                        // by the response itself.
                        var alipayMap = orderInfoMo.alipay as MutableMap<String, String>
                        // The sign is taken out so buildOrderParam leaves it out and it can be
                        // appended last.
                        var sign = alipayMap.remove("sign")
                        try {
                            // The sign is encoded apart from the other values; if encoding fails,
                            // the raw sign is appended.
                            sign = URLEncoder.encode(sign, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                        // Example: {app_id=1, biz=a b} with sign x/y gives
                        // app_id=1&biz=a+b&sign=x%2Fy, since URLEncoder turns a space into + and /
                        // into %2F.
                        orderInfoMo.alipay = buildOrderParam(alipayMap) + "&sign=$sign"
                    }
                    data.postValue(orderInfoMo)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return data
    }

    //查询订单支付结果
    fun payQuery(out_trade_no: String): LiveData<PayStatusMo> {
        val data = MutableLiveData<PayStatusMo>()
        val payApi = UserApi.create(PayApi::class.java)
        // The parameter shadows the field of the same name, so the argument is sent and the stored
        // order number is neither read nor changed.
        payApi.payQuery(out_trade_no).enqueue(object : HiCallback<PayStatusMo> {

            override fun onSuccess(response: HiResponse<PayStatusMo>) {
                if (response.successful()) {
                    data.postValue(response.data)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return data
    }

    // 按 key=value 用 & 拼接订单参数，value 做 URL 编码
    private fun buildOrderParam(map: Map<String, String>): String {
        // Copied into a list for indexing; the pairs follow the map's iteration order, and keys
        // are not encoded.
        val keys: List<String> = ArrayList(map.keys)
        val sb = StringBuilder()
        // Stops one key short so the last pair is appended after the loop with no trailing &; with
        // three keys it writes keys 0 and 1, each followed by &, then key 2.
        for (i in 0 until keys.size - 1) {
            val key = keys[i]
            sb.append(buildKeyValue(key, map[key], true))
            sb.append("&")
        }
        sb.append(buildKeyValue(keys[keys.size - 1], map[keys[keys.size - 1]], true))
        return sb.toString()
    }


    /**
     * Builds one key=value pair; buildOrderParam always passes isEncode as true.
     */
    private fun buildKeyValue(key: String, value: String?, isEncode: Boolean): String {
        val sb = StringBuilder()
        sb.append(key)
        sb.append("=")
        if (isEncode) {
            try {
                sb.append(URLEncoder.encode(value, "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                // UTF-8 is a charset every Java platform must support, so this raw fallback is not
                // expected to run.
                sb.append(value)
            }
        } else {
            sb.append(value)
        }
        return sb.toString()
    }

    //充值下单
    fun recharge(appEName: String, payMode: String, money: Int): LiveData<OrderInfoMo> {
        val data = MutableLiveData<OrderInfoMo>()
        val payApi = UserApi.create(PayApi::class.java)
        // Uses the same flow as pay: it stores out_trade_no and rewrites an alipay map into the
        // encoded string ending with the sign.
        payApi.recharge(appEName, payMode, money).enqueue(object : HiCallback<OrderInfoMo> {
            override fun onSuccess(response: HiResponse<OrderInfoMo>) {
                if (response.successful()) {
                    // As in pay, the !! throws NullPointerException when a successful response has
                    // no data.
                    val orderInfoMo = response.data!!
                    out_trade_no=orderInfoMo.out_trade_no
                    if ((orderInfoMo.alipay as? Map<*, *>)?.isNotEmpty() == true) {
                        var alipayMap = orderInfoMo.alipay as MutableMap<String, String>
                        var sign = alipayMap.remove("sign")
                        try {
                            sign = URLEncoder.encode(sign, "UTF-8")
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                        }
                        orderInfoMo.alipay = buildOrderParam(alipayMap) + "&sign=$sign"
                    }
                    data.postValue(orderInfoMo)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return data
    }

    //充值支付
    fun rechargePay(map: Map<String, Any>): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        val payApi = UserApi.create(PayApi::class.java)
        // The map is forwarded unchanged; only success or failure comes back, as true or no value.
        payApi.rechargePay(map).enqueue(object : HiCallback<Any> {
            override fun onSuccess(response: HiResponse<Any>) {
                if (response.successful()) {
                    data.postValue(true)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return data
    }

    //充值记录
    fun rechargeAndPayInfo(): LiveData<List<RecordInfoMo>> {
        val data = MutableLiveData<List<RecordInfoMo>>()
        val payApi = UserApi.create(PayApi::class.java)
        // Takes no arguments; the response list is posted as delivered, with no sorting or
        // filtering here.
        payApi.rechargeAndPayInfo().enqueue(object : HiCallback<List<RecordInfoMo>> {
            override fun onSuccess(response: HiResponse<List<RecordInfoMo>>) {
                if (response.successful()) {
                    data.postValue(response.data)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return data
    }

    //币记录
    fun coinLog(): LiveData<List<CurrencyRecordMo>> {
        val data = MutableLiveData<List<CurrencyRecordMo>>()
        val payApi = UserApi.create(PayApi::class.java)
        payApi.coinLog().enqueue(object : HiCallback<List<CurrencyRecordMo>> {
            override fun onSuccess(response: HiResponse<List<CurrencyRecordMo>>) {
                if (response.successful()) {
                    data.postValue(response.data)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return data
    }

    //获取大神订单数据
    fun vnList(appEName: String): LiveData<GodMo> {
        val data = MutableLiveData<GodMo>()
        val payApi = UserApi.create(PayApi::class.java)
        payApi.vnList(appEName).enqueue(object : HiCallback<GodMo> {
            override fun onSuccess(response: HiResponse<GodMo>) {
                if (response.successful()) {
                    data.postValue(response.data)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return data
    }

    //开启大神召唤
    fun openVnActivity(appEName: String,vn:Int): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        val payApi = UserApi.create(PayApi::class.java)
        // vn is passed to the server as given.
        payApi.openVnActivity(appEName,vn).enqueue(object : HiCallback<Any> {
            override fun onSuccess(response: HiResponse<Any>) {
                if (response.successful()) {
                    // Besides posting true, a success line is written to the error log under the
                    // PayModel tag.
                    data.postValue(true)
                    Log.e("PayModel", "开启召唤成功")
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return data
    }
    //获取大神完成列表
    fun finishList(appEName: String): LiveData<List<GodPayFinishMo>> {
        val data = MutableLiveData<List<GodPayFinishMo>>()
        val payApi = UserApi.create(PayApi::class.java)
        payApi.finishList(appEName).enqueue(object : HiCallback<List<GodPayFinishMo>> {
            override fun onSuccess(response: HiResponse<List<GodPayFinishMo>>) {
                if (response.successful()) {
                    data.postValue(response.data)
                } else {
                    ToastUtils.center(response.msg.toString())
                }
            }
        })
        return data
    }
}
