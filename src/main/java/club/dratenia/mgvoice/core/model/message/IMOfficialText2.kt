package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep
import o0.i.c.s.b

@Keep
data class IMOfficialText2(
        @b("content")
        var content: IMMultiLangText?,
        @b("btn")
        var btn: IMMultiLangButton?
) :
        IMData(203) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("IMOfficialText2(content=")
        sb.append(this.content)
        sb.append(", btn=")
        sb.append(this.btn)
        sb.append(")")
        return sb.toString()
    }
}
