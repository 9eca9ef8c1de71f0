/*
 * Wraps a single list of WishSupportUser entries that may be null, set through the constructor or
 * replaced with setObjects.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class WishSupportBean {

    private List<WishSupportUser> objects;

    public WishSupportBean(List<WishSupportUser> objects) {
        this.objects = objects;
    }

    public final List<WishSupportUser> getObjects() {
        return this.objects;
    }

    public final void setObjects(List<WishSupportUser> objects) {
        this.objects = objects;
    }
}
