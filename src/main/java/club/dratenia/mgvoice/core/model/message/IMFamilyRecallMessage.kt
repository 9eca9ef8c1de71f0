/*
 * Business message of type 1009 that wraps a nullable FamilyRecallMessageBean.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep

@Keep
data class IMFamilyRecallMessage(
    val data: FamilyRecallMessageBean?
    ) : IMBaseBizMessage(
    1009
    )
