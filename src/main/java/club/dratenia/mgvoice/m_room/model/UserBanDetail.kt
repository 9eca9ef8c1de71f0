/*
 * Gson-mapped punishment details for a user, including the reason, description and device data.
 */
package club.dratenia.mgvoice.m_room.model

import com.google.gson.annotations.SerializedName

data class UserBanDetail(
    @SerializedName("punish_types")
    var punishTypes: Int? = Int.MIN_VALUE,
    @SerializedName("reason")
    var reason: Int?,
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("device_type")
    var deviceType: Int?,
    @SerializedName("device")
    var device: String?
) {
    /**
     * 是否是设备封禁
     */
    fun isDeviceBan(): Boolean {
        // Only the value 1 counts as a device ban. A null or any other value returns false.
        return deviceType != null && deviceType == 1
    }
}
