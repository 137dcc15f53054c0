/*
 * Shows one of two record histories, chosen by isCurrency. The page injects the route extras, then
 * builds the list, then subscribes to the matching PayModel LiveData. The adapter is given the
 * same infoList by reference. Each emission clears and refills that list and notifies the adapter,
 * so the rows always mirror the latest result.
 */
package com.fenvatec.biz_pay.over

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_pay.api.PayModel
import com.fenvatec.biz_pay.databinding.ExpensesRecordActivityBinding

class ExpensesRecordActivity : HiBaseActivity<ExpensesRecordActivityBinding>() {
    /**
     * Holds either CurrencyRecordMo or RecordInfoMo items, depending on isCurrency, and the
     * adapter casts them to match.
     */
    private val infoList = mutableListOf<Any>()
    private val viewModel: PayModel by viewModels()

    /**
     * Exposed as a plain public field, which is the form the injector class assigns directly.
     */
    @JvmField
    var isCurrency: Boolean = false

    override fun initViewBinding(inflater: LayoutInflater): ExpensesRecordActivityBinding {
        return ExpensesRecordActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView and initData, since both read isCurrency to pick the title,
        // adapter mode and data source.
        HiRoute.inject(this)
        initView()
        initData()
    }

    private fun initView() {
        mBinding.run {
            tbBar.setTitle(if (isCurrency) "考试币获得/消费记录" else "充值/消费记录")
            recordInfoList.layoutManager = LinearLayoutManager(this@ExpensesRecordActivity)
            recordInfoList.adapter = ExpensesRecordAdapter(this@ExpensesRecordActivity, infoList, isCurrency)
        }
    }

    private fun initData() {
        mBinding.run {
            if (isCurrency) {
              viewModel.coinLog().observe(this@ExpensesRecordActivity){
                  // The list is cleared before the empty check, so an empty result also removes
                  // old rows, and the no-data view is shown instead.
                  infoList.clear()
                  if (it.isEmpty())tvNoData.visibility = View.VISIBLE else tvNoData.visibility = View.GONE
                  infoList.addAll(it)
                  recordInfoList.adapter?.notifyDataSetChanged()
              }
            } else {
                viewModel.rechargeAndPayInfo().observe(this@ExpensesRecordActivity){
                    infoList.clear()
                    if (it.isEmpty())tvNoData.visibility = View.VISIBLE else tvNoData.visibility = View.GONE
                    infoList.addAll(it)
                    recordInfoList.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
