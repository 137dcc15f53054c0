/*
 * Wraps the shorthand_pager_fragment layout, whose ScrollView root must contain nine views: an
 * iv_look ImageView, three LinearLayouts (ll_almost, ll_container and ll_learned), a
 * ConstraintLayout peep, and four TextViews (tv_almost, tv_count, tv_desc and tv_learned). inflate
 * builds that tree and passes it to bind. bind checks the nine ids one after another and hands all
 * of them to the private constructor only when none is missing. The resulting holder keeps final
 * references, so the same views are returned for its whole life.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class ShorthandPagerFragmentBinding implements ViewBinding {
  /**
   * The root is held as a ScrollView, and getRoot returns this same object with its concrete type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivLook;

  @NonNull
  public final LinearLayout llAlmost;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llLearned;

  @NonNull
  public final ConstraintLayout peep;

  @NonNull
  public final TextView tvAlmost;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLearned;

  private ShorthandPagerFragmentBinding(@NonNull ScrollView rootView, @NonNull ImageView ivLook,
      @NonNull LinearLayout llAlmost, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llLearned, @NonNull ConstraintLayout peep, @NonNull TextView tvAlmost,
      @NonNull TextView tvCount, @NonNull TextView tvDesc, @NonNull TextView tvLearned) {
    this.rootView = rootView;
    this.ivLook = ivLook;
    this.llAlmost = llAlmost;
    this.llContainer = llContainer;
    this.llLearned = llLearned;
    this.peep = peep;
    this.tvAlmost = tvAlmost;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvLearned = tvLearned;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShorthandPagerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShorthandPagerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params. Attachment, when requested, happens
    // in the next step, so parent must then be non-null.
    View root = inflater.inflate(R.layout.shorthand_pager_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShorthandPagerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    // Lookups run in the order iv_look, ll_almost, ll_container, ll_learned, peep, tv_almost,
    // tv_count, tv_desc, tv_learned. If ll_container and tv_desc are both absent, the break at
    // ll_container ends the block and tv_desc is never looked up.
    missingId: {
      id = R.id.iv_look;
      ImageView ivLook = rootView.findViewById(id);
      if (ivLook == null) {
        break missingId;
      }

      id = R.id.ll_almost;
      LinearLayout llAlmost = rootView.findViewById(id);
      if (llAlmost == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_learned;
      LinearLayout llLearned = rootView.findViewById(id);
      if (llLearned == null) {
        break missingId;
      }

      id = R.id.peep;
      ConstraintLayout peep = rootView.findViewById(id);
      if (peep == null) {
        break missingId;
      }

      id = R.id.tv_almost;
      TextView tvAlmost = rootView.findViewById(id);
      if (tvAlmost == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_learned;
      TextView tvLearned = rootView.findViewById(id);
      if (tvLearned == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the bound view to be a
      // ScrollView.
      return new ShorthandPagerFragmentBinding((ScrollView) rootView, ivLook, llAlmost,
          llContainer, llLearned, peep, tvAlmost, tvCount, tvDesc, tvLearned);
    }
    // getResourceName expands the id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
