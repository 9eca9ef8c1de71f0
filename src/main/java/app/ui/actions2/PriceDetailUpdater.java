/*
 * Deferred UI step that writes a chosen price's description into the video-call price row of the
 * settings screen binding. It captures the activity and the price at construction, changes the
 * view only when invoked, and returns Unit.
 */
package app.ui.actions2;

import club.dratenia.mgvoice.ovo.call.model.OvoPrice;
import club.dratenia.mgvoice.ovo.call.ui.OvoSettingsActivity;
import club.dratenia.mgvoice.ovo.databinding.ActivityOvoSettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PriceDetailUpdater implements Function0 {
    public final OvoSettingsActivity activity;

    public final OvoPrice price;

    public PriceDetailUpdater(OvoSettingsActivity activity, OvoPrice price) {
        this.activity = activity;
        this.price = price;
    }

    @Override
    public final Object invoke() {
        ((ActivityOvoSettingsBinding) activity.getBinding())
                .settingItemVideoCallPrice.setDetailsText(price.getDescr());
        return Unit.INSTANCE;
    }
}
