/*
 * Frames are loaded lazily by current(), which every draw and size query goes through, so only
 * frames that are reached are read, each getting the alpha and colour filter set so far. start
 * shows frame 0 and schedules run, which steps frame and loop and reschedules itself until the
 * last run ends; stop cancels the pending step. Scheduling goes through the drawable's callback,
 * so frames advance only while a host has set one.
 */
package state.listener;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import v3.FrameSpec;

/**
 * Plays a FrameSpec: each frame's drawable for frameDuration ms, loopCount runs. The listener hears
 * start (onAttached), a stop before the end (onDetached) and the end of the last run (onChanged).
 */
public final class StateAnimationDrawable extends Drawable implements Animatable, Runnable {
    public final FrameSpec spec;
    public StateListener listener;
    private final Drawable[] frames;
    private int frame;
    private int loop;
    private boolean running;
    /**
     * -1 means no alpha has been set, so loaded frames keep their own alpha.
     */
    private int alpha = -1;
    private ColorFilter colorFilter;

    public StateAnimationDrawable(FrameSpec spec) {
        this.spec = spec;
        this.frames = new Drawable[spec.getIds().size()];
    }

    private Drawable current() {
        if (frames.length == 0) {
            return null;
        }
        // A frame is read from resources the first time it is needed and then kept. setAlpha and
        // setColorFilter reach only frames already loaded; the others pick up the stored values
        // here when they load.
        if (frames[frame] == null) {
            frames[frame] = spec.getResources().getDrawable(spec.getIds().get(frame));
            if (frames[frame] != null && alpha >= 0) {
                frames[frame].setAlpha(alpha);
            }
            if (frames[frame] != null && colorFilter != null) {
                frames[frame].setColorFilter(colorFilter);
            }
        }
        return frames[frame];
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable drawable = current();
        if (drawable != null) {
            drawable.setBounds(getBounds());
            drawable.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        Drawable drawable = current();
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        Drawable drawable = current();
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    @Override
    public void start() {
        // Calling start while running does not restart the animation. A spec with no ids never
        // runs, and current() then returns null, so nothing is drawn.
        if (running || frames.length == 0) {
            return;
        }
        running = true;
        frame = 0;
        loop = 0;
        invalidateSelf();
        if (listener != null) {
            listener.onAttached(this);
        }
        scheduleSelf(this, SystemClock.uptimeMillis() + spec.getFrameDuration());
    }

    /** The next frame; after the last frame of the last run the animation ends on that frame. */
    @Override
    public void run() {
        // With 3 frames and loopCount 2, the frames shown are 0,1,2,0,1,2: start shows the first,
        // and the sixth call of run ends the animation with frame 2 still drawn. A loopCount of 0
        // or 1 plays one run.
        if (frame + 1 < frames.length) {
            frame++;
        } else if (loop + 1 < spec.getLoopCount()) {
            loop++;
            frame = 0;
        } else {
            // An end reached here calls onChanged but not onDetached, since stop returns early
            // once running is false.
            running = false;
            if (listener != null) {
                listener.onChanged(this);
            }
            return;
        }
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + spec.getFrameDuration());
    }

    @Override
    public void stop() {
        if (!running) {
            return;
        }
        running = false;
        // Removes the pending run, so no frame steps after onDetached.
        unscheduleSelf(this);
        if (listener != null) {
            listener.onDetached(this);
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        for (Drawable drawable : frames) {
            if (drawable != null) {
                drawable.setAlpha(alpha);
            }
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        for (Drawable drawable : frames) {
            if (drawable != null) {
                drawable.setColorFilter(colorFilter);
            }
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
