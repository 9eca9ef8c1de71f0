/*
 * Text payload of a chat message, created with data type 1 and mapped from content and theme.
 * equals and hashCode use both fields, so two texts match only when content and theme agree.
 */
package club.dratenia.mgvoice.core.model.message;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

@Keep
public class IMText extends IMData {

    @SerializedName("content")
    public String text;

    @SerializedName("theme")
    public int theme;

    /**
     * The Kotlin non-null check throws before any field is set if text is null.
     */
    public IMText(@NonNull String text, int theme) {
        super(1);
        Intrinsics.checkParameterIsNotNull(text, "text");
        this.text = text;
        this.theme = theme;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof IMText)) return false;
        IMText _other = (IMText) other;

        if (!Intrinsics.areEqual(this.text, _other.text)) return false;
        if (this.theme != _other.theme) return false;

        return true;
    }

    @NonNull
    public final String getText() {
        return this.text;
    }

    public final void setText(@NonNull String text) {
        Intrinsics.checkParameterIsNotNull(text, "<set-?>");
        this.text = text;
    }

    public final int getTheme() {
        return this.theme;
    }

    public final void setTheme(int theme) {
        this.theme = theme;
    }

    /**
     * Computes text hash times 31 plus theme; for example, text hash 10 and theme 2 give 312.
     */
    @Override
    public int hashCode() {
        int result = this.text.hashCode();

        result = result * 31 + theme;

        return result;
    }
}
