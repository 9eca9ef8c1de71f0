package club.dratenia.mgvoice.m_room.model;

import at.b_2;

/**
 * Both fields are fixed at construction and may be null; there are no setters.
 */
public final class WarnText {

    @b_2("txt_id")
    private final String id;

    @b_2("cnt")
    private final String content;

    public final String getContent() {
        return this.content;
    }

    public final String getId() {
        return this.id;
    }

    public WarnText(String id, String content) {
        this.id = id;
        this.content = content;
    }
}
