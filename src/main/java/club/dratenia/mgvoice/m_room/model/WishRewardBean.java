/*
 * Holds one pay-back option: an int id, a nullable content text and a local_is_check flag, each
 * with a plain getter and setter. WishConfigBean carries a list of these.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class WishRewardBean {

    private String content;
    private int id;
    private boolean local_is_check;

    /**
     * Stores the values as given; content may be null.
     */
    public WishRewardBean(int id, String content, boolean localIsCheck) {
        this.id = id;
        this.content = content;
        this.local_is_check = localIsCheck;
    }

    // Default-argument constructor: the mask bits select which arguments fall back to defaults
    public WishRewardBean(int id, String content, boolean localIsCheck, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? null : content, (mask & 4) != 0 ? false : localIsCheck);
    }

    public WishRewardBean() {
        // Mask 7 sets all three bits, so this form gives id 0, null content and false.
        this(0, null, false, 7, null);
    }

    public final String getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean getLocal_is_check() {
        return this.local_is_check;
    }

    public final void setContent(String content) {
        this.content = content;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLocal_is_check(boolean localIsCheck) {
        this.local_is_check = localIsCheck;
    }
}
