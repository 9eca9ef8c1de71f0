/*
 * Serves two roles, depending on the object it holds. As a long-click listener on the music scan
 * list, it opens a delete confirmation for the pressed row. As an Rx consumer, it passes each
 * value to a clip success callback. The held object must match the role in use.
 */
package app.volume;

import android.os.Bundle;
import android.view.View;

import app.common.resource.ResourceHelper;

import app.imagepicker.ClipSuccessCallback;

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.m_room.room.bgmusic.MusicScanActivity;
import club.dratenia.mgvoice.m_room.room.bgmusic.dialog.MusicDeleteConfirmDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;

import qsbk.app.voice.audio.scan.AudioBean;

public final class MusicItemLongClickListener implements BaseQuickAdapter.OnItemLongClickListener, io.reactivex.functions.Consumer {

                    // The scan activity for long clicks, or the clip callback when used as a consumer
                    public final Object activity;

                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int i) {
                        MusicScanActivity scanActivity = (MusicScanActivity) activity;
                        Object item = adapter.getItem(i);
                        // A row that is not an AudioBean gives a null audio and a null path, and
                        // both are handed to the dialog listener.
                        AudioBean audioBean = item instanceof AudioBean ? (AudioBean) item : null;
                        String filePath = null;
                        if (audioBean != null) {
                            filePath = audioBean.getPath();
                        }
                        // Dismissing the previous dialog keeps repeated long presses from stacking
                        // confirmations.
                        BaseDialogFragment dialogFragment = scanActivity.deleteConfirmDialog;
                        if (dialogFragment != null) {
                            dialogFragment.dismiss();
                        }
                        String message = ResourceHelper.getString2(R.string.music_scan_delete_music);
                        MusicDeleteConfirmDialog musicDeleteConfirmDialog = new MusicDeleteConfirmDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "");
                        bundle.putString("message", message);
                        musicDeleteConfirmDialog.setArguments(bundle);
                        // The confirm listener carries the adapter, activity, audio, position and
                        // path that it needs to delete the row later.
                        musicDeleteConfirmDialog.listener = new MusicScanActivity.DeleteConfirmListener(adapter, scanActivity, audioBean, i, filePath);
                        // Stored on the activity so the next long press can dismiss it.
                        scanActivity.deleteConfirmDialog = musicDeleteConfirmDialog;
                        musicDeleteConfirmDialog.show(scanActivity);
                        // Returning true marks the long press as handled.
                        return true;
                    }

                    public MusicItemLongClickListener(Object activitys) {
                        this.activity = activitys;
                    }

                    @Override
                    public void accept(Object o) {
                        // When used as a consumer, the held object must be a ClipSuccessCallback.
                        ClipSuccessCallback callback = (ClipSuccessCallback) activity;
                        callback.invoke(o);
                    }
                }
