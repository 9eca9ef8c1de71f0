package app.support;

/**
 * Mode carries no data or behaviour. Each of its six final subclasses exposes a shared INSTANCE,
 * so a value tells a state only by its class.
 */
public abstract class Mode {

    public static final class Muted extends Mode {
        public static final Muted INSTANCE = new Muted();
    }

    public static final class Idle extends Mode {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Speaking extends Mode {
        public static final Speaking INSTANCE = new Speaking();
    }

    public static final class Closed extends Mode {
        public static final Closed INSTANCE = new Closed();
    }

    public static final class Hidden extends Mode {
        public static final Hidden INSTANCE = new Hidden();
    }

    public static final class Locked extends Mode {
        public static final Locked INSTANCE = new Locked();
    }
}
