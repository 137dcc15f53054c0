/*
 * Shows HotMo items as rows of home_hot_list_item, each with an image, a title and a description.
 * The list is read by reference on every bind and count, so the owner can change it in place and
 * then call notifyDataSetChanged. A click follows the same routing rule as the home banner, but
 * tags the web type as HOT_DESC.
 */
package com.fenvatec.biz_home.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.WebType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.HotMo
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

/**
 * data is typed read-only here, yet HomeFragment hands in its mutable list and refills it.
 */
class HotAdapter(private val context: Context, private val data: List<HotMo>) :
    RecyclerView.Adapter<HiViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.home_hot_list_item, parent, false)
        return HiViewHolder(view)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        // RecyclerView only asks for positions below getItemCount, which is data.size.
        val item = data[position]
        val imageView = holder.findViewById<ImageView>(R.id.iv_hot_img)
        val title = holder.findViewById<TextView>(R.id.tv_hot_name)
        val desc = holder.findViewById<TextView>(R.id.tv_hot_desc)

        // Each view is optional: a missing id just leaves that part unbound.
        if (imageView != null) {
            Glide.with(context).load(item.imgUrl).into(imageView)
        }
        title?.text = item.title
        desc?.text = item.desc
        holder.itemView.setOnClickListener {
            //跳转H5
            if (item.contentUrl.isNullOrEmpty() && item.title.contains("财神")) {
                HiRoute.startActivity(context, "/pay/god")
            } else {
                val bundle = Bundle()
                bundle.putString("title", item.title)
                bundle.putString("url", item.contentUrl)
                AppConfig.webType = WebType.HOT_DESC
                HiRoute.startActivity(context, bundle, "/base/web")
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
