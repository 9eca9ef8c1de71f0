/*
 * Text bundle holding strings keyed ar, en, fr and tr, filled by deserialization, from which
 * getText picks the one matching the current app language code.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.chat.view.LocaleUtilsKt;

@Keep
public final class Lang {

    public final String ar;
    public final String en;
    public final String fr;
    public final String tr;

    /**
     * Every field starts empty, so a key absent from the JSON yields an empty string, while an
     * explicit null lets getText fall back to en.
     */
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

    public final String getTr() {
        return this.tr;
    }

    /**
     * Reads the code from LocaleUtilsKt.getLanguageCode. For ar, fr or tr it returns that field,
     * or en when the field is null, and any other code uses en. An empty but non-null translation
     * is returned as is, and a null en becomes an empty string, so the result is never null.
     */
    @NonNull
    public final String getText() {
        String text;
        resolve: {
            String langCode = LocaleUtilsKt.getLanguageCode(null);

            // Unmatched languages and missing translations fall back to English
            switch (langCode.hashCode()) {
                // The case values are the hash codes of the compared strings; equals then guards
                // against collisions, and a collision breaks out to the en default.
                case 3121:
                    if (langCode.equals("ar")) {
                        text = this.ar;
                        if (text == null) {
                            text = this.en;
                        }
                        break resolve;
                    }
                    break;
                case 3276:
                    if (langCode.equals("fr")) {
                        text = this.fr;
                        if (text == null) {
                            text = this.en;
                        }
                        break resolve;
                    }
                    break;
                case 3710:
                    if (langCode.equals("tr")) {
                        text = this.tr;
                        if (text == null) {
                            text = this.en;
                        }
                        break resolve;
                    }
            }

            text = this.en;
        }

        return text != null ? text : "";
    }
}
