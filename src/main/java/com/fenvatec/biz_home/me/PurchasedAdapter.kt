/*
 * Binds a list of OpenVnMo records to purchased-item rows, showing each record's title and end
 * time. A row's location marker is shown only when the record's appEName matches the current
 * user's appEName, which is read from UserManager when the adapter is created.
 */
package com.fenvatec.biz_home.me

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenvatec.biz_base.config.UserManager
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.OpenVnMo
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class PurchasedAdapter(private val context: Context, private val data: List<OpenVnMo>) :
    RecyclerView.Adapter<HiViewHolder>() {
    private val userInfo = UserManager.getInstance().userInfo

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.purchased_list_item, parent, false)
        return HiViewHolder(view)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        // The lookups are used with safe calls, so a view missing from the row layout is skipped
        // rather than throwing.
        val name = holder.findViewById<TextView>(R.id.tv_purchased_name)
        val time = holder.findViewById<TextView>(R.id.tV_purchased_time)
        val location = holder.findViewById<TextView>(R.id.tv_location)
        val mo = data[position]
        name?.text = mo.title
        time?.text = "科目使用到期时间       ${mo.endTime}"
        // TextUtils.equals treats two nulls as equal. Both branches set visibility because a
        // recycled holder keeps the value from the row it showed before.
        if (TextUtils.equals(mo.appEName, userInfo.appEName)) {
            location?.visibility = View.VISIBLE
        } else {
            location?.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
