package com.fenvatec.lib_ability.pay.ali

/**
 * The map PayTask.payV2 returns. resultStatus is Alipay's status code: "9000" paid, "6001"
 * cancelled by the user, anything else failed or unknown.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
}
