package confetti;

import android.animation.ValueAnimator;

import app.sprite.FlingSprite;

import java.util.ArrayList;
import java.util.Iterator;

/** Called on each update */
public final class ConfettiUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ConfettiManager manager;

    public ConfettiUpdateListener(ConfettiManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        long millis = animation.getCurrentPlayTime();
        long deltaMills;

        // Get the active confetti and generate more confetti if needed
        final ArrayList<FlingSprite> particles = manager.particles;
        // Particles spawn only before endTime. After it, existing particles keep animating until
        // they finish.
        if (millis < manager.endTime) {
            // Initialize the last time here if necessary
            if (manager.lastPlayTime == 0) {
                // The first frame only records the time. Nothing spawns until a later frame gives
                // a positive delta.
                manager.lastPlayTime = millis;
            } else {
                // lastPlayTime moves only when particles spawn, so this delta keeps growing across
                // frames that spawn nothing.
                deltaMills = (millis - manager.lastPlayTime);

                // Generate new jitters
                int jitters = (int) (manager.random.nextFloat() * manager.emitRate * deltaMills);

                // Update the last time
                if (jitters > 0) {
                    // Advances by the time the spawned count covers, not to millis. For example,
                    // emitScale 10 and jitters 3 move it 30 ms.
                    manager.lastPlayTime += manager.emitScale * jitters;

                    // Spawn particles and update them
                    manager.spawnParticles(jitters, millis);
                }
            }

        }

        for (final Iterator<FlingSprite> iterator = particles.iterator(); iterator.hasNext(); ) {
            final FlingSprite particle = iterator.next();
            final float[] tempArr = particle.motionBuffer;

            long startTs = particle.startTime;
            long ts = millis;

            // -1 marks a sprite that has not yet seen a frame.
            if (startTs == -1) {
                // This is the first update after it's activated, so set the start time
                particle.startTime = startTs = ts;
            }

            final long updatedTime = ts - startTs;
            // A startTime later than the current play time leaves the sprite unstarted and skips
            // it this frame.
            particle.started = (updatedTime >= 0);

            // Only animate the sprite if it's started and is not marked as finished
            if (particle.started && !particle.finished) {
                long timeMills = updatedTime;

                // Each computation leaves the position in [0] and the velocity in [1]
                FlingSprite.computePosition(tempArr, timeMills, particle.startX, particle.velocityX, particle.accelX, particle.bounceTimeX);
                particle.positionX = tempArr[0];
                float currentVelocityX = tempArr[1];

                // tempArr is reused, so the X results must be read out before this call overwrites
                // them.
                FlingSprite.computePosition(tempArr, timeMills, particle.startY, particle.velocityY, particle.accelY, particle.bounceTimeY);
                particle.positionY = tempArr[0];
                float currentVelocityY = tempArr[1];

                FlingSprite.computePosition(tempArr, timeMills, particle.startRotation, particle.velocityRotation, particle.accelRotation, particle.bounceTimeRotation);
                particle.rotation = tempArr[0];
                float currentVelocityRotation = tempArr[1];

                particle.alpha = 255;

                // Persistent particles never finish here. Others finish once elapsed time reaches
                // duration.
                particle.finished = (particle.persistent || timeMills < particle.duration)
                        ? false : true;

                Math.min(1, timeMills / particle.duration);
            }

            // If the particle is finished, then remove it from the zombie bin and add it back to
            // the pool.
            if (particle.finished) {
                // Removing through the iterator lets the list shrink mid-loop without a
                // ConcurrentModificationException.
                iterator.remove();
                manager.pool.add(particle);
            }
        }

        // If we reach the end of the lifespan and there are no more particles, cancel the animator
        // to stop animating.
        final boolean confettiEmpty = particles.size() == 0;
        // Stop only when emission time is over and no particle remains. Otherwise, redraw this
        // frame.
        if (confettiEmpty && millis >= manager.endTime) {
            manager.stop();
        } else {
            manager.confettiView.invalidate();
        }
    }
}
