/*
 * Fans each pull-to-refresh callback out to every handler in handlers, in list order, passing the
 * arguments on unchanged.
 */
package app.ptr;

import club.dratenia.lib_ui.ptr.PtrFrameLayout;

import app.ptr.indicator.PtrPositionInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PtrUiHandlerList implements PtrUiHandler {

    /**
     * Must be assigned before the first callback, since every loop dereferences it.
     * CopyOnWriteArrayList iterates over a snapshot, so handlers added or removed during a
     * callback take effect on the next one, without a ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<PtrUiHandler> handlers;

    @Override
    public final void onUIReset(PtrFrameLayout frame) {
        for (PtrUiHandler handler: handlers) {
            handler.onUIReset(frame);
        }
    }

    @Override
    public final void onUIRefreshPrepare(PtrFrameLayout frame) {
        for (PtrUiHandler handler: handlers) {
            handler.onUIRefreshPrepare(frame);
        }
    }

    @Override
    public final void onUIPositionChanged(PtrFrameLayout frame, int position, PtrPositionInfo info) {
        for (PtrUiHandler handler: handlers) {
            handler.onUIPositionChanged(frame, position, info);
        }
    }

    @Override
    public final void onUIRefreshBegin(PtrFrameLayout frame) {
        for (PtrUiHandler handler: handlers) {
            handler.onUIRefreshBegin(frame);
        }
    }

    @Override
    public final void onUIRefreshComplete(PtrFrameLayout frame) {
        for (PtrUiHandler handler: handlers) {
            handler.onUIRefreshComplete(frame);
        }
    }
}
