/*
 * BaseRoomBean plus rank, coin and level, matched by field name; rank starts empty.
 */
package club.dratenia.mgvoice.m_room.model;

import androidx.annotation.Keep;

import club.dratenia.mgvoice.core.model.BaseRoomBean;

@Keep
public class LevelRoomBean extends BaseRoomBean{
    public String rank="";
    public String coin;
    public int level;

}
