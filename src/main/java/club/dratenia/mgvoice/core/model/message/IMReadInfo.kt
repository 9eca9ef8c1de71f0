package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep
import o0.i.c.s.b

@Keep
data class IMReadInfo(
        @b("read_client_id")
        var readClientId: String? = null,
        @b("read_ts")
        var readTs: Long? = null
) : IMData(104) {
    override fun toString() = "IMReadInfo(readClientId=$readClientId, readTs=$readTs)"
}
