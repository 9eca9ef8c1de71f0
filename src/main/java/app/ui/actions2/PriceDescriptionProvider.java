/*
 * Labels wheel picker entries with the description of each price. Every item passed in must be an
 * OvoPrice.
 */
package app.ui.actions2;

import app.common.resource.WheelPickerDialog;

import club.dratenia.mgvoice.ovo.call.model.OvoPrice;

public final class PriceDescriptionProvider implements WheelPickerDialog.Formatter {
    @Override
    public final String format(WheelPickerDialog.Selectable item) {
        return ((OvoPrice)item).getDescr();
    }
}
