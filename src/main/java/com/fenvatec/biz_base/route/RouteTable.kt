/*
 * Groups route path constants by module, each in the form /module/page; for example Account.login
 * is the route HttpCodeInterceptor opens after an unauthorized reply.
 */
package com.fenvatec.biz_base.route

// 路由表
object RouteTable {

    object Base {
        const val web = "/base/web"
    }

    object Main {
        const val home = "/main/home"
        const val mock = "/main/mock"
    }

    object Account {
        const val login = "/account/login"
        const val subject = "/account/subject"
    }

    object Pay {
        const val record = "/pay/record"
        const val godFortune = "/pay/god"
        const val pay = "/pay/pay"
    }

    object Video {
        const val videoPlay = "/video/play"
    }

}
