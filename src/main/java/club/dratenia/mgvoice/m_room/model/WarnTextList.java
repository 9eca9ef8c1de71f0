/*
 * Wraps the list of WarnText entries that Gson reads from the JSON key objects; the constructor
 * and setter keep the reference they are given without copying.
 */
package club.dratenia.mgvoice.m_room.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WarnTextList {
    @SerializedName("objects")
    private List<WarnText> list;

    public final List<WarnText> getList() {
        return this.list;
    }

    public final void setList(List<WarnText> list) {
        this.list = list;
    }

    public WarnTextList(List<WarnText> list) {
        this.list = list;
    }
}
