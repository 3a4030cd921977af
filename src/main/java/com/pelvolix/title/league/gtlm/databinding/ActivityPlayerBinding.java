/*
 * Binds R.layout.activity_player to typed fields: five ImageView and LinearLayout pairs, a nav
 * LinearLayout, a FrameLayout container and the root. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up twelve children by id in a fixed order and casts the
 * root to ConstraintLayout, and only if all of these succeed does it call the private constructor.
 * The first failed lookup stops the search and ends in a NullPointerException that names that id.
 * The root object is stored twice, as rootView for getRoot and as main.
 */
package com.pelvolix.title.league.gtlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolix.title.league.gtlm.R;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answer;

  @NonNull
  public final LinearLayout answerText;

  @NonNull
  public final FrameLayout fragmentContainer;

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
  public final ImageView user;

  @NonNull
  public final LinearLayout userText;

  @NonNull
  public final ImageView verse;

  @NonNull
  public final LinearLayout verseText;

  /**
   * Reached only from bind, which passes each argument only after its lookup returned non-null, so
   * every public field is non-null.
   */
  private ActivityPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView answer,
      @NonNull LinearLayout answerText, @NonNull FrameLayout fragmentContainer,
      @NonNull ConstraintLayout main, @NonNull LinearLayout nav, @NonNull ImageView player,
      @NonNull LinearLayout playerText, @NonNull ImageView skin, @NonNull LinearLayout skinText,
      @NonNull ImageView user, @NonNull LinearLayout userText, @NonNull ImageView verse,
      @NonNull LinearLayout verseText) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerText = answerText;
    this.fragmentContainer = fragmentContainer;
    this.main = main;
    this.nav = nav;
    this.player = player;
    this.playerText = playerText;
    this.skin = skin;
    this.skinText = skinText;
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
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params built for a parent, and nothing attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach even when attachToParent is true, so the parent only shapes
    // the layout params; the explicit addView follows, and a null parent with attachToParent true
    // cannot reach it.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the lookup that failed.
    int id;
    // Lookup order decides which id is reported: with both skin_text and verse missing, the loop
    // stops at skin_text and verse is never searched.
    missingId: {
      // id is set before each lookup so that it names the failing child at the break.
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

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // No lookup is needed for main because it is the root view; the cast throws
      // ClassCastException for any other root type, after fragment_container was found and before
      // nav is searched.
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

      // rootView and main receive the same object; the arguments follow the constructor's
      // parameter order, which is alphabetical by field rather than the order of the lookups.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, answer, answerText,
          fragmentContainer, main, nav, player, playerText, skin, skinText, user, userText, verse,
          verseText);
    }
    // Example: a null player_text lookup leaves id at R.id.player_text, and the message reads
    // "Missing required view with ID: " followed by its name in package:id/player_text form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
