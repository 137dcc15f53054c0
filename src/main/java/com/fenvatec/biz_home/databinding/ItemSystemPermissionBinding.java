/*
 * Wraps the item_system_permission layout, giving typed access to an image view, a LinearLayout
 * and three text views under a ConstraintLayout root. The inflate methods produce the view tree
 * and delegate to bind. bind checks the five ids one at a time and throws on the first gap, so
 * every field of a built instance is non-null. The same bind can be called on a view that was
 * inflated elsewhere, provided it has these ids and a ConstraintLayout root.
 */
package com.fenvatec.biz_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvatec.biz_home.R;

public final class ItemSystemPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSystemPermission;

  @NonNull
  public final LinearLayout llAuthor;

  @NonNull
  public final TextView tvPermissionTag;

  @NonNull
  public final TextView tvSystemDesc;

  @NonNull
  public final TextView tvSystemName;

  private ItemSystemPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSystemPermission, @NonNull LinearLayout llAuthor,
      @NonNull TextView tvPermissionTag, @NonNull TextView tvSystemDesc,
      @NonNull TextView tvSystemName) {
    this.rootView = rootView;
    this.ivSystemPermission = ivSystemPermission;
    this.llAuthor = llAuthor;
    this.tvPermissionTag = tvPermissionTag;
    this.tvSystemDesc = tvSystemDesc;
    this.tvSystemName = tvSystemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached and carries no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView after inflation rather than by the inflater; parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_system_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are searched in the order iv_system_permission, ll_author, tv_permission_tag,
    // tv_system_desc, tv_system_name, and only the first missing one is reported; e.g. if
    // ll_author and tv_system_desc are both absent, the error names ll_author and the later three
    // lookups never run.
    missingId: {
      id = R.id.iv_system_permission;
      ImageView ivSystemPermission = rootView.findViewById(id);
      if (ivSystemPermission == null) {
        break missingId;
      }

      id = R.id.ll_author;
      LinearLayout llAuthor = rootView.findViewById(id);
      if (llAuthor == null) {
        break missingId;
      }

      id = R.id.tv_permission_tag;
      TextView tvPermissionTag = rootView.findViewById(id);
      if (tvPermissionTag == null) {
        break missingId;
      }

      id = R.id.tv_system_desc;
      TextView tvSystemDesc = rootView.findViewById(id);
      if (tvSystemDesc == null) {
        break missingId;
      }

      id = R.id.tv_system_name;
      TextView tvSystemName = rootView.findViewById(id);
      if (tvSystemName == null) {
        break missingId;
      }

      return new ItemSystemPermissionBinding((ConstraintLayout) rootView, ivSystemPermission,
          llAuthor, tvPermissionTag, tvSystemDesc, tvSystemName);
    }
    // Looks up the resource name for id so the thrown message identifies the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
