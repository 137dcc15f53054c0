/*
 * Wraps the include_title_bar layout, whose root is a RelativeLayout, exposing a service image,
 * two text views and the root a second time under its own field. Inflation always hands off to
 * bind, which finds the children by id and throws on the first one missing. As a result, fields
 * are never null once an instance exists.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class IncludeTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView customerService;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvSwitchSubject;

  @NonNull
  public final TextView tvTitle;

  private IncludeTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView customerService, @NonNull RelativeLayout rlTitleBar,
      @NonNull TextView tvSwitchSubject, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.customerService = customerService;
    this.rlTitleBar = rlTitleBar;
    this.tvSwitchSubject = tvSwitchSubject;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added manually afterwards; a null parent with
    // attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.include_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeTitleBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.customer_service;
      ImageView customerService = rootView.findViewById(id);
      if (customerService == null) {
        break missingId;
      }

      // The title bar container is the root itself, not a child, so it is taken by cast with no
      // lookup and cannot be missing; a root of another type throws a ClassCastException here.
      RelativeLayout rlTitleBar = (RelativeLayout) rootView;

      id = R.id.tv_switch_subject;
      TextView tvSwitchSubject = rootView.findViewById(id);
      if (tvSwitchSubject == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new IncludeTitleBarBinding((RelativeLayout) rootView, customerService, rlTitleBar,
          tvSwitchSubject, tvTitle);
    }
    // id still holds the lookup that failed, e.g. R.id.tv_switch_subject when that view is absent,
    // and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
