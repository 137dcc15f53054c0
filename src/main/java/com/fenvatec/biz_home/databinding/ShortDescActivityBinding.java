/*
 * Wraps the short_desc_activity layout, whose LinearLayout root must contain a ViewPager2 with id
 * shorthand_desc_vp. inflate produces the tree and delegates to bind, which checks that single
 * child and then returns the holder or throws.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvatec.biz_home.R;

public final class ShortDescActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 shorthandDescVp;

  private ShortDescActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 shorthandDescVp) {
    this.rootView = rootView;
    this.shorthandDescVp = shorthandDescVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortDescActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortDescActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The trailing false keeps the inflater from attaching. A parent given with attachToParent
    // true therefore receives the root exactly once, through addView below.
    View root = inflater.inflate(R.layout.short_desc_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortDescActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.shorthand_desc_vp;
      ViewPager2 shorthandDescVp = rootView.findViewById(id);
      if (shorthandDescVp == null) {
        break missingId;
      }

      // With one required child, this is the only success path. The root must also be a
      // LinearLayout, or the cast throws.
      return new ShortDescActivityBinding((LinearLayout) rootView, shorthandDescVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
