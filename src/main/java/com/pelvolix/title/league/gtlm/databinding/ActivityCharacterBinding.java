/*
 * Connects the views of R.layout.activity_character to typed fields, with a RecyclerView under
 * answer. inflate creates the view tree without attaching it, attaches it by hand if asked, then
 * calls bind. bind fetches each required child in a fixed order. It builds the binding once all
 * are found, or throws NullPointerException with the name of the first missing id. The root is
 * stored as both rootView and main and must be a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolix.title.league.gtlm.R;

/**
 * A view binding for {@code R.layout.activity_character} layout.
 */
public final class ActivityCharacterBinding implements ViewBinding {
  /**
   * The inflated or supplied root, the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answer;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView question;

  /**
   * Reachable only through bind, which has checked the child views for null beforehand.
   */
  private ActivityCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answer, @NonNull ImageView bg, @NonNull ImageView btnback,
      @NonNull ConstraintLayout main, @NonNull TextView next, @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.bg = bg;
    this.btnback = btnback;
    this.main = main;
    this.next = next;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value equal to the new root rather than parent; parent, if given,
    // only shapes its layout params here.
    View root = inflater.inflate(R.layout.activity_character, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCharacterBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // The lookups run in the order answer, bg, btnback, next, question, and a null result breaks
    // straight to the throw. If bg and question are both absent, id still holds bg's value, so bg
    // is the one named.
    missingId: {
      id = R.id.answer;
      RecyclerView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnback;
      ImageView btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      // No lookup is needed because main is the root; the cast throws ClassCastException when the
      // root is another view type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      return new ActivityCharacterBinding((ConstraintLayout) rootView, answer, bg, btnback, main,
          next, question);
    }
    // Converts the id that failed into its resource name, so the error shows a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
