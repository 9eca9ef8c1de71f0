/*
 * Callbacks a create-family screen implements: one for a loaded family home, one for a loaded
 * can-create model, and one for a failed create.
 */
package app.family3;

import club.dratenia.mgvoice.family.model.CanCreateFamilyModel;
import club.dratenia.mgvoice.family.model.FamilyHomeModel;

public interface CreateFamilyView {
    void onFamilyHomeLoaded(FamilyHomeModel model);

    void onCanCreateFamilyLoaded(CanCreateFamilyModel model);

    void onCreateFamilyFailed();
}
