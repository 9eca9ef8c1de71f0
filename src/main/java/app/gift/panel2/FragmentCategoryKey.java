/*
 * Key that pairs a gift category item with its fragment. Two keys are equal only when both the
 * item and the fragment are equal.
 */
package app.gift.panel2;

import club.dratenia.lib_ui.baseui.BaseFragment;
import club.dratenia.mgvoice.gift.configv2.model.GiftCategoryItem;

public final class FragmentCategoryKey {
    public final BaseFragment fragment;
    /**
     * Not final, so reassigning it changes equals and hashCode. Do not replace it while the key is
     * stored in a hash-based collection.
     */
    public GiftCategoryItem item;

    public FragmentCategoryKey(GiftCategoryItem giftCategoryItem, BaseFragment baseFragment) {
        this.item = giftCategoryItem;
        this.fragment = baseFragment;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            // A null other fails the instanceof test and returns false.
            return (other instanceof FragmentCategoryKey) && this.item.equals(((FragmentCategoryKey) other).item) && this.fragment.equals(((FragmentCategoryKey) other).fragment);
        }
        return true;
    }

    public final int hashCode() {
        // Example: an item hash of 2 and a fragment hash of 5 give 5 + 2 * 31 = 67.
        return this.fragment.hashCode() + (this.item.hashCode() * 31);
    }

    public final String toString() {
        return "fragment=" + this.fragment + ",item=" + this.item;
    }
}
