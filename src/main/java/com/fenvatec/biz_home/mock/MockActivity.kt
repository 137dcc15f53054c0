/*
 * Mock exam menu whose three tiles open set tests, random tests or the machine dialogue selection.
 * Each tile works only when the launching intent marks the user as VIP. For everyone else, every
 * tap shows the same purchase prompt, which routes to the pay screen. The two exam tiles set the
 * shared AppConfig.webType before they navigate. The dialogue tile leaves that to the info screen
 * later in its flow.
 */
package com.fenvatec.biz_home.mock

import android.os.Bundle
import android.view.LayoutInflater
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_home.bank.ExamMenuActivity
import com.fenvatec.biz_home.databinding.MockActivityBinding
import com.fenvatec.lib_common.util.HiDataBus

class MockActivity : HiBaseActivity<MockActivityBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): MockActivityBinding {
        return MockActivityBinding.inflate(inflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once and defaults to false, so a missing extra locks all three tiles.
        val isVip = intent.getBooleanExtra("isVip", false)
        mBinding.apply {
            this.clSetTest.setOnClickListener {
                if (isVip){
                    AppConfig.webType = WebType.EXAM_MOCK
                    startActivity(ExamMenuActivity::class.java)
                }else{
                    showHintLogin()
                }
            }
            this.clRandom.setOnClickListener {
                if (isVip){
                    AppConfig.webType = WebType.EXAM_RANDOM
                    HiRoute.startActivity(this@MockActivity, "/base/web")
                }else{
                    showHintLogin()
                }
            }
            this.clMachineDialogue.setOnClickListener {
                if (isVip){
                    startActivity(MachineDialogueSelectActivity::class.java)
                }else{
                    showHintLogin()
                }
            }

        }
    }

    private fun showHintLogin() {
        // Title, button text and message of a prompt saying the feature must be bought before use;
        // the lambda opens the pay route.
        DialogUtil.titleHint(
            "提示",
            "购买",
            "该功能需要购买后才能使用，请先购买",
            {
                HiRoute.startActivity(this@MockActivity, "/pay/pay")
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posts true to the "has_task_active" channel as sticky data each time this screen is
        // destroyed.
        HiDataBus.with("has_task_active").postStickyData(true)
    }
}
