/*
 * Marker interface: the page-change listener treats any fragment that implements it as a gift
 * category page.
 */
package app.gift8;

import app.gift.panel2.GiftPanelCallback;

public interface GiftCategoryPage extends GiftPanelCallback {}
