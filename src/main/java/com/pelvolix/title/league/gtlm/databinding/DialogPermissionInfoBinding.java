/*
 * Wraps the dialog_permission_info layout, a ConstraintLayout root with one required text view,
 * and gives callers a typed handle to that view. The inflate overloads create the tree and hand it
 * to bind, which checks the single child before constructing the binding.
 */
package com.pelvolix.title.league.gtlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolix.title.league.gtlm.R;

public final class DialogPermissionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMusicPermissions;

  private DialogPermissionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMusicPermissions) {
    this.rootView = rootView;
    this.tvMusicPermissions = tvMusicPermissions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_permission_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionInfoBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block. A failed lookup throws straight away, and
    // the message names the id through getResourceName.
    int id = R.id.tv_music_permissions;
    TextView tvMusicPermissions = ViewBindings.findChildViewById(rootView, id);
    if (tvMusicPermissions == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root of the tree passed in is not a ConstraintLayout.
    return new DialogPermissionInfoBinding((ConstraintLayout) rootView, tvMusicPermissions);
  }
}
