/*
 * Declares the payment endpoints as POST calls, each naming a path and returning a HiCall typed
 * with the expected response model. The out_trade_no in the OrderInfoMo from pay or recharge is
 * what payQuery takes to get a PayStatusMo. Most calls send an appEName field, while pay and
 * rechargePay send a whole map and two calls send no fields.
 */
package com.fenvatec.biz_pay.api

import com.fenvatec.lib_common.restful.HiCall
import com.fenvatec.lib_common.restful.annotation.Field
import com.fenvatec.lib_common.restful.annotation.FieldMap
import com.fenvatec.lib_common.restful.annotation.POST

interface PayApi {
    @POST("pay/pay")
    fun pay(@FieldMap map:Map<String,Any>):HiCall<OrderInfoMo>

    @POST("pay/rechargePay")
    fun rechargePay(@FieldMap map:Map<String,Any>):HiCall<Any>

    @POST("pay/payQuery")
    fun payQuery(@Field("out_trade_no") out_trade_no:String):HiCall<PayStatusMo>

    /**
     * money is an Int, so this call cannot send fractional amounts.
     */
    @POST("pay/recharge")
    fun recharge(
        @Field("appEName")appEName:String,
        @Field("payMode")payMode:String,
        @Field("money")money:Int):HiCall<OrderInfoMo>

    @POST("pay/rechargeAndPayInfo")
    fun rechargeAndPayInfo():HiCall<List<RecordInfoMo>>

    @POST("testCoin/coinLog")
    fun coinLog():HiCall<List<CurrencyRecordMo>>

    @POST("godActivity/vnList")
    fun vnList(@Field("appEName")appEName: String):HiCall<GodMo>

    @POST("godActivity/openVnActivity")
    fun openVnActivity(@Field("appEName")
                       appEName: String,
                       @Field("vn")
                       vn:Int):HiCall<Any>

    @POST("pay/getVnInfo")
    fun getVnInfo(@Field("appEName")
                  appEName: String):HiCall<PayInfoMo>

    @POST("godActivity/finishList")
    fun finishList(@Field("appEName")
                   appEName: String):HiCall<List<GodPayFinishMo>>

    @POST("pay/shopCart/getInfo")
    fun getShoppingCart(@Field("appEName")
                   appEName: String):HiCall<List<ShoppingCartMo>>

    @POST("pay/shopCart/add")
    fun addShoppingCart(@Field("appEName")
                   appEName: String,
                        @Field("vn")
                   vn:Int
    ):HiCall<Any>
    /**
     * Removal takes vnStr as a String, whereas addShoppingCart takes a single Int vn.
     */
    @POST("pay/shopCart/delete")
    fun delShoppingCart(@Field("appEName")
                        appEName: String,
                        @Field("vnStr")
                        vnStr:String
    ):HiCall<Any>
}
