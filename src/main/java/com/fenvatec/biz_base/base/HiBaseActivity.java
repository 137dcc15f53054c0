package com.fenvatec.biz_base.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.lib_common.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * Base of the app's activities: the content is the binding from {@link #initViewBinding}, set in
 * onCreate and reachable as {@code mBinding} (or {@code getMBinding()}) from then on. The back
 * arrow of a TitleBar in the layout goes back.
 * Java, so that subclasses can use both the field and the getter.
 */
public abstract class HiBaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();

    protected VB mBinding;

    /** Inflates this activity's layout. */
    protected abstract VB initViewBinding(LayoutInflater inflater);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = initViewBinding(getLayoutInflater());
        setContentView(mBinding.getRoot());
        TitleBar titleBar = findTitleBar(mBinding.getRoot());
        if (titleBar != null) {
            titleBar.setOnTitleBarListener(new OnTitleBarListener() {
                @Override
                public void onLeftClick(View v) {
                    onBackPressed();
                }

                @Override
                public void onTitleClick(View v) {
                }

                @Override
                public void onRightClick(View v) {
                }
            });
        }
    }

    /** The first TitleBar in {@code view}'s tree, or null. */
    @Nullable
    private static TitleBar findTitleBar(View view) {
        if (view instanceof TitleBar) {
            return (TitleBar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TitleBar found = findTitleBar(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected VB getMBinding() {
        return mBinding;
    }

    /** Opens {@code clazz} without extras. */
    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(this, clazz));
    }

    /** A centred toast. */
    public void toast(CharSequence text) {
        ToastUtils.center(text);
    }
}
