/*
 * Callbacks that a PtrFrameLayout pull-to-refresh view sends as it resets, prepares, moves, starts
 * and completes a refresh.
 */
package app.ptr;

import club.dratenia.lib_ui.ptr.PtrFrameLayout;

import app.ptr.indicator.PtrPositionInfo;

public interface PtrUiHandler {

    void onUIReset(PtrFrameLayout frame);

    void onUIRefreshPrepare(PtrFrameLayout frame);

    void onUIPositionChanged(PtrFrameLayout frame, int position, PtrPositionInfo info);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
