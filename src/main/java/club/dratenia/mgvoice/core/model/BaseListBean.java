/*
 * Untyped paging reply with snake_case fields for page, count, offset and order cursors, plus raw
 * objects and extra.
 */
package club.dratenia.mgvoice.core.model;

import java.util.List;

public class BaseListBean {

    public int next_page;
    public int total_count;
    public boolean has_more;
    public int next_count;
    public String next_offset;
    public String next_order;
    public int total_page;
    public List<Object> objects;
    public Object extra;
}
