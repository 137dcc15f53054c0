/*
 * Binds layout the_god_of_fortune_desc_activity, whose root is a ScrollView, to twenty-eight
 * public child-view fields. inflate produces the tree and defers to bind. bind resolves each id in
 * declaration order, stops at the first absent one, and only when all are present calls the
 * private constructor. Instances therefore never hold a null view, and the field types fix which
 * view classes the layout may use under each id.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class TheGodOfFortuneDescActivityBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView. getRoot's covariant return type lets callers use ScrollView
   * methods on it without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  /**
   * Declared and looked up as a ConstraintLayout, so the view under iv_step_bg must be of that
   * class, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout ivStepBg;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final ProgressBar pbGod;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvOrgPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPriceHint;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressHint;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvTimeHint;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeMinute;

  @NonNull
  public final TextView tvTimeSecond;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVnHint;

  @NonNull
  public final TextView tvVnName;

  /**
   * vPoint1 to vPoint3 are typed as plain View, so any view class under their ids satisfies bind,
   * and callers get only View methods.
   */
  @NonNull
  public final View vPoint1;

  @NonNull
  public final View vPoint2;

  @NonNull
  public final View vPoint3;

  private TheGodOfFortuneDescActivityBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCard,
      @NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull ImageView ivStep3,
      @NonNull ConstraintLayout ivStepBg, @NonNull LinearLayout llHint, @NonNull ProgressBar pbGod,
      @NonNull TextView tvCall, @NonNull TextView tvOrgPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPrice1, @NonNull TextView tvPriceHint, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressHint, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvTimeHint, @NonNull TextView tvTimeHour,
      @NonNull TextView tvTimeMinute, @NonNull TextView tvTimeSecond, @NonNull TextView tvTitle,
      @NonNull TextView tvVnHint, @NonNull TextView tvVnName, @NonNull View vPoint1,
      @NonNull View vPoint2, @NonNull View vPoint3) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clCard = clCard;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.ivStepBg = ivStepBg;
    this.llHint = llHint;
    this.pbGod = pbGod;
    this.tvCall = tvCall;
    this.tvOrgPrice = tvOrgPrice;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvPriceHint = tvPriceHint;
    this.tvProgress = tvProgress;
    this.tvProgressHint = tvProgressHint;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvTimeHint = tvTimeHint;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeMinute = tvTimeMinute;
    this.tvTimeSecond = tvTimeSecond;
    this.tvTitle = tvTitle;
    this.tvVnHint = tvVnHint;
    this.tvVnName = tvVnName;
    this.vPoint1 = vPoint1;
    this.vPoint2 = vPoint2;
    this.vPoint3 = vPoint3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TheGodOfFortuneDescActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TheGodOfFortuneDescActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the parent only supplies layout params for the
    // ScrollView root. With attachToParent true, parent must not be null, since addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.the_god_of_fortune_desc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TheGodOfFortuneDescActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id always holds the id of the lookup in progress, so it names the culprit when a break exits
    // this block. Example: cl_bottom and cl_card resolve, iv_step_1 does not. The break leaves id
    // equal to R.id.iv_step_1, none of the later lookups run, and the code after the block reports
    // that id's name.
    missingId: {
      // findViewById searches rootView and its descendants at any depth, so views nested inside
      // inner layouts are found from the root.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = rootView.findViewById(id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.iv_step_1;
      ImageView ivStep1 = rootView.findViewById(id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.iv_step_2;
      ImageView ivStep2 = rootView.findViewById(id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.iv_step_3;
      ImageView ivStep3 = rootView.findViewById(id);
      if (ivStep3 == null) {
        break missingId;
      }

      id = R.id.iv_step_bg;
      ConstraintLayout ivStepBg = rootView.findViewById(id);
      if (ivStepBg == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      // The generic findViewById result is cast to the declared type. A view of a different class
      // under an id throws ClassCastException at the assignment rather than reaching the null
      // check.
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

      id = R.id.tv_org_price;
      TextView tvOrgPrice = rootView.findViewById(id);
      if (tvOrgPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = rootView.findViewById(id);
      if (tvPrice1 == null) {
        break missingId;
      }

      id = R.id.tv_price_hint;
      TextView tvPriceHint = rootView.findViewById(id);
      if (tvPriceHint == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_hint;
      TextView tvProgressHint = rootView.findViewById(id);
      if (tvProgressHint == null) {
        break missingId;
      }

      id = R.id.tv_step_1;
      TextView tvStep1 = rootView.findViewById(id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step_2;
      TextView tvStep2 = rootView.findViewById(id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step_3;
      TextView tvStep3 = rootView.findViewById(id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_time_hint;
      TextView tvTimeHint = rootView.findViewById(id);
      if (tvTimeHint == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vn_hint;
      TextView tvVnHint = rootView.findViewById(id);
      if (tvVnHint == null) {
        break missingId;
      }

      id = R.id.tv_vn_name;
      TextView tvVnName = rootView.findViewById(id);
      if (tvVnName == null) {
        break missingId;
      }

      id = R.id.v_point_1;
      View vPoint1 = rootView.findViewById(id);
      if (vPoint1 == null) {
        break missingId;
      }

      id = R.id.v_point_2;
      View vPoint2 = rootView.findViewById(id);
      if (vPoint2 == null) {
        break missingId;
      }

      id = R.id.v_point_3;
      View vPoint3 = rootView.findViewById(id);
      if (vPoint3 == null) {
        break missingId;
      }

      // The ScrollView cast comes last, so a layout whose root is another class fails only after
      // all twenty-eight children were found.
      return new TheGodOfFortuneDescActivityBinding((ScrollView) rootView, clBottom, clCard, ivStep1,
          ivStep2, ivStep3, ivStepBg, llHint, pbGod, tvCall, tvOrgPrice, tvPrice, tvPrice1,
          tvPriceHint, tvProgress, tvProgressHint, tvStep1, tvStep2, tvStep3, tvTimeHint,
          tvTimeHour, tvTimeMinute, tvTimeSecond, tvTitle, tvVnHint, tvVnName, vPoint1, vPoint2,
          vPoint3);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which layout id was absent instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
