/*
 * Toggles the checked state of a tapped row in the music scan adapter; taps from other adapters
 * are ignored.
 */
package app.volume;

import android.view.View;

import club.dratenia.mgvoice.m_room.room.bgmusic.adapter.MusicScanAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;

import qsbk.app.voice.audio.scan.AudioBean;

public final class MusicItemClickListener implements BaseQuickAdapter.OnItemClickListener {
                    @Override
                    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (adapter instanceof MusicScanAdapter) {
                            MusicScanAdapter scanAdapter = (MusicScanAdapter) adapter;
                            AudioBean item = (AudioBean) scanAdapter.getData().get(position);
                            // Rows whose audio is already in the background music list cannot be
                            // toggled.
                            if (!item.isInBgMusicList) {
                                item.setChecked(!item.isChecked());
                                // The whole list is redrawn rather than only the tapped row.
                                scanAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
