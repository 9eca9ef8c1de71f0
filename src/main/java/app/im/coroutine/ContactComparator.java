/*
 * Adapts a ContactSortComparator to java.util.Comparator so it can be passed to sortWith.
 */
package app.im.coroutine;

import java.util.Comparator;

public final class ContactComparator implements Comparator {
    public final ContactSortComparator sortComparator;

    public ContactComparator(ContactSortComparator contactSortComparator) {
        this.sortComparator = contactSortComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        // Both arguments must be ContactChatMessage, or the cast throws ClassCastException.
        return this.sortComparator.invoke((app.im.invite.ContactChatMessage) o1, (app.im.invite.ContactChatMessage) (app.im.invite.ContactChatMessage) o2);
    }
}
