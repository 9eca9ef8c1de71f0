/*
 * Holds the state of a room-versus-room PK round as Gson reads it and as it travels through
 * Android Parcels. The per-room coin tallies in process feed getLeadRoomId, and update merges a
 * newer snapshot into this instance, keeping the rooms list when the newer one has none.
 * writeToParcel and createFromParcel must handle the fields in the same order and encoding. Each
 * nullable number is a 0/1 presence flag followed by its value, and each list is a flag, a size
 * and then the elements.
 */
package club.dratenia.mgvoice.m_room.room.minigame.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.model.FullRoomBean

@Keep
data class RoomPKContent(
    @SerializedName("pk_start_ts")
    var pkStartTime: Long? = 0L,
    @SerializedName("pk_end_ts")
    var pkEndTime: Long? = 0L,
    @SerializedName("now_ts")
    var now: Long? = 0L,
    @SerializedName("rooms")
    var rooms: ArrayList<FullRoomBean>? = null,
    @SerializedName("process")
    var process: ArrayList<RoomPKProcess>? = null,
    @SerializedName("award_coin_rate")
    var awardRate: Int? = 0,
    @SerializedName("all_bet")
    var allBet: Int? = 0,
    @SerializedName("award_coin")
    var awardCoin: Int? = 0,
    @SerializedName("custom_bet")
    var customBet: String? = "",
    @SerializedName("bet")
    var bet: Int? = 0
) : Parcelable {
    // Id of the room whose process has the highest coin total
    fun getLeadRoomId(): String? {
        // With no process list there is no leader, so null is returned at once.
        process?:let {
            return null
        }

        // Starts at 0 and the test below is strict, so a room needs a total above zero to lead,
        // and on a tie the earlier entry wins; if every total is 0 or unparsable the result is
        // null.
        var maxPkCoin = 0
        var resId: String? = null
        process?.forEach {
            // cost_total arrives as a string: "12.9" parses to 12.9 and truncates to 12, while
            // null or text such as "abc" counts as 0.
            val pkCoin = it.pkCoin?.toDoubleOrNull()?.toInt() ?: 0
            if (pkCoin > maxPkCoin) {
                resId = it.roomId
                maxPkCoin = pkCoin
            }
        }
        return resId
    }

    /**
     * Merges a newer snapshot; a null argument leaves this object unchanged, and allBet,
     * awardCoin, customBet and bet are never touched here.
     */
    fun  update(other: RoomPKContent?) {
        other?.let {
            now = other.now
            // Replaced unconditionally, so a snapshot with a null process clears the tallies and
            // getLeadRoomId then returns null.
            process = other.process

            // Keeps the current rooms when the incoming list is null or empty.
            if ((other.rooms?.size ?: 0) > 0)  {
                rooms = other.rooms
            }
            pkStartTime = other.pkStartTime
            pkEndTime = other.pkEndTime
            awardRate = other.awardRate
        }
    }

    /**
     * The field order here is the wire format read back by createFromParcel; adding, removing or
     * reordering a field needs the same change on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value writes only flag 0; a value such as 1000 writes flag 1 and then the long
        // 1000.
        pkStartTime.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        pkEndTime.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        now.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        rooms.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach {
                    // writeParcelable also records each element's class name, which readParcelable
                    // uses on the read side together with the class loader.
                    parcel.writeParcelable(it, flags)
                }
            }
        }
        process.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // Elements are written inline through their own writeToParcel without a class
                // header, so the reader must call RoomPKProcess.CREATOR directly rather than
                // readParcelable.
                it.forEach { process ->
                    process.writeToParcel(parcel, flags)
                }
            }
        }
        awardRate.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        allBet.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        awardCoin.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // customBet uses writeString, which encodes null itself, so it has no separate presence
        // flag.
        parcel.writeString(customBet)
        bet.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds the static creator field it requires when
     * unparceling.
     */
    companion object CREATOR : Parcelable.Creator<RoomPKContent> {
        /**
         * Needed for the cast of the list built with nullable elements to the declared non-null
         * element type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RoomPKContent {
            // Arguments are read in exactly the order writeToParcel wrote them, one parcel.run
            // block per field.
            return RoomPKContent(
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        readLong()
                    }
                },
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        readLong()
                    }
                },
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        readLong()
                    }
                },
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        ArrayList<FullRoomBean?>().run {
                            // The count written before the elements sets how many are read; a
                            // count of zero or less reads none.
                            repeat(parcel.readInt()) {
                                add(parcel.readParcelable(RoomPKContent::class.java.classLoader))
                            }
                            this
                        } as ArrayList<FullRoomBean>
                    }
                },
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        ArrayList<RoomPKProcess>().run {
                            repeat(parcel.readInt()) {
                                add(RoomPKProcess.CREATOR.createFromParcel(parcel))
                            }
                            this
                        }
                    }
                },
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    }
                },
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    }
                },
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    }
                },
                parcel.readString(),
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    }
                }
            )
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<RoomPKContent?> {
            return arrayOfNulls(size)
        }
    }
}
