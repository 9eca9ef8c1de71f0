package app.gift8;

import app.gift.panel2.QuadeLioCallback;

/**
 * GiftPageChangeListener reads a selected category only from fragments implementing this.
 */
public interface GiftCategoryPage extends QuadeLioCallback {}
