/*
 * Turns text with bracketed image names such as "[pic.png]" into styled TextView content, or into
 * HTML for exam notices. regexCalImg strips the brackets and records where each name now sits; the
 * span methods copy those offsets, start one Glide load per name, and each loaded image replaces
 * its name's characters through an ImageSpan. shorthandDescSpan also removes strong tags, colours
 * and underlines the text they wrapped, and sizes images through imageScale. All offsets live in
 * the object's shared lists, so a call must take its copies before starting any load.
 */
package com.fenvatec.biz_base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.util.Log
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.fenvatec.biz_base.R
import com.fenvatec.biz_base.view.CustomUnderlineSpan
import com.fenvatec.lib_common.util.HiRes
import java.util.regex.Pattern

/**
 * Stateless helpers, but the lists below are shared by every call: each call clears and refills
 * them, and its image callbacks read by index the copies of the positions it took.
 */
object ImageSpanUtils {

    private val TAG = javaClass.simpleName
    /**
     * Start offsets, with imgEnds holding the exclusive ends, of each image name in the string
     * regexCalImg returns; both run parallel to imgNameList by index.
     */
    private val imgStarts = ArrayList<Int>()
    private val imgEnds = ArrayList<Int>()
    /**
     * Bracket-free image names in match order; a name may repeat when the same image appears
     * twice.
     */
    private val imgNameList = ArrayList<String>()
    private val bracketL = ArrayList<Int>()  //左括号坐标
    /**
     * Exclusive end offsets of the bold ranges, parallel to bracketL by index.
     */
    private val bracketR = ArrayList<Int>()

    //转换包含图片的文本样式
    fun videoKnowledgeSpan(context: Context, content: String, bookID: String, container: TextView) {
        // Turns the "&#10;" entity into a real line break before the span offsets are computed.
        var ret = content.replace("&#10;", "\n")
        // When there is an image, the TextView text is set only from a load callback, so the old
        // text stays until the first image loads or fails.
        if (isContainsImg(ret)) {
            ret = regexCalImg(ret)
            val builder = SpannableString(ret)
            // Copies are taken because the shared offset lists are cleared by the next call, while
            // these callbacks may run later.
            val starts = ArrayList(imgStarts)
            val ends = ArrayList(imgEnds)
            if (imgNameList.isNotEmpty()) {
                // One request per name; each success sets the whole builder again, so images
                // appear one by one as they arrive.
                imgNameList.forEachIndexed { index, fileName ->
                    val newName = if (fileName.contains("_ei_")) fileName.replace("_ei_", "") else fileName
                    //直接用SimpleTarget加载图片
                    Glide.with(context).load("https://images.example/tk_img/book/$bookID/$newName").skipMemoryCache(true).listener(
                        object : RequestListener<Drawable> {
                            // Returning false still lets Glide report the failure to the target;
                            // the text then shows the name without brackets in place of the image.
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                //加载失败时显示去除括号后的文本
                                Log.e(TAG, "load image failed: $fileName")
                                container.text = builder
                                return false
                            }

                            // Returning false lets the SimpleTarget below receive the drawable.
                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                return false
                            }
                        }
                    ).diskCacheStrategy(DiskCacheStrategy.DATA).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            val imgWidth = resource.intrinsicWidth
                            val imgHeight = resource.intrinsicHeight
                            // Small images are fitted to the line height with the aspect ratio
                            // kept: a 40x20 image with a font height of 30 gets bounds 60x30.
                            if (fileName.contains("_ei_") || imgHeight < 50 || imgWidth < 50) {
                                val fontHeight = container.paint.fontMetrics.run { descent - ascent }
                                resource.setBounds(0, 0, (imgWidth * fontHeight / imgHeight).toInt(), fontHeight.toInt())
                            } else {
                                // Width is capped at the TextView width, and height stays the
                                // intrinsic height.
                                resource.setBounds(
                                    0, 0, if (resource.intrinsicWidth > container.width) container.width else resource.intrinsicWidth, resource.intrinsicHeight
                                )
                            }
                            // The span covers exactly the name's characters, so the image is drawn
                            // in place of the file name.
                            builder.setSpan(ImageSpan(resource), starts[index], ends[index], Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            container.text = builder
                        }
                    })

                }
            }
        } else {
            // No image markup, so the text is shown as it is, with only line breaks converted.
            container.text = ret
        }
    }

    /**
     * Removes the brackets around each image name and records where each name lands in the result.
     * For "a[x.png]b" it returns "ax.pngb", with start 1 and end 6.
     */
    private fun regexCalImg(content: String): String {
        val pattern = Pattern.compile("\\[[^\\[\\]]*\\.(jpg|bmp|gif|png)\\]")
        val imgMat = pattern.matcher(content)
        val imgList = ArrayList<String>()
        while (imgMat.find()) {
            val value = imgMat.group()
            imgList.add(value)
        }
        // The shared lists are reset here, so any offsets a caller still needs must be copied
        // before the next call.
        imgNameList.clear()
        imgStarts.clear()
        imgEnds.clear()
        var index = 0
        var ret = content
        imgList.forEach {
            val start = it.indexOf("[") + 1
            val end = it.indexOf("]")
            val imgName = it.substring(start, end)
            imgNameList.add(imgName)
            //替换文本
            ret = ret.replace(it, imgName)
            //处理图片样式
            var startIndex = ret.indexOf(imgName, index)
            // The search for the next name starts after this one, so a repeated name maps to its
            // next occurrence rather than to the first one again.
            index = startIndex + imgName.length
            imgStarts.add(startIndex)
            imgEnds.add(index)
        }
        return ret
    }

    //考试通知需要结合html进行变量替换
    fun examGuideImg(url: String, appEName: String): String {
        // Returns the input unchanged when it has no bracketed image name; otherwise every
        // bracketed name becomes an img tag pointing at the app's image directory.
        var ret = url
        if (isContainsImg(url)) {
            val pattern = Pattern.compile("\\[[^\\[\\]]*\\.(jpg|bmp|gif|png)\\]")
            val matcher = pattern.matcher(ret)
            val mat = ArrayList<String>()
            while (matcher.find()) {
                val value = matcher.group()
                mat.add(value)
            }
            mat.forEach {
                val start = it.indexOf("[") + 1
                val end = it.indexOf("]")
                val imgName = it.substring(start, end)
                ret = ret.replace(
                    it, "<img style=\"max-width:100%;height:auto;\" src=\"https://images.example/tk_img/ImgDir_$appEName/$imgName\">"
                )
            }
        }
        return ret
    }


    /**
     * Image names are matched case-sensitively, must end in jpg, bmp, gif or png, and may not
     * contain brackets.
     */
    private fun isContainsImg(content: String): Boolean {
        val pattern = Pattern.compile("\\[[^\\[\\]]*\\.(jpg|bmp|gif|png)\\]")
        val matcher = pattern.matcher(content)
        return matcher.find()
    }


    //转换问答文本样式
    fun shorthandDescSpan(context: Activity, content: String, colorId: Int, appEName: String, descView: TextView) {
        val ret: String
        // Bold offsets are measured on text with brackets removed, and image offsets on text with
        // tags removed. Both therefore refer to the final string, which has neither.
        if (isContainsImg(content)) {  //处理方式和知识点一样
            val noLeftBracket = content.replace("\\[".toRegex(), "")
            val noBrackets = noLeftBracket.replace("]".toRegex(), "")
            calBracketL(noBrackets, "<strong>", "</strong>")  //获取粗体位置
            calBracketR(noBrackets, "<strong>", "</strong>")
            ret = regexCalImg(content.replace("<strong>".toRegex(), "").replace("</strong>".toRegex(), ""))
        } else {
            //对于根据图片名称加载图片的问答描述先清空名称列表,否则下面会重复
            imgNameList.clear()
            // Both bold lists are filled on the tag-free text, which is exactly the string shown.
            calBracketL(content, "<strong>", "</strong>")
            calBracketR(content, "<strong>", "</strong>")
            ret = content.replace("<strong>".toRegex(), "").replace("</strong>".toRegex(), "")
        }
        val builder = SpannableString(ret)
        // Offsets are copied for the same reason as in videoKnowledgeSpan: the callbacks outlive
        // this call.
        val starts = ArrayList(imgStarts)
        val ends = ArrayList(imgEnds)
        //粗体文本添加色彩
        for (i in bracketL.indices) {
            // Each bold range gets the given colour. The custom underline span receives the bold
            // range and is attached from the start of the text to that range's end.
            builder.setSpan(
                ForegroundColorSpan(HiRes.getColor(colorId)), bracketL[i], bracketR[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // 下划线
            builder.setSpan(CustomUnderlineSpan(HiRes.getColor(R.color.color_text), bracketL[i], bracketR[i]), 0, bracketR[i], Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
        //根据图片名称加载图片
        if (imgNameList.isNotEmpty()) {
            // Names containing "_ei_" load from the title image directory with that marker
            // removed, and are drawn at a fixed 38x38. Other names are sized by imageScale.
            imgNameList.forEachIndexed { index, imgName ->
                if (imgName.contains("_ei_")) {  //直接在服务器获取图片
                    Glide.with(context).asBitmap().load("https://images.example/tk_img/TitleImage_B/" + imgName.replace("_ei_", "")).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                //固定图片显示大小
                                val bd = BitmapDrawable(resource)
                                bd.setBounds(0, 0, 38, 38)
                                val span = ImageSpan(bd)
                                builder.setSpan(span, starts[index], ends[index], Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                descView.text = builder
                            }

                            // On failure the text is still shown, with the plain name where the
                            // image would be.
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                descView.text = builder
                            }
                        })
                } else {
                    //直接用SimpleTarget加载图片
                    Glide.with(context).asBitmap().load("https://images.example/tk_img/ImgDir_$appEName/$imgName").skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.DATA).into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                val span = ImageSpan(imageScale(resource, descView, context))
                                builder.setSpan(span, starts[index], ends[index], Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                descView.text = builder
                            }

                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                descView.text = builder
                            }
                        })
                }
            }
        } else {
            // Without images, the bold styling alone is applied at once.
            descView.text = builder
        }
    }


    /**
     * Sets the bounds of a drawable built from the bitmap, using the font height for small images
     * and the screen width for large ones.
     */
    internal fun imageScale(resource: Bitmap, container: TextView, activity: Activity): Drawable {
        val width = resource.width
        val height = resource.height
        val drawable = BitmapDrawable(resource)
        if (height < 50 || width < 50) {  //图片<50按小图处理，高度与字体一致
            val fontHeight = container.paint.fontMetrics.run { descent - ascent }
            drawable.setBounds(0, 0, (width * fontHeight / height).toInt(), fontHeight.toInt())
        } else if (width > 300 && height > 300) {
            // For a 600x400 image on a 1080-pixel-wide screen: remWidth = 1080 - 300 - 20 = 760,
            // ratio ≈ 1.27, so the bounds become 760x506.
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            val widthPixels = dm.widthPixels
            val remWidth = widthPixels - width / 2 - 20
            val ratio = remWidth.toFloat() / width
            drawable.setBounds(0, 0, remWidth, (height * ratio).toInt())
        } else {
            // The left edge sits at 20 and the right edge at the bitmap width, so the drawn width
            // is 20 less than the bitmap's.
            drawable.setBounds(20, 0, resource.width, resource.height)
        }
        return drawable
    }


    /**
     * Closing tags are dropped first, and each cut after an opening tag advances the running
     * offset. The collected values are therefore positions in the text with all tags removed. For
     * "a<strong>bc</strong>d<strong>e</strong>" it yields 1 and 4.
     */
    private fun calBracketL(content: String, leftStr: String, rightStr: String) {
        var content = content
        bracketL.clear()
        content = content.replace(rightStr.toRegex(), "")
        var bracketTemp = 0
        while (content.contains(leftStr)) {
            val indexLeftStr = content.indexOf(leftStr)
            bracketTemp += indexLeftStr
            bracketL.add(bracketTemp)
            content = content.substring(indexLeftStr + leftStr.length)
        }
    }

    /**
     * Mirror of calBracketL: with the opening tags dropped, the same example yields 3 and 5.
     * Combined with bracketL, this gives the ranges "bc" and "e" in "abcde".
     */
    private fun calBracketR(content: String, leftStr: String, rightStr: String) {
        var content = content
        bracketR.clear()
        content = content.replace(leftStr.toRegex(), "")
        var bracketTemp = 0
        while (content.contains(rightStr)) {
            val indexRightStr = content.indexOf(rightStr)
            bracketTemp += indexRightStr
            bracketR.add(bracketTemp)
            content = content.substring(indexRightStr + rightStr.length)
        }
    }
}
