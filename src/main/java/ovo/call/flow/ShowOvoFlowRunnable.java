/*
 * Each run shows a new OvoFlowFragment instance on the host activity under the tag "ovo_flow".
 */
package ovo.call.flow;

import androidx.fragment.app.FragmentActivity;

import club.dratenia.mgvoice.ovo.call.ui.OvoFlowFragment;

public final class ShowOvoFlowRunnable implements Runnable {
    public final /* synthetic */ FragmentActivity $host;

    public ShowOvoFlowRunnable(FragmentActivity host) {
        this.$host = host;
    }

    @Override
    public final void run() {
        new OvoFlowFragment().show(this.$host, "ovo_flow");
    }
}
