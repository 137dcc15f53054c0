/*
 * Dialogue exam login screen that only passes the simulation ID along. It reads the ID it was
 * given and sends it on to the info screen on login. On back it opens the selection list. It
 * finishes itself in both cases.
 */
package com.fenvatec.biz_home.mock

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_home.databinding.MachineDialogueLoginActivityBinding

class MachineDialogueLoginActivity : HiBaseActivity<MachineDialogueLoginActivityBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): MachineDialogueLoginActivityBinding {
        return MachineDialogueLoginActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here and captured by the click handler; it is 0 if the extra is missing.
        val simulationID = intent.getIntExtra("simulationID", 0)
        mBinding.btnExamLogin.setOnClickListener {
            val intent =
                Intent(this@MachineDialogueLoginActivity, MachineDialogueInfoActivity::class.java)
            intent.putExtra("simulationID", simulationID)
            startActivity(intent)
            finish()
        }
    }

    override fun onBackPressed() {
        // Opens a fresh selection screen, since that screen finished itself when an item was
        // picked.
        startActivity(MachineDialogueSelectActivity::class.java)
        finish()
    }

}
