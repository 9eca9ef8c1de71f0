/*
 * Keep-annotated holder that pairs a list of bind entries with extra data, both set through the
 * constructor or setters and returned as the stored references.
 */
package club.dratenia.mgvoice.m_login.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public final class BindInfoBean {
    private List<BindInfo> objects;
    private BindInfoExtra extra;

    /**
     * Takes extra first, then the list.
     */
    public BindInfoBean(BindInfoExtra extra, List<BindInfo> objects) {
        this.extra = extra;
        this.objects = objects;
    }

    public final List<BindInfo> getObjects() {
        return this.objects;
    }

    public final void setObjects(List<BindInfo> objects) {
        this.objects = objects;
    }

    public final BindInfoExtra getExtra() {
        return this.extra;
    }

    public final void setExtra(BindInfoExtra extra) {
        this.extra = extra;
    }
}
