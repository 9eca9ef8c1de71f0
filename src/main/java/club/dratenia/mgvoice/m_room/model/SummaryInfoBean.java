/*
 * Summary value sent as a string, not a number.
 */
package club.dratenia.mgvoice.m_room.model;

public class SummaryInfoBean {
    public String recently_coin;
}
