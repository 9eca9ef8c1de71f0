/*
 * Holds one error message string, and @Keep shields the class from code shrinking.
 */
package club.dratenia.mgvoice.core.model

import androidx.annotation.Keep

@Keep
data class RechargeError(var error:String)
