/*
 * Binds the shopping_cart_list_item layout: inflate creates the view tree, and bind finds a
 * CheckBox and three TextViews under a ConstraintLayout root. bind builds the object only when all
 * four are present and otherwise throws NullPointerException with the first missing view's
 * resource name.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class ShoppingCartListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the CheckBox is bound here; bind neither reads nor sets its checked state.
   */
  @NonNull
  public final CheckBox cbSel;

  @NonNull
  public final TextView expiredTime;

  @NonNull
  public final TextView vnName;

  @NonNull
  public final TextView vnPrice;

  /**
   * Private, so every instance passes through bind's four checks first.
   */
  private ShoppingCartListItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSel,
      @NonNull TextView expiredTime, @NonNull TextView vnName, @NonNull TextView vnPrice) {
    this.rootView = rootView;
    this.cbSel = cbSel;
    this.expiredTime = expiredTime;
    this.vnName = vnName;
    this.vnPrice = vnPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the item itself; with a parent given and
    // attachToParent false, the item gets the parent's layout params without being added.
    View root = inflater.inflate(R.layout.shopping_cart_list_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookup order is cb_sel, expired_time, vn_name, vn_price, and only the first missing id is
    // reported.
    missingId: {
      id = R.id.cb_sel;
      CheckBox cbSel = rootView.findViewById(id);
      if (cbSel == null) {
        break missingId;
      }

      id = R.id.expired_time;
      TextView expiredTime = rootView.findViewById(id);
      if (expiredTime == null) {
        break missingId;
      }

      id = R.id.vn_name;
      TextView vnName = rootView.findViewById(id);
      if (vnName == null) {
        break missingId;
      }

      id = R.id.vn_price;
      TextView vnPrice = rootView.findViewById(id);
      if (vnPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ShoppingCartListItemBinding((ConstraintLayout) rootView, cbSel, expiredTime,
          vnName, vnPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
