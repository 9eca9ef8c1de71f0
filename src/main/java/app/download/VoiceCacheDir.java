/*
 * Locates the directory where voice files are kept and creates it if missing.
 */
package app.download;

import android.os.Environment;

import java.io.File;

import app.common.context.AppContextHolder;

import text.StringJoiner;

public final class VoiceCacheDir {
    public static final File getVoiceResourceDir() {
        File voiceResourceDir = null;
        // External storage is used only when it is mounted, as voice_resource under the app's
        // external files dir temp; otherwise a path is built under the internal files dir from
        // temp, the separator and voice_resource.
        final File file = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? new File(AppContextHolder.context.getExternalFilesDir("temp"), "voice_resource")
                : null;
        if (file != null) {
            voiceResourceDir = file;
        }
        if (voiceResourceDir == null) {
            voiceResourceDir = new File(AppContextHolder.context.getFilesDir(), StringJoiner.join("temp", File.separator, "voice_resource"));
        }
        if (!voiceResourceDir.exists()) {
            voiceResourceDir.mkdirs();
        }
        return voiceResourceDir;
    }
}
