/*
 * Exposes a ProgressController through ProgressControl, reading progress from it and writing
 * changes back with clamping and listener notification.
 */
package app.media;

import app.math.MathUtils;

import app.progress.ProgressControl;
import app.progress.ProgressListener;

public final class ProgressAdapter implements ProgressControl {
  public final int max;
  public final ProgressController owner;

  public ProgressAdapter(ProgressController owner) {
    this.owner = owner;
    // Captured once, so getMax keeps the construction-time value while setProgress clamps against
    // the controller's current max.
    this.max = owner.max;
  }

  @Override
  public final int getMax() {
    return this.max;
  }

  @Override
  public final int getProgress() {
    return this.owner.progress;
  }

  @Override
  public final void setProgress(int progress) {
    ProgressListener listener;
    ProgressController controller = this.owner;
    // Compared before clamping; the listener receives the stored, clamped value, and a null
    // listener skips notification.
    if (progress != controller.progress) {
      controller.progress = MathUtils.clamp(progress, 1, controller.max);
      listener = controller.getListener();
      if (listener != null) {
        listener.onProgressChanged(controller.progress);
      }
    }
  }
}
