/*
 * Receives the decoded bitmap of a load, or notice that it was cancelled.
 */
package app.imageload;

import android.graphics.Bitmap;

public interface BitmapCallback {
  void onSuccess(Bitmap bitmap);

  void onCancel();
}
