/*
 * Draws a progress value as an image view. setProgress either applies the value at once or, when
 * finish animation is on and the target is 100, animates up to it. applyProgress does the drawing
 * work only on the main thread; from any other thread it posts a ProgressUpdater back to the view.
 * On the main thread it swaps in a fresh GradientDrawable and hides the view once the value
 * reaches 100.
 */
package club.dratenia.mgvoice.core.media.ui.imageviewer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import media.image.ProgressAnimatorListener;
import media.image.ProgressUpdater;

public class ProgressImageView extends AppCompatImageView {

    public static final int DEFAULT_PROGRESS = 0;
    public int progress = DEFAULT_PROGRESS;
    public boolean needFinishAnim = false;

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Field initializers have already run here, so needFinishAnim is false and the value 0
        // goes straight to applyProgress.
        setProgress(DEFAULT_PROGRESS);
    }

    /**
     * The argument matters only for the 100 check; any other value just replaces the drawable and
     * leaves visibility as it was.
     */
    public final void applyProgress(int progress) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            setImageDrawable(gradientDrawable);
            if (progress == 100) {
                setVisibility(GONE);
            }
        } else {
            // The view's post queues the updater on the UI thread, so callers on worker threads
            // never touch the view directly.
            post(new ProgressUpdater(this, progress));
        }
    }

    public void setNeedFinishAnim(boolean needFinishAnim) {
        this.needFinishAnim = needFinishAnim;
    }

    public void setProgress(int progress) {
        // Only a final value of 100 with finish animation enabled takes the animated path; every
        // other value is applied immediately.
        if (progress == 100 && needFinishAnim) {
            // Already at or past 100, so the value is applied with no animation and the stored
            // progress is left unchanged by the early return.
            if (this.progress >= progress) {
                applyProgress(progress);
                return;
            } else {
                // Animates from the stored value to 100 over 300 ms, for example from 40 to 100.
                // The listener gets both endpoints and does the updates, and this method returns
                // without storing 100.
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(this.progress, progress);
                ProgressAnimatorListener progressAnimatorListener = new ProgressAnimatorListener(this, this.progress, progress);
                valueAnimator.addUpdateListener(progressAnimatorListener);
                valueAnimator.setDuration(300);
                valueAnimator.start();
                return;
            }
        } else {
            applyProgress(progress);
        }
        // Only the direct branch reaches this line, so progress records the last value applied
        // without animation.
        this.progress = progress;
    }

}
