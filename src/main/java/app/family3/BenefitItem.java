/*
 * Immutable value holding an icon resource id, a title and a description. Equality, hash code and
 * text form are built from all three.
 */
package app.family3;


import text.StringBuilderHelper;

import fenvavo.StringConcat;

public final class BenefitItem {
    public final int iconResId;
    public final String title;
    public final String desc;

    public BenefitItem(int iconResId, String title, String desc) {
        this.iconResId = iconResId;
        this.title = title;
        this.desc = desc;
    }

    /**
     * The same reference is always equal. Otherwise all three fields must match, and a null title
     * or desc in this object throws.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BenefitItem) {
                BenefitItem benifitItem = (BenefitItem) o;
                if (iconResId != benifitItem.iconResId || !title.equals(benifitItem.title) || !desc.equals(benifitItem.desc)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier mix: (icon × 31 + title hash) × 31 + desc hash. For example, icon
        // 1, title hash 2 and desc hash 3 give (31 + 2) × 31 + 3 = 1026.
        return desc.hashCode() + (iconResId * 31 + title.hashCode()) * 31;
    }

    public String toString() {
        return StringBuilderHelper.appendAndBuild(StringConcat.joinValues(iconResId, "BenifitItem(iconResId=", ", title=", title, ", desc="), desc, ")");
    }
}
