/*
 * Wraps the activity_wallpaper layout, whose only bound view is its root. inflate builds the tree
 * and passes the root to bind, which stores it twice, as rootView and as main.
 */
package com.pelvolix.title.league.gtlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvolix.title.league.gtlm.R;

public final class ActivityWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  private ActivityWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only guard against a null root, and it names
    // the parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // main is the root itself, not a found child, so main and getRoot return the same
    // ConstraintLayout. A root of another type fails this cast.
    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivityWallpaperBinding((ConstraintLayout) rootView, main);
  }
}
