/*
 * Holds the icon, title and tip text of a discounted recharge item.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

@Keep
public class DiscountRechargeSku {

    public String icon;

    public String title;

    public String tip;

}
