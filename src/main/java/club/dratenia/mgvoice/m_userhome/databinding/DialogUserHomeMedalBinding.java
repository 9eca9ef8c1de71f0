/*
 * Gives typed access to the views of the dialog_user_home_medal layout, including an AvatarBoxView
 * and a RecyclerView for medals. inflate builds the layout, attaches it to a parent only on
 * request, and passes the root to bind. bind also works on any root already inflated from that
 * layout. It resolves all eighteen child views in a fixed order and either builds a binding
 * holding every one of them or throws, naming the first id it could not find.
 */
package club.dratenia.mgvoice.m_userhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.AvatarBoxView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class DialogUserHomeMedalBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the passed view to ConstraintLayout, so that must be
   * the layout's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AvatarBoxView is the app's own widget class; the lookup is cast to it, so the view under
   * R.id.avatar must be that class or a subclass.
   */
  @NonNull
  public final AvatarBoxView avatar;

  @NonNull
  public final ConstraintLayout clData;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSeasonRank;

  @NonNull
  public final ImageView ivSeasonRankNext;

  @NonNull
  public final ImageView ivSeasonScore;

  @NonNull
  public final LinearLayoutCompat llTitle;

  /**
   * The binding only holds this list; it sets no adapter or layout manager, so the caller must
   * supply both before items show.
   */
  @NonNull
  public final RecyclerView rvMedals;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNick;

  @NonNull
  public final TextView tvSeasonRank;

  @NonNull
  public final TextView tvSeasonRankLabel;

  @NonNull
  public final TextView tvSeasonScore;

  @NonNull
  public final TextView tvSeasonScoreLabel;

  /**
   * The v-prefixed fields are typed as plain View, so any view class under those ids passes the
   * lookup.
   */
  @NonNull
  public final View vCline;

  @NonNull
  public final View vSeasonRank;

  @NonNull
  public final View vSeasonScore;

  @NonNull
  public final View vTitleLine;

  /**
   * Private: a binding is created only through bind, after all eighteen lookups succeeded.
   */
  private DialogUserHomeMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarBoxView avatar, @NonNull ConstraintLayout clData, @NonNull ImageView ivClose,
      @NonNull ImageView ivSeasonRank, @NonNull ImageView ivSeasonRankNext,
      @NonNull ImageView ivSeasonScore, @NonNull LinearLayoutCompat llTitle,
      @NonNull RecyclerView rvMedals, @NonNull TextView tvDuration, @NonNull TextView tvNick,
      @NonNull TextView tvSeasonRank, @NonNull TextView tvSeasonRankLabel,
      @NonNull TextView tvSeasonScore, @NonNull TextView tvSeasonScoreLabel, @NonNull View vCline,
      @NonNull View vSeasonRank, @NonNull View vSeasonScore, @NonNull View vTitleLine) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.clData = clData;
    this.ivClose = ivClose;
    this.ivSeasonRank = ivSeasonRank;
    this.ivSeasonRankNext = ivSeasonRankNext;
    this.ivSeasonScore = ivSeasonScore;
    this.llTitle = llTitle;
    this.rvMedals = rvMedals;
    this.tvDuration = tvDuration;
    this.tvNick = tvNick;
    this.tvSeasonRank = tvSeasonRank;
    this.tvSeasonRankLabel = tvSeasonRankLabel;
    this.tvSeasonScore = tvSeasonScore;
    this.tvSeasonScoreLabel = tvSeasonScoreLabel;
    this.vCline = vCline;
    this.vSeasonRank = vSeasonRank;
    this.vSeasonScore = vSeasonScore;
    this.vTitleLine = vTitleLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserHomeMedalBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserHomeMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself; when
    // attaching is wanted it is done on the next line instead.
    View root = inflater.inflate(R.layout.dialog_user_home_medal, parent, false);
    // Needs a non-null parent when true; a null parent with true throws a NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserHomeMedalBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block with its id.
    int id;
    // Each check sets id before its lookup, so on a break the throw below reports that lookup. If
    // only tv_nick is missing, the ten lookups before it succeed, id is R.id.tv_nick, and that
    // name appears in the message.
    missingId: {
      id = R.id.avatar;
      // A wrong view class under this id fails as a ClassCastException at this assignment, not as
      // a missing view.
      AvatarBoxView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cl_data;
      ConstraintLayout clData = ViewBindings.findChildViewById(rootView, R.id.cl_data);
      if (clData == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_seasonRank;
      ImageView ivSeasonRank = ViewBindings.findChildViewById(rootView, R.id.iv_seasonRank);
      if (ivSeasonRank == null) {
        break missingId;
      }

      id = R.id.iv_seasonRankNext;
      ImageView ivSeasonRankNext = ViewBindings.findChildViewById(rootView, R.id.iv_seasonRankNext);
      if (ivSeasonRankNext == null) {
        break missingId;
      }

      id = R.id.iv_seasonScore;
      ImageView ivSeasonScore = ViewBindings.findChildViewById(rootView, R.id.iv_seasonScore);
      if (ivSeasonScore == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, R.id.ll_title);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_medals;
      RecyclerView rvMedals = ViewBindings.findChildViewById(rootView, R.id.rv_medals);
      if (rvMedals == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, R.id.tv_duration);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_nick;
      TextView tvNick = ViewBindings.findChildViewById(rootView, R.id.tv_nick);
      if (tvNick == null) {
        break missingId;
      }

      id = R.id.tv_seasonRank;
      TextView tvSeasonRank = ViewBindings.findChildViewById(rootView, R.id.tv_seasonRank);
      if (tvSeasonRank == null) {
        break missingId;
      }

      id = R.id.tv_seasonRankLabel;
      TextView tvSeasonRankLabel = ViewBindings.findChildViewById(rootView, R.id.tv_seasonRankLabel);
      if (tvSeasonRankLabel == null) {
        break missingId;
      }

      id = R.id.tv_seasonScore;
      TextView tvSeasonScore = ViewBindings.findChildViewById(rootView, R.id.tv_seasonScore);
      if (tvSeasonScore == null) {
        break missingId;
      }

      id = R.id.tv_seasonScoreLabel;
      TextView tvSeasonScoreLabel = ViewBindings.findChildViewById(rootView, R.id.tv_seasonScoreLabel);
      if (tvSeasonScoreLabel == null) {
        break missingId;
      }

      id = R.id.v_cline;
      View vCline = ViewBindings.findChildViewById(rootView, R.id.v_cline);
      if (vCline == null) {
        break missingId;
      }

      id = R.id.v_seasonRank;
      View vSeasonRank = ViewBindings.findChildViewById(rootView, R.id.v_seasonRank);
      if (vSeasonRank == null) {
        break missingId;
      }

      id = R.id.v_seasonScore;
      View vSeasonScore = ViewBindings.findChildViewById(rootView, R.id.v_seasonScore);
      if (vSeasonScore == null) {
        break missingId;
      }

      id = R.id.v_titleLine;
      View vTitleLine = ViewBindings.findChildViewById(rootView, R.id.v_titleLine);
      if (vTitleLine == null) {
        break missingId;
      }

      // All eighteen lookups must succeed to reach this line; a non-ConstraintLayout root still
      // fails here on the cast.
      return new DialogUserHomeMedalBinding((ConstraintLayout) rootView, avatar, clData, ivClose,
          ivSeasonRank, ivSeasonRankNext, ivSeasonScore, llTitle, rvMedals, tvDuration, tvNick,
          tvSeasonRank, tvSeasonRankLabel, tvSeasonScore, tvSeasonScoreLabel, vCline, vSeasonRank,
          vSeasonScore, vTitleLine);
    }
    // The numeric id is turned into its resource name only on this failure path, so the message
    // can name the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view; no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
