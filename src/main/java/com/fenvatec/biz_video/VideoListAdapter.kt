/*
 * Shows a list of video items as rows, each with the video name and a marker for whether it is
 * playing. Each untyped item is written to JSON with Gson and read back as the model chosen by the
 * global AppConfig.videoType, so the item's fields must match that model. Playing rows get the
 * accent color and a visible playing label. Other rows get a fixed grey dot and a hidden label.
 * Row clicks go to a PositionListener set through setListener.
 */
package com.fenvatec.biz_video

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.entity.SpeakPointChild
import com.fenvatec.biz_base.entity.SprintOldChild
import com.fenvatec.biz_base.entity.SprintVideoChild
import com.fenvatec.biz_base.enum_.VideoType
import com.fenvatec.biz_base.other.PositionListener
import com.fenvatec.biz_video.api.FreeVideoListMo
import com.fenvatec.lib_common.util.HiRes
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

class VideoListAdapter(private val context: Context, private val data: List<Any>) : RecyclerView.Adapter<HiViewHolder>() {

    /**
     * Null until setListener is called, so clicks before then do nothing.
     */
    private var listener: PositionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val layout = LayoutInflater.from(context).inflate(R.layout.video_list_item, parent, false)
        return HiViewHolder(layout)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        val vPoint = holder.findViewById<View>(R.id.v_point)
        val tvName = holder.findViewById<TextView>(R.id.video_name)
        val tvPlay = holder.findViewById<TextView>(R.id.tv_playing)
        val mo  = data[position]
        var isPlaying = false
        var videoName = ""
        val gson = Gson()

        // Re-map the raw item to the model matching the current video type
        when(AppConfig.videoType){
            VideoType.DEFAULT -> {
                // The round trip through JSON lets any item with matching field names, such as a
                // map, become a FreeVideoListMo.
                val video = gson.fromJson<FreeVideoListMo>(gson.toJson(mo),object :TypeToken<FreeVideoListMo>(){}.type)
                isPlaying = video.isPlaying
                videoName = video.videoName
            }

            VideoType.SPEAK_POINT -> {
                val video = gson.fromJson<SpeakPointChild>(gson.toJson(mo),object :TypeToken<SpeakPointChild>(){}.type)
                isPlaying = video.isPlaying
                // Speak-point items show their summary instead of a video name.
                videoName = video.summary
            }

            VideoType.SPRINT_PACKAGE -> {
                val video = gson.fromJson<SprintVideoChild>(gson.toJson(mo),object :TypeToken<SprintVideoChild>(){}.type)
                isPlaying = video.isPlaying
                videoName = video.videoName
            }

            VideoType.SPRINT_OLD_EXAM -> {
                val video = gson.fromJson<SprintOldChild>(gson.toJson(mo),object :TypeToken<SprintOldChild>(){}.type)
                isPlaying = video.isPlaying
                videoName = video.videoName
            }

            else -> {}
        }
        tvName?.text = videoName
        if (isPlaying){
            // SRC mode replaces the dot's background color with the filter color.
            vPoint?.background?.setColorFilter(HiRes.getColor(R.color.color_accent), PorterDuff.Mode.SRC)
            tvPlay?.visibility = View.VISIBLE
            tvName?.setTextColor(HiRes.getColor(R.color.color_accent))
        }else{
            vPoint?.background?.setColorFilter(Color.parseColor("#BDBDD4"), PorterDuff.Mode.SRC)
            tvPlay?.visibility = View.GONE
            tvName?.setTextColor(HiRes.getColor(R.color.color_text))
        }
        // The listener is read only when a row is clicked, so one set after binding still applies;
        // position is the value fixed at bind time.
        holder.itemView.setOnClickListener {
            listener?.clickListener(position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setListener(listener: PositionListener){
        this.listener = listener
    }
}
