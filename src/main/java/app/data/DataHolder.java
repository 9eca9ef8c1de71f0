package app.data;

import app.im.invite.TypedItem;

/**
 * Adds a typed data slot to TypedItem; the int goes unchanged to TypedItem's constructor.
 */
public abstract class DataHolder<T> extends TypedItem {
    public abstract T getData();

    public abstract void setData(T t);

    public DataHolder(int i) {
        super(i);
    }
}
