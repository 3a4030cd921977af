/*
 * Gives callers typed access to the sixteen required views of fragment_white_player: image views,
 * a RelativeLayout, a LinearLayout, a RecyclerView, a SeekBar and several text views, all under a
 * ConstraintLayout root. Callers inflate the layout or bind an existing tree, then read the public
 * fields instead of calling findViewById. bind resolves the children in a fixed order and either
 * returns a fully populated binding or throws, so no caller ever holds a partly filled one.
 * getRoot returns the ConstraintLayout to display.
 */
package com.pelvolix.title.league.gtlm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvolix.title.league.gtlm.R;

public final class FragmentWhitePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  /**
   * The field's type, a RelativeLayout, is what decides which methods apply, not its prefix;
   * likewise rlPlayer below is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout llMusicList;

  @NonNull
  public final LinearLayout rlPlayer;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAllMusic;

  /**
   * tvListMusic, tvMusic and tvMusicType are ImageViews despite their prefix, so images, not text,
   * are set on them.
   */
  @NonNull
  public final ImageView tvListMusic;

  @NonNull
  public final ImageView tvMusic;

  @NonNull
  public final TextView tvMusicCurrent;

  @NonNull
  public final TextView tvMusicPath;

  @NonNull
  public final TextView tvMusicPermissions;

  @NonNull
  public final TextView tvMusicTotal;

  @NonNull
  public final ImageView tvMusicType;

  /**
   * Takes the sixteen views in the same order bind looks them up; only bind calls it, after every
   * lookup has succeeded.
   */
  private FragmentWhitePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivNext, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPre, @NonNull RelativeLayout llMusicList,
      @NonNull LinearLayout rlPlayer, @NonNull RecyclerView rvMusic, @NonNull SeekBar seekBar,
      @NonNull TextView tvAllMusic, @NonNull ImageView tvListMusic, @NonNull ImageView tvMusic,
      @NonNull TextView tvMusicCurrent, @NonNull TextView tvMusicPath,
      @NonNull TextView tvMusicPermissions, @NonNull TextView tvMusicTotal,
      @NonNull ImageView tvMusicType) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.llMusicList = llMusicList;
    this.rlPlayer = rlPlayer;
    this.rvMusic = rvMusic;
    this.seekBar = seekBar;
    this.tvAllMusic = tvAllMusic;
    this.tvListMusic = tvListMusic;
    this.tvMusic = tvMusic;
    this.tvMusicCurrent = tvMusicCurrent;
    this.tvMusicPath = tvMusicPath;
    this.tvMusicPermissions = tvMusicPermissions;
    this.tvMusicTotal = tvMusicTotal;
    this.tvMusicType = tvMusicType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhitePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhitePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params; the root is added to the parent below and
    // only when asked.
    View root = inflater.inflate(R.layout.fragment_white_player, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhitePlayerBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // Each break leaves id holding the view that failed. If both seek_bar and tv_music_total were
    // missing, seek_bar is reported, because it is checked first and the later lookups never run.
    missingId: {
      id = R.id.iv_close;
      // If a view with this id exists but is not an ImageView, the assignment throws
      // ClassCastException instead of reaching the missing-id message; the same holds for every
      // lookup below.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ll_music_list;
      RelativeLayout llMusicList = ViewBindings.findChildViewById(rootView, id);
      if (llMusicList == null) {
        break missingId;
      }

      id = R.id.rl_player;
      LinearLayout rlPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayer == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_all_music;
      TextView tvAllMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvAllMusic == null) {
        break missingId;
      }

      id = R.id.tv_list_music;
      ImageView tvListMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvListMusic == null) {
        break missingId;
      }

      id = R.id.tv_music;
      ImageView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_current;
      TextView tvMusicCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicCurrent == null) {
        break missingId;
      }

      id = R.id.tv_music_path;
      TextView tvMusicPath = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicPath == null) {
        break missingId;
      }

      id = R.id.tv_music_permissions;
      TextView tvMusicPermissions = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicPermissions == null) {
        break missingId;
      }

      id = R.id.tv_music_total;
      TextView tvMusicTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTotal == null) {
        break missingId;
      }

      id = R.id.tv_music_type;
      ImageView tvMusicType = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicType == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentWhitePlayerBinding((ConstraintLayout) rootView, ivClose, ivNext, ivPlay,
          ivPre, llMusicList, rlPlayer, rvMusic, seekBar, tvAllMusic, tvListMusic, tvMusic,
          tvMusicCurrent, tvMusicPath, tvMusicPermissions, tvMusicTotal, tvMusicType);
    }
    // Reports only the first missing view. A layout missing several views needs repeated runs to
    // surface each one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
