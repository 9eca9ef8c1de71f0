/*
 * Mutable holder for one wish entry that is being created: a long id, an int type and an int
 * count, each with a plain getter and setter. It is the element type of the list that
 * CreateWishRequest carries.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class CreateWishItem {

    private long id;
    private int type;
    private int count;

    /**
     * All three values are stored as passed, with no range check, so a zero or negative count is
     * kept unchanged.
     */
    public CreateWishItem(long id, int type, int count) {
        this.id = id;
        this.type = type;
        this.count = count;
    }

    // Default-argument constructor: bit 2 of the mask makes type fall back to 0
    public CreateWishItem(long id, int type, int count, int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? 0 : type, count);
    }

    public final int getCount() {
        return this.count;
    }

    public final long getId() {
        return this.id;
    }

    public final int getType() {
        return this.type;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setType(int type) {
        this.type = type;
    }
}
