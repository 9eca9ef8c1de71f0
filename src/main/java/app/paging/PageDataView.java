/*
 * Receives paged results: showData replaces the list, appendData adds to it, and hasMore tells
 * whether more pages remain.
 */
package app.paging;

import java.util.List;

public interface PageDataView<T> extends LifecycleOwnerProvider {
    void appendData(List<T> list, boolean hasMore);

    void onError(Throwable throwable);

    void showData(List<T> list, boolean hasMore);
}
