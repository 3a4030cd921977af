/*
 * Connects the views of R.layout.activity_feedback to typed fields: two EditText inputs, their
 * TextView labels, image buttons and a title. inflate creates the tree with attachToRoot false,
 * adds it to parent by hand if requested, and passes the root to bind. bind resolves each required
 * child by id in declaration order and throws NullPointerException naming the first that is
 * absent. The root, a ConstraintLayout, is kept as rootView and as main.
 */
package com.pelvolix.title.league.gtlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolix.title.league.gtlm.R;

/**
 * A view binding for {@code R.layout.activity_feedback} layout.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView btnback;

  /**
   * Taken from the view with id input_phone; inputQuestion below comes from input_question in the
   * same way.
   */
  @NonNull
  public final EditText inputPhone;

  @NonNull
  public final EditText inputQuestion;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView question;

  @NonNull
  public final ImageView submit;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances are built by bind after it has found every child view.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView btnback, @NonNull EditText inputPhone, @NonNull EditText inputQuestion,
      @NonNull ConstraintLayout main, @NonNull TextView phone, @NonNull TextView question,
      @NonNull ImageView submit, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnback = btnback;
    this.inputPhone = inputPhone;
    this.inputQuestion = inputQuestion;
    this.main = main;
    this.phone = phone;
    this.question = question;
    this.submit = submit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root itself; with true it
    // would return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    int id;
    // Lookups run in the order bg, btnback, input_phone, input_question, phone, question, submit,
    // title. Each null result breaks to the throw with id still set to that view. For example, if
    // only submit is missing, the error names submit.
    missingId: {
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

      id = R.id.input_phone;
      EditText inputPhone = ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_question;
      EditText inputQuestion = ViewBindings.findChildViewById(rootView, id);
      if (inputQuestion == null) {
        break missingId;
      }

      // The root serves as main. It is cast only after the first four lookups succeed, and the
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      id = R.id.submit;
      ImageView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((ConstraintLayout) rootView, bg, btnback, inputPhone,
          inputQuestion, main, phone, question, submit, title);
    }
    // Looks up the full resource name of the failing id so the exception message shows a name
    // instead of an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
