/*
 * Holds the list of supporters of a wish, set through the constructor or setObjects; no
 * no-argument constructor is declared.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class WishSupportBean {
    private List<WishSupportUser> objects;

    public final List<WishSupportUser> getObjects() {
        return this.objects;
    }

    public WishSupportBean(List<WishSupportUser> list) {
        this.objects = list;
    }

    public final void setObjects(List<WishSupportUser> list) {
        this.objects = list;
    }
}
