/*
 * Wraps a nullable Tabs list, which Keep shields from code shrinking.
 */
package club.dratenia.mgvoice.m_discover.model

import androidx.annotation.Keep

@Keep
data class DiscoverConf(val tabs: List<Tabs>?)
