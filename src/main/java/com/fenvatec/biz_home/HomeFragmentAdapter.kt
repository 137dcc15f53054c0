/*
 * Supplies pager pages, one per entry in channels. Each page is built on first request from its
 * channel key, then cached by key so later getItem calls return the same fragment. The adapter is
 * created with the resume-only-current-fragment behavior.
 */
package com.fenvatec.biz_home

import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fenvatec.biz_home.bank.BankFragment
import com.fenvatec.biz_home.course.CourseFragment
import com.fenvatec.biz_home.home.HomeFragment
import com.fenvatec.biz_home.me.MeFragment
import com.fenvatec.biz_home.sprint.SprintFragment

class HomeFragmentAdapter(private val channels: Array<Int>, fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = SparseArray<Fragment>()
    // 重写 getCount
    override fun getCount(): Int {
        return channels.size
    }
    // 重写 getItem
    override fun getItem(position: Int): Fragment {
        val key = channels[position]
        if (fragments[key] == null) {
            fragments.put(key, createFragment(key)) // 使用创建的Fragment
        }
        return fragments[key]!!
    }
    /**
     * Any key other than the five HomeActivity constants throws IllegalArgumentException, so
     * channels must hold only those keys.
     */
    private fun createFragment(key: Int) = when (key) {
        HomeActivity.FRAGMENT_HOME -> HomeFragment()
        HomeActivity.FRAGMENT_ME -> MeFragment()
        HomeActivity.FRAGMENT_BANK -> BankFragment()
        HomeActivity.FRAGMENT_SPRINT -> SprintFragment()
        HomeActivity.FRAGMENT_COURSE -> CourseFragment()
        else -> throw IllegalArgumentException("未知的Fragment")
    }
}
