/*
 * Holds one text in eleven languages, filled by Gson from keys such as en, ar and pt_br, and
 * passed between Android components as a Parcelable. localText picks the translation for the
 * current language code and falls back to English, while isValid checks that at least one
 * translation exists. writeToParcel and createFromParcel must keep the same field order, because
 * the parcel stores the strings by position only.
 */
package club.dratenia.mgvoice.core.model.im

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale
import app.chat.view.arabicLocale
import app.chat.view.bengaliLocale
import app.chat.view.getLanguageCode
import app.chat.view.hindiLocale
import app.chat.view.indonesianLocale
import app.chat.view.persianLocale
import app.chat.view.portugueseLocale
import app.chat.view.russianLocale
import app.chat.view.turkishLocale

@Keep
class IMMultiLangText(
    @SerializedName("en") var en: String? = "",
    @SerializedName("ar") var ar: String? = "",
    @SerializedName("fr") var fr: String? = "",
    @SerializedName("tr") var tr: String? = "",
    @SerializedName("id") var id: String? = "",
    @SerializedName("hi") var hi: String? = "",
    @SerializedName("bn") var bn: String? = "",
    @SerializedName("ru") var ru: String? = "",
    @SerializedName("pt") var pt: String? = "",
    @SerializedName("fa") var fa: String? = "",
    @SerializedName("pt_br") var ptBr: String? = ""
) : Parcelable {
    /**
     * Compares the language code against each locale in turn and takes the first match; a null or
     * empty translation is replaced by en, so a Turkish user with tr empty sees the English text.
     */
    val localText: String?
        get() {
            val language = null.getLanguageCode()
            val text = when {
                language == arabicLocale().language -> {
                    ar
                }
                language == turkishLocale().language -> {
                    tr
                }
                language == Locale.FRANCE.language -> {
                    fr
                }
                language == indonesianLocale().language -> {
                    id
                }
                language == hindiLocale().language -> {
                    hi
                }
                language == bengaliLocale().language -> {
                    bn
                }
                language == russianLocale().language -> {
                    ru
                }
                language == portugueseLocale().language -> {
                    // Brazilian Portuguese is used only when the default locale's country is BR
                    // and ptBr is non-empty; otherwise pt is returned, which the final check can
                    // still replace with en.
                    if (Locale.getDefault().country == "BR" && !ptBr.isNullOrEmpty()) ptBr else pt
                }
                language == persianLocale().language -> {
                    fa
                }
                language == Locale("pt", "BR").language -> {
                    ptBr
                }
                else -> {
                    en
                }
            }
            return if (text.isNullOrEmpty()) en else text
        }

    /**
     * False only when all eleven strings are null or empty; one non-empty translation in any
     * language is enough.
     */
    fun isValid(): Boolean {
        return !(en.isNullOrEmpty() && ar.isNullOrEmpty() && fr.isNullOrEmpty() && tr.isNullOrEmpty()
                && id.isNullOrEmpty() && hi.isNullOrEmpty() && bn.isNullOrEmpty() && ru.isNullOrEmpty()
                && pt.isNullOrEmpty() && fa.isNullOrEmpty() && ptBr.isNullOrEmpty())
    }

    /**
     * Writes the strings in constructor order, en first and ptBr last; a new language must be
     * appended here and in createFromParcel at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(en)
        dest.writeString(ar)
        dest.writeString(fr)
        dest.writeString(tr)
        dest.writeString(id)
        dest.writeString(hi)
        dest.writeString(bn)
        dest.writeString(ru)
        dest.writeString(pt)
        dest.writeString(fa)
        dest.writeString(ptBr)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IMMultiLangText> {
        override fun createFromParcel(parcel: Parcel): IMMultiLangText {
            // Reads the eleven strings back by position, so each readString fills the constructor
            // parameter that was written at the same index.
            return IMMultiLangText(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IMMultiLangText?> {
            return arrayOfNulls(size)
        }
    }
}
