/*
 * Runs one of three actions chosen by kind. 0 shows a tips container, 1 hides the touch icon of a
 * gift guide animation, and any other value closes a zip input stream. target is typed Object, so
 * the caller must pass the matching type or the cast throws.
 */
package app.ui.dialog;

import android.view.View;

import club.dratenia.mgvoice.m_login.widget.TipsCntainerView;
import club.dratenia.mgvoice.ovo.gift.guide.OvoGiftGuideAnimView;

import com.blankj.utilcode.util.CloseUtils;

import java.util.zip.ZipInputStream;

/**
 * Runnable shared by several targets; {@code kind} selects the target type.
 */
public final class RunnableDispatcher implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableDispatcher(Object target, int kind) {
        super();

        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void run() {
        final RunnableDispatcher dispatcher = this;
        switch (dispatcher.kind) {
            case 0:
                TipsCntainerView cntainerView =
                        (TipsCntainerView) dispatcher.target;
                cntainerView.show();
                break;

            case 1:
                // touchIconView may be null, in which case this step is skipped.
                View touchIconView =
                    ((OvoGiftGuideAnimView) (dispatcher.target)).touchIconView;
                if (touchIconView != null) {
                    touchIconView.setVisibility(View.GONE);
                }
                break;


            default:
                // closes the zip stream quietly
                CloseUtils.closeIOQuietly(
                    (ZipInputStream) dispatcher.target);
                break;
        }

    }
}
