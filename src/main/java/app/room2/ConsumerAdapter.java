package app.room2;

import club.dratenia.mgvoice.m_room.room.widget.ExplodeCrystallCDView;

import app.room.api.ErrorDispatcher;

import io.reactivex.functions.Consumer;

public final class ConsumerAdapter implements Consumer {

    public final ErrorDispatcher function;

    public ConsumerAdapter(ErrorDispatcher function) {
        this.function = function;
    }

    /**
     * Passes every accepted value to the ErrorDispatcher unchanged. The index read has no effect.
     */
    @Override
    public final void accept(Object arg) {
        int index = ExplodeCrystallCDView.DEFAULT_INDEX;
        function.invoke((Throwable) arg);
    }
}
