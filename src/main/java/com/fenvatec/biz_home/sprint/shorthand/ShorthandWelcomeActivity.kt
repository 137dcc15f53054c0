/*
 * Shows a chapter's learned and almost counts and opens ShortDescActivity with the chosen filter.
 * The chapter id, name, question count and title come from the intent in initView. initView must
 * run before initData because initData reads the lateinit cptAppEName. initData asks HomeModel for
 * the counts, stores them in saveCount and fills the texts and progress bars, and the click
 * handlers read saveCount to decide whether to navigate. Restarting deletes the saved records and
 * then reloads the counts.
 */
package com.fenvatec.biz_home.sprint.shorthand

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.ShorthandWelcomeActivityBinding
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.ToastUtils

class ShorthandWelcomeActivity : HiBaseActivity<ShorthandWelcomeActivityBinding>() {

    private var cptID = -1
    private lateinit var cptAppEName:String
    /**
     * Holds the latest counts under hasGrasp and notGrasp; it stays empty until the first load
     * returns, and putAll overwrites both keys on each reload.
     */
    private val saveCount = mutableMapOf<String,Int>()
    private val viewModel: HomeModel by viewModels()
    private val userInfo = UserManager.getInstance().userInfo

    override fun initViewBinding(inflater: LayoutInflater): ShorthandWelcomeActivityBinding {
        return ShorthandWelcomeActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        // Reloads the counts whenever a has_active value is posted on HiDataBus.
        HiDataBus.with<Boolean>("has_active").observerSticky(this,true){
            initData()
        }
        mBinding.apply {
            cptID = intent.getIntExtra("cptID",-1)
            cptAppEName = intent.getStringExtra("cptAppEName").toString()
            val count = intent.getIntExtra("count",0)
            tbBar.title = intent.getStringExtra("title").toString()
            // Both bars use the question count as their maximum, so 5 learned out of 20 fills a
            // quarter of the bar.
            progressCan.max = count
            progressAlmost.max = count
        }
    }

    private fun initData() {
        mBinding.apply {
            // The dialog is dismissed only in the observer, after a result arrives.
            WaitDialog.show("")
            viewModel.getSaveTestCount(userInfo.appEName,
            cptAppEName,
            cptID).observe(this@ShorthandWelcomeActivity){
                saveCount.putAll(it)
                tvCan.text = "学会了：${it["hasGrasp"]}"
                tvAlmost.text = "还差点：${it["notGrasp"]}"
                // The !! requires both keys to be present in every result.
                progressCan.progress = it["hasGrasp"]!!
                progressAlmost.progress = it["notGrasp"]!!
                WaitDialog.dismiss()
            }
        }
    }

    private fun clickListener() {
        mBinding.apply {
            rlCan.setOnClickListener {
                // The toast appears while the counts are not yet loaded or the count is 0; a
                // missing key reads as null, which is not 0, so the handler navigates instead.
                if (saveCount.isNotEmpty()){
                    if (saveCount["hasGrasp"] != 0){
                        jump2Desc(1)
                        return@setOnClickListener
                    }
                }
                ToastUtils.center("暂无学会的题目，快去速记答题吧")
            }
            rlAlmost.setOnClickListener {
                if (saveCount.isNotEmpty()){
                    if (saveCount["notGrasp"] != 0){
                        jump2Desc(0)
                        return@setOnClickListener
                    }
                }
                ToastUtils.center("暂无差点的题目，快去速记答题吧")
            }
            btnStart.setOnClickListener {
                jump2Desc(-1)
            }
            btnRestart.setOnClickListener {
                viewModel.deleteSaveTest(userInfo.appEName,
                cptAppEName,
                cptID).observe(this@ShorthandWelcomeActivity){
                    // On success, initData reloads the counts and overwrites both stored values.
                    if (it){
                        initData()
                    }else{
                        ToastUtils.center("试题记录删除失败")
                    }
                }
            }
        }
    }

    private fun jump2Desc(isGrasp: Int) {
        val intent = Intent(this, ShortDescActivity::class.java)
        // isGrasp is 1 from rlCan, 0 from rlAlmost and -1 from btnStart.
        intent.putExtra("isGrasp",isGrasp)
        intent.putExtra("cptAppEName",cptAppEName)
        intent.putExtra("cptID",cptID)
        startActivity(intent)
    }

}
