package club.dratenia.mgvoice.m_userhome.income

/**
 * Paths of the bill pages' record lists (paged through PagedDataLoader / getBaseList).
 */
object URLConst {
    const val CARD_COIN_BILL_RECORD = "/account/coin/records"
    const val CARD_DIAMOND_BILL_RECORD = "/account/diamond/records"
    const val CARD_BEAN_BILL_RECORD = "/account/bean/records"
}
