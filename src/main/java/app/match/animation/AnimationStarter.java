package app.match.animation;

public interface AnimationStarter {
   /**
    * Called by the heartbeat view each time one beat of its animation ends.
    */
   void play();
}
