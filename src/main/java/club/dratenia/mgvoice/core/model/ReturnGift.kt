/*
 * Gift entry with a name and an icon, both empty by default.
 */
package club.dratenia.mgvoice.core.model

class ReturnGift {
    var name = ""
    var icon = ""
}
