/*
 * A request callback whose handleResult discards whatever result it gets; the constructor passes
 * its int straight to the base class.
 */
package app.share;

import club.dratenia.mgvoice.m_login.BaseRequestCallback;

/**
 * Login callback that ignores the result.
 */
public final class NoOpLoginCallback
    extends BaseRequestCallback {

    public NoOpLoginCallback(int i) {
        super(i);
    }



    @Override
    public final void handleResult(Object result) {
        return;
    }
}
