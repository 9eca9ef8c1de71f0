/*
 * Typed paging reply whose list items are T and whose extra block is K. Gson fills the private
 * fields by their snake_case JSON names. Callers use the next page, offset or order cursors
 * together with hasMore to fetch the following page.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * Keep stops code shrinking from removing or renaming the class and its fields, which Gson finds
 * by reflection.
 */
@Keep
public class BaseListBean2<T, K> {

    @com.google.gson.annotations.SerializedName("next_page")
    private int nextPage;
    @com.google.gson.annotations.SerializedName("total_count")
    private int totalCount;
    @com.google.gson.annotations.SerializedName("has_more")
    private boolean hasMore;
    @com.google.gson.annotations.SerializedName("next_count")
    private int nextCount;
    @com.google.gson.annotations.SerializedName("next_offset")
    private String nextOffset;
    @com.google.gson.annotations.SerializedName("next_order")
    private String nextOrder;
    @com.google.gson.annotations.SerializedName("total_page")
    private int totalPage;
    /**
     * Stays null when the JSON has no objects key, so callers must handle null as well as an empty
     * list.
     */
    @com.google.gson.annotations.SerializedName("objects")
    private List<T> objects;
    /**
     * The type of extra is chosen by the caller, for example ExtraInfo for a last-updated
     * timestamp.
     */
    @com.google.gson.annotations.SerializedName("extra")
    private K extra;

    public final K getExtra() {
        return this.extra;
    }

    /**
     * Paging should stop when this is false, whatever the page or offset values say.
     */
    public final boolean getHasMore() {
        return this.hasMore;
    }

    public final int getNextCount() {
        return this.nextCount;
    }

    /**
     * String cursors are passed back unchanged; when the JSON omits them they are null.
     */
    public final String getNextOffset() {
        return this.nextOffset;
    }

    public final String getNextOrder() {
        return this.nextOrder;
    }

    public final int getNextPage() {
        return this.nextPage;
    }

    public final List<T> getObjects() {
        return this.objects;
    }

    public final int getTotalCount() {
        return this.totalCount;
    }

    public final int getTotalPage() {
        return this.totalPage;
    }

    public final void setExtra(K extra) {
        this.extra = extra;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final void setNextCount(int nextCount) {
        this.nextCount = nextCount;
    }

    public final void setNextOffset(String nextOffset) {
        this.nextOffset = nextOffset;
    }

    public final void setNextOrder(String nextOrder) {
        this.nextOrder = nextOrder;
    }

    public final void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public final void setObjects(List<T> objects) {
        this.objects = objects;
    }

    public final void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public final void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
