package club.dratenia.mgvoice.store.model

import androidx.annotation.Keep
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/** The answer to dressing up goods: the user with the goods now worn. */
@Keep
data class DressUpResult(val user: User?)
