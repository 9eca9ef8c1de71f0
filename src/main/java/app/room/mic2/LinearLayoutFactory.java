package app.room.mic2;

import android.content.Context;

import club.dratenia.mgvoice.m_room.room.mic.mic_container.MicContainerView;
import kotlin.jvm.functions.Function0;

import qsbk.app.chat.common.support.recyclerview.ExceptionLinearLayoutManager;

/**
 * Supplies a horizontal (orientation 0), non-reversed linear layout manager for the mic list.
 */
public final class LinearLayoutFactory implements Function0 {
    public final Context context;

    public LinearLayoutFactory(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        int i = MicContainerView.CLASS_INIT;
        return new ExceptionLinearLayoutManager(context, 0, false);
    }
}
