package app.paging;

public final class PageState {
    public int loaded = 0;
    public int pageSize = 0;
    public String query = null;
    public String keyword = null;

    // back to the first page, falling back to a page size of 20 when unset
    public final void reset() {
        int size = this.pageSize;
        // For example, a pageSize of 0 or -5 becomes 20 and 50 stays 50. The keyword is kept.
        this.pageSize = size <= 0 ? 20 : size;
        this.loaded = 1;
        this.query = null;
    }
}
