package app.gift;

/** Told which gift the user picked from a gift list. */
public interface GiftSelectListener {
    /** Receives the picked gift (a GiftResBean from the wish gift list). */
    void onGiftSelected(Object gift);
}
