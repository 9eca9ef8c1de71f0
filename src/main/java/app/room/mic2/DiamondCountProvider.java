/*
 * Supplies the dialog's "diamond_count" argument as a string. When the dialog has no arguments or
 * the key is absent, it returns "0", so callers never receive null.
 */
package app.room.mic2;

import android.os.BaseBundle;

import club.dratenia.mgvoice.m_room.room.mic.mic_container.ContributionsDialogFragment;
import kotlin.jvm.functions.Function0;

public final class DiamondCountProvider implements Function0 {
    public final ContributionsDialogFragment fragment;

    public DiamondCountProvider(ContributionsDialogFragment contributionsDialogFragment) {
        this.fragment = contributionsDialogFragment;
    }

    @Override
    public final Object invoke() {
        String string;
        BaseBundle arguments = this.fragment.getArguments();
        if (arguments == null || (string = arguments.getString("diamond_count")) == null) {
            return "0";
        }
        return string;
    }
}
