/*
 * Feeds ViewPager2 one ShorthandPagerFragment per list item and caches each created fragment in a
 * map keyed by position, which is also the item id.
 */
package com.fenvatec.biz_home.sprint.shorthand

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenvatec.biz_home.api.ShorthandTestMo

class ShorthandVpAdapter(fragmentActivity: FragmentActivity,
                         private val cptAppEName:String, private val data:List<ShorthandTestMo>) : FragmentStateAdapter(fragmentActivity) {
    private val fragments:MutableMap<Long,Fragment> = mutableMapOf()

    override fun createFragment(position: Int): Fragment {
        val key = position.toLong()
        var fragment = fragments[key]
        if (fragment == null){
            // With 20 items, position 0 becomes page 1/20 holding data[0].
            fragment = ShorthandPagerFragment(position + 1, data.size,cptAppEName,data[position])
            fragments[key] = fragment
        }
        return fragment
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Only ids whose fragment this adapter has already created are reported as present.
     */
    override fun containsItem(itemId: Long): Boolean {
        return fragments.containsKey(itemId)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
