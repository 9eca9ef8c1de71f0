/*
 * Animation-state listener for a MessageGameView that reacts only to a state change, by asking the
 * view to show its result. The attach, detach and release callbacks have empty bodies.
 */
package app.room2;

import club.dratenia.mgvoice.m_room.room.widget.MessageGameView;

import state.listener.StateAnimationDrawable;
import state.listener.StateListener;

public final class MessageGameAnimListener implements StateListener {

    public final MessageGameView messageGameView;

    public MessageGameAnimListener(MessageGameView view) {
        this.messageGameView = view;
    }


    @Override
    public final void onAttached(StateAnimationDrawable provider) {


    }

    @Override
    public final void onDetached(StateAnimationDrawable provider) {


    }

    @Override
    public final void onChanged(StateAnimationDrawable provider) {


        messageGameView.showResult();
    }

    @Override
    public final void onReleased(StateAnimationDrawable provider) {


    }
}
