/*
 * Pairs a tab title with a page value, and either one may be null.
 */
package club.dratenia.mgvoice.m_discover.model

import androidx.annotation.Keep

@Keep
data class Tabs(val title: String?, val page: String?) {

}
