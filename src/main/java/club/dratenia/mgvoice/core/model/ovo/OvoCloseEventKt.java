/*
 * Holds int close-code constants: the small values 1 and 2, and Integer.MAX_VALUE for the invite
 * case.
 */
package club.dratenia.mgvoice.core.model.ovo;

public final class OvoCloseEventKt {

    public static final int CLOSE_CODE_CALLED_WHEN_INVITE = Integer.MAX_VALUE;
    public static final int CLOSE_CODE_CALLER_HANG_UP = 1;
    public static final int CLOSE_CODE_RECEIVER_HANG_UP = 2;
}
