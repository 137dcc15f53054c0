/*
 * Binds the purchased_list_item layout, a ConstraintLayout root with one ImageView and three
 * TextViews. Callers use inflate, or call bind on a root they already have. bind finds all four
 * views by id and builds the binding, or throws and names the first id that is missing. Every
 * field of a returned binding is set and stays fixed for the life of the object.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class PurchasedListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPurchasedIcon;

  /**
   * Mirrors the id tV_purchased_time exactly, including its case; renaming the id in the layout
   * changes the R.id constant that bind reads.
   */
  @NonNull
  public final TextView tVPurchasedTime;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPurchasedName;

  /**
   * Called only from bind, after all four lookups have succeeded.
   */
  private PurchasedListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPurchasedIcon, @NonNull TextView tVPurchasedTime,
      @NonNull TextView tvLocation, @NonNull TextView tvPurchasedName) {
    this.rootView = rootView;
    this.ivPurchasedIcon = ivPurchasedIcon;
    this.tVPurchasedTime = tVPurchasedTime;
    this.tvLocation = tvLocation;
    this.tvPurchasedName = tvPurchasedName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params; the root is added to it only when attachToParent is true,
   * and a null parent then throws at addView.
   */
  @NonNull
  public static PurchasedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.purchased_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if the root is not a ConstraintLayout or if a view found by id has a
   * different type than its cast.
   */
  @NonNull
  public static PurchasedListItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in the order iv_purchased_icon, tV_purchased_time, tv_location,
    // tv_purchased_name; id keeps the current one so the error names the first gap.
    missingId: {
      id = R.id.iv_purchased_icon;
      ImageView ivPurchasedIcon = (ImageView) rootView.findViewById(id);
      if (ivPurchasedIcon == null) {
        break missingId;
      }

      id = R.id.tV_purchased_time;
      TextView tVPurchasedTime = (TextView) rootView.findViewById(id);
      if (tVPurchasedTime == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = (TextView) rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_purchased_name;
      TextView tvPurchasedName = (TextView) rootView.findViewById(id);
      if (tvPurchasedName == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root cast comes last.
      return new PurchasedListItemBinding((ConstraintLayout) rootView, ivPurchasedIcon,
          tVPurchasedTime, tvLocation, tvPurchasedName);
    }
    // Example: if tv_location is missing, the first two lookups succeed, id equals
    // R.id.tv_location, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
