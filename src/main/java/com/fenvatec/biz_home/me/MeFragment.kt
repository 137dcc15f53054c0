/*
 * Drives the profile tab: it fills the nickname, account and two balance figures from the shared
 * user info, and wires each menu entry to a screen, a route, the share sheet or a toast. Data is
 * loaded on view creation and again whenever the has_nick or has_active bus channels fire, which
 * re-run initView and initData. Actions that need a real account first check isVisitor and send
 * visitors to visitor2PhoneLogin instead.
 */
package com.fenvatec.biz_home.me

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.viewModels
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_base.utils.DialogUtil
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.HomeModel
import com.fenvatec.biz_home.databinding.MeFragmentBinding
import com.fenvatec.biz_home.setting.AboutUsActivity
import com.fenvatec.biz_home.setting.SettingActivity
import com.fenvatec.lib_ability.share.UMShareHelper
import com.fenvatec.lib_common.util.ActivityStackManager
import com.fenvatec.lib_common.util.HiDataBus
import com.fenvatec.lib_common.util.ToastUtils
import com.zackratos.ultimatebarx.library.UltimateBarX

class MeFragment : HiBaseFragment<MeFragmentBinding>() {
    /**
     * Taken once at construction; initView, initData and the click handlers all read this same
     * object, so they see later changes only if UserManager mutates it rather than replacing it.
     */
    private val userInfo = UserManager.getInstance().userInfo
    private val viewModel: HomeModel by viewModels()

    override fun initViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): MeFragmentBinding {
        return MeFragmentBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UltimateBarX.with(this)
            .transparent()
            .applyStatusBar()
        UltimateBarX.addStatusBarTopPadding(binding.ivShare);
        // Both lambdas ignore the posted value. PersonalInfoActivity posts has_nick on back press,
        // so a renamed user shows up here without recreating the fragment.
        HiDataBus.with("has_nick").observerSticky(viewLifecycleOwner, true) { initView() }
        HiDataBus.with("has_active").observerSticky(viewLifecycleOwner, true) { initData() }
        initView()
        initData()
        clickListener()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val binding = binding
        // Visitors get a label built from userID and the account line is left untouched.
        // Registered users get their nickname and user name.
        if (userInfo.isVisitor) {
            binding.nickName.text = "游客${userInfo.userID}"
        } else {
            binding.nickName.text = userInfo.nickName
            binding.account.text = "账号：${userInfo.userName}"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // The wait dialog is dismissed only inside the observer, so it stays up until learnerInfo
        // emits a value. Each call to initData asks the view model again.
        WaitDialog.show("")
        val binding = binding
        viewModel.learnerInfo(userInfo.appEName).observe(viewLifecycleOwner) {
            binding.balance.text = "￥${it.balanceSum}"
            binding.currencyNum.text = "￥${it.testCoinSum}"
            WaitDialog.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun clickListener() {
        val binding = binding
        // The share callback reports a single boolean, which picks the success or failure toast.
        // The four map keys are what UMShareHelper.umShare receives.
        binding.ivShare.setOnClickListener {
            val umParams = mutableMapOf<String, String>()
            umParams["url"] = "https://a.app.qq.com/o/simple.jsp?pkgname=com.fenvatec.ksbao.zyhl"
            umParams["title"] = "【星辰教育】执业护士考试宝典-护士真题课程"
            umParams["imgUrl"] = "https://cdn.example/images/collect/888/about.png"
            umParams["desc"] = "星辰20年专注医学，护士题库+大纲考点视频，护理人用过都说好"
            UMShareHelper.umShare(mActivity, umParams) {
                if (it) {
                    ToastUtils.center("分享成功")
                } else {
                    ToastUtils.center("分享失败")
                }
            }
        }
        // Personal info, purchased classes and settings are gated on isVisitor. The buy, currency,
        // invite and about-us entries open for everyone.
        binding.headImg.setOnClickListener {
            if (userInfo.isVisitor) {
                visitor2PhoneLogin()
                return@setOnClickListener
            }
            startActivity(PersonalInfoActivity::class.java)
        }
        binding.ivBuy.setOnClickListener {
            HiRoute.startActivity(mActivity, path = "/pay/pay")
        }
        binding.currency.setOnClickListener {
            val bundle = Bundle()
            // Only this entry passes an extra to its route: isCurrency set to true.
            bundle.putBoolean("isCurrency", true)
            HiRoute.startActivity(mActivity, bundle, path = "/pay/record")
        }
        binding.ivInviteFriends.setOnClickListener {
            // The web type is not passed in a bundle but written to AppConfig, and it is written
            // before the route starts.
            AppConfig.webType = WebType.INVITE_FRIEND
            HiRoute.startActivity(mActivity, path = "/base/web")
        }
        binding.settingMyNews.setOnClickListener {
            // These four entries only show a toast and open nothing.
            toast("暂未开放")
        }
        binding.settingUpdateInfo.setOnClickListener {
            toast("暂未开放")
        }
        binding.settingCardPackage.setOnClickListener {
            toast("暂未开放")
        }
        binding.settingVideoManagement.setOnClickListener {
            toast("暂未开放")
        }
        binding.settingOpenClass.setOnClickListener {
            if (userInfo.isVisitor) {
                visitor2PhoneLogin()
                return@setOnClickListener
            }
            startActivity(PurchasedActivity::class.java)
        }
        binding.settingAboutUs.setOnClickListener {
            startActivity(AboutUsActivity::class.java)
        }
        binding.settingSetting.setOnClickListener {
            if (userInfo.isVisitor) {
                visitor2PhoneLogin()
                return@setOnClickListener
            }
            startActivity(SettingActivity::class.java)
        }
        binding.btnLogout.setOnClickListener {
            CustomDialog.build()
                .setCustomView(object : OnBindView<CustomDialog?>(R.layout.logout_dialog) {
                    override fun onBind(dialog: CustomDialog?, v: View?) {
                        v?.findViewById<Button>(R.id.btn_right)?.setOnClickListener {
                            // Logout clears the local user, finishes every stacked activity and
                            // opens the login route only once exitLogin emits. The dialog is
                            // dismissed right after subscribing, without waiting for that reply.
                            viewModel.exitLogin().observe(viewLifecycleOwner) {
                                UserManager.getInstance().userLogoff()
                                ActivityStackManager.getInstance().finishAllActivities()
                                HiRoute.startActivity(path = "/account/login")
                            }
                            dialog?.dismiss()
                        }
                        v?.findViewById<Button>(R.id.btn_cancel)?.setOnClickListener {
                            dialog?.dismiss()
                        }
                    }
                })
                .setMaskColor(Color.parseColor("#99000000"))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .show()
        }
    }

    /**
     * 游客转登录
     */
    private fun visitor2PhoneLogin() {
        // Confirming finishes every activity on the stack before opening the login route. The
        // route call passes no activity.
        DialogUtil.titleHint("温馨提示", "登录", "您当前为游客，暂不支持该功能，请登录后使用^_^") {
            ActivityStackManager.getInstance().finishAllActivities()
            HiRoute.startActivity(path = "/account/login")
        }
    }

    override fun getPageName(): String = "fragment_pager_me"
}
