/*
 * Wraps the god_loadding_dialog layout: a LinearLayout root holding one ImageView with ID
 * iv_god_loading_animation. inflate builds the layout, and bind checks that the image view exists
 * before creating the binding.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class GodLoaddingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child checked. bind throws NullPointerException naming iv_god_loading_animation if it
   * is not found.
   */
  @NonNull
  public final ImageView ivGodLoadingAnimation;

  private GodLoaddingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGodLoadingAnimation) {
    this.rootView = rootView;
    this.ivGodLoadingAnimation = ivGodLoadingAnimation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GodLoaddingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GodLoaddingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the LinearLayout, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.god_loadding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GodLoaddingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_god_loading_animation;
      ImageView ivGodLoadingAnimation = rootView.findViewById(id);
      if (ivGodLoadingAnimation == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new GodLoaddingDialogBinding((LinearLayout) rootView, ivGodLoadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
