/*
 * Holds a list of base room beans in the field room.
 */
package club.dratenia.mgvoice.core.model;

import java.util.List;

public class MyCreatedRoomBean {
    public List<BaseRoomBean> room;
}
