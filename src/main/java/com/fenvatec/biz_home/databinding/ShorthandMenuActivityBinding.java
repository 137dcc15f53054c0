/*
 * Wraps the shorthand_menu_activity layout, a LinearLayout root holding a RecyclerView with id
 * shorthand_list. Either inflate overload ends in bind, which resolves that one child and builds
 * the holder, or names the missing id in a NullPointerException.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class ShorthandMenuActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shorthandList;

  private ShorthandMenuActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView shorthandList) {
    this.rootView = rootView;
    this.shorthandList = shorthandList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShorthandMenuActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling with only an inflater is the same as passing no parent and attachToParent false, so
    // the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShorthandMenuActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shorthand_menu_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShorthandMenuActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.shorthand_list;
      RecyclerView shorthandList = rootView.findViewById(id);
      if (shorthandList == null) {
        break missingId;
      }

      return new ShorthandMenuActivityBinding((LinearLayout) rootView, shorthandList);
    }
    // The numeric id is turned back into its resource name, so the message reads shorthand_list
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
