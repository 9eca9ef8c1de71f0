/*
 * Called with a version folder name once unzipping is done, it checks for index.html inside that
 * folder under unzipDir. If the file exists, the fragment, file and URL go to
 * GameUnzipTask.GameReadyCoroutine on the UI thread. If it does not, a statistics event records
 * the missing file along with the URL. The zip file is deleted in both cases.
 */
package app.game.h5;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import club.dratenia.mgvoice.core.stat.api.SalamStatManager;
import club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment;

import kotlin.collections.MapsKt;

import kotlinx.coroutines.Dispatchers;

import com.blankj.utilcode.util.FileUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import kotlin.Unit;

import text.StringJoiner;

import java.io.File;

public final class UnzipCallback implements Function1 {
    public final File unzipDir;
    public final club.dratenia.mgvoice.m_room.room.minigame.h5game.H5BAISHUNGameFragment fragment;
    public final String url;
    public final File zipFile;

    public UnzipCallback(File unzipDir, H5BAISHUNGameFragment fragment, String url, File zipFile) {
        this.unzipDir = unzipDir;
        this.fragment = fragment;
        this.url = url;
        this.zipFile = zipFile;
    }

    @Override
    public final Object invoke(Object version) {
        // The argument must be a String. It is joined by StringJoiner.join between "/" and
        // "/index.html" to name the file checked under unzipDir.
        File file = new File(this.unzipDir, StringJoiner.join("/", (String) version, "/index.html"));
        String url = this.url;
        if (file.exists()) {
            H5BAISHUNGameFragment owner = this.fragment;
            // The fragment and URL are copied into locals so the lambda captures them, and the
            // runnable is posted to the UI thread.
            com.blankj.utilcode.util.ThreadUtils.runOnUiThread(() -> new GameUnzipTask.GameReadyCoroutine(owner, file, url).run());
        } else {
            SalamStatManager.getInstance().statEvent("torririx_BSGame", MapsKt.hashMapOf(new Pair[]{new Pair<>("bsgame_event", "解压文件缺失index.html"), new Pair<>("bsgame_url", url)}));
        }
        // Runs after the check and after posting to the UI thread, so the archive is removed
        // whether or not the game can start.
        FileUtils.delete(this.zipFile);
        return Unit.INSTANCE;
    }
}
