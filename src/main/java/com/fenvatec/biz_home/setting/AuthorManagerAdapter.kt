/*
 * Binds a list of PermissionMo rows into RecyclerView items, filling in the name, description and
 * grant state, and forwards row taps to an optional PositionListener. The adapter keeps the list
 * reference it is given and reads it on every bind. A caller can therefore change the items'
 * isGranted flags in place and call notifyDataSetChanged to redraw.
 */
package com.fenvatec.biz_home.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.PermissionMo
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

/**
 * A granted row shows "已授权" with grey text and icon; otherwise "去授权" shows in accent
 * colour with the blue icon.
 */
class AuthorManagerAdapter(
    private val context: Context,
    private val data: List<PermissionMo>
) :
    RecyclerView.Adapter<HiViewHolder>() {

    /**
     * Stays null until setListener is called; taps before that are dropped by the safe call.
     */
    private var listener: PositionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val holder = HiViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_system_permission, parent, false
            )
        )
        return holder
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {


        // These lookups are nullable, so each view write uses a safe call, and a layout missing
        // one of these ids just skips that write.
        val tv_system_name = holder.findViewById<TextView>(R.id.tv_system_name)
        val tv_system_desc = holder.findViewById<TextView>(R.id.tv_system_desc)
        val tv_permission_tag = holder.findViewById<TextView>(R.id.tv_permission_tag)
        val iv_system_permission = holder.findViewById<ImageView>(R.id.iv_system_permission)

        val itemData = data[position]
        tv_system_name?.text = itemData.name
        tv_system_desc?.text = itemData.title

        if (itemData.isGranted) {
            tv_permission_tag?.text = "已授权"
            tv_permission_tag?.setTextColor(HiRes.getColor(R.color.color_text_light))
            iv_system_permission?.setImageResource(R.mipmap.icon_system_permission_gray)
        } else {
            tv_permission_tag?.text = "去授权"
            tv_permission_tag?.setTextColor(HiRes.getColor(R.color.color_accent))
            iv_system_permission?.setImageResource(R.mipmap.icon_system_permission_blue)
        }

        holder.findViewById<LinearLayout>(R.id.ll_author)?.setOnClickListener {
            // Reports the position captured at bind time; the activity indexes the same list with
            // it.
            listener?.clickListener(position)
        }
    }

    fun setListener(listener: PositionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int = data.size
}
