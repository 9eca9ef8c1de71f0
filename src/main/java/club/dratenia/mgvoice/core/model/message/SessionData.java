/*
 * Holds one contact's chat messages, newest first, along with a load state and a pending diff
 * callback. Each method that adds or removes messages first copies the current list as a snapshot,
 * then changes the list. It then calls updateCallback, which pairs that snapshot with the changed
 * list in a new MessageDiffUtilCallback. Callers read the callback after a change to see the
 * before and after lists. If changes come within 50 ms of each other, the callback is set to null
 * instead. The constructor's Intrinsics checks throw when contactId or messages is null.
 */
package club.dratenia.mgvoice.core.model.message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

public final class SessionData {
    /**
     * Values for dataState; the default-argument constructor falls back to STATE_IDLE (2).
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_IDLE = 2;


    public static final Companion Companion = new Companion(null);
    /**
     * The constructor stores the list it is given, not a copy, so changes made through the
     * caller's reference show here too.
     */
    public final ArrayList<IMChatMessage> messages;
    public final String contactId;
    public int dataState;
    /**
     * Null when no diff is pending: after cleanCallback, removeBlockMessage, or a change that came
     * too soon after the last one.
     */
    public MessageDiffUtilCallback callback;
    public long lastUpdateTime;

    public SessionData(String contactId, ArrayList<IMChatMessage> messages, int dataState, MessageDiffUtilCallback callback, long lastUpdateTime) {
        Intrinsics.checkParameterIsNotNull(contactId, "contactId");
        Intrinsics.checkParameterIsNotNull(messages, "messages");
        this.contactId = contactId;
        this.messages = messages;
        this.dataState = dataState;
        this.callback = callback;
        this.lastUpdateTime = lastUpdateTime;
    }

    // Default-argument constructor: bits in mask select the default for dataState and lastUpdateTime.
    public SessionData(String contactId, ArrayList messages, int dataState, MessageDiffUtilCallback callback, long lastUpdateTime, int mask, DefaultConstructorMarker marker) {
        // For example, mask 20 (4 | 16) gives dataState 2 and a lastUpdateTime of now, and keeps
        // the other arguments as passed.
        this(contactId, messages, (mask & 4) != 0 ? 2 : dataState, callback, (mask & 16) != 0 ? System.currentTimeMillis() : lastUpdateTime);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public final String getContactId() {
        return this.contactId;
    }

    public final ArrayList<IMChatMessage> getMessages() {
        return this.messages;
    }

    public final int getDataState() {
        return this.dataState;
    }

    public final void setDataState(int dataState) {
        this.dataState = dataState;
    }

    public final MessageDiffUtilCallback getCallback() {
        return this.callback;
    }

    public final void setCallback(MessageDiffUtilCallback callback) {
        this.callback = callback;
    }

    public final void cleanCallback() {
        this.callback = null;
    }

    public final long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public final void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Builds the diff callback from the old snapshot and the current messages, and records when
     * the change happened.
     */
    private final void updateCallback(List<? extends IMChatMessage> list) {
        // This is the time elapsed since the last update, not a clock reading; with lastUpdateTime
        // 1000 and now 1030, it is 30, which is under 50, so no diff is kept.
        long currentTimeMillis = System.currentTimeMillis() - this.lastUpdateTime;
        if (currentTimeMillis < 50) {
            this.callback = null;
        } else {
            this.callback = new MessageDiffUtilCallback(list, this.messages);
        }
        this.lastUpdateTime = System.currentTimeMillis();
    }

    public final void removeMessage(IMChatMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        // The snapshot must be taken before the change, because the diff needs the old contents.
        ArrayList<IMChatMessage> arrayList = new ArrayList<>();
        arrayList.addAll(this.messages);
        // Removes the first equal element; if there is none, the list stays the same but
        // updateCallback still runs and resets the timer.
        this.messages.remove(message);
        updateCallback(arrayList);
    }

    public final void addMessage(IMChatMessage message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        ArrayList<IMChatMessage> arrayList = new ArrayList<>();
        arrayList.addAll(this.messages);
        this.messages.add(message);
        // Sorting after the append keeps the list newest first; addMessages and addMessagesToEnd
        // do not sort, so their callers must supply messages already in place.
        Collections.sort(this.messages, MessageTimeComparator.timeDescComparator);
        updateCallback(arrayList);
    }

    public final void addMessages(int index, Collection<? extends IMChatMessage> newMessages) {
        Intrinsics.checkParameterIsNotNull(newMessages, "newMessages");
        ArrayList<IMChatMessage> arrayList = new ArrayList<>();
        arrayList.addAll(this.messages);
        // index must be between 0 and size, or addAll throws IndexOutOfBoundsException.
        this.messages.addAll(index, newMessages);
        updateCallback(arrayList);
    }

    public final void addMessagesToEnd(Collection<? extends IMChatMessage> newMessages) {
        Intrinsics.checkParameterIsNotNull(newMessages, "newMessages");
        ArrayList<IMChatMessage> arrayList = new ArrayList<>();
        arrayList.addAll(this.messages);
        this.messages.addAll(newMessages);
        updateCallback(arrayList);
    }

    /**
     * Returns the first message, in list order, whose needCreateSession is true, or null if none
     * is or the list is empty.
     */
    public final IMChatMessage getValidLastMessageId() {
        IMChatMessage message;
        Iterator<IMChatMessage> it = this.messages.iterator();
        while (true) {
            if (!it.hasNext()) {
                message = null;
                break;
            }
            message = it.next();
            if (message.needCreateSession()) {
                break;
            }
        }
        return message;
    }

    public final void removeBlockMessage() {
        Iterator<IMChatMessage> it = this.messages.iterator();
        Intrinsics.checkExpressionValueIsNotNull(it, "messages.iterator()");
        while (it.hasNext()) {
            IMChatMessage next = it.next();
            Intrinsics.checkExpressionValueIsNotNull(next, "iterator.next()");
            // Removal goes through the iterator, which avoids ConcurrentModificationException
            // while looping.
            if (next.getType() == 103) {
                it.remove();
            }
        }
        // The callback is dropped with no diff, and lastUpdateTime is left as it was.
        this.callback = null;
    }
}
