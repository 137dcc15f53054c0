/*
 * Shows question groups loaded from HomeModel.testPaperCptList for the current user's appEName as
 * an accordion-style expandable list. Tapping a child opens the /base/web route for VIP users, and
 * shows a purchase prompt for everyone else. The data list is handed to SecretQuestionAdapter by
 * reference, so initData refills it in place and then calls notifyDataSetChanged. onCreate calls
 * initView before initData, so the lateinit adapter exists before results arrive. Any value posted
 * on the "has_active" bus key runs a reload.
 */
package com.fenvatec.biz_home.sprint

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ExpandableListView
import androidx.activity.viewModels
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.Node
import com.fenvatec.biz_home.databinding.SecretQuestionActivityBinding
import com.fenvatec.lib_common.util.HiDataBus

class SecretQuestionActivity: HiBaseActivity<SecretQuestionActivityBinding>() {
    private val viewModel by viewModels<HomeModel>()
    private val userInfo = UserManager.getInstance().userInfo
    /**
     * The same list object the adapter reads from; it must be mutated in place, never replaced, or
     * the adapter stops seeing updates.
     */
    private val data: MutableList<Node> = mutableListOf()
    private lateinit var questionAdapter: SecretQuestionAdapter
    override fun initViewBinding(inflater: LayoutInflater): SecretQuestionActivityBinding {
        return SecretQuestionActivityBinding.inflate(inflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }
    private fun initView(){
        // The posted Boolean is ignored; any value on this key just reruns initData.
        HiDataBus.with<Boolean>("has_active").observerSticky(this, true) {
            initData()
        }
        questionAdapter = SecretQuestionAdapter(this, data)
        mBinding.secretQuestionList.apply {
            // 设置适配器
            setAdapter(questionAdapter)
            // 设置列表的点击监听
            setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
                // Keeps at most one group open: with four groups, expanding group 2 collapses
                // groups 0, 1 and 3.
                override fun onGroupExpand(groupPosition: Int) {
                    val count = expandableListAdapter.groupCount
                    for (i in 0 until count) {
                        if (i != groupPosition) {
                            collapseGroup(i)
                        }
                    }
                }
            })
            setOnChildClickListener(ExpandableListView.OnChildClickListener { parent, view, groupPosition, childPosition, id ->
                if (AppConfig.isVip) {
                    // Positions index the same data list the adapter draws from, so they point at
                    // the row that was tapped.
                    val info = data[groupPosition].childs[childPosition]
                    // Sets the global web type, then routes with the child's name as "title" and
                    // its id as "cptID".
                    AppConfig.webType = WebType.SECRET_QUESTION
                    val bundle = Bundle()
                    bundle.putString("title",info.name)
                    bundle.putInt("cptID",info.id)
                    HiRoute.startActivity(this@SecretQuestionActivity,bundle,"/base/web")
                }else{
                    DialogUtil.titleHint("提示", "购买", "当前试题为VIP内容需要购买后才能使用，请先购买"){
                        HiRoute.startActivity(this@SecretQuestionActivity,"/pay/pay")
                    }
                }
                // Returning false reports the click as not handled by this listener.
                return@OnChildClickListener false
            })
        }
    }
    private fun initData(){
        WaitDialog.show("")
        // The wait dialog is dismissed only in this callback, so it stays up until a result
        // arrives; a null result fails at the !! before that dismiss.
        viewModel.testPaperCptList(userInfo.appEName).observe(this) {
            data.clear()
            data.addAll(it!!)
            questionAdapter.notifyDataSetChanged()
            WaitDialog.dismiss()
        }
    }
}
