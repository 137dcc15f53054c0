package com.fenvatec.biz_base.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.lib_common.util.ToastUtils;

/**
 * Base of the app's fragments: the view is the binding from {@link #initViewBinding}, reachable as
 * {@code binding} (or {@code getBinding()}) from onCreateView on; {@code mActivity} is the host
 * activity from onAttach on. Java, so that subclasses can use both the property and the getter.
 */
public abstract class HiBaseFragment<VB extends ViewBinding> extends Fragment {

    protected Activity mActivity;

    private VB binding;

    /** Inflates this fragment's layout. */
    protected abstract VB initViewBinding(LayoutInflater inflater, ViewGroup container, boolean attachToRoot);

    /** The name this page is reported under. */
    public abstract String getPageName();

    public VB getBinding() {
        return binding;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = initViewBinding(inflater, container, false);
        return binding.getRoot();
    }

    /** Opens {@code clazz} without extras. */
    public void startActivity(Class<? extends Activity> clazz) {
        startActivity(new Intent(mActivity, clazz));
    }

    /** A centred toast. */
    public void toast(CharSequence text) {
        ToastUtils.center(text);
    }
}
