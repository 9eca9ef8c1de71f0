/*
 * Kotlin zero-argument function that returns a new CreateFamilySuccessFragment on every invoke, so
 * no two callers share an instance.
 */
package app.family3;

import club.dratenia.mgvoice.family.create.CreateFamilyActivity;
import club.dratenia.mgvoice.family.create.CreateFamilySuccessFragment;

import kotlin.jvm.functions.Function0;

public final class FamilySuccessFragmentFactory implements Function0 {
    @Override
    public final Object invoke() {
        int marker = CreateFamilyActivity.clinitMarker;
        return new CreateFamilySuccessFragment();
    }
}
