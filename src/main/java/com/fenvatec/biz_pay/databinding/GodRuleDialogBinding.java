/*
 * Binds a two-child layout, an image and a text view under a ConstraintLayout root. inflate
 * creates the tree and bind resolves both children by id before the private constructor stores
 * them in final fields. If either child is absent, bind throws instead of returning a partly null
 * binding.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class GodRuleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRuleBg;

  @NonNull
  public final TextView tvRule;

  private GodRuleDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRuleBg,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivRuleBg = ivRuleBg;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GodRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GodRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent because attachment always goes through
    // addView. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.god_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GodRuleDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The image is checked first, so if both children are absent the error names iv_rule_bg.
    missingId: {
      id = R.id.iv_rule_bg;
      ImageView ivRuleBg = rootView.findViewById(id);
      if (ivRuleBg == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // Succeeds only for a ConstraintLayout root. Any other class throws ClassCastException.
      return new GodRuleDialogBinding((ConstraintLayout) rootView, ivRuleBg, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
