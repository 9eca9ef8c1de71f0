package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.model.FullPartyBean
import o0.i.c.s.b

@Keep
data class IMPartyInfo(
        @b("party")
        var party: FullPartyBean?,
        @b("content")
        var content: String?,
        @b("deeplink")
        var deeplink: String?
) : IMData(205) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("IMPartyInfo(party=")
        sb.append(this.party)
        sb.append(", content=")
        sb.append(this.content)
        sb.append(", deeplink=")
        sb.append(this.deeplink)
        sb.append("")
        return sb.toString()
    }
}
