/*
 * Holds one gift decoration entry: display name, drawable resource, link, type and an optional
 * cover.
 */
package app.gift3

data class GiftDecorationItem(val name: String,
                              val coverRes: Int,
                              val link: String,
                              val type: String,
                              val cover: String? = null)
