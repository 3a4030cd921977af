/*
 * Gives code typed access to the views of the activity_wallerpaper_in layout. inflate builds the
 * tree from that layout, optionally attaches it to a parent and passes the root to bind. bind
 * finds each required child by id in a fixed order. It either builds the binding or throws a
 * NullPointerException naming the first child it could not find. Each reference is set once in the
 * private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolix.title.league.gtlm.R;

/**
 * Instances come only from bind, so holding one means every listed child view was found under the
 * root.
 */
public final class ActivityWallerpaperInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final ImageView download;

  @NonNull
  public final TextView downloadText;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final TextView isDownload;

  @NonNull
  public final ImageView left;

  @NonNull
  public final ImageView lockscreen;

  @NonNull
  public final TextView lockscreenText;

  /**
   * An ImageView child with the id main, separate from rootView. bind searches for it like the
   * other children.
   */
  @NonNull
  public final ImageView main;

  @NonNull
  public final ImageView right;

  @NonNull
  public final ImageView setall;

  @NonNull
  public final TextView setallText;

  @NonNull
  public final TextView title;

  private ActivityWallerpaperInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottom, @NonNull ImageView btnback, @NonNull ImageView download,
      @NonNull TextView downloadText, @NonNull TextView explanation, @NonNull TextView isDownload,
      @NonNull ImageView left, @NonNull ImageView lockscreen, @NonNull TextView lockscreenText,
      @NonNull ImageView main, @NonNull ImageView right, @NonNull ImageView setall,
      @NonNull TextView setallText, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.btnback = btnback;
    this.download = download;
    this.downloadText = downloadText;
    this.explanation = explanation;
    this.isDownload = isDownload;
    this.left = left;
    this.lockscreen = lockscreen;
    this.lockscreenText = lockscreenText;
    this.main = main;
    this.right = right;
    this.setall = setall;
    this.setallText = setallText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallerpaperInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallerpaperInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root itself. The parent, when given,
    // still provides layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_wallerpaper_in, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Suppose every view through left is present but lockscreen is missing. Then id holds
   * R.id.lockscreen when the block is left, the exception names lockscreen, and the lookups after
   * it never run.
   */
  @NonNull
  public static ActivityWallerpaperInBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.btnback;
      ImageView btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.downloadText;
      TextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.isDownload;
      TextView isDownload = ViewBindings.findChildViewById(rootView, id);
      if (isDownload == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.lockscreen;
      ImageView lockscreen = ViewBindings.findChildViewById(rootView, id);
      if (lockscreen == null) {
        break missingId;
      }

      id = R.id.lockscreenText;
      TextView lockscreenText = ViewBindings.findChildViewById(rootView, id);
      if (lockscreenText == null) {
        break missingId;
      }

      id = R.id.main;
      ImageView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.right;
      ImageView right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.setall;
      ImageView setall = ViewBindings.findChildViewById(rootView, id);
      if (setall == null) {
        break missingId;
      }

      id = R.id.setallText;
      TextView setallText = ViewBindings.findChildViewById(rootView, id);
      if (setallText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast is done last, only after all children were found.
      return new ActivityWallerpaperInBinding((ConstraintLayout) rootView, bottom, btnback,
          download, downloadText, explanation, isDownload, left, lockscreen, lockscreenText, main,
          right, setall, setallText, title);
    }
    // Reached only by a break out of the labeled block. id is the id of the view that was not
    // found, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
