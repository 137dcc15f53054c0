/*
 * Hosts the main screen, where a bottom navigation bar switches a five-page ViewPager whose pages
 * come from HomeFragmentAdapter, built from the channels codes. onCreate runs setup in order:
 * route injection, keyboard listener, navigation-bar inset handling, QiYuHelper login, data
 * observation, then the menu and pager wiring. initData watches the protocol update date from
 * HomeModel and opens a consent dialog when it differs from the stored AppConfig.protocolUpdate.
 * AppConfig acts as shared state: task flags decide how the daily task dialog renders, and webType
 * or videoType is written just before routing to a screen. Leaving the app by back press needs a
 * repeated press.
 */
package com.fenvatec.biz_home

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Button
import android.widget.ImageView
import androidx.activity.viewModels
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enum_.VideoType
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.other.DoubleClickHelper
import com.fenvatec.biz_base.other.KeyboardWatcher
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.bank.ChapterActivity
import com.fenvatec.biz_home.course.SpeakPointActivity
import com.fenvatec.biz_home.databinding.HomeActivityBinding
import com.fenvatec.biz_home.mock.MockActivity
import com.fenvatec.biz_home.view.SlipDialog
import com.fenvatec.lib_ability.service.QiYuHelper
import com.fenvatec.lib_ability.share.UMShareHelper
import com.fenvatec.lib_common.ext.gone
import com.fenvatec.lib_common.ext.interceptLongClick
import com.fenvatec.lib_common.ext.visible
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.util.MainHandler
import com.fenvatec.lib_common.util.SpanTool
import com.zackratos.ultimatebarx.library.UltimateBarX

class HomeActivity : HiBaseActivity<HomeActivityBinding>(),
    KeyboardWatcher.SoftKeyboardStateListener, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Created lazily by viewModels() and scoped to this activity, so it survives configuration
     * changes.
     */
    private val viewModel by viewModels<HomeModel>()

    //Fragment对应的请求编码
    companion object {
        const val FRAGMENT_HOME = 1001
        const val FRAGMENT_BANK = 1002
        const val FRAGMENT_COURSE = 1003
        const val FRAGMENT_SPRINT = 1004
        const val FRAGMENT_ME = 1005
        // The order of this array is the page order: index 0 to 4 matches the currentItem values
        // set in onNavigationItemSelected, so reordering one without the other mismatches tabs and
        // pages.
        val channels = arrayOf(
            FRAGMENT_HOME,
            FRAGMENT_BANK,
            FRAGMENT_COURSE,
            FRAGMENT_SPRINT,
            FRAGMENT_ME
        )
    }

    override fun initViewBinding(inflater: LayoutInflater): HomeActivityBinding {
        return HomeActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //路由注入
        HiRoute.inject(this)
        // Registers this activity so onSoftKeyboardOpened and onSoftKeyboardClosed hide and show
        // the bottom bar.
        KeyboardWatcher.with(this).setListener(this)
        // 虚拟导航栏
        isNavigationBarExit()

        // QiYuHelper.loginQY runs here and QiYuHelper.logout runs in onDestroy, so the two stay
        // paired over the activity's lifetime.
        initLoginQY()
        initData()

        mBinding.bnvHomeNavigation.inflateMenu(R.menu.home_navigation_menu)
        // Applied to all five menu ids, the same ones handled in onNavigationItemSelected.
        mBinding.bnvHomeNavigation.interceptLongClick(
            R.id.menu_home,
            R.id.menu_bank,
            R.id.menu_course,
            R.id.menu_sprint,
            R.id.menu_me
        )
        // With offscreenPageLimit equal to the page count (5), no page is dropped when the user
        // switches tabs.
        mBinding.vpHomePager.adapter =
            HomeFragmentAdapter(channels, supportFragmentManager)
        //预加载全部页面
        mBinding.vpHomePager.offscreenPageLimit = channels.size

        // 取消底部导航图标的颜色过滤
        mBinding.bnvHomeNavigation.itemIconTintList = null
        // Only tab taps move the pager here; this listener does not react to swipes.
        mBinding.bnvHomeNavigation.setOnNavigationItemSelectedListener(this)
        // 首页上方每日任务
        mBinding.ivDayTask.setOnClickListener {
            // A click that DoubleClickHelper reports as a repeat is ignored, so the dialog is not
            // built twice.
            if (DoubleClickHelper.isOnDoubleClick()) return@setOnClickListener
            showTaskDialog()
        }
        // Runs last, after all views are wired, and passes this activity, unlike the no-argument
        // calls in the refusal and exit paths.
        ActivityStackManager.getInstance().finishAllActivities(this)
    }

    private fun initData() {
        // 获取用户隐私协议最新的更新日期
        viewModel.protocolUpdateDate().observe(this) {
            // Null or empty dates are ignored. If nothing is stored yet the dialog is shown.
            // Otherwise it is shown only when the stored date differs, e.g. stored "A" and server
            // "B" shows it, stored "B" and server "B" skips it.
            it?.let { protocolUpdate ->
                if (!TextUtils.isEmpty(protocolUpdate)) {
                    if (TextUtils.isEmpty(AppConfig.protocolUpdate)) {
                        showAgreement(protocolUpdate)
                    } else if (!TextUtils.equals(AppConfig.protocolUpdate, protocolUpdate)) {
                        showAgreement(protocolUpdate)
                    }
                }
            }
        }
        // 判断版本更新的情况
        SlipDialog.getInstance().btnUpdateVersion(this)
    }

    //隐私协议弹框
    private fun showAgreement(protocolUpdate: String) {
        // Both policy links in the text route the same way. Only "同意" stores the date. "不同意"
        // stores nothing and closes all activities, so the dialog comes back on the next launch.
        DialogUtil.protocol(
            "用户隐私协议更新",
            SpanTool
                .getBuilder("  感谢您对执业护士考试宝典的信任，我们将按照法律法规要求，采取严格的安全保护措施，保证您的个人信息安全，在此我们郑重提醒您：\n1、在您使用我们提供的服务时，请您详细阅读本")
                .append("《执业护士考试宝典隐私政策》")
                .setForegroundColor(HiRes.getColor(R.color.color_text))
                .setClickSpan(object : ClickableSpan() {
                    // Keeps the default link styling from super but removes the underline.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false //去掉下划线功能
                    }

                    override fun onClick(widget: View) {
                        // webType is set before routing because the route call itself carries no
                        // argument naming the page.
                        AppConfig.webType = WebType.PRIVACY_POLICY
                        HiRoute.startActivity(this@HomeActivity, "/base/web")
                    }
                })
                .append("，详细了解我们收集、存储、使用、披露和保护您的个人信息的举措，以帮助您更好地保护您的个人信息。\n\n2、在使用执业护士考试宝典各项产品和服务前，请您务必仔细阅读和理解本政策，如您不同意本政策的任何内容，请您立即停止使用我方平台的服务。当您开始使用我方提供的任一产品和服务时，即表示您已同意执业护士考试宝典按照本政策来合法收集、使用和保护您的个人信息。\n\n3、您可以通过在执业护士考试宝典首页点击“我的一设置—关于我们——隐私协议路径来阅读")
                .append("《执业护士考试宝典隐私政策》。")
                .setForegroundColor(HiRes.getColor(R.color.color_text))
                .setClickSpan(object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false //去掉下划线功能
                    }

                    override fun onClick(widget: View) {
                        AppConfig.webType = WebType.PRIVACY_POLICY
                        HiRoute.startActivity(this@HomeActivity, "/base/web")
                    }
                })
                .create(),
            "同意",
            "不同意",
            {
                // Storing the server date makes the equality check in initData skip the dialog
                // until the date changes again.
                AppConfig.protocolUpdate = protocolUpdate
                it.dismiss()
            },
            {
                it.dismiss()
                ActivityStackManager.getInstance().finishAllActivities()
            })
    }

    /**
     * 每日任务弹框展示
     */
    private fun showTaskDialog() {
        // The chapter, video and mock buttons share one pattern. When the matching AppConfig flag
        // is true the button reads "明日再来", uses the accent color, is selected and ignores clicks.
        // Otherwise it reads "去完成" and opens the task screen, then dismisses the dialog.
        CustomDialog.build().apply {
            setCustomView(object : OnBindView<CustomDialog>(R.layout.day_task_dialog) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                        dialog.dismiss()
                    }
                    v.findViewById<ImageView>(R.id.iv_event_desc).setOnClickListener {
                        DialogUtil.examCurrencyRule(true)
                    }
                    v.findViewById<Button>(R.id.btn_finish_chapter_task).apply {
                        if (AppConfig.isChapterTask) {
                            text = "明日再来"
                            setTextColor(HiRes.getColor(R.color.color_accent))
                        } else {
                            text = "去完成"
                            setTextColor(HiRes.getColor(R.color.white))
                        }
                        isSelected = AppConfig.isChapterTask
                        setOnClickListener {
                            if (!AppConfig.isChapterTask) {
                                startActivity(ChapterActivity::class.java)
                                dialog.dismiss()
                            }
                        }
                    }
                    v.findViewById<Button>(R.id.btn_finish_video_task).apply {
                        if (AppConfig.isVideoTask) {
                            text = "明日再来"
                            setTextColor(HiRes.getColor(R.color.color_accent))
                        } else {
                            text = "去完成"
                            setTextColor(HiRes.getColor(R.color.white))
                        }
                        isSelected = AppConfig.isVideoTask
                        setOnClickListener {
                            if (!AppConfig.isVideoTask) {
                                // videoType is written before starting SpeakPointActivity.
                                AppConfig.videoType = VideoType.SPEAK_POINT
                                startActivity(SpeakPointActivity::class.java)
                                dialog.dismiss()
                            }
                        }
                    }

                    v.findViewById<Button>(R.id.btn_finish_mock_task).apply {
                        if (AppConfig.isMockTask) {
                            text = "明日再来"
                            setTextColor(HiRes.getColor(R.color.color_accent))
                        } else {
                            text = "去完成"
                            setTextColor(HiRes.getColor(R.color.white))
                        }
                        isSelected = AppConfig.isMockTask
                        setOnClickListener {
                            if (!AppConfig.isMockTask) {
                                Intent(this@HomeActivity, MockActivity::class.java).apply {
                                    // Passes the current AppConfig.isBankVip value under the
                                    // "isVip" key.
                                    putExtra("isVip", AppConfig.isBankVip)
                                    startActivity(this)
                                }
                                dialog.dismiss()
                            }
                        }
                    }

                    // Unlike the other three, this button has no completion flag and always opens
                    // the invite page.
                    v.findViewById<Button>(R.id.btn_finish_friends_task).setOnClickListener {
                        AppConfig.webType = WebType.INVITE_FRIEND
                        HiRoute.startActivity(this@HomeActivity, "/base/web")
                        dialog.dismiss()
                    }
                }
            })
        }.apply {
            // ARGB color with alpha 0x99 (153 of 255), so the mask is about 60 percent opaque
            // black.
            setMaskColor(Color.parseColor("#99000000"))
            setAlign(CustomDialog.ALIGN.CENTER)
        }.show()
    }

    override fun onSoftKeyboardOpened(keyboardHeight: Int) {
        mBinding.bnvHomeNavigation.gone()
    }

    override fun onSoftKeyboardClosed() {
        mBinding.bnvHomeNavigation.visible()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_home -> {
                // Index 0 is FRAGMENT_HOME in channels. Each later branch takes the next index, up
                // to 4 for FRAGMENT_ME.
                mBinding.vpHomePager.currentItem = 0
            }
            R.id.menu_bank -> {
                mBinding.vpHomePager.currentItem = 1
            }
            R.id.menu_course -> {
                mBinding.vpHomePager.currentItem = 2
            }
            R.id.menu_sprint -> {
                mBinding.vpHomePager.currentItem = 3
            }
            R.id.menu_me -> {
                mBinding.vpHomePager.currentItem = 4
            }
            else -> return false
        }
        // Returning true marks the tapped item as selected. Unknown ids return false and leave the
        // selection unchanged.
        return true
    }

    private fun initLoginQY() {
        val userinfo = UserManager.getInstance().userInfo
        val paramsMap = mutableMapOf<String, String>()
        // Every value is a non-null String: userID is converted with toString(), and a null
        // userName becomes "".
        paramsMap["userID"] = userinfo.userID.toString()
        paramsMap["appCName"] = userinfo.appCName
        // 游客模式下 用户名称为“游客+用户id”
        paramsMap["userName"] =
            if (userinfo.isVisitor) "游客${userinfo.userID}" else userinfo.userName ?: ""
        paramsMap["userPhone"] = userinfo.userName ?: ""
        paramsMap["appVnName"] = ""
        QiYuHelper.loginQY(paramsMap)
    }

    override fun onBackPressed() {
        // The first press only closes any WaitDialog and shows the hint. A press that
        // DoubleClickHelper reports as a repeat sends the task to the background and closes all
        // activities 300 ms later.
        if (DoubleClickHelper.isOnDoubleClick()) {
            moveTaskToBack(false)
            MainHandler.postDelay(300) {
                ActivityStackManager.getInstance().finishAllActivities()
            }
        } else {
            WaitDialog.dismiss()
            toast("再按一次退出")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to UMShareHelper so share flows started from this activity or its
        // pages can receive their callbacks.
        UMShareHelper.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        QiYuHelper.logout()
    }

    /**
     * 自动判断导航栏是否存在 适用于没有全面屏手势操作的
     */
    private fun isNavigationBarExit() {
        // The insets listener needs API 20 (KITKAT_WATCH) or higher. Older devices always get
        // fitWindow(false).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            window.decorView.setOnApplyWindowInsetsListener { _: View?, insets: WindowInsets? ->
                if (insets != null) {
                    // A bottom inset of 0 gives fitWindow(true). Any nonzero inset, e.g. 48, gives
                    // fitWindow(false).
                    val barHeight = insets.systemWindowInsetBottom
                    UltimateBarX.get(this)
                        .fitWindow(barHeight == 0)
                        .applyNavigationBar()
                } else {
                    //适配全面屏手势底栏
                    UltimateBarX.get(this)
                        .fitWindow(true)
                        .applyNavigationBar()
                }
                // Returns the insets unchanged so normal inset dispatch continues after
                // UltimateBarX is applied.
                insets
            }
        } else {
            UltimateBarX.get(this)
                .fitWindow(false)
                .applyNavigationBar()
        }
    }
}
