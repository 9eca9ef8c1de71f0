/*
 * Holds a list of seat diamond entries read from the key "mike_diamond".
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Keep
public final class RoomMicDiamondResponse {

    @SerializedName("mike_diamond")
    private ArrayList<RoomMicDiamondInfo> diamonds;

    /**
     * Returns the stored list itself, which is null when the key was absent.
     */
    public final ArrayList<RoomMicDiamondInfo> getDiamonds() {
        return this.diamonds;
    }

    public final void setDiamonds(ArrayList<RoomMicDiamondInfo> diamonds) {
        this.diamonds = diamonds;
    }
}
