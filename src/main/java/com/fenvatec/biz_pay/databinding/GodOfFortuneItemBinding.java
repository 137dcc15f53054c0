/*
 * Binds a six-child item layout to typed fields. inflate produces the view tree, and bind confirms
 * that each child exists by id before the private constructor runs. The fields are final and
 * assigned once, so the binding keeps no state beyond these references and its ConstraintLayout
 * root.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class GodOfFortuneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvOrgPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvVnDesc;

  @NonNull
  public final TextView tvVnName;

  /**
   * Typed as plain View, so a view of any class with this id in the layout satisfies bind.
   */
  @NonNull
  public final View vLine;

  private GodOfFortuneItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCall,
      @NonNull TextView tvOrgPrice, @NonNull TextView tvPrice, @NonNull TextView tvVnDesc,
      @NonNull TextView tvVnName, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvCall = tvCall;
    this.tvOrgPrice = tvOrgPrice;
    this.tvPrice = tvPrice;
    this.tvVnDesc = tvVnDesc;
    this.tvVnName = tvVnName;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GodOfFortuneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GodOfFortuneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout root itself. A given
    // parent supplies only layout params, and addView then needs a non-null parent.
    View root = inflater.inflate(R.layout.god_of_fortune_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GodOfFortuneItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order. The first absent child breaks out with its id still in id, so
    // one call reports at most one missing view.
    missingId: {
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

      id = R.id.tv_vn_desc;
      TextView tvVnDesc = rootView.findViewById(id);
      if (tvVnDesc == null) {
        break missingId;
      }

      id = R.id.tv_vn_name;
      TextView tvVnName = rootView.findViewById(id);
      if (tvVnName == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Only a ConstraintLayout root survives this cast. Any other root class throws
      // ClassCastException.
      return new GodOfFortuneItemBinding((ConstraintLayout) rootView, tvCall, tvOrgPrice, tvPrice,
          tvVnDesc, tvVnName, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
