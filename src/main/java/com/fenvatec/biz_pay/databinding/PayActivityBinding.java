/*
 * Holds the twenty child views of the pay_activity layout, found by resource id, as typed public
 * final fields beside a ConstraintLayout root. Control runs from either inflate overload into
 * bind, which looks up every id in field order. bind builds the object through the private
 * constructor only when all views are present, so no field of a returned instance is null. The
 * first missing view ends bind with a NullPointerException carrying its resource name. Each call
 * yields an independent object, and nothing is shared between instances.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class PayActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; kept private so callers reach it only through that
   * method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  /**
   * cartList and vnClassList are both RecyclerViews; bind sets no adapter or layout manager on
   * either, so they show nothing until the caller supplies them.
   */
  @NonNull
  public final RecyclerView cartList;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final TextView costPrice;

  @NonNull
  public final TextView examCurrency;

  /**
   * Declared as LinearLayout, so the view with id fl_hint must be one; a different class there
   * fails bind with a ClassCastException.
   */
  @NonNull
  public final LinearLayout flHint;

  @NonNull
  public final ImageView ivCurrencyDoubt;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final ImageView qqConsult;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final ImageView shoppingCart;

  @NonNull
  public final TextView subject;

  /**
   * TitleBar comes from the external com.hjq.bar library rather than the Android framework.
   */
  @NonNull
  public final TitleBar tbBar;

  @NonNull
  public final ImageView theGodOfFortune;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvCartDesc;

  @NonNull
  public final TextView tvCartNum;

  /**
   * vLine and vTriangle are typed as plain View, so any widget class under those ids is accepted;
   * bind checks only that they exist.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vTriangle;

  @NonNull
  public final RecyclerView vnClassList;

  /**
   * Private and reached only from bind once every lookup has succeeded; it keeps references to
   * views that stay inside the inflated tree.
   */
  private PayActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull RecyclerView cartList, @NonNull ConstraintLayout clBottom,
      @NonNull TextView costPrice, @NonNull TextView examCurrency, @NonNull LinearLayout flHint,
      @NonNull ImageView ivCurrencyDoubt, @NonNull TextView nickName, @NonNull ImageView qqConsult,
      @NonNull RelativeLayout rl, @NonNull ImageView shoppingCart, @NonNull TextView subject,
      @NonNull TitleBar tbBar, @NonNull ImageView theGodOfFortune, @NonNull TextView totalPrice,
      @NonNull TextView tvCartDesc, @NonNull TextView tvCartNum, @NonNull View vLine,
      @NonNull View vTriangle, @NonNull RecyclerView vnClassList) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.cartList = cartList;
    this.clBottom = clBottom;
    this.costPrice = costPrice;
    this.examCurrency = examCurrency;
    this.flHint = flHint;
    this.ivCurrencyDoubt = ivCurrencyDoubt;
    this.nickName = nickName;
    this.qqConsult = qqConsult;
    this.rl = rl;
    this.shoppingCart = shoppingCart;
    this.subject = subject;
    this.tbBar = tbBar;
    this.theGodOfFortune = theGodOfFortune;
    this.totalPrice = totalPrice;
    this.tvCartDesc = tvCartDesc;
    this.tvCartNum = tvCartNum;
    this.vLine = vLine;
    this.vTriangle = vTriangle;
    this.vnClassList = vnClassList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because passing true would make LayoutInflater
    // return the parent, and bind would then run on the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.pay_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Lookups follow field order and id keeps the last one tried, so if both btn_pay and cart_list
    // are missing the error names btn_pay.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cart_list;
      RecyclerView cartList = rootView.findViewById(id);
      if (cartList == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cost_price;
      TextView costPrice = rootView.findViewById(id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.exam_currency;
      TextView examCurrency = rootView.findViewById(id);
      if (examCurrency == null) {
        break missingId;
      }

      id = R.id.fl_hint;
      LinearLayout flHint = rootView.findViewById(id);
      if (flHint == null) {
        break missingId;
      }

      id = R.id.iv_currency_doubt;
      ImageView ivCurrencyDoubt = rootView.findViewById(id);
      if (ivCurrencyDoubt == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.qq_consult;
      ImageView qqConsult = rootView.findViewById(id);
      if (qqConsult == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.shopping_cart;
      ImageView shoppingCart = rootView.findViewById(id);
      if (shoppingCart == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.tb_bar;
      TitleBar tbBar = rootView.findViewById(id);
      if (tbBar == null) {
        break missingId;
      }

      id = R.id.the_god_of_fortune;
      ImageView theGodOfFortune = rootView.findViewById(id);
      if (theGodOfFortune == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.tv_cart_desc;
      TextView tvCartDesc = rootView.findViewById(id);
      if (tvCartDesc == null) {
        break missingId;
      }

      id = R.id.tv_cart_num;
      TextView tvCartNum = rootView.findViewById(id);
      if (tvCartNum == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_triangle;
      View vTriangle = rootView.findViewById(id);
      if (vTriangle == null) {
        break missingId;
      }

      id = R.id.vn_class_list;
      RecyclerView vnClassList = rootView.findViewById(id);
      if (vnClassList == null) {
        break missingId;
      }

      // Reached only when all twenty views were found; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new PayActivityBinding((ConstraintLayout) rootView, btnPay, cartList, clBottom,
          costPrice, examCurrency, flHint, ivCurrencyDoubt, nickName, qqConsult, rl, shoppingCart,
          subject, tbBar, theGodOfFortune, totalPrice, tvCartDesc, tvCartNum, vLine, vTriangle,
          vnClassList);
    }
    // Converts the failing numeric id to its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
