/*
 * Icon and description for a right, Serializable for Java object serialization.
 */
package club.dratenia.mgvoice.m_userhome.model

import java.io.Serializable

data class DescRightIntroduce (
    val icon: String? = null,
    val desc: String? = null
): Serializable
