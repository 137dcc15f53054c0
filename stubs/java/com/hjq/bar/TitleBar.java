/*
 * Stand-in for hjq TitleBar (com.hjq.bar.TitleBar; the library is not served). A FrameLayout
 * that shows a back arrow "<" on the left, the title in the middle and an optional right title,
 * coloured by the style given to TitleBar.initStyle (a light style when none was given). Layouts
 * use it as a tag; android:title there sets the starting title. Taps on the three views go to
 * the OnTitleBarListener set with setOnTitleBarListener (none: the taps do nothing).
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hjq.bar.style.TitleBarLightStyle;

public class TitleBar extends FrameLayout {

    private static TitleBarLightStyle sGlobalStyle;

    /** Sets the style every TitleBar created afterwards takes. */
    public static void initStyle(TitleBarLightStyle style) {
        sGlobalStyle = style;
    }

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TitleBarLightStyle style = sGlobalStyle != null ? sGlobalStyle : new TitleBarLightStyle(context);
        int side = dp(16);

        if (getBackground() == null) {
            setBackgroundColor(style.getBackgroundColor());
        }
        if (getMinimumHeight() == 0) {
            setMinimumHeight(style.getBarHeight());
        }

        mLeftView = new TextView(context);
        mLeftView.setText(style.getLeftTitle());
        mLeftView.setTextColor(style.getLeftColor());
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTitleSize() + 3);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(side, 0, side, 0);
        mLeftView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onLeftClick(v);
            }
        });
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setTextColor(style.getTitleColor());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTitleSize());
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onTitleClick(v);
            }
        });
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleParams.leftMargin = dp(64);
        titleParams.rightMargin = dp(64);
        addView(mTitleView, titleParams);

        mRightView = new TextView(context);
        mRightView.setTextColor(style.getRightColor());
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getSideSize());
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(side, 0, side, 0);
        mRightView.setVisibility(GONE); // shown once it has a title
        mRightView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRightClick(v);
            }
        });
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        // Only android:title is read from the layout here. The library's TitleBar also reads its
        // own attributes, such as leftTitle and rightTitle, which this stub ignores.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.title});
            CharSequence title = a.getText(0);
            a.recycle();
            if (title != null) {
                mTitleView.setText(title);
            }
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public void setRightTitle(CharSequence title) {
        mRightView.setText(title);
        mRightView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
    }

    public TextView getRightView() {
        return mRightView;
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
    }
}
