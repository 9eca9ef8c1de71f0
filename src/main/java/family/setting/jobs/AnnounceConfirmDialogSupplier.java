/*
 * Builds a value on demand for one of two screens, chosen by supplierType. Type 0 makes a
 * multi-line confirm dialog for the family announcement text edit and wires it to that screen's
 * submit listener. Every other type asks the party cover screen's adapter to redraw and returns
 * Unit.
 */
package family.setting.jobs;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import club.dratenia.mgvoice.core.widget.ConfirmDialog;
import club.dratenia.mgvoice.family.setting.FamilyTextEditActivity;
import club.dratenia.mgvoice.family.setting.FamilyTextEditActivity.SubmitConfirmListener;
import club.dratenia.mgvoice.m_room.party.PartyCoverChooseActivity;

import app.common.BaseActivity;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class AnnounceConfirmDialogSupplier implements Function0 {
    /**
     * Selects the branch in invoke. The activity passed in must match this type, since each branch
     * casts it to a different activity class.
     */
    public final int supplierType;
    public final BaseActivity activity;

    public AnnounceConfirmDialogSupplier(BaseActivity activity, int supplierType) {
        this.supplierType = supplierType;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.supplierType) {
            case 0: {
                FamilyTextEditActivity familyTextEditActivity = (FamilyTextEditActivity) this.activity;
                Resources resources = familyTextEditActivity.getResources();
                // With no resources the supplier yields null instead of a dialog, so callers must
                // handle a missing dialog.
                if (resources == null) {
                    return null;
                }
                String message = resources.getString(club.dratenia.mgvoice.R.string.family_setting_update_announce_confirm);
                ConfirmDialog confirmDialog = new ConfirmDialog();
                Bundle arguments = new Bundle();
                arguments.putString("message", message);
                arguments.putBoolean("more_lines", true);
                confirmDialog.setArguments(arguments);
                confirmDialog.listener = new SubmitConfirmListener(familyTextEditActivity);
                return confirmDialog;
            }
            default: {
                // A null adapter is skipped, so a refresh requested before the list is set up does
                // nothing.
                RecyclerView.Adapter adapter = ((PartyCoverChooseActivity) this.activity).coverAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
