package com.fenvatec.biz_base.route

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvatec.lib_common.util.AppContext

/**
 * Opens screens by route path (see [RouteTable]) through ARouter.
 */
object HiRoute {

    /** Opens [path] from [context]; a null context opens it in a new task of the application. */
    fun startActivity(context: Context?, path: String) {
        startActivity(context, null, path)
    }

    /** Opens [path] with the extras [bundle]; a null context opens it in a new task of the application. */
    fun startActivity(context: Context? = null, bundle: Bundle? = null, path: String) {
        // No interceptor is registered (the app has none and ARouter's scan finds no dex), so the
        // interceptor chain is skipped.
        val postcard = ARouter.getInstance().build(path).with(bundle).greenChannel()
        if (context == null) {
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation(AppContext.applicationContext)
        } else {
            postcard.navigation(context)
        }
    }

    /** Fills [target]'s route extras through its `$$ARouter$$Autowired` class, if it has one. */
    fun inject(target: Any) {
        ARouter.getInstance().inject(target)
    }
}
