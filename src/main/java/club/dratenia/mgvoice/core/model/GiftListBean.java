/*
 * Holds a list of base gift beans in the field gift_list.
 */
package club.dratenia.mgvoice.core.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GiftListBean {
    public List<BaseGiftBean> gift_list;
}
