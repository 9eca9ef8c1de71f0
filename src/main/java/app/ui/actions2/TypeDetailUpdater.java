/*
 * Deferred UI step that writes a chosen call type's description into the allow-video-call row of
 * the settings screen binding. The activity and the type are captured at construction, and the
 * view changes only when invoke runs.
 */
package app.ui.actions2;

import club.dratenia.mgvoice.ovo.call.model.OvoType;
import club.dratenia.mgvoice.ovo.call.ui.OvoSettingsActivity;
import club.dratenia.mgvoice.ovo.databinding.ActivityOvoSettingsBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TypeDetailUpdater implements Function0 {
    public final OvoSettingsActivity activity;

    public final OvoType type;

    public TypeDetailUpdater(OvoSettingsActivity activity, OvoType type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        ((ActivityOvoSettingsBinding) activity.getBinding())
                .settingItemAllowVideoCall.setDetailsText(type.getDesc());
        return Unit.INSTANCE;
    }
}
