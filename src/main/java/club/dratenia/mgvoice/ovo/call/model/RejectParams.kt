package club.dratenia.mgvoice.ovo.call.model

import androidx.annotation.Keep
import json.JsonName

@Keep
data class RejectParams (@JsonName(value = "uniq_id") val uniqueI: String)
