/*
 * Binds each AudioBean to a background-music row. It shows the track's 1-based position when the
 * track is idle, and a selected icon with highlight colours while it plays. Each bind also sets
 * the display name and a formatted duration.
 */
package club.dratenia.mgvoice.m_room.room.bgmusic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import club.dratenia.mgvoice.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.common.context.AppContextHolder;
import app.common.context.MillisDateFormatter;

import java.util.List;

import androidx.core.content.ContextCompat;

import qsbk.app.voice.audio.scan.AudioBean;

public class MusicBgAdapter extends BaseQuickAdapter<AudioBean, BaseViewHolder> {

  public MusicBgAdapter(int layoutResId, List<AudioBean> data) {
    super(layoutResId, data);
  }

  @Override
  public final void convert(BaseViewHolder helper, AudioBean item) {
    TextView tvMusicInfo = helper.getView(R.id.tv_music_info);
    TextView tvIndex = helper.getView(R.id.tv_play_num);
    ImageView ivPlayStatus = helper.getView(R.id.iv_play_status);
    TextView textDuration = helper.getView(R.id.tv_song_duration);
    // The index number and the play icon are exclusive: exactly one of them is visible, depending
    // on the playing flag.
    boolean isPlaying = item.isPlaying();
    int visibility;
    if (tvIndex != null) {
      visibility = isPlaying ? View.GONE : View.VISIBLE;
      tvIndex.setVisibility(visibility);
    }
    if (ivPlayStatus != null) {
      visibility = isPlaying ? View.VISIBLE : View.GONE;
      ivPlayStatus.setVisibility(visibility);
    }
    // Unlike the visibility toggles above, these views are used without null checks, so the row
    // layout must contain all of them.
    if (!item.isPlaying()) {
      // The adapter position is zero-based, so the first row shows "1" and the fifth shows "5".
      tvIndex.setText(String.valueOf(helper.getAdapterPosition() + 1));
      tvMusicInfo.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.primaryText));
      textDuration.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.secondaryText));
    } else {
      ivPlayStatus.setImageResource(R.drawable.music_ic_bg_music_selected);
      tvMusicInfo.setTextColor(
          ContextCompat.getColor(AppContextHolder.context, R.color.tab_text_select_color));
      textDuration.setTextColor(ContextCompat.getColor(AppContextHolder.context, R.color.tab_text_select_color));
    }
    tvMusicInfo.setText(item.getDisplayName());
    // Sets the same duration text view again through the helper, after its colour has been chosen
    // above.
    helper.setText(R.id.tv_song_duration, MillisDateFormatter.formatDuration(item.getDuration()));
  }
}
