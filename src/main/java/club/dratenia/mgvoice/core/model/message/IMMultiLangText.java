/*
 * Holds one text in four languages and picks the one matching the device language. Each field
 * starts as an empty string, but JSON parsing can still set a field to null, so both readers treat
 * null and empty alike.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.chat.view.LocaleUtilsKt;

@Keep
public final class IMMultiLangText {

    @SerializedName("en")
    public String en = "";
    @SerializedName("ar")
    public String ar = "";
    @SerializedName("fr")
    public String fr = "";
    @SerializedName("tr")
    public String tr = "";

    public final String getAr() {
        return this.ar;
    }

    public final String getEn() {
        return this.en;
    }

    public final String getFr() {
        return this.fr;
    }

    /**
     * Selects ar, tr, fr or en by comparing the current language code with each locale's language,
     * and uses en for any other language. An empty or null choice falls back to en. For example,
     * with code "fr" and fr equal to "", the result is en. If en is empty too, the result is that
     * empty or null en.
     */
    public final String getLocalText() {
        String text;
        String languageCode = LocaleUtilsKt.getLanguageCode(null);
        if (Intrinsics.areEqual(languageCode, LocaleUtilsKt.arabicLocale().getLanguage())) {
            text = this.ar;
        } else if (Intrinsics.areEqual(languageCode, LocaleUtilsKt.turkishLocale().getLanguage())) {
            text = this.tr;
        } else {
            Locale locale = Locale.FRANCE;
            Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.FRANCE");
            if (Intrinsics.areEqual(languageCode, locale.getLanguage())) {
                text = this.fr;
            } else {
                text = this.en;
            }
        }
        // Falls back to English when the localized text is missing
        if (text == null || text.length() == 0) {
            return this.en;
        }
        return text;
    }

    public final String getTr() {
        return this.tr;
    }

    /**
     * Returns true as soon as any one of en, ar, fr or tr is non-null and non-empty, checked in
     * that order. It returns false only when all four are null or empty.
     */
    public final boolean isValid() {
        String enText = this.en;
        if (!(enText == null || enText.length() == 0)) {
            return true;
        }
        String arText = this.ar;
        if (!(arText == null || arText.length() == 0)) {
            return true;
        }
        String frText = this.fr;
        if (!(frText == null || frText.length() == 0)) {
            return true;
        }
        String trText = this.tr;
        if (!(trText == null || trText.length() == 0)) {
            return true;
        }
        return false;
    }

    public final void setAr(String ar) {
        this.ar = ar;
    }

    public final void setEn(String en) {
        this.en = en;
    }

    public final void setFr(String fr) {
        this.fr = fr;
    }

    public final void setTr(String tr) {
        this.tr = tr;
    }
}
