package club.dratenia.mgvoice.m_userhome.model

/**
 * A keepsake (the gift that binds a CP): its id is sent with the invitation, coin is its price.
 */
data class Keepsakes(
    val id: Int? = null,
    val name: String? = null,
    val icon: String? = null,
    val coin: Int? = null,
)
