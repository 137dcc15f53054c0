/*
 * Presents a list of books and, after one is tapped, that book's points in an expandable list,
 * opening each video through the router or a purchase prompt. Book data comes from `initData`,
 * which waits for video history and then merges it with the chapter list. Point data comes from
 * `speakPointData`, which merges history with the chosen book's point list. The activity owns the
 * lists that back both adapters and refreshes them in place. Whether `bookList` is hidden is the
 * only flag telling book mode from point mode, and both back handling and the reload path depend
 * on it.
 */
package com.fenvatec.biz_home.course

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.HandoutMo
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.api.SpeakBookMo
import com.fenvatec.biz_home.api.SpeakPointMo
import com.fenvatec.biz_home.databinding.SpeakPointActivityBinding
import com.fenvatec.lib_common.util.HiDataBus
import java.io.Serializable

class SpeakPointActivity : HiBaseActivity<SpeakPointActivityBinding>() {
    /**
     * Index into `bookMoList` of the last tapped book. It starts at 0, so a data-bus reload before
     * any tap targets the first book.
     */
    private var lastBookIndex = 0
    /**
     * Position of the single expanded group, with -1 meaning none. It is kept across reloads so
     * the same group is reopened after the points are refreshed.
     */
    private var lastGroupIndex = -1
    private val viewModel by viewModels<HomeModel>()
    private val userInfo = UserManager.getInstance().userInfo
    /**
     * The adapters receive these same list instances, so updates must clear and refill these lists
     * and then notify the adapter; replacing the lists would leave the adapters on stale data.
     */
    private val bookMoList = mutableListOf<SpeakBookMo>()
    private val speakMoList = mutableListOf<SpeakPointMo>()
    /**
     * Filled asynchronously by `getHandoutData`, so every use first checks `isInitialized`.
     */
    private lateinit var handoutMo: HandoutMo
    override fun initViewBinding(inflater: LayoutInflater): SpeakPointActivityBinding {
        return SpeakPointActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `initView` must run before `clickListener`, which casts `bookList.adapter` to
        // `SpeakPointBookAdapter`; in the reverse order that cast would fail on a missing adapter.
        initView()
        initData()
        clickListener()
    }

    private fun initView() {
        //收到激活通知后重新加载当前书本的考点
        HiDataBus.with<Boolean>("has_active").observerSticky(this, true) {
            // If books have not loaded yet, `speakPointData` does nothing because `bookMoList` is
            // empty.
            speakPointData(lastBookIndex)
        }
        mBinding.apply {
            bookList.layoutManager = LinearLayoutManager(this@SpeakPointActivity)
            val adapter = SpeakPointBookAdapter(this@SpeakPointActivity, bookMoList)
            bookList.adapter = adapter
            speakList.apply {
                setAdapter(SpeakPointListAdapter(this@SpeakPointActivity, speakMoList))
                setOnGroupExpandListener {
                    // Keeps at most one group open. For example, with group 2 open, expanding
                    // group 5 collapses 2 and records 5, while re-expanding 5 changes nothing.
                    when (lastGroupIndex) {
                        -1 -> {
                            lastGroupIndex = it
                        }
                        it -> {

                        }
                        else -> {
                            collapseGroup(lastGroupIndex)
                            lastGroupIndex = it
                        }
                    }
                }
                //记录子条目监听
                setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
                    if (isVip(speakMoList[groupPosition].names[childPosition].type)) {//是否为vip课
                        val bundle = Bundle()
                        //将需要展示的数据放入Bundle
                        bundle.putSerializable("data", speakMoList[groupPosition].names as Serializable)
                        bundle.putInt("index", childPosition)
                        bundle.putString("title", "考点精讲")
                        HiRoute.startActivity(this@SpeakPointActivity, bundle, "/video/play")
                    } else {
                        buyHint()
                    }
                    // Returning false reports the click as not consumed to the
                    // `ExpandableListView`.
                    return@setOnChildClickListener false
                }
            }
        }
    }

    private fun isVip(type: Int): Boolean {
        if (type == 0) {//免费试看课
            return true
        }
        return AppConfig.isVip
    }

    private fun buyHint() {
        // Its confirm action routes to the pay screen.
        DialogUtil.titleHint(
            "提示", "购买", "该视频为vip视频，请先购买"
        ) { HiRoute.startActivity(this, "/pay/pay") }
    }

    private fun initData() {
        WaitDialog.show("")
        // The chapter request is made only after history arrives, because `varySpeakBookHistory`
        // needs both results. The wait dialog closes only once chapters arrive.
        viewModel.getVideoHistory(
            userInfo.appEName, 1
        ).observe(this) {
            viewModel.chapterList(this, userInfo.appEName, userInfo.appID, 1)
                .observe(this) { list ->
                    bookMoList.clear()
                    bookMoList.addAll(viewModel.varySpeakBookHistory(list, it))
                    mBinding.bookList.adapter?.notifyDataSetChanged()
                    WaitDialog.dismiss()
                }
        }
        // The handout request runs independently of the book loading. Until it answers, the
        // download dialog buttons show error toasts.
        viewModel.getHandoutData(userInfo.appEName, 1)
            .observe(this) { handoutMo = it }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun clickListener() {
        mBinding.apply {
            (bookList.adapter as SpeakPointBookAdapter).setOnclickListener {
                // Stored so a later data-bus reload can refetch this same book.
                lastBookIndex = it
                speakPointData(it)
            }
            llDownload.setOnClickListener {
                CustomDialog.build().setCustomView(object :
                    OnBindView<CustomDialog>(R.layout.speak_point_download_dialog) {
                    override fun onBind(dialog: CustomDialog, v: View) {
                        v.findViewById<Button>(R.id.btn_download).setOnClickListener {
                            if (::handoutMo.isInitialized) {
                                val intent =
                                    Intent().apply {
                                        action = Intent.ACTION_VIEW
                                        data = Uri.parse(handoutMo.downUrl)
                                    }
                                // A null result means no installed app handles `ACTION_VIEW` for
                                // the handout URL, so a toast is shown instead of the chooser.
                                if (intent.resolveActivity(packageManager) != null) {
                                    //有浏览器
                                    startActivity(Intent.createChooser(intent, "请选择浏览器"))
                                } else {
                                    //无可用浏览器，提示下载
                                    toast("您的手机还没有可用浏览器，请先下载浏览器哦^_^")
                                }
                            } else {
                                toast("获取讲义下载地址错误，请稍后重试")
                            }
                            dialog.dismiss()
                        }
                        v.findViewById<Button>(R.id.btn_add_wechat).setOnClickListener {
                            if (::handoutMo.isInitialized) {
                                val clipboard: ClipboardManager =
                                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                val clip =
                                    ClipData.newPlainText("text", handoutMo.teacherWeChat)
                                // The clipboard is written even when `teacherWeChat` is empty, but
                                // the follow-up hint is shown only for a non-empty value.
                                clipboard.setPrimaryClip(clip)
                                if (!TextUtils.isEmpty(handoutMo.teacherWeChat)) {
                                    showWeChatHint()
                                }
                            } else {
                                toast("获取老师微信错误，请稍后重试")
                            }
                            dialog.dismiss()
                        }
                        v.findViewById<ImageView>(R.id.iv_close)
                            .setOnClickListener { dialog.dismiss() }
                    }

                }).setMaskColor(Color.parseColor("#99000000"))
                    .setAlign(CustomDialog.ALIGN.BOTTOM).show()
            }
        }
    }

    private fun showWeChatHint() {
        CustomDialog.build().setCustomView(object :
            OnBindView<CustomDialog>(R.layout.copy_teacher_wechat_dialog) {
            override fun onBind(dialog: CustomDialog, v: View) {
                v.findViewById<Button>(R.id.btn_know).setOnClickListener { dialog.dismiss() }
            }

        }).setMaskColor(Color.parseColor("#99000000"))
            .setAlign(CustomDialog.ALIGN.BOTTOM).show()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun speakPointData(position: Int) {
        // `position` indexes `bookMoList`, so nothing is fetched while the list is empty.
        if (bookMoList.isNotEmpty()) {
            WaitDialog.show("")
            // History is fetched again on every book selection, so progress shown in the points
            // reflects viewing done since the book list loaded.
            viewModel.getVideoHistory(
                userInfo.appEName, 1
            ).observe(this@SpeakPointActivity) { pasts ->
                viewModel.knobList(userInfo.appEName, bookMoList[position].bookID)
                    .observe(this@SpeakPointActivity) {
                        speakMoList.clear()
                        // `varySpeakVideoHistory` combines the book's point list with the history
                        // before display.
                        speakMoList.addAll(viewModel.varySpeakVideoHistory(it, pasts))
                        WaitDialog.dismiss()
                        mBinding.apply {
                            speakList.apply {
                                // Reopens the group that was expanded before this reload, so the
                                // expansion survives a data refresh.
                                if (lastGroupIndex != -1)
                                    expandGroup(lastGroupIndex)
                                visibility = View.VISIBLE
                                (expandableListAdapter as SpeakPointListAdapter).notifyDataSetChanged()
                            }
                            with(bookList) {
                                // Hiding `bookList` switches to point mode; `onBackPressed` checks
                                // this visibility to decide what back does.
                                visibility = View.GONE
                            }
                        }

                    }
            }
        }
    }

    override fun onBackPressed() {
        mBinding.speakList.apply {
            // In point mode, back returns to the book list and reloads books through `initData`,
            // so the history merged into them is refreshed.
            if (mBinding.bookList.visibility == View.GONE) {
                this.visibility = View.GONE
                initData()
                mBinding.bookList.visibility = View.VISIBLE
            } else {
                // Only on leaving the book list are both sticky flags posted before the activity
                // finishes.
                HiDataBus.with<Boolean>("has_course_active").postStickyData(true)
                HiDataBus.with<Boolean>("has_active").postStickyData(true)
                finish()
            }
        }
    }
}
