/*
 * Routed provider contract for badge award UI: show an award dialog, or show one awarded badge
 * with its texts and URL.
 */
package club.dratenia.mgvoice.core.arouter.provider.userbadge;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;

public interface IAwardedUserBadgeProvider extends IARouterProvider {
    void showAwardDialog();

    void showAwardedBadge(String wearableId, String title, String subtitle, String description, String url);
}
