/*
 * A state type with two values; each subclass exposes one shared instance, so states can be
 * compared by reference.
 */
package club.dratenia.mgvoice.store.solrator.vm;

public abstract class BeautyIdState {

    public static final class BeautyIdStateDefault extends BeautyIdState {
        public static final BeautyIdStateDefault instance = new BeautyIdStateDefault();
    }

    public static final class BeautyIdStateAlternate extends BeautyIdState {
        public static final BeautyIdStateAlternate instance = new BeautyIdStateAlternate();
    }

}
