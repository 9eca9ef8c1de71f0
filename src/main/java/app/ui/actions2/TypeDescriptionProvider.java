/*
 * Labels wheel picker entries with each call type's description. Every item passed in must be an
 * OvoType.
 */
package app.ui.actions2;

import app.common.resource.WheelPickerDialog;

import club.dratenia.mgvoice.ovo.call.model.OvoType;

public final class TypeDescriptionProvider implements WheelPickerDialog.Formatter {

    @Override
    public final String format(WheelPickerDialog.Selectable item) {
        return ((OvoType) item).getDesc();
    }
}
