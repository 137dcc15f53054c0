/*
 * Binds layout vn_list_item, rooted in a ConstraintLayout, to typed fields. inflate builds the
 * tree and passes it to bind. bind looks up twelve child ids in order, takes itemContainer
 * directly from the root instead of searching for it, and only after every lookup succeeds calls
 * the private constructor. An instance therefore never holds a null view, and a missing id is
 * reported by name through a NullPointerException.
 */
package com.fenvatec.biz_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_pay.R;

import per.wsj.library.AndRatingBar;

public final class VnListItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. It is the same object as itemContainer, since bind fills both
   * from rootView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addShoppingCart;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final TextView buyNum;

  @NonNull
  public final TextView classOverwrite;

  /**
   * Never looked up by id: bind casts rootView itself, so this field and getRoot() refer to one
   * view.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  /**
   * Typed as AndRatingBar from per.wsj.library, so the view under rating_bar must be that class,
   * or the lookup's implicit cast throws ClassCastException.
   */
  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView tvDeduction;

  @NonNull
  public final View vLine;

  @NonNull
  public final TextView vnDesc;

  @NonNull
  public final ImageView vnIcon;

  @NonNull
  public final LinearLayout vnIntroduce;

  @NonNull
  public final TextView vnName;

  @NonNull
  public final TextView vnPrice;

  private VnListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button addShoppingCart,
      @NonNull Button btnBuy, @NonNull TextView buyNum, @NonNull TextView classOverwrite,
      @NonNull ConstraintLayout itemContainer, @NonNull AndRatingBar ratingBar,
      @NonNull TextView tvDeduction, @NonNull View vLine, @NonNull TextView vnDesc,
      @NonNull ImageView vnIcon, @NonNull LinearLayout vnIntroduce, @NonNull TextView vnName,
      @NonNull TextView vnPrice) {
    this.rootView = rootView;
    this.addShoppingCart = addShoppingCart;
    this.btnBuy = btnBuy;
    this.buyNum = buyNum;
    this.classOverwrite = classOverwrite;
    this.itemContainer = itemContainer;
    this.ratingBar = ratingBar;
    this.tvDeduction = tvDeduction;
    this.vLine = vLine;
    this.vnDesc = vnDesc;
    this.vnIcon = vnIcon;
    this.vnIntroduce = vnIntroduce;
    this.vnName = vnName;
    this.vnPrice = vnPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VnListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VnListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false lets the root take that parent's layout params
    // while leaving attachment to the caller. attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.vn_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VnListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each search, so it still holds the failing id when a break leaves the
    // block. For example, if buy_num is absent, the first two lookups succeed, the message names
    // buy_num, and class_overwrite onward are never searched.
    missingId: {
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

      id = R.id.buy_num;
      TextView buyNum = rootView.findViewById(id);
      if (buyNum == null) {
        break missingId;
      }

      id = R.id.class_overwrite;
      TextView classOverwrite = rootView.findViewById(id);
      if (classOverwrite == null) {
        break missingId;
      }

      // This cast sits between lookups and has no null check, because rootView is the view itself.
      // A root that is not a ConstraintLayout throws ClassCastException here, after four lookups
      // succeed and before rating_bar is searched.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      id = R.id.rating_bar;
      // findViewById's generic result is cast to AndRatingBar on assignment, so a different view
      // class under this id fails here rather than at the null check.
      AndRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_deduction;
      TextView tvDeduction = rootView.findViewById(id);
      if (tvDeduction == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vn_desc;
      TextView vnDesc = rootView.findViewById(id);
      if (vnDesc == null) {
        break missingId;
      }

      id = R.id.vn_icon;
      ImageView vnIcon = rootView.findViewById(id);
      if (vnIcon == null) {
        break missingId;
      }

      id = R.id.vn_introduce;
      LinearLayout vnIntroduce = rootView.findViewById(id);
      if (vnIntroduce == null) {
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

      // This cast repeats the one above and cannot fail once that one has passed, so the rootView
      // field and itemContainer end up as the same object.
      return new VnListItemBinding((ConstraintLayout) rootView, addShoppingCart, btnBuy, buyNum,
          classOverwrite, itemContainer, ratingBar, tvDeduction, vLine, vnDesc, vnIcon, vnIntroduce,
          vnName, vnPrice);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
