package club.dratenia.mgvoice.core.model.message;

// for the really unknown type of message
public class IMDataUnknown extends IMData {

    public final String origin;

    public IMDataUnknown(final String origin) {
        // Inherits the no-argument data type, Integer.MAX_VALUE, and both flags set to 1.
        super();
        this.origin = origin;
    }

    public final String getOrigin() {
        return origin;
    }
}
