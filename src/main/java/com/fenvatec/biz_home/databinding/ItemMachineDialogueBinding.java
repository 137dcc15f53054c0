/*
 * Wraps item_machine_dialogue, whose whole layout is a single TextView that serves as both the
 * root and the only exposed view. bind needs no id lookups and only casts the root it is given.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class ItemMachineDialogueBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMachineDialogueName;

  private ItemMachineDialogueBinding(@NonNull TextView rootView,
      @NonNull TextView tvMachineDialogueName) {
    this.rootView = rootView;
    this.tvMachineDialogueName = tvMachineDialogueName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMachineDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds by hand only when attachToParent is true, in which case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.item_machine_dialogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineDialogueBinding bind(@NonNull View rootView) {
    // Checked explicitly because no findViewById call follows that would otherwise fail on a null
    // root; the annotation alone does not stop null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws a ClassCastException here.
    TextView tvMachineDialogueName = (TextView) rootView;

    return new ItemMachineDialogueBinding((TextView) rootView, tvMachineDialogueName);
  }
}
