/*
 * Lists the shorthand menu sections for the current user and opens a section when it is tapped.
 * initView attaches a SprintListAdapter over the data list, initData fills that list from
 * HomeModel.shorthandMenu, and clickListener registers the tap handler on that same adapter, so
 * the call order in onCreate matters. A tap opens ShorthandWelcomeActivity for VIP users and
 * otherwise shows a dialog that routes to the pay screen.
 */
package com.fenvatec.biz_home.sprint.shorthand

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.ShorthandMo
import com.fenvatec.biz_home.databinding.ShorthandMenuActivityBinding
import com.fenvatec.biz_home.enum_.SprintEnum
import com.fenvatec.biz_home.sprint.SprintListAdapter

class ShorthandMenuActivity : HiBaseActivity<ShorthandMenuActivityBinding>() {
    private val viewModel by viewModels<HomeModel>()
    private val userInfo = UserManager.getInstance().userInfo
    private val data = mutableListOf<ShorthandMo>()

    override fun initViewBinding(inflater: LayoutInflater): ShorthandMenuActivityBinding {
        return ShorthandMenuActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initData()
        // This runs after initView because it casts the adapter set there to SprintListAdapter.
        clickListener()
    }

    private fun initView() {
        mBinding.shorthandList.apply {
            layoutManager = LinearLayoutManager(this@ShorthandMenuActivity)
            adapter = SprintListAdapter(
                this@ShorthandMenuActivity,
                SprintEnum.SHORTHAND,
                data
            )
        }
    }

    private fun initData() {
        viewModel.shorthandMenu(userInfo.appEName)
            .observe(this) {
                // An empty response is ignored, so any list already shown stays as it was.
                if (it.isEmpty()) return@observe
                data.apply {
                    clear()
                    addAll(it)
                }
                mBinding.shorthandList.adapter?.notifyDataSetChanged()
            }
    }

    private fun clickListener() {
        (mBinding.shorthandList.adapter as SprintListAdapter).setListener {
            if (AppConfig.isVip) {
                // it is the tapped position, used directly as an index into data.
                val mo = data[it]
                val intent = Intent(this, ShorthandWelcomeActivity::class.java).apply {
                    putExtra("title", mo.name)
                    // Requires mo.childs to be non-empty, otherwise indexing throws.
                    putExtra("cptID", mo.childs[0].id)
                    // Only the first child is passed on, with its id sent as cptID and its testNum
                    // as count.
                    putExtra("count", mo.childs[0].testNum)
                    // cptAppEName comes from the view model rather than from the tapped item.
                    putExtra("cptAppEName", viewModel.cptAppEName)
                }
                startActivity(intent)
            } else {
                DialogUtil.titleHint(
                    "提示",
                    "购买",
                    "当前试题为VIP内容需要购买后才能使用，请先购买"
                ) {
                    // This runs when the dialog's action is chosen, and the pay screen is opened
                    // by its route path.
                    HiRoute.startActivity(this, "/pay/pay")
                }
            }
        }
    }

}
