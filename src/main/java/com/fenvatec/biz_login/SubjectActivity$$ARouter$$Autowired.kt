/*
 * Copies the boolean "callback" extra from the launch intent into SubjectActivity.callback during
 * ARouter injection. When the extra is missing, the field keeps its current value.
 */
package com.fenvatec.biz_login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubjectActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the injected object is not a SubjectActivity.
        val substitute = `object` as SubjectActivity
        substitute.callback = substitute.intent.getBooleanExtra("callback", substitute.callback)
    }
}
