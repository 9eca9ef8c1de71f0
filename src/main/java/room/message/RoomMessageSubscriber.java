/*
 * Subscribes to a room message stream and hands each message to the room service of the socket
 * client reached through the dispatcher's holder. The upstream subscription sits in an atomic
 * reference, request counts made before it arrives are buffered, and one more item is requested
 * after every message. Errors are printed, completion does nothing, and dispose cancels the
 * subscription and then clears the composite.
 */
package room.message;

import club.dratenia.mgvoice.m_room.model.message.BaseRoomMessage;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.internal.util.EndConsumerHelper;
import org.reactivestreams.Subscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class RoomMessageSubscriber implements FlowableSubscriber, Disposable {
    /**
     * Null until onSubscribe, then the live subscription, then the cancelled marker after dispose.
     */
    public final AtomicReference<Subscription> state = new AtomicReference<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Requests made before a subscription arrives are summed here and handed to it once it is set.
     */
    public final AtomicLong pending = new AtomicLong();

    public final MessageDispatcher service;

    public RoomMessageSubscriber(MessageDispatcher service) {
        this.service = service;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        Class type = this.getClass();
        AtomicReference<Subscription> current;
        do {
            current = this.state;
            // Only the first subscription is kept; the loop retries only while the slot is still
            // null.
            if (current.compareAndSet(null, subscription)) {
                long missed = this.pending.getAndSet(0L);
                if (missed != 0L) {
                    subscription.request(missed);
                }

                request(Long.MAX_VALUE);
                request(2147483647L);
                return;
            }
        } while (current.get() == null);

        // A later subscription is cancelled, and it is reported as a double subscription unless
        // this subscriber was already disposed.
        subscription.cancel();
        if (current.get() != SubscriptionHelper.CANCELLED) {
            EndConsumerHelper.reportDoubleSubscription(type);
        }
    }

    @Override
    public final void onError(Throwable error) {
        if (error != null) {
            error.printStackTrace();
        }
    }

    @Override
    public final void onNext(Object item) {
        BaseRoomMessage message = (BaseRoomMessage) item;
        if (message != null) {
            try {
                RoomSocketClient client = this.service.owner.owner;
                // The message is stored on the client before it is handled, so the client holds it
                // even if handleMessage throws.
                client.pendingMessage = message;
                client.roomService.handleMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // One more item is requested after every message, including a null or failing one, so the
        // stream keeps flowing.
        this.request(1L);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void dispose() {
        if (SubscriptionHelper.cancel(this.state)) {
            this.disposables.dispose();
        }

    }

    @Override
    public final boolean isDisposed() {
        return this.state.get() == SubscriptionHelper.CANCELLED;
    }

    public final void request(long count) {
        AtomicReference<Subscription> current = this.state;
        Subscription subscription = current.get();
        if (subscription != null) {
            subscription.request(count);
        } else if (SubscriptionHelper.validate(count)) {
            AtomicLong missed = this.pending;
            BackpressureHelper.add(missed, count);
            // The slot is read again after adding, because onSubscribe may have set it in between;
            // whichever side takes the pending count first sends it.
            subscription = current.get();
            if (subscription != null) {
                long requested = missed.getAndSet(0L);
                if (requested != 0L) {
                    subscription.request(requested);
                }
            }
        }

    }
}
