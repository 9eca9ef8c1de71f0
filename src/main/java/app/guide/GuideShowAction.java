/*
 * Deferred action that, when invoked, shows the held guide dialog on the held activity under the
 * tag "base_guide", returning Unit to satisfy Kotlin's Function0.
 */
package app.guide;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.core.guide_dialog.BaseGuideDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GuideShowAction implements Function0<Unit> {

    public final BaseGuideDialog dialog;
    public final FragmentActivity fragmentManager;

    public GuideShowAction(
            BaseGuideDialog dialog,
            FragmentActivity fragmentManager) {
        this.dialog = dialog;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final Unit invoke() {
        dialog.show(fragmentManager, "base_guide");
        return Unit.INSTANCE;
    }
}
