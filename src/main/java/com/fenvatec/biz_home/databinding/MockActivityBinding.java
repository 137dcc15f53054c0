/*
 * Binds the mock_activity layout: a LinearLayout root holding three ConstraintLayout groups, each
 * with an ImageView and a TextView, which makes nine required views. inflate builds the view tree
 * and hands it to bind. bind finds every view by id and either builds the binding or throws,
 * naming the first missing id. After that, the fields give fixed, typed access to the same views
 * for as long as the object is kept.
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

public final class MockActivityBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to LinearLayout, so a layout with
   * another root type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three ConstraintLayout fields are containers; their own ImageView and TextView children
   * are still found from the root, because findViewById searches the whole subtree.
   */
  @NonNull
  public final ConstraintLayout clMachineDialogue;

  @NonNull
  public final ConstraintLayout clRandom;

  @NonNull
  public final ConstraintLayout clSetTest;

  @NonNull
  public final ImageView ivMachineDialogue;

  @NonNull
  public final ImageView ivRandom;

  @NonNull
  public final ImageView ivSetTest;

  @NonNull
  public final TextView tvMachineDialogueName;

  @NonNull
  public final TextView tvRandomName;

  @NonNull
  public final TextView tvSetName;

  /**
   * Called only from bind, once all nine views have been found non-null.
   */
  private MockActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMachineDialogue, @NonNull ConstraintLayout clRandom,
      @NonNull ConstraintLayout clSetTest, @NonNull ImageView ivMachineDialogue,
      @NonNull ImageView ivRandom, @NonNull ImageView ivSetTest,
      @NonNull TextView tvMachineDialogueName, @NonNull TextView tvRandomName,
      @NonNull TextView tvSetName) {
    this.rootView = rootView;
    this.clMachineDialogue = clMachineDialogue;
    this.clRandom = clRandom;
    this.clSetTest = clSetTest;
    this.ivMachineDialogue = ivMachineDialogue;
    this.ivRandom = ivRandom;
    this.ivSetTest = ivSetTest;
    this.tvMachineDialogueName = tvMachineDialogueName;
    this.tvRandomName = tvRandomName;
    this.tvSetName = tvSetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * container.
   */
  @NonNull
  public static MockActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.mock_activity, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with ClassCastException if the root is not a LinearLayout, or if a found view has a
   * different type than the one it is cast to here.
   */
  @NonNull
  public static MockActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups follow the fixed order below; id keeps the last id tried so the error can name it.
    missingId: {
      id = R.id.cl_machine_dialogue;
      ConstraintLayout clMachineDialogue = (ConstraintLayout) rootView.findViewById(id);
      if (clMachineDialogue == null) {
        break missingId;
      }

      id = R.id.cl_random;
      ConstraintLayout clRandom = (ConstraintLayout) rootView.findViewById(id);
      if (clRandom == null) {
        break missingId;
      }

      id = R.id.cl_set_test;
      ConstraintLayout clSetTest = (ConstraintLayout) rootView.findViewById(id);
      if (clSetTest == null) {
        break missingId;
      }

      id = R.id.iv_machine_dialogue;
      ImageView ivMachineDialogue = (ImageView) rootView.findViewById(id);
      if (ivMachineDialogue == null) {
        break missingId;
      }

      id = R.id.iv_random;
      ImageView ivRandom = (ImageView) rootView.findViewById(id);
      if (ivRandom == null) {
        break missingId;
      }

      id = R.id.iv_set_test;
      ImageView ivSetTest = (ImageView) rootView.findViewById(id);
      if (ivSetTest == null) {
        break missingId;
      }

      id = R.id.tv_machine_dialogue_name;
      TextView tvMachineDialogueName = (TextView) rootView.findViewById(id);
      if (tvMachineDialogueName == null) {
        break missingId;
      }

      id = R.id.tv_random_name;
      TextView tvRandomName = (TextView) rootView.findViewById(id);
      if (tvRandomName == null) {
        break missingId;
      }

      id = R.id.tv_set_name;
      TextView tvSetName = (TextView) rootView.findViewById(id);
      if (tvSetName == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded.
      return new MockActivityBinding((LinearLayout) rootView, clMachineDialogue, clRandom,
          clSetTest, ivMachineDialogue, ivRandom, ivSetTest, tvMachineDialogueName, tvRandomName,
          tvSetName);
    }
    // Example: if tv_random_name is missing, the first seven lookups succeed, the eighth breaks
    // out, and the message carries the resource name of R.id.tv_random_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
