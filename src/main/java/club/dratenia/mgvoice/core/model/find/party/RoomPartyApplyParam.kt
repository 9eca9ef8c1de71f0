/*
 * Collects the fields of a party application form under Gson keys and checks them in two stages.
 * isFirstStepEmpty and isFirstStepValid look at the first step's fields, and isAllValid also
 * requires type and cover. startTimeString turns the stored startTime, in seconds, into local
 * date-time text.
 */
package club.dratenia.mgvoice.core.model.find.party

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Description: 申请主题的参数
 */
class RoomPartyApplyParam {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("duration")
    var duration: Int? = null

    @SerializedName("start_time")
    var startTime: Int? = null

    @SerializedName("introduction")
    var intro: String? = null

    @SerializedName("skip_contact")
    var skip_contact: Boolean? = null

    @SerializedName("cover")
    var cover: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("tel")
    var tel: String? = null

    @SerializedName("nationcode")
    var nationCode: String? = null

    /**
     * Returns true only when title and intro are both null or empty and startTime is unset.
     * Duration, tel and the other fields are ignored here.
     */
    fun isFirstStepEmpty(): Boolean {
        if (!title.isNullOrEmpty()) {
            return false
        }

        if (!intro.isNullOrEmpty()) {
            return false
        }

        if (startTime != null) {
            return false
        }

        return true
    }

    fun isFirstStepValid(): Boolean {
        if (title.isNullOrEmpty()) {
            return false
        }

        if (intro.isNullOrEmpty()) {
            return false
        }

        if (startTime == null) {
            return false
        }

        if (duration == null) {
            return false
        }

        // A phone number is required unless skip_contact is exactly true, so a null value counts
        // as not skipping.
        if (skip_contact != true) {
            if (tel.isNullOrEmpty()) {
                return false
            }
        }

        return true
    }

    fun isAllValid(): Boolean {
        if (!isFirstStepValid()) {
            return false
        }

        // Both checks test only for null, so an empty type or cover string still passes.
        if (type == null) {
            return false
        }

        if (cover == null) {
            return false
        }

        return true
    }


    fun startTimeString(): String? {
        if (startTime != null) {
            return startTimeString(startTime!!.toLong())
        }
        return null
    }

    fun startTimeString(timestamp: Long): String? {
        // The argument is in seconds, and multiplying by 1000 gives the milliseconds that Calendar
        // expects; for example, 90 becomes 90000.
        var time = timestamp * 1000
        try {
            val cal = Calendar.getInstance()
            cal.timeInMillis = time
            // With no locale argument, the pattern uses the device's default locale, and the
            // Calendar instance uses the default time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            return sdf.format(cal.time)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
