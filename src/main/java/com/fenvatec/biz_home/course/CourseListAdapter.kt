/*
 * Binds a list of CourseListMo records into RecyclerView rows inflated from course_list_item,
 * showing each course's image, title, shared class name, last watched video, validity and study
 * progress. Both the whole row and its go_to_class button call clickListener. clickListener picks
 * a destination from the record's title, writes the global AppConfig.videoType, then starts the
 * matching screen. Titles outside its three cases do nothing on click.
 */
package com.fenvatec.biz_home.course

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenvatec.biz_base.config.AppConfig
import com.fenvatec.biz_base.enum_.VideoType
import com.fenvatec.biz_base.route.HiRoute
import com.fenvatec.biz_home.R
import com.fenvatec.biz_home.api.CourseListMo
import com.fenvatec.lib_common.view.recyclerview.HiViewHolder

import java.text.DecimalFormat

/**
 * 课程列表Adapter
 */

class CourseListAdapter(private val context: Context, private val data:List<CourseListMo>, private val className :String):RecyclerView.Adapter<HiViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.course_list_item, parent, false)
        return HiViewHolder(view)
    }

    override fun onBindViewHolder(holder: HiViewHolder, position: Int) {
        // Lookups are nullable, so any view missing from the layout is skipped by the ?. calls
        // below rather than failing.
        val courseImg: ImageView? = holder.findViewById(R.id.iv_course_img)
        val courseName: TextView? = holder.findViewById(R.id.tv_course_name)
        val selectedClass: TextView? = holder.findViewById(R.id.tv_selected_class)
        val recentlyWatched: TextView? = holder.findViewById(R.id.tv_recently_watched)
        val effective: TextView? = holder.findViewById(R.id.tv_effective)
        val progress: ProgressBar? = holder.findViewById(R.id.progress)
        val progressTv: TextView? = holder.findViewById(R.id.tv_progress)

        val listMo = data[position]
        courseImg?.let {
            Glide.with(context).load(listMo.imgUrl).into(it)
        }
        courseName?.text = listMo.title
        selectedClass?.text = "已选科目：$className"
        recentlyWatched?.text = "最近观看：${listMo.lastVideoName}"
        effective?.text = "有效期：${listMo.validTime}"
        // Max is set before progress because ProgressBar clamps progress to the current max.
        progress?.max = listMo.videoSum
        progress?.progress = listMo.studyNum
        // Percentage to at most one decimal; for example 1 of 3 videos gives 33.333 and shows
        // "33.3%", while 2 of 4 gives "50%" since the "0.#" pattern drops a zero decimal.
        progressTv?.text = DecimalFormat("0.#").format(listMo.studyNum * 100f / listMo.videoSum)+"%"

        // 点击Item进入详情页
        holder.itemView.setOnClickListener {
            clickListener(listMo)
        }

        //点击按钮跳转到详情页
        val goToClass = holder.findViewById<TextView>(R.id.go_to_class)
        goToClass?.setOnClickListener {
            clickListener(listMo)
        }
    }

    override fun getItemCount(): Int {
       return data.size
    }

    /**
     * The global video type is written before each screen is started, so it matches the screen
     * being opened.
     */
    private fun clickListener(listMo : CourseListMo){
        // Matching is on the exact title text; any other title falls through with no navigation.
        when(listMo.title){
            "免费课程" -> {
                AppConfig.videoType = VideoType.DEFAULT
                val extras = Bundle().apply {
                    putString("title", listMo.title)
                }
                // The title is passed under the "title" key to the "/video/play" route.
                HiRoute.startActivity(context, extras, "/video/play")
            }

            "真题精讲" -> {
                AppConfig.videoType = VideoType.SPRINT_OLD_EXAM
                context.startActivity(Intent(context, SprintOldExamActivity::class.java))
            }
            "考点精讲" -> {
                AppConfig.videoType = VideoType.SPEAK_POINT
                context.startActivity(Intent(context, SpeakPointActivity::class.java))
            }
        }
    }

}
