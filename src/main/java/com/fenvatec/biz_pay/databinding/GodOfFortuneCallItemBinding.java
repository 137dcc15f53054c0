/*
 * Gives typed access to the children of an inflated item layout. The inflate overloads create the
 * view tree and pass its root to bind, which looks up all eighteen children by id and only then
 * calls the private constructor. Every field is final and set once, so an instance holds nothing
 * beyond these references and stays tied to the tree it was built from. A child that cannot be
 * found makes bind throw, which is why every public field can be declared non-null.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class GodOfFortuneCallItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the passed view to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activeStatus;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final FrameLayout flStatus;

  /**
   * Guidelines are invisible ConstraintLayout positioning helpers, but bind still requires them,
   * so removing either from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llCallSucceed;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final ProgressBar pbGod;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCallPaySucceed;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSucceed;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final ImageView vnImage;

  /**
   * Private, so instances come only from bind, after each reference has been checked non-null.
   */
  private GodOfFortuneCallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activeStatus, @NonNull FrameLayout flProgress,
      @NonNull FrameLayout flStatus, @NonNull Guideline guideline, @NonNull Guideline guideline1,
      @NonNull ImageView ivRight, @NonNull LinearLayout llCallSucceed,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTime, @NonNull ProgressBar pbGod,
      @NonNull TextView tvCall, @NonNull TextView tvCallPaySucceed, @NonNull TextView tvProgress,
      @NonNull TextView tvSucceed, @NonNull TextView tvTimeHour, @NonNull TextView tvTimeMinute,
      @NonNull TextView tvTimeSecond, @NonNull ImageView vnImage) {
    this.rootView = rootView;
    this.activeStatus = activeStatus;
    this.flProgress = flProgress;
    this.flStatus = flStatus;
    this.guideline = guideline;
    this.guideline1 = guideline1;
    this.ivRight = ivRight;
    this.llCallSucceed = llCallSucceed;
    this.llStatus = llStatus;
    this.llTime = llTime;
    this.pbGod = pbGod;
    this.tvCall = tvCall;
    this.tvCallPaySucceed = tvCallPaySucceed;
    this.tvProgress = tvProgress;
    this.tvSucceed = tvSucceed;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
    this.vnImage = vnImage;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot, so callers get the ConstraintLayout without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's layout_ attributes and attaches nothing, so
   * the caller must add the root and give it layout params.
   */
  @NonNull
  public static GodOfFortuneCallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to LayoutInflater only so that the root's layout_ attributes become
   * params for that container. Attaching is done separately with addView, because inflating with
   * attach set to true would return the parent instead of the layout root. attachToParent true
   * therefore needs a non-null parent.
   */
  @NonNull
  public static GodOfFortuneCallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.god_of_fortune_call_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the root and its descendants, and the checks run in a fixed order. The
   * first child not found ends the search, so when several are absent only the earliest one in
   * this order is reported. Ids such as tv_call and pb_god are app-wide and also occur in other
   * layouts, but the lookup stays inside this root.
   */
  @NonNull
  public static GodOfFortuneCallItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.active_status;
      TextView activeStatus = rootView.findViewById(id);
      if (activeStatus == null) {
        break missingId;
      }

      id = R.id.fl_progress;
      FrameLayout flProgress = rootView.findViewById(id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.fl_status;
      FrameLayout flStatus = rootView.findViewById(id);
      if (flStatus == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_call_succeed;
      LinearLayout llCallSucceed = rootView.findViewById(id);
      if (llCallSucceed == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.pb_god;
      ProgressBar pbGod = rootView.findViewById(id);
      if (pbGod == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = rootView.findViewById(id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_call_pay_succeed;
      TextView tvCallPaySucceed = rootView.findViewById(id);
      if (tvCallPaySucceed == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_succeed;
      TextView tvSucceed = rootView.findViewById(id);
      if (tvSucceed == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = rootView.findViewById(id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_minute;
      TextView tvTimeMinute = rootView.findViewById(id);
      if (tvTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_time_second;
      TextView tvTimeSecond = rootView.findViewById(id);
      if (tvTimeSecond == null) {
        break missingId;
      }

      id = R.id.vn_image;
      ImageView vnImage = rootView.findViewById(id);
      if (vnImage == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. A root that is not a ConstraintLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new GodOfFortuneCallItemBinding((ConstraintLayout) rootView, activeStatus, flProgress,
          flStatus, guideline, guideline1, ivRight, llCallSucceed, llStatus, llTime, pbGod, tvCall,
          tvCallPaySucceed, tvProgress, tvSucceed, tvTimeHour, tvTimeMinute, tvTimeSecond, vnImage
          );
    }
    // Reached only by a break, with id holding the lookup that failed. getResourceName returns the
    // package:type/entry form, for example one ending in id/active_status when the first check
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
