/*
 * Parcelable reply for a single approval, with an integer status that defaults to 0 and an
 * optional record.
 */
package club.dratenia.mgvoice.family.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
class ApproveSingleResponse(var status: Int = 0, var record: FamilyOperateRecord? = null) :
    Parcelable
