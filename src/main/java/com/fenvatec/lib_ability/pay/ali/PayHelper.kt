/*
 * Runs an Alipay payment through HiExecutor and hands the parsed outcome straight to the caller's
 * observer.
 */
package com.fenvatec.lib_ability.pay.ali

import android.app.Activity

import androidx.lifecycle.Observer

import com.alipay.sdk.app.PayTask
import com.fenvatec.lib_common.executor.HiExecutor

object PayHelper {
    fun pay(activity: Activity,orderInfo:String,observer: Observer<PayResult>) {
        HiExecutor.execute {
            val alipay = PayTask(activity)
            // Blocks until the Alipay flow ends; true lets the SDK show its loading view.
            val payV2 = alipay.payV2(orderInfo, true)
            // Called directly on the executor's thread, not through LiveData, so the observer
            // chooses its own thread.
            observer.onChanged(PayResult(payV2))
        }
    }
}
