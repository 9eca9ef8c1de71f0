/*
 * RxJava source with two modes set by the constructor used, each emitting one item per
 * subscription. Mode 0 reads the crystal level from an ExplodeCrystallCDView's latest update
 * message, lets FestivalCrystalManager pick the matching background icon, and emits that icon
 * decoded as a Bitmap. Mode 1 writes a bitmap as a JPEG into the app's external pictures directory
 * and emits an ImageInfo for the written file. IOException from file creation or writing
 * propagates out of subscribe.
 */
package app.room2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import app.common.context.AppContextHolder;
import app.util3.FestivalCrystalManager;

import club.dratenia.mgvoice.core.media.ImageInfo;
import club.dratenia.mgvoice.core.media.imagepicker.ui.ClipImageActivity;
import club.dratenia.mgvoice.m_room.model.message.BurstcrystalModel;
import club.dratenia.mgvoice.m_room.model.message.BurstcrystalPgUpdateMsg;
import club.dratenia.mgvoice.m_room.room.widget.ExplodeCrystallCDView;

import app.chat.view.UiUtilsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ImageSaveTask implements ObservableOnSubscribe<Object> {
    /**
     * Holds the ExplodeCrystallCDView in mode 0 and the Bitmap in mode 1, and subscribe casts it
     * according to mode.
     */
    public final Object payload;

    public final int mode;

    public ImageSaveTask(ExplodeCrystallCDView view) {
        this.mode = 0;
        this.payload = view;
    }

    public ImageSaveTask(ClipImageActivity activity, Bitmap bitmap) {
        this.mode = 1;
        this.payload = bitmap;
    }

    @Override
    public final void subscribe(ObservableEmitter<Object> emitter) throws IOException {
        switch (mode) {
            case 0:
                ExplodeCrystallCDView cdView = (ExplodeCrystallCDView) payload;
                BurstcrystalPgUpdateMsg updateMsg = cdView.updateMsg;
                // currentLv stays null when the view has no update message or the message has no
                // content, and it is passed to the crystal manager as null in that case.
                Integer currentLv = null;
                if (updateMsg != null) {
                    BurstcrystalModel content = updateMsg.getContent();
                    if (content != null) {
                        currentLv = content.getCurrentLv();
                    }
                }
                Resources resources = cdView.getResources();
                // The resource id chosen from the level is decoded here, and the resulting Bitmap
                // is the one emitted item.
                int icon = FestivalCrystalManager.INSTANCE.getCrystalTopBackgroundIcon(currentLv);
                emitter.onNext(
                        BitmapFactory.decodeResource(resources, icon));
                break;
            case 1:
                // 获取第二个参数为 Bitmap 对象
                Bitmap bitmap = (Bitmap) payload;
                Context applicationContext = AppContextHolder.context;
                // getExternalFilesDir gives an app-specific pictures directory and returns null
                // when shared storage is unavailable.
                File file = applicationContext.getExternalFilesDir(
                        Environment.DIRECTORY_PICTURES);
                String absolutePath;
                if (file != null) {
                    absolutePath = file.getAbsolutePath();
                } else {
                    absolutePath = null;
                }

                // The name embeds the current milliseconds, as torririx_<millis>.jpg. Two saves in
                // the same millisecond target the same file.
                File file2 = new File(
                        absolutePath +
                                File.separator +
                                "torririx_" +
                                System.currentTimeMillis() +
                                ".jpg");
                // Parent directories are created first because createNewFile throws IOException
                // when the parent does not exist.
                UiUtilsKt.createParentDirs(file2);
                if (!file2.exists()) file2.createNewFile();
                // With append set to false, any file already at this path is truncated, so a save
                // in the same millisecond overwrites the earlier file instead of appending to it.
                FileOutputStream outputStream = new FileOutputStream(file2,
                        false);
                // compress writes at quality 100. Flush runs only when compress reports success,
                // while close runs in both cases.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                        outputStream)) {
                    outputStream.flush();
                }
                outputStream.close();

                // The emitted ImageInfo carries the absolute path of the written file, not the
                // bitmap itself.
                ImageInfo info = new ImageInfo(file2.getAbsolutePath());
                emitter.onNext(info);
                return;
        }
    }
}
