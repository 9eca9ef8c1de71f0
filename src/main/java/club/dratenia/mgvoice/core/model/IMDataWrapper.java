/*
 * Wraps a payload of any type read from the JSON key "objects"; imdata is null until it is set or
 * read.
 */
package club.dratenia.mgvoice.core.model;

import com.google.gson.annotations.SerializedName;

public final class IMDataWrapper<T> {
    @SerializedName(value = "objects")
    private T imdata;

    public final T getImdata() {
        return this.imdata;
    }

    public final void setImdata(T imdata) {
        this.imdata = imdata;
    }
}
