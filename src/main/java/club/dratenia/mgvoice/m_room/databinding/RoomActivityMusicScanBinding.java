/*
 * Binds the music scan screen layout, a RelativeLayout root. It exposes two LinearLayout
 * containers, a LoadingSVGAView, a TorririxRecyclerView, a TitleBar and a TextView. The two
 * inflate overloads create the view tree and delegate to bind. bind resolves the six children by
 * id in the order the fields are declared and throws on the first one that is absent. The binding
 * holds nothing beyond these final references.
 */
package club.dratenia.mgvoice.m_room.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import club.dratenia.lib_ui.widget.recyclerview.TorririxRecyclerView;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.widget.LoadingSVGAView;
import club.dratenia.mgvoice.core.widget.TitleBar;

import androidx.viewbinding.ViewBindings;

public final class RoomActivityMusicScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llLoadingContainer;

  @NonNull
  public final LinearLayout llMusicScanContent;

  @NonNull
  public final LoadingSVGAView loadingSvga;

  /**
   * The layout must use TorririxRecyclerView for rv_music_scan, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TorririxRecyclerView rvMusicScan;

  @NonNull
  public final TitleBar titlebarMusicScan;

  @NonNull
  public final TextView tvMusicScanAddBgmusicList;

  /**
   * Private; bind calls it only after all six lookups returned non-null views.
   */
  private RoomActivityMusicScanBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llLoadingContainer, @NonNull LinearLayout llMusicScanContent,
      @NonNull LoadingSVGAView loadingSvga, @NonNull TorririxRecyclerView rvMusicScan,
      @NonNull TitleBar titlebarMusicScan, @NonNull TextView tvMusicScanAddBgmusicList) {
    this.rootView = rootView;
    this.llLoadingContainer = llLoadingContainer;
    this.llMusicScanContent = llMusicScanContent;
    this.loadingSvga = loadingSvga;
    this.rvMusicScan = rvMusicScan;
    this.titlebarMusicScan = titlebarMusicScan;
    this.tvMusicScanAddBgmusicList = tvMusicScanAddBgmusicList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomActivityMusicScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are built for the root; the caller supplies them when
    // adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomActivityMusicScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the RelativeLayout root, not the parent;
    // attaching is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.room_activity_music_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomActivityMusicScanBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it identifies the view that was
    // missing.
    missingId: {
      id = R.id.ll_loading_container;
      LinearLayout llLoadingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoadingContainer == null) {
        break missingId;
      }

      id = R.id.ll_music_scan_content;
      LinearLayout llMusicScanContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMusicScanContent == null) {
        break missingId;
      }

      id = R.id.loading_svga;
      LoadingSVGAView loadingSvga = (LoadingSVGAView) ViewBindings.findChildViewById(rootView, id);
      if (loadingSvga == null) {
        break missingId;
      }

      id = R.id.rv_music_scan;
      // A view with this id but a different class throws ClassCastException here instead of
      // reaching the null check.
      TorririxRecyclerView rvMusicScan = (TorririxRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMusicScan == null) {
        break missingId;
      }

      id = R.id.titlebar_music_scan;
      TitleBar titlebarMusicScan = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titlebarMusicScan == null) {
        break missingId;
      }

      id = R.id.tv_music_scan_add_bgmusic_list;
      TextView tvMusicScanAddBgmusicList = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMusicScanAddBgmusicList == null) {
        break missingId;
      }

      // The root cast is evaluated last, so a non-RelativeLayout root with all children present
      // throws ClassCastException here.
      return new RoomActivityMusicScanBinding((RelativeLayout) rootView, llLoadingContainer,
          llMusicScanContent, loadingSvga, rvMusicScan, titlebarMusicScan, tvMusicScanAddBgmusicList);
    }
    // Example: if the first four lookups succeed but titlebar_music_scan is missing, id equals
    // R.id.titlebar_music_scan, tv_music_scan_add_bgmusic_list is never searched, and the message
    // carries the titlebar id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
