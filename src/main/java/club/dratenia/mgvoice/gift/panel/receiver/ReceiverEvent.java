/*
 * Open, Close and Refresh are field-less event subtypes of one abstract base.
 */
package club.dratenia.mgvoice.gift.panel.receiver;

public abstract class ReceiverEvent {
    public static final class Open extends ReceiverEvent {
    }

    public static final class Close extends ReceiverEvent {
    }

    public static final class Refresh extends ReceiverEvent {
    }
}
