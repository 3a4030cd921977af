/*
 * Binds R.layout.activity_pravicy to typed fields for a WebView, an ImageView, a TextView and the
 * ConstraintLayout root. The inflate overloads inflate the layout and call bind, which finds
 * agreement, btnback and title by id in that order and casts the root. If one is absent, bind
 * throws a NullPointerException naming it, so a constructed binding has no null fields.
 */
package com.pelvolix.title.league.gtlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolix.title.league.gtlm.R;

public final class ActivityPravicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView agreement;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind after all three lookups succeed.
   */
  private ActivityPravicyBinding(@NonNull ConstraintLayout rootView, @NonNull WebView agreement,
      @NonNull ImageView btnback, @NonNull ConstraintLayout main, @NonNull TextView title) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.btnback = btnback;
    this.main = main;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPravicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPravicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; the view is added to parent afterwards only when asked,
    // and that branch requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pravicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPravicyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // agreement is checked first, so if it and title are both missing, the message names
    // agreement.
    missingId: {
      id = R.id.agreement;
      WebView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.btnback;
      ImageView btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      // The root doubles as main; the cast fails with ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityPravicyBinding((ConstraintLayout) rootView, agreement, btnback, main,
          title);
    }
    // A failed title lookup leaves id at R.id.title, giving a message ending in the
    // package:id/title resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
