/*
 * Shows the dialogue exam info screen for the simulation ID handed over by the login screen.
 * Starting the exam sets the shared web type to machine dialogue and routes to the web screen with
 * that ID as "cptID". Restarting login or pressing back returns to the login screen with the same
 * ID, so going back and forth between the two screens keeps it.
 */
package com.fenvatec.biz_home.mock

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.databinding.MachineDialogueInfoActivityBinding

class MachineDialogueInfoActivity : HiBaseActivity<MachineDialogueInfoActivityBinding>() {

    /**
     * Stays 0 when the launching intent carries no "simulationID" extra.
     */
    private var simulationID: Int = 0

    override fun initViewBinding(inflater: LayoutInflater): MachineDialogueInfoActivityBinding {
        return MachineDialogueInfoActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        simulationID = intent.getIntExtra("simulationID", 0)
        mBinding.apply {
            btnRestartLogin.setOnClickListener {
                backLogin()
            }

            btnStartExam.setOnClickListener {
                // Set before routing, so the web type is already in place when the web screen
                // starts.
                AppConfig.webType = WebType.MACHINE_DIALOGUE
                HiRoute.startActivity(this@MachineDialogueInfoActivity, Bundle().apply {
                    putInt("cptID", intent.getIntExtra("simulationID", 0))
                }, "/base/web")
                finish()
            }
        }
    }

    /**
     * Replaces the default back behaviour, so back leads to login and not to whatever screen lies
     * below.
     */
    override fun onBackPressed() {
        backLogin()
    }

    private fun backLogin(){
        val intent = Intent(this@MachineDialogueInfoActivity, MachineDialogueLoginActivity::class.java)
        intent.putExtra("simulationID", simulationID)
        startActivity(intent)
        finish()
    }

}
