/*
 * Wraps the view tree of R.layout.activity_math in typed fields so callers reach its child views
 * without their own id lookups. Both inflate overloads inflate the layout and pass the root to
 * bind. bind finds each required child by id, casts the root to ConstraintLayout, and only then
 * calls the private constructor. A missing child ends in a NullPointerException that names its id,
 * and getRoot returns the same object that main holds.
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

public final class ActivityMathBinding implements ViewBinding {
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
   * Private, so bind is the only way in, and every field is non-null once an instance exists.
   */
  private ActivityMathBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView answer,
      @NonNull ImageView bg, @NonNull ImageView btnback, @NonNull ConstraintLayout main,
      @NonNull TextView next, @NonNull TextView question) {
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
  public static ActivityMathBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not built for any parent, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so layout params match the parent's type, and the view is
    // added separately; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_math, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMathBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Lookups run in this order, so when several children are missing only the first is reported,
    // for example answer ahead of question.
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

      // main is the root itself; a root that is not a ConstraintLayout throws ClassCastException
      // here, before next is searched.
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

      return new ActivityMathBinding((ConstraintLayout) rootView, answer, bg, btnback, main, next,
          question);
    }
    // If the bg lookup returns null, id is still R.id.bg and the message ends with its full
    // resource name, of the form package:id/bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
