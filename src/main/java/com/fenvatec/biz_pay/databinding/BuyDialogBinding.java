/*
 * Holds direct references to the views of the buy_dialog layout, whose root is a LinearLayout.
 * Callers either call inflate, which builds the layout and hands the new root to bind, or call
 * bind on a view that already holds that layout. bind looks up seventeen child views by resource
 * ID in a fixed order. It builds an instance only when every one is found, so each public field is
 * set once and is never null afterwards.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class BuyDialogBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is the view to add to a window or a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backNum;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox currency;

  @NonNull
  public final FrameLayout flCurrency;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView nowOver;

  /**
   * These radio buttons are looked up on the root separately from rgPayWay. bind checks only that
   * they exist, not that they sit inside that group.
   */
  @NonNull
  public final RadioButton payWayAli;

  @NonNull
  public final RadioButton payWayOver;

  @NonNull
  public final RadioButton payWayWechat;

  @NonNull
  public final RadioGroup rgPayWay;

  @NonNull
  public final RelativeLayout rlCurrencyHint;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView vnExpired;

  @NonNull
  public final TextView vnFullPrice;

  @NonNull
  public final TextView vnName;

  @NonNull
  public final TextView vnPrice;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private BuyDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView backNum,
      @NonNull Button btnPay, @NonNull CheckBox currency, @NonNull FrameLayout flCurrency,
      @NonNull ImageView ivClose, @NonNull TextView nowOver, @NonNull RadioButton payWayAli,
      @NonNull RadioButton payWayOver, @NonNull RadioButton payWayWechat,
      @NonNull RadioGroup rgPayWay, @NonNull RelativeLayout rlCurrencyHint,
      @NonNull TextView subject, @NonNull TextView tvCurrency, @NonNull TextView vnExpired,
      @NonNull TextView vnFullPrice, @NonNull TextView vnName, @NonNull TextView vnPrice) {
    this.rootView = rootView;
    this.backNum = backNum;
    this.btnPay = btnPay;
    this.currency = currency;
    this.flCurrency = flCurrency;
    this.ivClose = ivClose;
    this.nowOver = nowOver;
    this.payWayAli = payWayAli;
    this.payWayOver = payWayOver;
    this.payWayWechat = payWayWechat;
    this.rgPayWay = rgPayWay;
    this.rlCurrencyHint = rlCurrencyHint;
    this.subject = subject;
    this.tvCurrency = tvCurrency;
    this.vnExpired = vnExpired;
    this.vnFullPrice = vnFullPrice;
    this.vnName = vnName;
    this.vnPrice = vnPrice;
  }

  /**
   * Returns the same root on every call; nothing is inflated again.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params on the layout's root tag are not applied.
   */
  @NonNull
  public static BuyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With true, LayoutInflater would return the parent
    // rather than the layout root, and bind needs the root. A non-null parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.buy_dialog, parent, false);
    // When attachToParent is true the parent must be non-null. The one-argument inflate never
    // reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the first view that was not
    // found.
    int id;
    // Labeled block: a missing view breaks out to the error path below. The block can only end
    // normally through the return at its end.
    missingId: {
      id = R.id.back_num;
      TextView backNum = rootView.findViewById(id);
      if (backNum == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.currency;
      CheckBox currency = rootView.findViewById(id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.fl_currency;
      FrameLayout flCurrency = rootView.findViewById(id);
      if (flCurrency == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.now_over;
      TextView nowOver = rootView.findViewById(id);
      if (nowOver == null) {
        break missingId;
      }

      id = R.id.pay_way_ali;
      RadioButton payWayAli = rootView.findViewById(id);
      if (payWayAli == null) {
        break missingId;
      }

      id = R.id.pay_way_over;
      RadioButton payWayOver = rootView.findViewById(id);
      if (payWayOver == null) {
        break missingId;
      }

      id = R.id.pay_way_wechat;
      RadioButton payWayWechat = rootView.findViewById(id);
      if (payWayWechat == null) {
        break missingId;
      }

      id = R.id.rg_pay_way;
      RadioGroup rgPayWay = rootView.findViewById(id);
      if (rgPayWay == null) {
        break missingId;
      }

      id = R.id.rl_currency_hint;
      RelativeLayout rlCurrencyHint = rootView.findViewById(id);
      if (rlCurrencyHint == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.vn_expired;
      TextView vnExpired = rootView.findViewById(id);
      if (vnExpired == null) {
        break missingId;
      }

      id = R.id.vn_full_price;
      TextView vnFullPrice = rootView.findViewById(id);
      if (vnFullPrice == null) {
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
      // children were found.
      return new BuyDialogBinding((LinearLayout) rootView, backNum, btnPay, currency, flCurrency,
          ivClose, nowOver, payWayAli, payWayOver, payWayWechat, rgPayWay, rlCurrencyHint, subject,
          tvCurrency, vnExpired, vnFullPrice, vnName, vnPrice);
    }
    // getResourceName gives the name in package:type/entry form. For example, if back_num exists
    // but btn_pay does not, the message ends with the package name followed by ":id/btn_pay".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
