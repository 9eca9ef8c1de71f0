/*
 * Builds the privacy status choices for the set status dialog as a new mutable list of three
 * SelectedBean entries on each call, in the order everyone, fans only, friends.
 */
package app.setting.actions;

import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.core.model.SelectedBean;
import club.dratenia.mgvoice.m_userhome.setting.SetPrivacyStatusDialog;

import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;

public final class PrivacyStatusOptionsFactory implements Function0<Object> {
    public final SetPrivacyStatusDialog dialog;

    public PrivacyStatusOptionsFactory(SetPrivacyStatusDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final Object invoke() {
        SetPrivacyStatusDialog d = this.dialog;
        // The labels are read from the dialog's string resources, so the dialog needs a context
        // when this runs; each choice's list index follows this array order.
        SelectedBean[] optionArray = new SelectedBean[3];
        optionArray[0] = new SelectedBean(d.getString(R.string.privacy_status_everyone));
        optionArray[1] = new SelectedBean(d.getString(R.string.privacy_status_fans_only));
        optionArray[2] = new SelectedBean(d.getString(R.string.privacy_status_friends));
        return CollectionsKt.mutableListOf(optionArray);
    }
}
