/*
 * Connects the views of R.layout.activity_main to typed fields. The layout's variants differ in
 * content, so the binding mixes required views with nullable ones. inflate creates the root
 * without attaching it, attaches it by hand if asked, and calls bind. bind resolves the required
 * ids in a fixed order and throws NullPointerException naming the first that is absent. It fetches
 * fragment_container, guideline, mian_bg, player, player_text, skin and skin_text without checks,
 * so those fields may hold null. The root is a ConstraintLayout, stored as rootView and again as
 * main.
 */
package com.pelvolix.title.league.gtlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolix.title.league.gtlm.R;

/**
 * A view binding for {@code R.layout.activity_main} layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root of the inflated layout, the same object as main; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answer;

  @NonNull
  public final LinearLayout answerText;

  @NonNull
  public final ImageView characterBg;

  @NonNull
  public final TextView explationCharacter;

  @NonNull
  public final TextView explationKnowlage;

  @NonNull
  public final TextView explationMath;

  @NonNull
  public final TextView explationSong;

  /**
   * Null when the current layout variant has no fragment_container view, so callers must check it
   * before use.
   */
  @Nullable
  public final FrameLayout fragmentContainer;

  /**
   * A Guideline found by id; it stays null in variants that lack it.
   */
  @Nullable
  public final Guideline guideline;

  @NonNull
  public final ImageView iconCharacter;

  @NonNull
  public final ImageView iconKnowlage;

  @NonNull
  public final ImageView iconMath;

  @NonNull
  public final ImageView iconSong;

  @NonNull
  public final ImageView knowlageBg;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView mathBg;

  /**
   * Nullable like fragmentContainer; holds the view with id mian_bg when that view exists.
   */
  @Nullable
  public final ImageView mianBg;

  @NonNull
  public final TextView nameCharacter;

  @NonNull
  public final TextView nameKnowlage;

  @NonNull
  public final TextView nameMath;

  @NonNull
  public final TextView nameSong;

  @NonNull
  public final LinearLayout nav;

  /**
   * player, playerText, skin and skinText are the remaining optional views. Each is null when the
   * active variant omits it, so callers need a null check before touching any of them.
   */
  @Nullable
  public final ImageView player;

  @Nullable
  public final LinearLayout playerText;

  @Nullable
  public final ImageView skin;

  @Nullable
  public final LinearLayout skinText;

  @NonNull
  public final ImageView songBg;

  @NonNull
  public final ImageView startCharacter;

  @NonNull
  public final ImageView startKnowlage;

  @NonNull
  public final ImageView startMath;

  @NonNull
  public final ImageView startSong;

  @NonNull
  public final ImageView user;

  @NonNull
  public final LinearLayout userText;

  @NonNull
  public final ImageView verse;

  @NonNull
  public final LinearLayout verseText;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView answer,
      @NonNull LinearLayout answerText, @NonNull ImageView characterBg,
      @NonNull TextView explationCharacter, @NonNull TextView explationKnowlage,
      @NonNull TextView explationMath, @NonNull TextView explationSong,
      @Nullable FrameLayout fragmentContainer, @Nullable Guideline guideline,
      @NonNull ImageView iconCharacter, @NonNull ImageView iconKnowlage,
      @NonNull ImageView iconMath, @NonNull ImageView iconSong, @NonNull ImageView knowlageBg,
      @NonNull ConstraintLayout main, @NonNull ImageView mathBg, @Nullable ImageView mianBg,
      @NonNull TextView nameCharacter, @NonNull TextView nameKnowlage, @NonNull TextView nameMath,
      @NonNull TextView nameSong, @NonNull LinearLayout nav, @Nullable ImageView player,
      @Nullable LinearLayout playerText, @Nullable ImageView skin, @Nullable LinearLayout skinText,
      @NonNull ImageView songBg, @NonNull ImageView startCharacter,
      @NonNull ImageView startKnowlage, @NonNull ImageView startMath, @NonNull ImageView startSong,
      @NonNull ImageView user, @NonNull LinearLayout userText, @NonNull ImageView verse,
      @NonNull LinearLayout verseText) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerText = answerText;
    this.characterBg = characterBg;
    this.explationCharacter = explationCharacter;
    this.explationKnowlage = explationKnowlage;
    this.explationMath = explationMath;
    this.explationSong = explationSong;
    this.fragmentContainer = fragmentContainer;
    this.guideline = guideline;
    this.iconCharacter = iconCharacter;
    this.iconKnowlage = iconKnowlage;
    this.iconMath = iconMath;
    this.iconSong = iconSong;
    this.knowlageBg = knowlageBg;
    this.main = main;
    this.mathBg = mathBg;
    this.mianBg = mianBg;
    this.nameCharacter = nameCharacter;
    this.nameKnowlage = nameKnowlage;
    this.nameMath = nameMath;
    this.nameSong = nameSong;
    this.nav = nav;
    this.player = player;
    this.playerText = playerText;
    this.skin = skin;
    this.skinText = skinText;
    this.songBg = songBg;
    this.startCharacter = startCharacter;
    this.startKnowlage = startKnowlage;
    this.startMath = startMath;
    this.startSong = startSong;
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the new root, not parent, which bind needs as
    // its argument. parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the last looked-up id so a missing view can be reported by name.
    // Views present only in some layout variants are looked up without a check.
    int id;
    // Required lookups assign id first and break to the throw on null, so the message names the
    // first absent required view in this order. For example, if answer_text and nav are both
    // missing, answer_text is reported.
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

      id = R.id.character_bg;
      ImageView characterBg = ViewBindings.findChildViewById(rootView, id);
      if (characterBg == null) {
        break missingId;
      }

      id = R.id.explation_character;
      TextView explationCharacter = ViewBindings.findChildViewById(rootView, id);
      if (explationCharacter == null) {
        break missingId;
      }

      id = R.id.explation_knowlage;
      TextView explationKnowlage = ViewBindings.findChildViewById(rootView, id);
      if (explationKnowlage == null) {
        break missingId;
      }

      id = R.id.explation_math;
      TextView explationMath = ViewBindings.findChildViewById(rootView, id);
      if (explationMath == null) {
        break missingId;
      }

      id = R.id.explation_song;
      TextView explationSong = ViewBindings.findChildViewById(rootView, id);
      if (explationSong == null) {
        break missingId;
      }

      // Optional lookups pass the id directly and leave the id variable alone. A null result here
      // never triggers the throw and cannot change which id a later failure reports.
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView,
          R.id.fragment_container);

      // Stays null when the current variant has no guideline; no exception results.
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);

      id = R.id.icon_character;
      ImageView iconCharacter = ViewBindings.findChildViewById(rootView, id);
      if (iconCharacter == null) {
        break missingId;
      }

      id = R.id.icon_knowlage;
      ImageView iconKnowlage = ViewBindings.findChildViewById(rootView, id);
      if (iconKnowlage == null) {
        break missingId;
      }

      id = R.id.icon_math;
      ImageView iconMath = ViewBindings.findChildViewById(rootView, id);
      if (iconMath == null) {
        break missingId;
      }

      id = R.id.icon_song;
      ImageView iconSong = ViewBindings.findChildViewById(rootView, id);
      if (iconSong == null) {
        break missingId;
      }

      id = R.id.knowlage_bg;
      ImageView knowlageBg = ViewBindings.findChildViewById(rootView, id);
      if (knowlageBg == null) {
        break missingId;
      }

      // The root is reused as main. This cast runs only after the required lookups above it
      // succeed, so a missing answer is reported before a root of the wrong type causes a
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.math_bg;
      ImageView mathBg = ViewBindings.findChildViewById(rootView, id);
      if (mathBg == null) {
        break missingId;
      }

      // mian_bg is optional, so a null here is stored as is and mathBg stays the last id checked.
      ImageView mianBg = ViewBindings.findChildViewById(rootView, R.id.mian_bg);

      id = R.id.name_character;
      TextView nameCharacter = ViewBindings.findChildViewById(rootView, id);
      if (nameCharacter == null) {
        break missingId;
      }

      id = R.id.name_knowlage;
      TextView nameKnowlage = ViewBindings.findChildViewById(rootView, id);
      if (nameKnowlage == null) {
        break missingId;
      }

      id = R.id.name_math;
      TextView nameMath = ViewBindings.findChildViewById(rootView, id);
      if (nameMath == null) {
        break missingId;
      }

      id = R.id.name_song;
      TextView nameSong = ViewBindings.findChildViewById(rootView, id);
      if (nameSong == null) {
        break missingId;
      }

      id = R.id.nav;
      LinearLayout nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      // Four optional lookups in a row; each null result goes straight into its nullable field.
      ImageView player = ViewBindings.findChildViewById(rootView, R.id.player);

      LinearLayout playerText = ViewBindings.findChildViewById(rootView, R.id.player_text);

      ImageView skin = ViewBindings.findChildViewById(rootView, R.id.skin);

      LinearLayout skinText = ViewBindings.findChildViewById(rootView, R.id.skin_text);

      // Required checks resume here: song_bg, the four start views, user, user_text, verse and
      // verse_text, in that order.
      id = R.id.song_bg;
      ImageView songBg = ViewBindings.findChildViewById(rootView, id);
      if (songBg == null) {
        break missingId;
      }

      id = R.id.start_character;
      ImageView startCharacter = ViewBindings.findChildViewById(rootView, id);
      if (startCharacter == null) {
        break missingId;
      }

      id = R.id.start_knowlage;
      ImageView startKnowlage = ViewBindings.findChildViewById(rootView, id);
      if (startKnowlage == null) {
        break missingId;
      }

      id = R.id.start_math;
      ImageView startMath = ViewBindings.findChildViewById(rootView, id);
      if (startMath == null) {
        break missingId;
      }

      id = R.id.start_song;
      ImageView startSong = ViewBindings.findChildViewById(rootView, id);
      if (startSong == null) {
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

      // Arguments follow the constructor's order, and the optional views may be null. rootView is
      // cast again for the rootView field, giving the same object as main.
      return new ActivityMainBinding((ConstraintLayout) rootView, answer, answerText, characterBg,
          explationCharacter, explationKnowlage, explationMath, explationSong, fragmentContainer,
          guideline, iconCharacter, iconKnowlage, iconMath, iconSong, knowlageBg, main, mathBg,
          mianBg, nameCharacter, nameKnowlage, nameMath, nameSong, nav, player, playerText, skin,
          skinText, songBg, startCharacter, startKnowlage, startMath, startSong, user, userText,
          verse, verseText);
    }
    // id holds the last required id assigned, which is the one whose lookup failed;
    // getResourceName turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
