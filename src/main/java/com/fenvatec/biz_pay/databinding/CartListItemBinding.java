/*
 * Holds references to the six child views of the cart_list_item layout under its ConstraintLayout
 * root. inflate creates the layout and passes its root to bind. bind looks up each child by ID in
 * a fixed order and constructs the object only when all are present; otherwise it throws, naming
 * the first missing ID.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class CartListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btn_del is looked up first, so a root missing both it and another view reports btn_del.
   */
  @NonNull
  public final Button btnDel;

  @NonNull
  public final TextView noDiscount;

  @NonNull
  public final TextView vnDiscount;

  @NonNull
  public final TextView vnExpired;

  @NonNull
  public final TextView vnName;

  @NonNull
  public final TextView vnPrice;

  private CartListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDel,
      @NonNull TextView noDiscount, @NonNull TextView vnDiscount, @NonNull TextView vnExpired,
      @NonNull TextView vnName, @NonNull TextView vnPrice) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.noDiscount = noDiscount;
    this.vnDiscount = vnDiscount;
    this.vnExpired = vnExpired;
    this.vnName = vnName;
    this.vnPrice = vnPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, the parent only supplies layout params during inflation. The view is added to it
   * afterwards, and only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static CartListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cart_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartListItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error path can name the view that was missing.
    int id;
    missingId: {
      id = R.id.btn_del;
      Button btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.no_discount;
      TextView noDiscount = rootView.findViewById(id);
      if (noDiscount == null) {
        break missingId;
      }

      id = R.id.vn_discount;
      TextView vnDiscount = rootView.findViewById(id);
      if (vnDiscount == null) {
        break missingId;
      }

      id = R.id.vn_expired;
      TextView vnExpired = rootView.findViewById(id);
      if (vnExpired == null) {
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

      // Casting to ConstraintLayout throws ClassCastException if bind is handed a view of another
      // type.
      return new CartListItemBinding((ConstraintLayout) rootView, btnDel, noDiscount, vnDiscount,
          vnExpired, vnName, vnPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
