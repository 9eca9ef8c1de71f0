/*
 * Supplies a new particle when the confetti manager's recycle pool is empty.
 */
package confetti;

import app.sprite.ParticlePool;

public interface ParticlePoolFactory {
    ParticlePool createPool();

}
