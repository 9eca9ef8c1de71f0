/*
 * Builds storage paths for downloaded images under a "fresco-helper" folder. External app storage
 * is preferred when mounted and available, otherwise internal files storage. createImageFilePath
 * builds on getDownloadDirectory and creates the folders it needs.
 */
package app.image3;

import android.content.Context;
import android.os.Environment;

import text.StringBuilderHelper;

import java.io.File;
import java.util.UUID;

public final class ImageFiles {
    public static String getDownloadDirectory(Context context) {
        StringBuilder fileBuilder = new StringBuilder();
        File externalDir;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalFilesDir can return null even when media is mounted, so internal storage
            // is the fallback here as well.
            externalDir = context.getExternalFilesDir(null);
            if (externalDir == null) {
                externalDir = context.getFilesDir();
            }
        } else {
            externalDir = context.getFilesDir();
        }
        File file = new File(externalDir, "fresco-helper");
        if (!file.exists()) {
            // Only the base folder is created here; the Download/Images part is created later by
            // createImageFilePath.
            file.mkdirs();
        }
        // For a base of <dir>, this returns "<dir>/fresco-helper/Download/Images/", ending with a
        // slash.
        return fileBuilder.append(file.getAbsolutePath()).append("/Download/Images/").toString();
    }

    public static String createImageFilePath(Context context) {
        String dir = getDownloadDirectory(context);
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        // A random UUID name keeps each saved image from overwriting an earlier one.
        String fileName = UUID.randomUUID().toString() + ".jpg";
        return StringBuilderHelper.appendAndBuild(new StringBuilder().append(file), File.separator, fileName);
    }
}
