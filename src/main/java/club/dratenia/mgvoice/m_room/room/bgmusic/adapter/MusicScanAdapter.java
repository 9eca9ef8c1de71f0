/*
 * Binds each scanned AudioBean to a row with a play/pause icon, highlight colours, name, duration
 * and a selection checkbox. Tapping the icon goes to a MusicClickListener built from this adapter,
 * the item and the holder. When a host is attached, each bind of a selectable row rechecks the
 * whole list and enables the host screen's add-to-list button only if some track is checked.
 */
package club.dratenia.mgvoice.m_room.room.bgmusic.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.databinding.RoomActivityMusicScanBinding;
import club.dratenia.mgvoice.m_room.room.bgmusic.MusicScanActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.common.context.AppContextHolder;
import app.common.context.MillisDateFormatter;

import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

import androidx.core.content.ContextCompat;

import app.room.mic.MusicClickListener;

import permission.ListResultForwarder;

import qsbk.app.voice.audio.scan.AudioBean;

public class MusicScanAdapter extends BaseQuickAdapter<AudioBean, BaseViewHolder> {

  /**
   * The host's target is cast to MusicScanActivity below, so it must hold that activity. While
   * this is null, the add button is never updated.
   */
  public ListResultForwarder scanHost;

  public MusicScanAdapter(int layoutResId,
      List<AudioBean> data) {
    super(layoutResId, data);
  }

  @Override
  public final void convert(BaseViewHolder helper, AudioBean item) {
    TextView tvMusicInfo = (TextView) helper.getView(R.id.tv_music_info);
    TextView textDuration = helper.getView(R.id.tv_song_duration);
    if (!item.isPlaying()) {
      helper.setImageResource(R.id.iv_play_status, R.drawable.music_ic_scan_music_play);
      tvMusicInfo.setTextColor(
          ContextCompat.getColor(AppContextHolder.context, R.color.primaryText));
      textDuration.setTextColor(
          ContextCompat.getColor(AppContextHolder.context, R.color.secondaryText));
    } else {
      helper.setImageResource(R.id.iv_play_status, R.drawable.music_ic_scan_music_pause);
      textDuration.setTextColor(
          ContextCompat.getColor(AppContextHolder.context, R.color.tab_text_select_color));
      tvMusicInfo.setTextColor(
          ContextCompat.getColor(AppContextHolder.context, R.color.tab_text_select_color));
    }
    tvMusicInfo.setText(item.getDisplayName());
    textDuration.setText(MillisDateFormatter.formatDuration(item.getDuration()));
    CheckBox cbSong = (CheckBox) helper.getView(R.id.cb_song_play);
    // Tracks already in the background list keep their checkbox locked but still show their stored
    // checked state.
    if (item.isInBgMusicList) {
      //如果歌曲已经在歌曲列表里了 禁止check
      cbSong.setEnabled(false);
      cbSong.setChecked(item.isChecked());
    } else {
      cbSong.setEnabled(true);
      cbSong.setChecked(item.isChecked());
    }
    // A new listener is attached on every bind, so it always refers to the item currently shown in
    // this row.
    helper.getView(R.id.iv_play_status)
        .setOnClickListener(new MusicClickListener(this, item, helper));
    //1.修改完音乐状态后回调给host扫歌的弹窗UI 开关按钮按钮状态更新
    if (cbSong.isEnabled() && scanHost != null) {
      int selectedPosition = helper.getAdapterPosition();
      List<AudioBean> dataList = getData();
      boolean isMusicChecked = false;
      if (!CollectionUtils.isEmpty(dataList)) {
        for (AudioBean audioBean : dataList) {
          if (audioBean.isChecked()) {
            isMusicChecked = true;
            break;
          }
        }
      }
      boolean enable = isMusicChecked;
      // The binding or its text view may be null before the activity has set them up, so each is
      // checked before use.
      RoomActivityMusicScanBinding binding = ((MusicScanActivity) scanHost.target).binding;
      if (binding != null) {
        TextView tv = binding.tvMusicScanAddBgmusicList;
        if (tv != null) {
          tv.setEnabled(enable);
        }
      }
    }
  }
}
