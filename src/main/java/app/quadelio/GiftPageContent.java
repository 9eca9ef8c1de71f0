/*
 * Adds no members to GiftPanelCallback; GiftPageChangeListener casts page fragments to it.
 */
package app.quadelio;

import app.gift.panel2.GiftPanelCallback;

public interface GiftPageContent
        extends GiftPanelCallback {
}
