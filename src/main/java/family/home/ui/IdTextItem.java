/*
 * Immutable value whose equality and hash use both the int id and the text.
 */
package family.home.ui;

/**
 * Pairs an id with its text.
 */
public final class IdTextItem {
    public IdTextItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public final int id;
    public final String text;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IdTextItem)) return false;
        IdTextItem item = (IdTextItem) other;
        // text must be non-null, since a null text makes equals throw NullPointerException.
        return id == item.id && text.equals(item.text);
    }

    @Override
    public final int hashCode() {
        // Equal items give equal hashes; e.g. id 2 contributes 62 before the text's hash is added.
        return 31 * id + text.hashCode();
    }

    @Override
    public final String toString() {
        return "Item(id=" + id + ", text=" + text + ")";
    }
}
