/*
 * Gives code typed access to the views of the activity_user layout, so it can use fields instead
 * of repeated lookups. Callers get an instance only through inflate or bind. inflate builds the
 * view tree from R.layout.activity_user and passes its root to bind. bind finds each required
 * child by id and hands them all to the private constructor. If a child is absent, bind stops at
 * the first one in its lookup order and throws a NullPointerException naming that id, so a partly
 * filled binding never exists. The view references are final and never change after construction.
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
 * The root must be a ConstraintLayout, because bind casts it. A root of any other type fails with
 * a ClassCastException, but only after all child lookups have succeeded.
 */
public final class ActivityUserBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutus;

  @NonNull
  public final LinearLayout aboutusItem;

  @NonNull
  public final ImageView answer;

  @NonNull
  public final ImageView answerAmount;

  @NonNull
  public final TextView answerAmountText;

  @NonNull
  public final LinearLayout answerText;

  @NonNull
  public final ImageView avator;

  @NonNull
  public final ImageView days;

  @NonNull
  public final TextView daysText;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final LinearLayout feedbackItem;

  /**
   * Here main is an ImageView looked up by its id like the other children, not the root layout
   * itself.
   */
  @NonNull
  public final ImageView main;

  @NonNull
  public final TextView motto;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout nav;

  @NonNull
  public final ImageView player;

  @NonNull
  public final LinearLayout playerText;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final LinearLayout privacyItem;

  @NonNull
  public final ImageView skin;

  @NonNull
  public final LinearLayout skinText;

  @NonNull
  public final ImageView user;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final LinearLayout userAgreementItem;

  @NonNull
  public final LinearLayout userText;

  @NonNull
  public final ImageView verse;

  @NonNull
  public final LinearLayout verseText;

  private ActivityUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutus,
      @NonNull LinearLayout aboutusItem, @NonNull ImageView answer,
      @NonNull ImageView answerAmount, @NonNull TextView answerAmountText,
      @NonNull LinearLayout answerText, @NonNull ImageView avator, @NonNull ImageView days,
      @NonNull TextView daysText, @NonNull TextView feedback, @NonNull LinearLayout feedbackItem,
      @NonNull ImageView main, @NonNull TextView motto, @NonNull TextView name,
      @NonNull LinearLayout nav, @NonNull ImageView player, @NonNull LinearLayout playerText,
      @NonNull TextView privacy, @NonNull LinearLayout privacyItem, @NonNull ImageView skin,
      @NonNull LinearLayout skinText, @NonNull ImageView user, @NonNull TextView userAgreement,
      @NonNull LinearLayout userAgreementItem, @NonNull LinearLayout userText,
      @NonNull ImageView verse, @NonNull LinearLayout verseText) {
    this.rootView = rootView;
    this.aboutus = aboutus;
    this.aboutusItem = aboutusItem;
    this.answer = answer;
    this.answerAmount = answerAmount;
    this.answerAmountText = answerAmountText;
    this.answerText = answerText;
    this.avator = avator;
    this.days = days;
    this.daysText = daysText;
    this.feedback = feedback;
    this.feedbackItem = feedbackItem;
    this.main = main;
    this.motto = motto;
    this.name = name;
    this.nav = nav;
    this.player = player;
    this.playerText = playerText;
    this.privacy = privacy;
    this.privacyItem = privacyItem;
    this.skin = skin;
    this.skinText = skinText;
    this.user = user;
    this.userAgreement = userAgreement;
    this.userAgreementItem = userAgreementItem;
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
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. The parent still supplies the root's
    // layout params, and attaching is done separately below. This way bind gets the inflated root,
    // not the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    // With attachToParent true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView for each required child in a fixed order. On success the binding keeps
   * direct references, so later access needs no search.
   */
  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the constructor and landing on
    // the exception below; success returns from inside the block. For example, if aboutus and
    // aboutus_item are found but answer is missing, id equals R.id.answer at the break and the
    // message names that id. The views after it are never searched.
    missingId: {
      id = R.id.aboutus;
      TextView aboutus = ViewBindings.findChildViewById(rootView, id);
      if (aboutus == null) {
        break missingId;
      }

      id = R.id.aboutus_item;
      LinearLayout aboutusItem = ViewBindings.findChildViewById(rootView, id);
      if (aboutusItem == null) {
        break missingId;
      }

      id = R.id.answer;
      ImageView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answerAmount;
      ImageView answerAmount = ViewBindings.findChildViewById(rootView, id);
      if (answerAmount == null) {
        break missingId;
      }

      id = R.id.answerAmountText;
      TextView answerAmountText = ViewBindings.findChildViewById(rootView, id);
      if (answerAmountText == null) {
        break missingId;
      }

      id = R.id.answer_text;
      LinearLayout answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.avator;
      ImageView avator = ViewBindings.findChildViewById(rootView, id);
      if (avator == null) {
        break missingId;
      }

      id = R.id.days;
      ImageView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.daysText;
      TextView daysText = ViewBindings.findChildViewById(rootView, id);
      if (daysText == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.feedback_item;
      LinearLayout feedbackItem = ViewBindings.findChildViewById(rootView, id);
      if (feedbackItem == null) {
        break missingId;
      }

      id = R.id.main;
      ImageView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.motto;
      TextView motto = ViewBindings.findChildViewById(rootView, id);
      if (motto == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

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

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.privacy_item;
      LinearLayout privacyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyItem == null) {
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

      id = R.id.user;
      ImageView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userAgreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.userAgreement_item;
      LinearLayout userAgreementItem = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementItem == null) {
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

      // The cast happens only here, after all children were found, so a missing child is reported
      // before a wrong root type would be.
      return new ActivityUserBinding((ConstraintLayout) rootView, aboutus, aboutusItem, answer,
          answerAmount, answerAmountText, answerText, avator, days, daysText, feedback,
          feedbackItem, main, motto, name, nav, player, playerText, privacy, privacyItem, skin,
          skinText, user, userAgreement, userAgreementItem, userText, verse, verseText);
    }
    // Reached only through a break, so id holds the id whose lookup just returned null.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
