package com.fenvatec.biz_base.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import androidx.annotation.ColorInt;

public class CustomUnderlineSpan implements LineBackgroundSpan {

    Paint linePaint;
    int start;
    int end;
    public CustomUnderlineSpan(@ColorInt  int lineColor, int start, int end) {
        this.start=start;
        this.end=end;
        linePaint = new Paint();
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lnum) {
        int widthBefore = 0;

        // Lines that do not overlap the configured range are skipped before anything is measured.
        if(this.end<start) return;
        if(this.start>end) return;

        if(this.start>start) {
            widthBefore= (int) p.measureText(text.subSequence(start, this.start).toString());
        }

        // Example: if the line holds chars 10..20 and the range is 15..30, widthBefore is the
        // width of chars 10..15 and width is the width of chars 15..20.
        int width = (int) p.measureText(text.subSequence(Math.max(start,this.start), Math.min(end,this.end)).toString());

        float yPos = baseline + 10.0f;
        c.drawLine(widthBefore, yPos, widthBefore + width, yPos, linePaint);
    }

}
