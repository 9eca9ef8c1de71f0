package room.message;

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;

import subjects.MessageQueue;
import subjects.SubjectHelper;

/**
 * Routes room messages into one of two queues, chosen per call.
 */
public final class MessageDispatcher {
    public MessageQueue primaryQueue;
    public MessageQueue secondaryQueue;
    public RoomMessageSubscriber subscriber;
    public final RoomServiceHolder owner;

    public MessageDispatcher(RoomServiceHolder owner) {
        this.owner = owner;
        SubjectHelper subject = SubjectHelper.create();
        this.primaryQueue = new MessageQueue(subject);
        subject = SubjectHelper.create();
        this.secondaryQueue = new MessageQueue(subject);
    }

    public final void dispatch(BaseRoomMessage message, boolean finish, boolean usePrimary) {
        MessageQueue queue;
        if (usePrimary) {
            queue = this.primaryQueue;
        } else {
            queue = this.secondaryQueue;
        }

        // Nothing goes into a queue that is disposed or has already ended with an error.
        if (!queue.subject.isDisposed()) {
            SubjectHelper.SubjectState state = queue.subject.state;
            boolean failed;
            if (state.done && state.error != null) {
                failed = true;
            } else {
                failed = false;
            }

            if (!failed) {
                // A null message may be passed just to complete the queue when finish is set.
                if (message != null) {
                    queue.emit(message);
                }

                if (finish) {
                    queue.complete();
                }
            }
        }

    }
}
