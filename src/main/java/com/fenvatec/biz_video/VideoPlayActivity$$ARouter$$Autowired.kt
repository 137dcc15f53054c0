/*
 * Copies the launching Intent's "data", "title" and "index" extras into a VideoPlayActivity when
 * ARouter injects it, after looking up ARouter's SerializationService. The target is cast without
 * a check, so any other type throws ClassCastException, and index keeps its current value when no
 * extra is sent.
 */
package com.fenvatec.biz_video

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `VideoPlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as VideoPlayActivity
        //未传值时保留原值
        substitute.intent.getSerializableExtra("data")?.let { substitute.data = it }
        substitute.intent.extras?.getString("title")?.let { substitute.title = it }
        substitute.index = substitute.intent.getIntExtra("index",substitute.index)
    }
}
