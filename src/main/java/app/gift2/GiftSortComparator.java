/*
 * Orders GiftResBean values ascending by their sort value, using Kotlin's compareValues. Equal
 * sort values compare as zero.
 */
package app.gift2;

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * 礼物排序比较器。
 */
public final class GiftSortComparator<T> implements Comparator<GiftResBean> {
    @Override
    public int compare(GiftResBean o1, GiftResBean o2) {
        return ComparisonsKt.compareValues(o1.getSort(), o2.getSort());
    }
}
