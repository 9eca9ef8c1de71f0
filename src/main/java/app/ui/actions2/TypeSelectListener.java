/*
 * Handles a call type chosen in the wheel picker. It stores the type's value in the activity's
 * selectedPrice field. When a pending price is set, it also launches an OvoSettingsUpdater with
 * that type, the price and a TypeDetailUpdater for the row text.
 */
package app.ui.actions2;

import app.common.resource.WheelPickerDialog;

import club.dratenia.mgvoice.ovo.call.model.OvoType;
import club.dratenia.mgvoice.ovo.call.ui.OvoSettingsActivity;

import kotlin.jvm.functions.Function0;

public final class TypeSelectListener implements WheelPickerDialog.OnSelectListener {
    public final OvoSettingsActivity activity;

    public TypeSelectListener(OvoSettingsActivity activity) { this.activity = activity; }

    @Override
    public final void onSelect(WheelPickerDialog.Selectable item) {
        OvoType type = (OvoType) item;
        Integer selected = type.getType();
        activity.selectedPrice = selected;
        Function0 ui = new TypeDetailUpdater(activity, type);
        int typeValue = selected;
        Integer price = activity.pendingPrice;
        // With no pending price nothing is sent and the row text stays as it was, although
        // selectedPrice has already changed. For example, type 2 with a pending price of 30 runs
        // update with 2 and 30 once the activity is at least CREATED.
        if (price != null) {
            androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated((scope, continuation) -> new OvoSettingsUpdater(ui, typeValue, price.intValue()).update(continuation));
        }
    }
}
