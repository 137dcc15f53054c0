/*
 * Shows one shorthand test item as a ViewPager2 page and records how well the user knows it. The
 * title is first drawn through ImageSpanUtils with a transparent color unless the item already has
 * a grade. Tapping peep redraws the title in the accent color and shows the two grading buttons.
 * Tapping a grading button clears both badges, plays a +1 animation through HiPlusView, shows the
 * matching badge and sends the grade to HomeModel.saveTestHistory. Page data comes only from the
 * arguments bundle, so the getters must not be read before the constructor has set it.
 */
package com.fenvatec.biz_home.sprint.shorthand

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.utils.ImageSpanUtils
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.ShorthandTestMo
import com.fenvatec.biz_home.databinding.ShorthandPagerFragmentBinding
import com.fenvatec.biz_home.view.HiPlusView

/**
 * position arrives 1-based from the adapter (index + 1), so tvCount reads e.g. "3/20" for the
 * third of 20 items. The values are kept in the arguments, so the fragment manager can recreate
 * the page through the no-argument constructor.
 */
class ShorthandPagerFragment() : HiBaseFragment<ShorthandPagerFragmentBinding>() {
    constructor(position: Int, total: Int, cptAppEName: String, data: ShorthandTestMo) : this() {
        arguments = bundleOf("position" to position, "total" to total, "cptAppEName" to cptAppEName, "data" to data)
    }
    /**
     * Each getter reads the bundle on every access instead of caching, so the values survive
     * recreation; requireArguments throws if no arguments were set.
     */
    private val position get() = requireArguments().getInt("position")
    private val total get() = requireArguments().getInt("total")
    private val cptAppEName get() = requireArguments().getString("cptAppEName")!!
    private val data get() = requireArguments().getSerializable("data") as ShorthandTestMo
    private val viewModel: HomeModel by viewModels()
    /**
     * Built in onViewCreated because it needs mActivity; until then showPlus skips the animation.
     */
    private var plusView: HiPlusView? = null
    private val userInfo = UserManager.getInstance().userInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        plusView = HiPlusView(mActivity)
        initView()
        clickListener()
    }

    private fun initView() {
        binding.tvCount.text = "$position/$total"
        ImageSpanUtils.shorthandDescSpan(mActivity, data.title,
            if (data.isGrasp != -1) R.color.color_accent else R.color.trans, cptAppEName, binding.tvDesc)
        // Any isGrasp other than -1 counts as already graded: 1 shows tvLearned, and every other
        // value, such as 0, shows tvAlmost.
        if (data.isGrasp != -1) {
            initLookView()
            initPlusTextView()
            if (data.isGrasp == 1){binding.tvLearned.visibility =View.VISIBLE}
            else{binding.tvAlmost.visibility = View.VISIBLE}
        }
    }

    private fun initLookView() {
        binding.peep.visibility = View.GONE
        binding.llLearned.visibility = View.VISIBLE
        binding.llAlmost.visibility = View.VISIBLE
    }

    private fun clickListener() {
        binding.peep.setOnClickListener {
            initLookView()
            ImageSpanUtils.shorthandDescSpan(mActivity, data.title, R.color.color_accent, cptAppEName, binding.tvDesc)
        }
        // Each tap sends a new save request, so tapping twice records the grade twice; clearing
        // both badges first leaves only the latest choice visible.
        binding.llAlmost.setOnClickListener {
            initPlusTextView()
            showPlus(it,"#FF9001")
            saveTestHistory(0)
        }
        binding.llLearned.setOnClickListener {
            initPlusTextView()
            showPlus(it,"#77D879")
            saveTestHistory(1)
        }
    }

    private fun saveTestHistory(isGrasp: Int) {
        val parameter = mutableMapOf<String, Any>().apply {
            put("appEName", userInfo.appEName)
            put("cptAppEName", cptAppEName)
            put("cptID", data.cptID)
            put("allTestID", data.allTestID)
            put("childTableID", data.childTableID)
            // isGrasp is 0 when sent from llAlmost and 1 when sent from llLearned.
            put("isGrasp", isGrasp)
        }
        viewModel.saveTestHistory(parameter)
    }

    private fun showPlus(view: View,color:String) {
        //  定义动画的位置
        plusView?.apply {
            setLocation(HiPlusView.PlusLocation.END)
            setTextInfo("+1", Color.parseColor(color), 18)
            show(view)
        }
        // The badge follows the clicked view's id: llAlmost shows tvAlmost, and any other view
        // shows tvLearned.
        if (view.id == R.id.ll_almost){binding.tvAlmost.visibility = View.VISIBLE}
        else{binding.tvLearned.visibility = View.VISIBLE}
    }

    private fun initPlusTextView() {
        binding.tvAlmost.visibility = View.GONE
        binding.tvLearned.visibility = View.GONE
    }

    override fun initViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ShorthandPagerFragmentBinding {
        // parent and attachToParent are ignored, so the layout is always inflated with no parent.
        return ShorthandPagerFragmentBinding.inflate(inflater)
    }

    override fun getPageName(): String {
        return "shorthand_pager_fragment"
    }
}
