/*
 * Lists the subjects the user has opened in a vertical RecyclerView, with an empty-state text when
 * there are none. onCreate gives the adapter the activity's own list, then initData observes
 * HomeModel.openVnList. Each emission replaces that list's contents and redraws it.
 */
package com.fenvatec.biz_home.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.OpenVnMo
import com.fenvatec.biz_home.databinding.PurchasedActivityBinding

/**
 * 已购科目: the subjects the user has opened, with their expiry dates.
 */
class PurchasedActivity : HiBaseActivity<PurchasedActivityBinding>() {
    private val viewModel by viewModels<HomeModel>()

    /**
     * The adapter keeps this same list, so new data is refilled into it before notifying.
     */
    private val purchasedList = mutableListOf<OpenVnMo>()

    override fun initViewBinding(inflater: LayoutInflater): PurchasedActivityBinding {
        return PurchasedActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.purchasedList.layoutManager = LinearLayoutManager(this)
        // Set before initData runs, so the first emission already finds an adapter that holds
        // purchasedList.
        mBinding.purchasedList.adapter = PurchasedAdapter(this, purchasedList)
        initData()
    }

    private fun initData() {
        viewModel.openVnList().observe(this) {
            purchasedList.clear()
            // A null emission counts as empty, so the list is cleared and tvNoData is shown.
            purchasedList.addAll(it ?: emptyList())
            mBinding.tvNoData.visibility = if (purchasedList.isEmpty()) View.VISIBLE else View.GONE
            mBinding.purchasedList.adapter?.notifyDataSetChanged()
        }
    }
}
