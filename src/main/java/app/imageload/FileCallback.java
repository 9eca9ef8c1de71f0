/*
 * Base for callbacks that receive a saved file path: dir names the target directory, and ensureDir
 * returns true when it exists or mkdirs creates it. It returns false for an empty dir or on any
 * exception.
 */
package app.imageload;

import android.text.TextUtils;

import java.io.File;
import java.util.UUID;

public abstract class FileCallback implements LoadCallback {
  public String dir;

  public static String randomFileName() {
    UUID uuid = UUID.randomUUID();
    return uuid.toString() + ".jpg";
  }

  /**
   * Final and empty, so subclasses never see failures reported through this interface.
   */
  @Override
  public final void onFailure(Throwable cause) {}

  public final Boolean ensureDir() {
    String dir = this.dir;
    if (TextUtils.isEmpty(dir)) return Boolean.FALSE;
    try {
      File file = new File(dir);
      return file.exists() || file.mkdirs();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return Boolean.FALSE;
  }
}
