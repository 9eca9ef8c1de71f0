/*
 * Serializes the given scan results to JSON with the app's Gson setup and stores the string under
 * the saved-scan key.
 */
package app.volume;

import app.common.context.JsonUtils;

import club.dratenia.mgvoice.m_room.room.bgmusic.MusicScanActivity;

import com.google.gson.ExclusionStrategy;
import com.google.gson.GsonBuilder;

import java.util.List;

import storage.KeyValueStore;

public final class SaveScanResultTask implements Runnable {
    public final List scanResults;


    public SaveScanResultTask(List scanResults) {
        this.scanResults = scanResults;
    }

    @Override
    public final void run() {
        GsonBuilder builder = JsonUtils.newGsonBuilder();
        // The activity's exclusion strategy drops fields from serialization only; reading this
        // JSON back is not affected by it.
        ExclusionStrategy strategy = new MusicScanActivity.AudioBeanExclusionStrategy();
        builder.addSerializationExclusionStrategy(strategy);
        String json = builder.create().toJson(scanResults);
        KeyValueStore.getInstance("").putString("key_saved_scan_music", json);
    }
}
