/*
 * Binds the wallpaper_item layout, a ConstraintLayout root with a TextView, two ImageViews and a
 * CardView, so callers can reach each by field. Either inflate overload builds the tree and hands
 * it to bind. bind can also wrap a tree inflated elsewhere, resolving each child once and throwing
 * if any is absent. getRoot returns the root for display or for attaching to a container.
 */
package com.pelvolix.title.league.gtlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolix.title.league.gtlm.R;

public final class WallpaperItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView item;

  /**
   * Must be the androidx CardView class, since that is the type the lookup result is assigned to.
   */
  @NonNull
  public final CardView itemOuter;

  /**
   * Only bind calls this, after all four views are found.
   */
  private WallpaperItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView category,
      @NonNull ImageView cover, @NonNull ImageView item, @NonNull CardView itemOuter) {
    this.rootView = rootView;
    this.category = category;
    this.cover = cover;
    this.item = item;
    this.itemOuter = itemOuter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. When attachToParent is true the root is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // Lookups run category, cover, item, item_outer. If cover and item_outer are both missing,
    // cover is reported.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.item;
      ImageView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.item_outer;
      // If the view with this id exists but is not a CardView, the assignment throws
      // ClassCastException rather than the missing-id exception.
      CardView itemOuter = ViewBindings.findChildViewById(rootView, id);
      if (itemOuter == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new WallpaperItemBinding((ConstraintLayout) rootView, category, cover, item,
          itemOuter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced; its message
    // names the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
