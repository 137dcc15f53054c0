/*
 * Lists the machine dialogue exams for the logged-in user and starts login for the one picked. On
 * create the RecyclerView gets an adapter that reads straight from examSelData. The list is then
 * requested from HomeModel by the user's appEName. Each emission replaces the list contents and
 * refreshes the adapter. Tapping a title opens the login screen with that item's
 * defaultSimulationID and closes this screen.
 */
package com.fenvatec.biz_home.mock

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.DialogueMo
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.MachineDialogueSelectActivityBinding
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class MachineDialogueSelectActivity : HiBaseActivity<MachineDialogueSelectActivityBinding>() {

    private val viewModel: HomeModel by viewModels()
    /**
     * Read once, when the activity instance is constructed, from the UserManager singleton, before
     * onCreate runs.
     */
    private val userInfo: UserLoginMo = UserManager.getInstance().userInfo
    /**
     * Shared by the adapter and the data observer. The adapter keeps no copy, so every change here
     * must be followed by a notify call.
     */
    private val examSelData = mutableListOf<DialogueMo>()

    override fun initViewBinding(inflater: LayoutInflater): MachineDialogueSelectActivityBinding {
        return MachineDialogueSelectActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        mBinding.examSelectList.apply {
            this.layoutManager = LinearLayoutManager(this@MachineDialogueSelectActivity)
            this.adapter = object : RecyclerView.Adapter<HiViewHolder>() {
                override fun onCreateViewHolder(
                    parent: ViewGroup,
                    viewType: Int
                ): HiViewHolder {
                    val view = LayoutInflater.from(this@MachineDialogueSelectActivity)
                        .inflate(R.layout.item_machine_dialogue, parent, false)
                    return HiViewHolder(view)
                }

                override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
                    // position stays within bounds because getItemCount returns this same list's
                    // size.
                    val moData = examSelData[position]
                    // The ?. skips binding when the holder finds no TextView with this id.
                    holder.findViewById<TextView>(R.id.tv_machine_dialogue_name)?.apply {
                        this.text = moData.configTitle
                        this.setOnClickListener {
                            val intent = Intent(
                                this@MachineDialogueSelectActivity,
                                MachineDialogueLoginActivity::class.java
                            )
                            intent.putExtra("simulationID", moData.defaultSimulationID)
                            startActivity(intent)
                            // Because this screen finishes, back from login starts a new instance,
                            // and that instance loads the list again.
                            finish()
                        }
                    }
                }

                override fun getItemCount(): Int {
                    return examSelData.size
                }
            }
        }
    }

    private fun initData() {
        // Shown with empty text while the list loads; the observer dismisses it.
        WaitDialog.show("")
        viewModel.getDialogueList(userInfo.appEName).observe(this) {
            // Clearing first makes each emission replace the list instead of adding to it, so a
            // repeated emission does not duplicate entries.
            examSelData.clear()
            examSelData.addAll(it)
            WaitDialog.dismiss()
            mBinding.examSelectList.adapter?.notifyDataSetChanged()
        }
    }

}
