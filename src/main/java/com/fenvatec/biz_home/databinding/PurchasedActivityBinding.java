/*
 * Binds the purchased_activity layout, a LinearLayout root holding a RecyclerView and a TextView.
 * inflate builds the view tree and passes it to bind. bind requires both views and either returns
 * the binding or throws, naming the missing id.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class PurchasedActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list view is required even when there is nothing to show; bind throws if it is absent from
   * the layout.
   */
  @NonNull
  public final RecyclerView purchasedList;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind calls this, after both views have been found non-null.
   */
  private PurchasedActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView purchasedList, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.purchasedList = purchasedList;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.purchased_activity, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // purchased_list is checked first, so when both views are missing, only purchased_list is
    // named.
    missingId: {
      id = R.id.purchased_list;
      RecyclerView purchasedList = (RecyclerView) rootView.findViewById(id);
      if (purchasedList == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = (TextView) rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast after both lookups; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new PurchasedActivityBinding((LinearLayout) rootView, purchasedList, tvNoData);
    }
    // Example: if tv_no_data is missing, id equals R.id.tv_no_data and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
