/*
 * Feeds room messages into one of two serialized publish processors, chosen on each call. A
 * processor that has already completed or failed ignores further messages, and a finish request
 * completes it after the message is emitted.
 */
package room.message;

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;

import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public final class MessageDispatcher {
    public FlowableProcessor<BaseRoomMessage> primaryQueue;
    public FlowableProcessor<BaseRoomMessage> secondaryQueue;
    public RoomMessageSubscriber subscriber;
    public final RoomServiceHolder owner;

    public MessageDispatcher(RoomServiceHolder owner) {
        this.owner = owner;
        // toSerialized lets onNext and onComplete be called from several threads while keeping the
        // stream's one-call-at-a-time rule.
        this.primaryQueue = PublishProcessor.<BaseRoomMessage>create().toSerialized();
        this.secondaryQueue = PublishProcessor.<BaseRoomMessage>create().toSerialized();
    }

    public final void dispatch(BaseRoomMessage message, boolean finish, boolean usePrimary) {
        FlowableProcessor<BaseRoomMessage> queue;
        if (usePrimary) {
            queue = this.primaryQueue;
        } else {
            queue = this.secondaryQueue;
        }

        if (!queue.hasComplete()) {
            if (!queue.hasThrowable()) {
                // A null message is skipped, so a call with null and finish set only completes the
                // processor.
                if (message != null) {
                    queue.onNext(message);
                }

                if (finish) {
                    queue.onComplete();
                }
            }
        }

    }
}
