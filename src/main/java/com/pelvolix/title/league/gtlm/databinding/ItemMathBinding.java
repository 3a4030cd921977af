/*
 * Gives typed access to the item_math layout: two text views (num1, num2), two image views (plus,
 * equal) and an EditText (answer), all under a ConstraintLayout root. The inflate overloads build
 * the tree and pass it to bind, which confirms all five children before creating the binding.
 * Values shown in or read from these views are handled entirely by callers.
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

public final class ItemMathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * answer is the only editable view here. Its text is whatever was typed, and this class neither
   * parses nor checks it.
   */
  @NonNull
  public final EditText answer;

  @NonNull
  public final ImageView equal;

  @NonNull
  public final TextView num1;

  @NonNull
  public final TextView num2;

  @NonNull
  public final ImageView plus;

  /**
   * Only bind calls this, with all five views already found, so the public fields are never null.
   */
  private ItemMathBinding(@NonNull ConstraintLayout rootView, @NonNull EditText answer,
      @NonNull ImageView equal, @NonNull TextView num1, @NonNull TextView num2,
      @NonNull ImageView plus) {
    this.rootView = rootView;
    this.answer = answer;
    this.equal = equal;
    this.num1 = num1;
    this.num2 = num2;
    this.plus = plus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below.
    View root = inflater.inflate(R.layout.item_math, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMathBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // Lookups run answer, equal, num1, num2, plus. A layout missing both num1 and plus fails
    // naming num1.
    missingId: {
      id = R.id.answer;
      // A view with this id that is not an EditText makes this assignment throw ClassCastException
      // instead of the missing-id exception.
      EditText answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.equal;
      ImageView equal = ViewBindings.findChildViewById(rootView, id);
      if (equal == null) {
        break missingId;
      }

      id = R.id.num1;
      TextView num1 = ViewBindings.findChildViewById(rootView, id);
      if (num1 == null) {
        break missingId;
      }

      id = R.id.num2;
      TextView num2 = ViewBindings.findChildViewById(rootView, id);
      if (num2 == null) {
        break missingId;
      }

      id = R.id.plus;
      ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new ItemMathBinding((ConstraintLayout) rootView, answer, equal, num1, num2, plus);
    }
    // The message carries the resource name of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
