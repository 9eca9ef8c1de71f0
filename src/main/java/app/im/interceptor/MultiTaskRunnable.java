/*
 * Runnable whose action depends on kind: 0 shows the party dialog with true, and any other kind
 * starts an asynchronous PAG file load.
 */
package app.im.interceptor;

import club.dratenia.mgvoice.m_message.biz.IMActivityPartyInterceptor;
import club.dratenia.mgvoice.m_message.message.IMActivityBean;

import org.libpag.PAGFile;

public final class MultiTaskRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public MultiTaskRunnable(final Object target, final int kind, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((IMActivityPartyInterceptor) target).showPartyDialog((IMActivityBean) argument, true);
                return;
            default:
                // For kinds other than 0, target must be the String to load and argument a
                // PAGFile.LoadListener, or the casts throw.
                PAGFile.LoadAsync((String) target, (PAGFile.LoadListener) argument);
                return;
        }
    }
}
