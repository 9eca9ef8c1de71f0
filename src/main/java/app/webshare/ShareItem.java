/*
 * Immutable holder of a share option's label, URL and icon resource ID; the constructor takes the
 * ID last.
 */
package app.webshare;

public final class ShareItem {
    public final int iconResId;
    public final String label;
    public final String url;

    public ShareItem(String label, String url, int iconResId) {
        this.label = label;
        this.url = url;
        this.iconResId = iconResId;
    }

}
