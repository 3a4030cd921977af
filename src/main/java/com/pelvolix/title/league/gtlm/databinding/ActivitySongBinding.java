/*
 * Binds R.layout.activity_song to typed fields: a LinearLayout, a CardView, three ImageViews, five
 * TextViews and the ConstraintLayout root. The inflate overloads inflate the layout and delegate
 * to bind. bind looks up ten children by id in a fixed order, casts the root to ConstraintLayout
 * between the itemD and question lookups, and calls the private constructor only at the end. The
 * first child that cannot be found stops bind with a NullPointerException naming its id.
 */
package com.pelvolix.title.league.gtlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolix.title.league.gtlm.R;

public final class ActivitySongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout answer;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView cardInner;

  @NonNull
  public final TextView itemA;

  @NonNull
  public final TextView itemB;

  @NonNull
  public final TextView itemC;

  @NonNull
  public final TextView itemD;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView question;

  /**
   * Only bind calls this, and only after all ten lookups returned views, so no field can be null.
   */
  private ActivitySongBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout answer,
      @NonNull ImageView bg, @NonNull ImageView btnback, @NonNull CardView card,
      @NonNull ImageView cardInner, @NonNull TextView itemA, @NonNull TextView itemB,
      @NonNull TextView itemC, @NonNull TextView itemD, @NonNull ConstraintLayout main,
      @NonNull TextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.bg = bg;
    this.btnback = btnback;
    this.card = card;
    this.cardInner = cardInner;
    this.itemA = itemA;
    this.itemB = itemB;
    this.itemC = itemC;
    this.itemD = itemD;
    this.main = main;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null as parent leaves the root with no parent-derived layout params, unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView runs only for attachToParent true, and
    // in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySongBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Lookup order sets error priority: if card_inner and itemC are both missing, only card_inner
    // is reported, since the break skips itemC.
    missingId: {
      id = R.id.answer;
      LinearLayout answer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_inner;
      ImageView cardInner = ViewBindings.findChildViewById(rootView, id);
      if (cardInner == null) {
        break missingId;
      }

      // itemA through itemD are searched one by one, so a missing itemB is found only after itemA
      // exists.
      id = R.id.itemA;
      TextView itemA = ViewBindings.findChildViewById(rootView, id);
      if (itemA == null) {
        break missingId;
      }

      id = R.id.itemB;
      TextView itemB = ViewBindings.findChildViewById(rootView, id);
      if (itemB == null) {
        break missingId;
      }

      id = R.id.itemC;
      TextView itemC = ViewBindings.findChildViewById(rootView, id);
      if (itemC == null) {
        break missingId;
      }

      id = R.id.itemD;
      TextView itemD = ViewBindings.findChildViewById(rootView, id);
      if (itemD == null) {
        break missingId;
      }

      // main is the root view itself; the cast throws ClassCastException for a
      // non-ConstraintLayout root, only after all four item lookups succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.question;
      TextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      // rootView and main receive the same object; arguments match the constructor's declared
      // parameter order.
      return new ActivitySongBinding((ConstraintLayout) rootView, answer, bg, btnback, card,
          cardInner, itemA, itemB, itemC, itemD, main, question);
    }
    // Example: when the card lookup returns null, id is R.id.card and the message ends with its
    // name in package:id/card form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
