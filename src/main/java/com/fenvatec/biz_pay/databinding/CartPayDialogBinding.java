/*
 * Holds references to the eleven child views of the cart_pay_dialog layout, which has a
 * LinearLayout root. Control runs from inflate, which builds the view tree, to bind, which finds
 * each child by resource ID and passes them all to the private constructor. If any lookup returns
 * null, bind stops there and throws a NullPointerException naming the missing ID, rather than
 * returning a partly filled object. The fields are final, so a binding always points at the views
 * it was created with.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class CartPayDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView nowOver;

  @NonNull
  public final RadioButton payWayAli;

  /**
   * rg_pay_way and the three pay_way radio buttons are found independently of each other, so the
   * binding holds them wherever the layout places the buttons.
   */
  @NonNull
  public final RadioButton payWayOver;

  @NonNull
  public final RadioButton payWayWechat;

  @NonNull
  public final RadioGroup rgPayWay;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView vnExpired;

  @NonNull
  public final TextView vnName;

  @NonNull
  public final TextView vnPrice;

  private CartPayDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull ImageView ivClose, @NonNull TextView nowOver, @NonNull RadioButton payWayAli,
      @NonNull RadioButton payWayOver, @NonNull RadioButton payWayWechat,
      @NonNull RadioGroup rgPayWay, @NonNull TextView subject, @NonNull TextView vnExpired,
      @NonNull TextView vnName, @NonNull TextView vnPrice) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivClose = ivClose;
    this.nowOver = nowOver;
    this.payWayAli = payWayAli;
    this.payWayOver = payWayOver;
    this.payWayWechat = payWayWechat;
    this.rgPayWay = rgPayWay;
    this.subject = subject;
    this.vnExpired = vnExpired;
    this.vnName = vnName;
    this.vnPrice = vnPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the root tag are not turned into
   * layout params.
   */
  @NonNull
  public static CartPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's own root, not the parent.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.cart_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartPayDialogBinding bind(@NonNull View rootView) {
    int id;
    // The block exits normally only through the return at its end; every break lands on the error
    // path.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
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

      id = R.id.subject;
      TextView subject = rootView.findViewById(id);
      if (subject == null) {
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

      return new CartPayDialogBinding((LinearLayout) rootView, btnPay, ivClose, nowOver, payWayAli,
          payWayOver, payWayWechat, rgPayWay, subject, vnExpired, vnName, vnPrice);
    }
    // The message uses the resource entry name. With vn_price missing, for example, it ends in
    // ":id/vn_price" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
