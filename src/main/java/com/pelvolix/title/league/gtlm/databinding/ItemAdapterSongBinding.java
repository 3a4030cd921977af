/*
 * Binds one item_adapter_song row, exposing a Guideline, two image views and two text views under
 * a ConstraintLayout root. The three-argument inflate accepts a parent so the row gets that
 * parent's layout params while staying detached when attachToParent is false. That suits
 * containers such as RecyclerView, which attach rows themselves. bind does the id lookups once, so
 * the binding can be kept and reused to refill the same row.
 */
package com.pelvolix.title.league.gtlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolix.title.league.gtlm.R;

public final class ItemAdapterSongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is required too, even though it only positions its siblings. Removing it from
   * the layout or renaming its id makes bind throw.
   */
  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvName;

  private ItemAdapterSongBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline4,
      @NonNull ImageView ivBg, @NonNull ImageView ivPlay, @NonNull TextView tvAuthor,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.guideline4 = guideline4;
    this.ivBg = ivBg;
    this.ivPlay = ivPlay;
    this.tvAuthor = tvAuthor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false here; attachment, if requested, is done by the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_adapter_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterSongBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // The checks run in the field order guideline4, iv_bg, iv_play, tv_author, tv_name. A row
    // lacking iv_play and tv_name therefore fails naming iv_play.
    missingId: {
      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast needs the row's root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown here.
      return new ItemAdapterSongBinding((ConstraintLayout) rootView, guideline4, ivBg, ivPlay,
          tvAuthor, tvName);
    }
    // Resolves the numeric id to its resource name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
