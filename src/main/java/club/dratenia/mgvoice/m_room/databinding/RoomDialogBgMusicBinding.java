/*
 * Binds the views of the room_dialog_bg_music resource to typed final fields. The two inflate
 * overloads create the tree from the layout and pass its root to bind, and bind can also be called
 * on a tree inflated elsewhere. bind checks eleven IDs in a fixed order and constructs the binding
 * only when all of them are present. The root itself is cast to LinearLayout only when the binding
 * is built.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import club.dratenia.lib_ui.widget.recyclerview.TorririxRecyclerView;
import club.dratenia.mgvoice.R;

import app.webview.WebViewUtils;

import androidx.viewbinding.ViewBinding;

public final class RoomDialogBgMusicBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAddBgMusicList;

  @NonNull
  public final ImageView ivCloseBgMusic;

  @NonNull
  public final ImageView ivMusicNextSong;

  @NonNull
  public final ImageView ivMusicPlay;

  @NonNull
  public final ImageView ivMusicPlayMode;

  @NonNull
  public final ImageView ivMusicPreMusic;

  @NonNull
  public final LinearLayout llAddMusic;

  @NonNull
  public final LinearLayout llDataEmptyView;

  @NonNull
  public final LinearLayout llMusicBgContent;

  /**
   * Declared as TorririxRecyclerView, so the layout's view with this ID must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final TorririxRecyclerView rvDataBgMusic;

  @NonNull
  public final SeekBar seekbarBgMusicVolume;

  /**
   * Private; bind calls it only after every lookup has returned non-null, which is what makes the
   * NonNull annotations on these fields hold.
   */
  private RoomDialogBgMusicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAddBgMusicList, @NonNull ImageView ivCloseBgMusic,
      @NonNull ImageView ivMusicNextSong, @NonNull ImageView ivMusicPlay,
      @NonNull ImageView ivMusicPlayMode, @NonNull ImageView ivMusicPreMusic,
      @NonNull LinearLayout llAddMusic, @NonNull LinearLayout llDataEmptyView,
      @NonNull LinearLayout llMusicBgContent, @NonNull TorririxRecyclerView rvDataBgMusic,
      @NonNull SeekBar seekbarBgMusicVolume) {
    this.rootView = rootView;
    this.ivAddBgMusicList = ivAddBgMusicList;
    this.ivCloseBgMusic = ivCloseBgMusic;
    this.ivMusicNextSong = ivMusicNextSong;
    this.ivMusicPlay = ivMusicPlay;
    this.ivMusicPlayMode = ivMusicPlayMode;
    this.ivMusicPreMusic = ivMusicPreMusic;
    this.llAddMusic = llAddMusic;
    this.llDataEmptyView = llDataEmptyView;
    this.llMusicBgContent = llMusicBgContent;
    this.rvDataBgMusic = rvDataBgMusic;
    this.seekbarBgMusicVolume = seekbarBgMusicVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that was passed to bind, unchanged, for callers to place in a container.
    return rootView;
  }

  @NonNull
  public static RoomDialogBgMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomDialogBgMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attachToRoot is false so that attaching is handled
    // by the explicit addView below.
    View root = inflater.inflate(R.layout.room_dialog_bg_music, parent, false);
    // Passing attachToParent as true with a null parent fails with NullPointerException at
    // addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first absent ID, in the order below, and throws NullPointerException naming it. A
   * view found with another type throws ClassCastException from its cast; for example,
   * rv_data_bg_music must be a TorririxRecyclerView.
   */
  @NonNull
  public static RoomDialogBgMusicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is assigned before each lookup so that, on break, it still names the view that was not
    // found.
    missingId: {
      id = R.id.iv_add_bg_music_list;
      ImageView ivAddBgMusicList = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivAddBgMusicList == null) {
        break missingId;
      }

      id = R.id.iv_close_bg_music;
      ImageView ivCloseBgMusic = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivCloseBgMusic == null) {
        break missingId;
      }

      id = R.id.iv_music_next_song;
      ImageView ivMusicNextSong = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivMusicNextSong == null) {
        break missingId;
      }

      id = R.id.iv_music_play;
      ImageView ivMusicPlay = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivMusicPlay == null) {
        break missingId;
      }

      id = R.id.iv_music_play_mode;
      ImageView ivMusicPlayMode = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivMusicPlayMode == null) {
        break missingId;
      }

      id = R.id.iv_music_pre_music;
      ImageView ivMusicPreMusic = (ImageView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (ivMusicPreMusic == null) {
        break missingId;
      }

      id = R.id.ll_add_music;
      LinearLayout llAddMusic = (LinearLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llAddMusic == null) {
        break missingId;
      }

      id = R.id.ll_data_empty_view;
      LinearLayout llDataEmptyView = (LinearLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llDataEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_music_bg_content;
      LinearLayout llMusicBgContent = (LinearLayout) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (llMusicBgContent == null) {
        break missingId;
      }

      id = R.id.rv_data_bg_music;
      TorririxRecyclerView rvDataBgMusic = (TorririxRecyclerView) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (rvDataBgMusic == null) {
        break missingId;
      }

      id = R.id.seekbar_bg_music_volume;
      // This is the last lookup in the order; once all eleven are found, control reaches the
      // constructor call below instead of leaving the block.
      SeekBar seekbarBgMusicVolume = (SeekBar) WebViewUtils.findViewByIdRecursive(id, rootView);
      if (seekbarBgMusicVolume == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type throws ClassCastException only after
      // every child lookup has passed.
      return new RoomDialogBgMusicBinding((LinearLayout) rootView, ivAddBgMusicList,
          ivCloseBgMusic, ivMusicNextSong, ivMusicPlay, ivMusicPlayMode, ivMusicPreMusic,
          llAddMusic, llDataEmptyView, llMusicBgContent, rvDataBgMusic, seekbarBgMusicVolume);
    }
    // Example: if ll_add_music is missing while the six ImageView IDs before it were found, id
    // holds ll_add_music and the message ends with its resource name; getResourceName throws
    // Resources.NotFoundException for an ID with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
