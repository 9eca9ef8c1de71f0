/*
 * Holds one LiveVisitorData shared by every user of this class, created when the class is first
 * loaded.
 */
package app.room.visitor;

import club.dratenia.mgvoice.m_message.model.LiveVisitorData;

public final class VisitorHolder {
    public static final LiveVisitorData visitorData = new LiveVisitorData();
}
