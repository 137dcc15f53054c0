/*
 * Shows a fixed HTML introduction in the page's web view once the view exists. The markup is a
 * constant string, so the page is loaded from memory and not from any address.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenvatec.biz_base.base.HiBaseFragment
import com.fenvatec.biz_home.databinding.CompanyProfileFragmentBinding

/**
 * 公司介绍: a short introduction shown in the page's web view.
 */
class CompanyProfileFragment : HiBaseFragment<CompanyProfileFragmentBinding>() {

    override fun initViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): CompanyProfileFragmentBinding {
        // Both container and attachToRoot are ignored, so the root is inflated without a parent.
        return CompanyProfileFragmentBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null base URL leaves relative links without a base. The UTF-8 encoding is what keeps
        // the Chinese text intact.
        binding.webView.loadDataWithBaseURL(null, INTRODUCTION, "text/html", "utf-8", null)
    }

    override fun getPageName() = "pager_fragment_setting_company_profile"

    private companion object {
        const val INTRODUCTION = "<html><body style=\"padding:16px;line-height:1.6;\">" +
                "<h3>公司介绍</h3>" +
                "<p>我们专注于护理类职业资格考试的备考辅导，为考生提供章节练习、历年真题、" +
                "考点精讲、模拟考试与考前冲刺等学习服务，帮助考生高效备考、顺利通过考试。</p>" +
                "</body></html>"
    }
}
