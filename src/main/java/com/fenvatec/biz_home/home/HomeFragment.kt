/*
 * Builds the home screen: a title from the logged-in user's info, an image banner, a list of hot
 * items, an exam countdown and shortcut buttons that open other screens by route. onViewCreated
 * styles the status bar, registers observers on two data-bus keys that reload the data, then
 * builds the views, loads the data and wires the clicks, in that order. initView binds both
 * adapters to the fragment's own bannerList and hotMoList. initData refills those same lists from
 * the view model's LiveData results and asks the views to redraw.
 */
package com.fenvatec.biz_home.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.kongzue.dialogx.dialogs.WaitDialog
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.entity.UserLoginMo
import com.fenvatec.biz_base.enum_.VideoType
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.BannerMo
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.HotMo
import com.fenvatec.biz_home.databinding.HomeFragmentBinding
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.SpanTool
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder
import com.youth.banner.adapter.BannerAdapter
import com.zackratos.ultimatebarx.library.UltimateBarX

class HomeFragment : HiBaseFragment<HomeFragmentBinding>() {
    private val viewModel by viewModels<HomeModel>()
    /**
     * Read once when the fragment is created. initView and every initData call reuse it for
     * appCName and appEName.
     */
    private val userInfo: UserLoginMo = UserManager.getInstance().userInfo
    /**
     * The banner adapter keeps its own copy of this list, so new data is handed to it with
     * setDatas.
     */
    private val bannerList = mutableListOf<BannerMo>()
    /**
     * HotAdapter holds this same list instance, so initData refills it in place and then calls
     * notifyDataSetChanged instead of building a new adapter.
     */
    private val hotMoList = mutableListOf<HotMo>()

    override fun initViewBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): HomeFragmentBinding {
        return HomeFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UltimateBarX.with(this)
            .fitWindow(true)
            .light(true)
            .applyStatusBar()
        //监听刷新数据
        HiDataBus.with<Boolean>("has_active").observerSticky(viewLifecycleOwner,true){
            initData()
        }
        // A value on either key reruns all of initData. That shows the wait dialog again and
        // repeats all five view-model requests.
        HiDataBus.with<Boolean>("has_task_active").observerSticky(viewLifecycleOwner,true){
            initData()
        }
        // initView has to come before this initData call, so the banner and the hot list already
        // have adapters bound to the shared lists when results arrive.
        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        binding.tvTitle.text = userInfo.appCName
        binding.banner.apply {
            // false keeps the indicator where the layout places it, rather than attaching it
            // inside the banner.
            setIndicator(binding.bannerIndicator, false)
            addBannerLifecycleObserver(this@HomeFragment)
            setAdapter(object : BannerAdapter<BannerMo, HiViewHolder>(bannerList) {
                // Each page is a plain ImageView built in code, not inflated.
                override fun onCreateHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
                    val imageView = ImageView(parent.context)
                    imageView.layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    // The id is what lets onBindView find the image again through
                    // holder.findViewById.
                    imageView.id = R.id.banner_image
                    return HiViewHolder(imageView)
                }

                override fun onBindView(holder: HiViewHolder, data: BannerMo, position: Int, size: Int) {
                    val imageView = holder.findViewById<ImageView>(R.id.banner_image)
                    if (imageView != null) {
                        Glide.with(this@HomeFragment).load(data.bannerUrl).into(imageView)
                    }
                    holder.itemView.setOnClickListener {
                        //跳转H5
                        if (data.contentUrl.isNullOrEmpty() && data.title.contains("财神")) {
                            HiRoute.startActivity(mActivity, "/pay/god")
                        } else {
                            val bundle = Bundle()
                            bundle.putString("title", data.title)
                            bundle.putString("url", data.contentUrl)
                            // webType is a global field set right before the route starts, and
                            // other handlers overwrite it: HotAdapter sets HOT_DESC and the
                            // free-test button sets EXAM_FREE.
                            AppConfig.webType = WebType.BANNER
                            HiRoute.startActivity(mActivity, bundle, "/base/web")
                        }
                    }
                }
            })
        }

        binding.hotList.apply {
            layoutManager = LinearLayoutManager(mActivity)
            adapter = HotAdapter(context, hotMoList)
        }
    }

    private fun initData() {
        // Only the hot-list observer dismisses this dialog, so it stays up until that result
        // arrives, whatever happens to the banner or exam-date results.
        WaitDialog.show("")
        viewModel.banner().observe(viewLifecycleOwner) {
            bannerList.clear()
            bannerList.addAll(it)
            // The same list object is passed on each time, after being cleared and refilled.
            binding.banner.setDatas(bannerList)
        }

        viewModel.hot(userInfo.appEName).observe(viewLifecycleOwner) {
            hotMoList.clear()
            hotMoList.addAll(it)
            WaitDialog.dismiss()
            binding.hotList.adapter?.notifyDataSetChanged()
        }

        viewModel.moduleOpenTime(userInfo.appEName).observe(viewLifecycleOwner) {
            //查询模块开启时间
            if (it.diffDate < 0) {
                //过期隐藏
                binding.examCalendar.visibility = View.GONE
            } else {
                //未过期显示
                binding.examCalendar.visibility = View.VISIBLE
                SpanTool.getBuilder("距离考试还有")
                    .append(it.diffDate.toString())
                    .setForegroundColor(HiRes.getColor(R.color.color_accent))
                    .append("天")
                    .into(binding.tvExamTime)
            }
        }

        //查询冲刺营任务是否开启
        viewModel.taskStatus()

        //判断是否VIP
        viewModel.judgeVip(userInfo.appEName)
    }

    private fun clickListener() {
        //免费测试
        binding.llFreeTest.setOnClickListener {
            // No bundle is passed, so this web route gets no title or url extras, only the
            // EXAM_FREE type.
            AppConfig.webType = WebType.EXAM_FREE
            HiRoute.startActivity(mActivity, "/base/web")
        }

        //考试指南
        binding.llExamGuide.setOnClickListener {
            // Opens ExamGuideActivity by class, not through HiRoute.
            startActivity(ExamGuideActivity::class.java)
        }

        //免费讲座课程
        binding.llFreeCourse.setOnClickListener {
            // videoType is reset to DEFAULT before the play route starts, and only a title extra
            // is passed.
            AppConfig.videoType = VideoType.DEFAULT
            val bundle = Bundle()
            bundle.putString("title", "免费课程")
            HiRoute.startActivity(mActivity, bundle, "/video/play")
        }

        binding.tvSwitchSubject.setOnClickListener {
            val bundle = Bundle()
            // Passes callback=true as the only extra to the subject route.
            bundle.putBoolean("callback", true)
            HiRoute.startActivity(mActivity, bundle, "/account/subject")
        }

        //客服
        binding.customerService.setOnClickListener {
            // Passes two fixed label strings, with the activity, to QiYuHelper.qiYuKeFu.
            QiYuHelper.qiYuKeFu(mActivity, "安卓原生首页页面在线客服", "在线客服")
        }

        //购买
        binding.llBuy.setOnClickListener {
            HiRoute.startActivity(mActivity, "/pay/pay")
        }

    }

    override fun getPageName(): String {
        return "fragment_pager_home"
    }
}
