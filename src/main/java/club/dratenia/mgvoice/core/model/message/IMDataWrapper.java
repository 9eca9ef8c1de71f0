/*
 * Generic holder for one payload of any type, read from the JSON key objects.
 */
package club.dratenia.mgvoice.core.model.message;

import com.google.gson.annotations.SerializedName;

public final class IMDataWrapper<T> {
    @SerializedName("objects")
    public T imdata;

    public final T getImdata() {
        return imdata;
    }

    public final void setImdata(T imdata) {
        this.imdata = imdata;
    }
}
