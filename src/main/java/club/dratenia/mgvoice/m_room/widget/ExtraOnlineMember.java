/*
 * Keep-annotated holder for one nullable Integer total, read and written through a plain getter
 * and setter.
 */
package club.dratenia.mgvoice.m_room.widget;

import androidx.annotation.Keep;

@Keep
public final class ExtraOnlineMember {
    private Integer total;

    public final Integer getTotal() {
        return total;
    }

    public final void setTotal(Integer num) {
        total = num;
    }
}
