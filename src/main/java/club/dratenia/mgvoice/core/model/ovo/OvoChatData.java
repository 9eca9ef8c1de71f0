/*
 * Marker interface with no members. QBOvoSysContent implements it.
 */
package club.dratenia.mgvoice.core.model.ovo;

public interface OvoChatData {
}
