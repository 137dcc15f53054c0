/*
 * Gets the serialization service from ARouter, then copies the "isCurrency" boolean extra into the
 * activity, keeping the field's current value when the extra is absent.
 */
package com.fenvatec.biz_pay.over

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the intent extras of [ExpensesRecordActivity] into its fields.
 **/
class `ExpensesRecordActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        val substitute = target as ExpensesRecordActivity

        substitute.isCurrency = substitute.intent.getBooleanExtra(
            "isCurrency", substitute.isCurrency
        )
    }
}
