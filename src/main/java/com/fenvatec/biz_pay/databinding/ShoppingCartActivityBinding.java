/*
 * Holds the ten child views of the shopping_cart_activity layout as typed public final fields over
 * a ConstraintLayout root. Inflate builds the tree and passes its root to bind, which looks each
 * id up in field order. bind calls the private constructor only after all lookups succeed, so
 * every field of a returned object is set. The first view not found stops bind with a
 * NullPointerException naming its resource.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.fenvatec.biz_pay.R;

public final class ShoppingCartActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnGoPay;

  @NonNull
  public final Button btnGoShopping;

  /**
   * The same R.id.operate also names a TextView in RecordInfoListItemBinding. There is no clash
   * because each bind searches only within its own root, but here the view must be a
   * RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout operate;

  @NonNull
  public final TextView price;

  @NonNull
  public final CheckBox selAll;

  /**
   * shoppingCartEmpty and shoppingCartList must both exist; bind changes no visibility, so
   * choosing which one shows is left to the caller.
   */
  @NonNull
  public final LinearLayout shoppingCartEmpty;

  @NonNull
  public final RecyclerView shoppingCartList;

  /**
   * tb_bar is also looked up by PayActivityBinding; each binding finds its own TitleBar inside its
   * own root.
   */
  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final TextView total;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ShoppingCartActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDel,
      @NonNull Button btnGoPay, @NonNull Button btnGoShopping, @NonNull RelativeLayout operate,
      @NonNull TextView price, @NonNull CheckBox selAll, @NonNull LinearLayout shoppingCartEmpty,
      @NonNull RecyclerView shoppingCartList, @NonNull TitleBar tbBar, @NonNull TextView total) {
    this.rootView = rootView;
    this.btnDel = btnDel;
    this.btnGoPay = btnGoPay;
    this.btnGoShopping = btnGoShopping;
    this.operate = operate;
    this.price = price;
    this.selAll = selAll;
    this.shoppingCartEmpty = shoppingCartEmpty;
    this.shoppingCartList = shoppingCartList;
    this.tbBar = tbBar;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this layout's root, not the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.shopping_cart_activity, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // id tracks the last lookup, so with several views absent the error names only the first in
    // this order, e.g. btn_del before btn_go_pay.
    missingId: {
      id = R.id.btn_del;
      Button btnDel = rootView.findViewById(id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_go_pay;
      Button btnGoPay = rootView.findViewById(id);
      if (btnGoPay == null) {
        break missingId;
      }

      id = R.id.btn_go_shopping;
      Button btnGoShopping = rootView.findViewById(id);
      if (btnGoShopping == null) {
        break missingId;
      }

      id = R.id.operate;
      RelativeLayout operate = rootView.findViewById(id);
      if (operate == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sel_all;
      CheckBox selAll = rootView.findViewById(id);
      if (selAll == null) {
        break missingId;
      }

      id = R.id.shopping_cart_empty;
      LinearLayout shoppingCartEmpty = rootView.findViewById(id);
      if (shoppingCartEmpty == null) {
        break missingId;
      }

      id = R.id.shopping_cart_list;
      RecyclerView shoppingCartList = rootView.findViewById(id);
      if (shoppingCartList == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ShoppingCartActivityBinding((ConstraintLayout) rootView, btnDel, btnGoPay,
          btnGoShopping, operate, price, selAll, shoppingCartEmpty, shoppingCartList, tbBar,
          total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
