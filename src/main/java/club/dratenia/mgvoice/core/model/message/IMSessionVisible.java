/*
 * Groups three int constants with the distinct values 0, 1 and 2, named UNDEFINE, PRE_VERSION and
 * VISIBLE. The Companion has no members and exists only as a singleton holder.
 */
package club.dratenia.mgvoice.core.model.message;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IMSessionVisible {

    public static final int PRE_VERSION = 1;
    public static final int UNDEFINE = 0;
    public static final int VISIBLE = 2;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
