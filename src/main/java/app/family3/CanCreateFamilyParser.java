/*
 * Reads the CanCreateFamilyModel parcelable stored under key "data". The typed getParcelable
 * overload needs API 33 or later.
 */
package app.family3;

import android.os.Bundle;

import club.dratenia.mgvoice.family.model.CanCreateFamilyModel;

public final class CanCreateFamilyParser {
    public static Object readCanCreateFamilyModel(Bundle bundle) {
        return bundle.getParcelable("data", CanCreateFamilyModel.class);
    }
}
