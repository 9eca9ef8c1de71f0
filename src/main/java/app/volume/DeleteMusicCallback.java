/*
 * Deletes a scanned audio file once a true Boolean arrives. It removes the media store row and the
 * file, updates the shared background music list, and has the scan adapter drop the row and
 * republish its data. A false value does nothing.
 */
package app.volume;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import club.dratenia.mgvoice.m_room.room.bgmusic.MusicScanActivity;
import club.dratenia.mgvoice.m_room.room.bgmusic.adapter.MusicScanAdapter;

import java.io.File;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import qsbk.app.voice.audio.scan.AudioBean;
import qsbk.app.voice.audio.scan.ScanConfig;

public final class DeleteMusicCallback implements Function1 {
    public final MusicScanActivity activity;
    public final String filePath;
    public final AudioBean audio;
    public final MusicScanAdapter adapter;
    public final int position;

    public DeleteMusicCallback(MusicScanActivity activity, String filePath, AudioBean audio, MusicScanAdapter adapter, int position) {
        this.activity = activity;
        this.filePath = filePath;
        this.audio = audio;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke(Object o) {
        Boolean isGranted = (Boolean) o;
        if (isGranted) {
            ScanConfig.getInstance();
            Context context = activity.getApplicationContext();
            // Removes the entry from the media store
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            // Deletes media store rows whose _data column equals the path; count is how many rows
            // went.
            int count = contentResolver.delete(uri, "_data = ?", new String[]{filePath});
            boolean isDeleted = false;
            boolean result = count > 0;
            // An empty path skips the file step and leaves isDeleted false.
            if (!TextUtils.isEmpty(filePath)) {
                File fileList = new File(filePath);
                if (fileList.exists()) {
                    isDeleted = fileList.delete();
                }
            }
            // The shared list changes only when both the store row and the file were removed, so a
            // file already gone from disk keeps its list entry.
            if (result && isDeleted && audio != null) {
                BackgroundMusicManager.INSTANCE.musicList.remove(audio);
            }
            //删除扫描列表中的音乐
            adapter.remove(position);
            List audios = adapter.getData();
            MusicScanActivity.postScannedMusic(audios);
        }
        return Unit.INSTANCE;
    }
}
