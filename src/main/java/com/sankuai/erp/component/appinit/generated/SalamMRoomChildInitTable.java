/*
 * Builds the startup table for the salam:m_room module, with the caller's initType as priority and
 * one init item naming its init class.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;

/**
 * i am generated
 */
public class SalamMRoomChildInitTable extends ChildInitTable {
    
    public SalamMRoomChildInitTable(int initType) {
        this.priority = initType;
        this.coordinate = "salam:m_room";
        setDependencies(null);
        // The item's id is the coordinate plus the simple class name, and its final argument
        // repeats the coordinate.
        super.add(new AppInitItem("club.dratenia.mgvoice.m_room.RoomAppInit", "salam:m_room:RoomAppInit", "Module m_room init", "salam:m_room"));
     }

}
