/*
 * Holds one string each for ar, en, fr and tr, and getText picks the one for the language code
 * from LocaleUtilsKt. The constructor sets every field to an empty string, and there are no
 * setters.
 */
package club.dratenia.mgvoice.m_message.message;

import androidx.annotation.Keep;

import app.chat.view.LocaleUtilsKt;

@Keep
public final class Lang {
    private final String ar;

    private final String en;

    private final String fr;

    private final String tr;

    public Lang() {
        this.ar = "";
        this.en = "";
        this.fr = "";
        this.tr = "";
    }

    public final String getAr() {
        return this.ar;
    }

    public final String getEn() {
        return this.en;
    }

    public final String getFr() {
        return this.fr;
    }

    // Text for the current language, falling back to English and then to an empty string
    public final String getText() {
        String text;
        // Codes other than ar, fr and tr, such as de, take the English text.
        switch (LocaleUtilsKt.getLanguageCode(null)) {
            case "ar":
                text = this.ar;
                break;
            case "fr":
                text = this.fr;
                break;
            case "tr":
                text = this.tr;
                break;
            default:
                text = this.en;
                break;
        }
        // Only null falls back to English, so code fr with a null fr yields en; an empty string is
        // returned as it is.
        if (text == null) {
            text = this.en;
        }
        return text == null ? "" : text;
    }

    public final String getTr() {
        return this.tr;
    }
}
