/*
 * Hosts two pages, about-software and company profile, in a ViewPager2 linked to a tab layout.
 * Both fragments are built once in onCreate and handed to the pager.
 */
package com.fenvatec.biz_home.setting

import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayoutMediator
import com.fenvatec.biz_base.base.HiBaseActivity
import com.fenvatec.biz_home.databinding.AboutUsActivityBinding

class AboutUsActivity : HiBaseActivity<AboutUsActivityBinding>() {
    private val fragments = mutableListOf<Fragment>()

    override fun initViewBinding(inflater: LayoutInflater): AboutUsActivityBinding {
        return AboutUsActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is filled before the adapter is created, so getItemCount reads a size of two.
        fragments.add(AboutSoftFragment())
        fragments.add(CompanyProfileFragment())

        getMBinding().apply {
            vp.adapter = object : FragmentStateAdapter(this@AboutUsActivity) {
                override fun getItemCount(): Int = fragments.size

                override fun createFragment(position: Int): Fragment = fragments[position]
            }
            vp.isUserInputEnabled = false// 禁止左右滑动

            // Labels come from each fragment's type. Position 0 holds AboutSoftFragment and gets
            // "关于软件". Position 1 falls to the else branch and gets "公司介绍".
            TabLayoutMediator(tabLayout, vp) { tab, position ->
                when (fragments[position]) {
                    is AboutSoftFragment -> tab.text = "关于软件"
                    else -> tab.text = "公司介绍"
                }
            }.attach()

        }
    }
}
