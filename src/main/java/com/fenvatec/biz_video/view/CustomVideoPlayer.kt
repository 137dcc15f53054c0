/*
 * Adds a playback-speed picker to the GSY standard player. init finds the speed label and makes a
 * tap on it open a popup with choices from 0.75x to 2x. Each choice goes through setSelSpeed,
 * which applies the speed and rewrites the label. lastSpeed holds the current choice, so picking
 * the same speed again does nothing.
 */
package com.fenvatec.biz_video.view

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.fenvatec.biz_video.R

/**
 *  自定义播放控件 倍速切换
 * */
class CustomVideoPlayer : StandardGSYVideoPlayer {
    /**
     * Null until init runs; the speed choice is shown here as text such as "1.5x".
     */
    private var mSwitchSpeed: TextView? = null
    /**
     * Starts at 1.0, the normal speed; setting it from outside changes only the repeat check, not
     * playback.
     */
    var lastSpeed: Float = 1.0f
    constructor(context: Context?, fullFlag: Boolean?) : super(context, fullFlag)
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun init(context: Context) {
        super.init(context)
        // getLayoutId's layout must contain video_speed, otherwise the !! below throws.
        mSwitchSpeed = findViewById(R.id.video_speed)
        mSwitchSpeed!!.setOnClickListener {
            showPopup(it)
        }
    }

    private fun showPopup(v: View) {
        // The player must live in an Activity context, or this cast throws.
        val context:Activity = context as Activity
        val contentView =  LayoutInflater.from(context).inflate(R.layout.video_speed_list, null, false)
        val mPopupWindow = PopupWindow(contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        mPopupWindow.setBackgroundDrawable(BitmapDrawable())
        mPopupWindow.isOutsideTouchable = true
        // Together with the background and outside-touch flag, a touch outside or the back key
        // closes the popup.
        mPopupWindow.isFocusable = true

        var  location = IntArray(2)
        v.getLocationOnScreen(location)

        mPopupWindow.animationStyle = R.style.popwin_anim_style;
        val lp = context.window.attributes
        context.window.attributes = lp
        // Closing the popup by any route puts the window alpha back to fully opaque.
        mPopupWindow.setOnDismissListener {
            lp.alpha = 1f
            context.window.attributes = lp
        }

        // 弹窗显示在倍速按钮上方
        mPopupWindow.showAtLocation(v,Gravity.START or Gravity.TOP,location[0] ,location[1] - 190)
        // Every choice applies its speed first, then closes the popup, which also runs the dismiss
        // listener above.
        contentView.findViewById<TextView>(R.id.speed_0_75).setOnClickListener {
            setSelSpeed(0.75f)
            mPopupWindow.dismiss()
        }
        contentView.findViewById<TextView>(R.id.speed_1_0).setOnClickListener {
            setSelSpeed(1.0f)
            mPopupWindow.dismiss()
        }
        contentView.findViewById<TextView>(R.id.speed_1_25).setOnClickListener {
            setSelSpeed(1.25f)
            mPopupWindow.dismiss()
        }
        contentView.findViewById<TextView>(R.id.speed_1_5).setOnClickListener {
            setSelSpeed(1.5f)
            mPopupWindow.dismiss()
        }
        contentView.findViewById<TextView>(R.id.speed_2_0).setOnClickListener {
            setSelSpeed(2.0f)
            mPopupWindow.dismiss()
        }

    }

    private fun setSelSpeed(speed: Float) {
        // For example, from 1.0 a tap on 1.0 returns here; a tap on 1.5 calls setSpeed(1.5f, true)
        // and shows "1.5x", and 2.0f shows "2.0x".
        if (speed == lastSpeed){
            return
        }
        lastSpeed = speed
        setSpeed(lastSpeed,true)
        mSwitchSpeed?.text = "${lastSpeed}x"
    }

    override fun getLayoutId(): Int = R.layout.custom_video_player

}
