/*
 * Holds text for up to eleven language keys as MultiLangContent objects, maps them from JSON by
 * those keys, and moves them across Parcels. getContent picks the entry matching the app's current
 * resource locale and returns its text, or an empty string when there is none. hasContent tells
 * whether any language entry exists at all. The Parcel constructor and writeToParcel must keep the
 * same eleven-field order.
 */
package club.dratenia.mgvoice.core.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale
import app.common.context.AppContextHolder
import app.chat.view.arabicLocale
import app.chat.view.bengaliLocale
import app.chat.view.getResourceLocale
import app.chat.view.hindiLocale
import app.chat.view.indonesianLocale
import app.chat.view.persianLocale
import app.chat.view.portugueseLocale
import app.chat.view.russianLocale
import app.chat.view.turkishLocale

@Keep
open class MultiLang(
    @SerializedName("en")
    var en: MultiLangContent? = null,
    @SerializedName("ar")
    var ar: MultiLangContent? = null,
    @SerializedName("fr")
    var fr: MultiLangContent? = null,
    @SerializedName("tr")
    var tr: MultiLangContent? = null,
    @SerializedName("id")
    var id: MultiLangContent? = null,
    @SerializedName("hi")
    var hi: MultiLangContent? = null,
    @SerializedName("bn")
    var bn: MultiLangContent? = null,
    @SerializedName("ru")
    var ru: MultiLangContent? = null,
    @SerializedName("pt")
    var pt: MultiLangContent? = null,
    @SerializedName("fa")
    var fa: MultiLangContent? = null,
    @SerializedName("pt_br")
    var ptBr: MultiLangContent? = null,
) : Parcelable {

    /**
     * Each readParcelable matches one writeParcelable call below, and a field written as null
     * reads back as null. The class loader of MultiLang is used to resolve MultiLangContent.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(MultiLang::class.java.classLoader),
        parcel.readParcelable(MultiLang::class.java.classLoader),
        parcel.readParcelable(MultiLang::class.java.classLoader),
        parcel.readParcelable(MultiLang::class.java.classLoader),
        parcel.readParcelable(MultiLang::class.java.classLoader),
        parcel.readParcelable(MultiLang::class.java.classLoader),
        parcel.readParcelable(MultiLang::class.java.classLoader),
        parcel.readParcelable(MultiLang::class.java.classLoader),
        parcel.readParcelable(MultiLang::class.java.classLoader),
        parcel.readParcelable(MultiLang::class.java.classLoader),
        parcel.readParcelable(MultiLang::class.java.classLoader)
    ) {
    }

    /**
     * Adding or reordering a language needs the same change in the Parcel constructor, or every
     * later field is read into the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(en, flags)
        parcel.writeParcelable(ar, flags)
        parcel.writeParcelable(fr, flags)
        parcel.writeParcelable(tr, flags)
        parcel.writeParcelable(id, flags)
        parcel.writeParcelable(hi, flags)
        parcel.writeParcelable(bn, flags)
        parcel.writeParcelable(ru, flags)
        parcel.writeParcelable(pt, flags)
        parcel.writeParcelable(fa, flags)
        parcel.writeParcelable(ptBr, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * True when any of the eleven entries is non-null, even if that entry's text is null, so it
     * can be true while getContent returns an empty string.
     */
    fun hasContent(): Boolean {
        return en != null || ar != null || fr != null || tr != null || id != null || hi != null
                ||bn != null || ru != null || pt != null || fa != null || ptBr != null
    }

    fun getContent(): String {
        // The language comes from the resource locale of the app context, not from any argument,
        // so the result changes when that locale changes.
        val currentLocale = AppContextHolder.getAppContext().getResourceLocale()
        // Language codes are compared; country is checked only to tell pt_br from pt, which stands in
        // when pt_br has no text. The branches are tried top to bottom,
        // and the first match wins.
        when(currentLocale.language) {
            // A matched language whose entry or text is null does not fall back to English;
            // control leaves the when and returns an empty string.
            arabicLocale().language -> {
                ar?.text?.let {
                    return it
                }
            }
            turkishLocale().language -> {
                tr?.text?.let {
                    return it
                }
            }
            // Locale.FRANCE has the language fr, so a French locale of any country takes this
            // branch.
            Locale.FRANCE.language -> {
                fr?.text?.let {
                    return it
                }
            }
            indonesianLocale().language -> {
                id?.text?.let {
                    return it
                }
            }
            hindiLocale().language -> {
                hi?.text?.let {
                    return it
                }
            }
            bengaliLocale().language -> {
                bn?.text?.let {
                    return it
                }
            }
            russianLocale().language -> {
                ru?.text?.let {
                    return it
                }
            }
            portugueseLocale().language -> {
                (if (currentLocale.country == Locale("pt", "BR").country && ptBr?.text != null) ptBr else pt)?.text?.let {
                    return it
                }
            }
            persianLocale().language -> {
                fa?.text?.let {
                    return it
                }
            }
            Locale("pt", "BR").language -> {
                ptBr?.text?.let {
                    return it
                }
            }
            else -> {
                // Reached for any language that matches none of the branches above; a null en
                // entry or text yields an empty string.
                en?.text?.let {
                    return it
                }
            }
        }
        return ""
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MultiLang> {
            override fun newArray(size: Int): Array<MultiLang?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): MultiLang {
                return MultiLang(parcel)
            }
        }
    }
}
