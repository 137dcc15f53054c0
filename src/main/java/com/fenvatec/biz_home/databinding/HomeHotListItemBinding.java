/*
 * Wraps the home_hot_list_item layout so callers reach its image view and two text views through
 * typed fields instead of repeated lookups. Both inflate methods end in bind, and a root that is
 * already inflated can go to bind directly. bind resolves every child once and throws if any is
 * absent, so a constructed instance holds only non-null views.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class HomeHotListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHotImg;

  @NonNull
  public final TextView tvHotDesc;

  @NonNull
  public final TextView tvHotName;

  private HomeHotListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHotImg,
      @NonNull TextView tvHotDesc, @NonNull TextView tvHotName) {
    this.rootView = rootView;
    this.ivHotImg = ivHotImg;
    this.tvHotDesc = tvHotDesc;
    this.tvHotName = tvHotName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching was asked for, then adds the view by
    // hand; parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_hot_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so on the first missing view the break leaves
    // that id in place; e.g. if tv_hot_desc is absent, id ends as R.id.tv_hot_desc and tv_hot_name
    // is never searched.
    missingId: {
      id = R.id.iv_hot_img;
      ImageView ivHotImg = rootView.findViewById(id);
      if (ivHotImg == null) {
        break missingId;
      }

      id = R.id.tv_hot_desc;
      TextView tvHotDesc = rootView.findViewById(id);
      if (tvHotDesc == null) {
        break missingId;
      }

      id = R.id.tv_hot_name;
      TextView tvHotName = rootView.findViewById(id);
      if (tvHotName == null) {
        break missingId;
      }

      return new HomeHotListItemBinding((ConstraintLayout) rootView, ivHotImg, tvHotDesc, tvHotName
      );
    }
    // Turns the numeric id into its resource name so the exception text names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
