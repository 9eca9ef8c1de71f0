/*
 * A right with an id, name, icon and nested introduction.
 */
package club.dratenia.mgvoice.m_userhome.model

data class DescRight(
    val id: Int? = null,
    val name: String? = null,
    val icon: String? = null,
    val introduce: DescRightIntroduce? = null,
)
