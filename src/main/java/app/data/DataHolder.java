package app.data;

import club.dratenia.mgvoice.m_message.message.IMBaseMessage;

/**
 * Adds a typed data slot to an IM message; the int is the message type.
 */
public abstract class DataHolder<T> extends IMBaseMessage {
    public abstract T getData();

    public abstract void setData(T t);

    public DataHolder(int i) {
        super(i);
    }
}
