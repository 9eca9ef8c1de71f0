/*
 * Drives a confetti burst on a full-screen ConfettiView that the constructor creates and shares
 * its active particle list with. start() cancels any running animator, moves every active sprite
 * back into the recycle pool, mounts the view in the container, clears the view's b flag and
 * starts an endless ValueAnimator whose ConfettiUpdateListener spawns and advances sprites on each
 * frame. spawnParticles reuses pooled FlingSprite objects, resets them, then randomizes their
 * start position, velocity and rotation speed. stop() cancels the animator and, once per b flag
 * cycle, sets b and requests a layout on the view's parent; ConfettiDetachListener calls stop when
 * the view leaves the window.
 */
package confetti;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewParent;

import app.sprite.FlingSprite;

import club.dratenia.mgvoice.R;

import com.github.jinatonic.confetti.ConfettiView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Random;

/**
 * Animates a confetti emitter on a {@link ConfettiView}.
 */
public final class ConfettiManager {

    public final Random random;
    public final ParticlePoolFactory poolFactory;
    public final EmitterConfig config;
    public final ViewGroup container;
    public final ConfettiView confettiView;
    /**
     * Recycled sprites: spawnParticles polls from the head, while start and the update listener
     * append retired sprites at the tail.
     */
    public final LinkedList pool;
    /**
     * Active sprites; the same list object is handed to the view as its field a, so adds and
     * removes here are what the view sees.
     */
    public final ArrayList particles;

    // Emission configuration
    public float originX;
    public float originY;
    public float spreadX;
    public float spreadY;
    /**
     * The update listener spawns (int)(nextFloat * emitRate * deltaMillis) sprites per frame, so 0
     * means nothing is ever spawned.
     */
    public float emitRate;
    /**
     * After a spawn, lastPlayTime moves forward by emitScale times the number spawned, not to the
     * current frame time.
     */
    public float emitScale;

    // Physics configuration
    public float rotationMin;
    /**
     * Together with rotationMin this gives each sprite a rotation speed uniform between the two
     * values.
     */
    public float rotationMax;

    /**
     * Copied into every spawned sprite.
     */
    public final long lifetime;
    /**
     * Snapshot of the container size at construction; before the container is laid out its width
     * and height are 0.
     */
    public final Rect bounds;
    public ValueAnimator animator;
    public long lastPlayTime;
    /**
     * Sprites are only spawned while play time is below this value, and the animation stops once
     * it is reached with no active sprites left.
     */
    public long endTime;

    public ConfettiManager(
            Context context,
            final ParticlePoolFactory poolFactory,
            final EmitterConfig config,
            final ViewGroup container) {

        ConfettiView confettiView = new ConfettiView(context, null);

        final ViewGroup.LayoutParams params
                = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        confettiView.setLayoutParams(params);
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        confettiView.setElevation(context.getResources().getDimensionPixelOffset(R.dimen.confetti_default_elevation));

        random = new Random();
        pool = new LinkedList();
        particles = new ArrayList<>(300);
        this.poolFactory = poolFactory;
        this.config = config;
        this.container = container;
        this.confettiView = confettiView;
        // Sharing rather than copying lets the view draw the list that spawnParticles and the
        // update listener mutate.
        this.confettiView.a = this.particles;


        this.confettiView.addOnAttachStateChangeListener(new ConfettiDetachListener(this));

        lifetime = -1;

        bounds = new Rect(0, 0, container.getWidth(), container.getHeight());
    }

    /**
     * Uniform in [center - range, center + range); e.g. center 10, range 4, nextFloat 0.25 gives
     * 10 + (0.5 - 1) * 4 = 8. A range of 0 always returns center but still uses one random draw.
     */
    public static float randomInRange(float center, float range, Random random) {
        return center + (random.nextFloat() * 2f - 1) * range;
    }

    /** Spawns new particles with the delta time for particle positions updates */
    public final void spawnParticles(int num, long currentMillis) {
        for (int i = 0; i < num; i++) {
            // poll returns null when the pool is empty, which falls through to the factory.
            FlingSprite particle = (FlingSprite) pool.poll();
            if (particle == null) {
                particle = this.poolFactory.createPool();
            }

            // Clear the state left over from a previous use
            particle.startY = 0f;
            particle.startX = 0f;
            particle.velocityY = 0f;
            particle.velocityX = 0f;
            particle.accelY = 0f;
            particle.accelX = 0f;
            particle.bounceTimeY = null;
            particle.bounceTimeX = null;
            particle.startRotation = 0f;
            particle.velocityRotation = 0f;
            particle.accelRotation = 0f;
            particle.bounceTimeRotation = null;
            particle.lifetime = 0L;
            particle.duration = 0f;
            particle.positionY = 0f;
            particle.positionX = 0f;
            particle.rotation = 0f;
            particle.alpha = 255;
            particle.started = false;
            particle.finished = false;

            // Set the start time of the sprite so it only animates after this time
            particle.startTime = currentMillis;

            // startX is uniform in [0, maxX) and startY in [minY, maxY); e.g. minY 100, maxY 300,
            // nextFloat 0.5 gives startY 200.
            particle.startX = config.maxX * random.nextFloat();
            particle.startY = (config.maxY - config.minY) * random.nextFloat() + config.minY;

            // Physics configuration
            particle.velocityX = randomInRange(originX, spreadX, random);
            particle.velocityY = randomInRange(originY, spreadY, random);
            // A range of 0 makes these values exactly 0.
            particle.accelX = randomInRange(0, 0, random);
            particle.accelY = randomInRange(0, 0, random);
            particle.startRotation = randomInRange(0, 0, random);
            // Center is the midpoint and range the half-width, so rotationMin 90 and rotationMax
            // 270 give a speed in [90, 270).
            particle.velocityRotation = randomInRange((rotationMin + rotationMax) / 2f, (rotationMax - rotationMin) / 2f, random);
            particle.accelRotation = randomInRange(0, 0, random);

            particle.lifetime = lifetime;

            // Runs before the sprite becomes visible to the view through the shared list.
            particle.update(bounds);
            particles.add(particle);
        }
    }

    public final void start() {
        // Stop existing animations and return any active confetti to the pool
        if (animator != null) {
            animator.cancel();
        }

        // Reset values
        lastPlayTime = 0;

        // Transfer all active sprites to the pool
        for (final Iterator<FlingSprite> iterator = particles.iterator(); iterator.hasNext(); ) {
            final FlingSprite sprite = iterator.next();
            pool.add(sprite);
            iterator.remove();
        }

        // Make sure the confetti view is mounted
        final ConfettiView currView = confettiView;
        final ViewParent currParent = currView.getParent();
        final ViewGroup container = this.container;
        if (currParent != null) {
            // Re-parenting only when the parent differs avoids adding a view that already has a
            // parent, which ViewGroup.addView rejects with an exception.
            if (currParent != container) {
                ((ViewGroup) currParent).removeView(currView);
                container.addView(currView);
            }
        } else {
            container.addView(currView);
        }

        // Clear the flag that stop() sets on the view
        currView.b = false;

        spawnParticles(0, 0);

        // Create and start an animator that never ends.  This will manage the confetti animation
        // for us, calling our confetti view invalidate after initialization.
        animator = ValueAnimator.ofInt(0).setDuration(Long.MAX_VALUE);
        // Each tick runs ConfettiUpdateListener, which spawns, moves and retires sprites and then
        // invalidates or stops.
        animator.addUpdateListener(new ConfettiUpdateListener(this));
        animator.start();
    }

    public final void stop() {
        if (animator != null) {
            animator.cancel();
        }

        // Notify the confetti view when we are done emitting
        final ConfettiView currView = confettiView;
        // The b flag makes the layout request happen once until start clears it again.
        if (!currView.b) {
            currView.b = true;
            currView.getParent().requestLayout();
        }
    }

}
