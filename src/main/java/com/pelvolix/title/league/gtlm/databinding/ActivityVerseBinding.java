/*
 * Gives code typed access to the views of the activity_verse layout, filled in one pass by bind.
 * inflate builds the tree from R.layout.activity_verse, optionally attaches it to a parent, and
 * hands the root to bind. bind looks up each required child by id in a fixed order. It stops at
 * the first absent one and throws a NullPointerException naming it; otherwise it passes everything
 * to the private constructor. Unlike the children, main is not looked up: it is the root itself,
 * so main and getRoot return the same ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolix.title.league.gtlm.R;

/**
 * A binding exists only for a fully matched layout: each public reference is non-null and fixed
 * once the private constructor has run.
 */
public final class ActivityVerseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answer;

  @NonNull
  public final LinearLayout answerText;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnRecord;

  @NonNull
  public final ImageView btnReverse;

  @NonNull
  public final ImageView btnback;

  @NonNull
  public final TextView explanation;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as rootView, taken by casting the root in bind rather than by an id search.
   * Changes made through main and through getRoot affect one view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final ImageView player;

  @NonNull
  public final LinearLayout playerText;

  @NonNull
  public final ImageView skin;

  @NonNull
  public final LinearLayout skinText;

  @NonNull
  public final TextView textPlay;

  @NonNull
  public final TextView textRecord;

  @NonNull
  public final TextView textReverse;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ImageView user;

  @NonNull
  public final LinearLayout userText;

  @NonNull
  public final ImageView verse;

  @NonNull
  public final LinearLayout verseText;

  /**
   * Receives the root twice, once as rootView and once as main, both from the same cast in bind.
   */
  private ActivityVerseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView answer,
      @NonNull LinearLayout answerText, @NonNull ImageView bg, @NonNull ImageView btnPlay,
      @NonNull ImageView btnRecord, @NonNull ImageView btnReverse, @NonNull ImageView btnback,
      @NonNull TextView explanation, @NonNull ImageView imageView, @NonNull ConstraintLayout main,
      @NonNull LinearLayout nav, @NonNull ImageView player, @NonNull LinearLayout playerText,
      @NonNull ImageView skin, @NonNull LinearLayout skinText, @NonNull TextView textPlay,
      @NonNull TextView textRecord, @NonNull TextView textReverse, @NonNull TextView time,
      @NonNull TextView tips, @NonNull ImageView user, @NonNull LinearLayout userText,
      @NonNull ImageView verse, @NonNull LinearLayout verseText) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerText = answerText;
    this.bg = bg;
    this.btnPlay = btnPlay;
    this.btnRecord = btnRecord;
    this.btnReverse = btnReverse;
    this.btnback = btnback;
    this.explanation = explanation;
    this.imageView = imageView;
    this.main = main;
    this.nav = nav;
    this.player = player;
    this.playerText = playerText;
    this.skin = skin;
    this.skinText = skinText;
    this.textPlay = textPlay;
    this.textRecord = textRecord;
    this.textReverse = textReverse;
    this.time = time;
    this.tips = tips;
    this.user = user;
    this.userText = userText;
    this.verse = verse;
    this.verseText = verseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even with a parent, which then only supplies layout params.
    // Attaching is done by hand below, so bind receives the inflated root rather than the parent
    // LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_verse, parent, false);
    if (attachToParent) {
      // A true flag with a null parent is not supported, because addView is called on parent
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a root that is already inflated, so callers can bind a view they obtained elsewhere. The
   * root has to be a ConstraintLayout because of the casts below.
   */
  @NonNull
  public static ActivityVerseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out here to the exception. For instance, if btn_record is absent, id
    // still holds R.id.btn_record and the message names btn_record. The lookups from btn_reverse
    // onward are skipped.
    missingId: {
      id = R.id.answer;
      ImageView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer_text;
      LinearLayout answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_record;
      ImageView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_reverse;
      ImageView btnReverse = ViewBindings.findChildViewById(rootView, id);
      if (btnReverse == null) {
        break missingId;
      }

      id = R.id.btnback;
      ImageView btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.explanation;
      TextView explanation = ViewBindings.findChildViewById(rootView, id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast comes before the remaining lookups. A root of the wrong type therefore throws
      // ClassCastException at this point, even if a later child would also be missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.nav;
      LinearLayout nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.player;
      ImageView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.player_text;
      LinearLayout playerText = ViewBindings.findChildViewById(rootView, id);
      if (playerText == null) {
        break missingId;
      }

      id = R.id.skin;
      ImageView skin = ViewBindings.findChildViewById(rootView, id);
      if (skin == null) {
        break missingId;
      }

      id = R.id.skin_text;
      LinearLayout skinText = ViewBindings.findChildViewById(rootView, id);
      if (skinText == null) {
        break missingId;
      }

      id = R.id.text_play;
      TextView textPlay = ViewBindings.findChildViewById(rootView, id);
      if (textPlay == null) {
        break missingId;
      }

      id = R.id.text_record;
      TextView textRecord = ViewBindings.findChildViewById(rootView, id);
      if (textRecord == null) {
        break missingId;
      }

      id = R.id.text_reverse;
      TextView textReverse = ViewBindings.findChildViewById(rootView, id);
      if (textReverse == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.user;
      ImageView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_text;
      LinearLayout userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      id = R.id.verse;
      ImageView verse = ViewBindings.findChildViewById(rootView, id);
      if (verse == null) {
        break missingId;
      }

      id = R.id.verse_text;
      LinearLayout verseText = ViewBindings.findChildViewById(rootView, id);
      if (verseText == null) {
        break missingId;
      }

      return new ActivityVerseBinding((ConstraintLayout) rootView, answer, answerText, bg, btnPlay,
          btnRecord, btnReverse, btnback, explanation, imageView, main, nav, player, playerText,
          skin, skinText, textPlay, textRecord, textReverse, time, tips, user, userText, verse,
          verseText);
    }
    // Only reachable through a break, so id names the first view in lookup order that was not
    // found. getResourceName gives the message a readable name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
