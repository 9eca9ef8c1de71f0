package app.badge2;

import app.badge.NotificationPoster;

/**
 * A badge implementation that sets the count on the notification being posted (BadgeManager hands
 * it the notification); the others only take the count.
 */
public interface NotificationUpdater extends NotificationPoster {
}
