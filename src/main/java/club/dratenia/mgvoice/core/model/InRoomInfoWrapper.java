/*
 * Wraps the list of in-room entries found under the JSON key "objects"; the list is null when the
 * key is absent.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public final class InRoomInfoWrapper {
    @SerializedName(value = "objects")
    private List<InRoomInfo> list;

    public final List<InRoomInfo> getList() {
        return this.list;
    }

    public final void setList(List<InRoomInfo> list) {
        this.list = list;
    }
}
