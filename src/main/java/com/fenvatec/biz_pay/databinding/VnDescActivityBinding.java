/*
 * Binds layout vn_desc_activity, rooted in a LinearLayout, to eleven public view fields, among
 * them two buttons, a WebView and several text views. inflate builds the tree and passes it to
 * bind. bind looks each id up in order under the given root, stops at the first one it cannot
 * find, and otherwise constructs the holder, so every field of an instance refers to a live view
 * in that tree.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

public final class VnDescActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addShoppingCart;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvVnDesc;

  @NonNull
  public final View vLine;

  @NonNull
  public final ImageView vnIcon;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check.
   */
  private VnDescActivityBinding(@NonNull LinearLayout rootView, @NonNull Button addShoppingCart,
      @NonNull Button btnBuy, @NonNull LinearLayout llCustomerService, @NonNull TextView tvEndTime,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvPrice1,
      @NonNull TextView tvVnDesc, @NonNull View vLine, @NonNull ImageView vnIcon,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.addShoppingCart = addShoppingCart;
    this.btnBuy = btnBuy;
    this.llCustomerService = llCustomerService;
    this.tvEndTime = tvEndTime;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPrice1 = tvPrice1;
    this.tvVnDesc = tvVnDesc;
    this.vLine = vLine;
    this.vnIcon = vnIcon;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VnDescActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VnDescActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent, if any, only provides layout params for the
    // LinearLayout root. With true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.vn_desc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VnDescActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup overwrites id before searching, so a break carries the missing id out of the
    // block. For example, if add_shopping_cart and btn_buy resolve but ll_customer_service does
    // not, the message names ll_customer_service and the eight later ids are not checked.
    missingId: {
      // Ids such as add_shopping_cart, btn_buy, tv_price and vn_icon are also used by other
      // bindings. Every lookup is scoped to this rootView, so sharing an id across layouts does
      // not mix their views.
      id = R.id.add_shopping_cart;
      Button addShoppingCart = rootView.findViewById(id);
      if (addShoppingCart == null) {
        break missingId;
      }

      id = R.id.btn_buy;
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = rootView.findViewById(id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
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

      id = R.id.tv_vn_desc;
      TextView tvVnDesc = rootView.findViewById(id);
      if (tvVnDesc == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vn_icon;
      ImageView vnIcon = rootView.findViewById(id);
      if (vnIcon == null) {
        break missingId;
      }

      // The WebView is only located and stored; bind does not configure it or load content into
      // it.
      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all eleven lookups. A root of another class throws
      // ClassCastException here rather than the missing-view exception.
      return new VnDescActivityBinding((LinearLayout) rootView, addShoppingCart, btnBuy,
          llCustomerService, tvEndTime, tvName, tvPrice, tvPrice1, tvVnDesc, vLine, vnIcon,
          webView);
    }
    // getResourceName converts the int id into its readable package:type/entry form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
