/*
 * A page view that also receives one extra object, of the type named by getExtraType.
 */
package app.paging;

public interface DetailPageDataView<T> extends PageDataView<T> {
    Class<?> getExtraType();

    void bindExtra(Object extra);
}
