/*
 * Parcelable wrapper for a single code string, which defaults to empty.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class BAISHUNAuthCodeBean(
        var code: String = ""
) : Parcelable
