/*
 * Connects the views of R.layout.activity_about_us to typed fields. inflate builds the view tree
 * and passes its root to bind. bind looks up each required child by id and builds the binding, or
 * throws a NullPointerException naming the first id it could not find. The root must be a
 * ConstraintLayout; it is stored as rootView, which getRoot returns, and again as main.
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
 * A view binding for {@code R.layout.activity_about_us} layout.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  /**
   * Refers to the same object as main; getRoot hands it out as the view a caller shows or
   * attaches.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView record;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come from bind, which checks each child view for null before calling
   * this.
   */
  private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnback,
      @NonNull ImageView logo, @NonNull ConstraintLayout main, @NonNull TextView record,
      @NonNull TextView title, @NonNull TextView version) {
    this.rootView = rootView;
    this.btnback = btnback;
    this.logo = logo;
    this.main = main;
    this.record = record;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets default layout params and is not added to any
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root, not parent; parent still
    // supplies the root's layout params. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the throw after this block, so the first missing id in lookup
    // order is the one reported. For example, if logo and title are both absent, the message names
    // logo.
    missingId: {
      id = R.id.btnback;
      ImageView btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root doubles as main. This cast runs only after btnback and logo are found, and it
      // throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.record;
      TextView record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new ActivityAboutUsBinding((ConstraintLayout) rootView, btnback, logo, main, record,
          title, version);
    }
    // getResourceName turns the int in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
