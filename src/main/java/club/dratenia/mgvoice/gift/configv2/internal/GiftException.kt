/*
 * Signals an I/O failure tied to one gift, putting the gift's name and id into the exception text.
 */
package club.dratenia.mgvoice.gift.configv2.internal

import club.dratenia.mgvoice.core.arouter.provider.gift.GiftResBean

import java.io.IOException

data class GiftException(val gift: GiftResBean?, override val message: String) :
    IOException("gift exception (${gift?.name}-${gift?.id}) message=${message}")
