package app.ui.actions2;

import android.view.View;

import club.dratenia.mgvoice.ovo.call.model.OvoStateKt;

import app.ovo.call.CallHost;

import ovo.call.flow.OvoSession;

public final class OvoConnectClickListener implements View.OnClickListener {
    public final OvoSession controller;
    public final CallHost toggleAction;

    public OvoConnectClickListener(OvoSession ovoSession, CallHost host) {
        this.controller = ovoSession;
        this.toggleAction = host;
    }

    @Override
    public final void onClick(View view) {
        OvoSession session = this.controller;
        // Taps are dropped while connecting or during a reverse call. Only other states reach
        // stopCall, which swaps the two video views.
        if (!OvoStateKt.connecting(session.getState()) && !OvoStateKt.isReverse(session.getState())) {
            toggleAction.stopCall();
        }
    }
}
