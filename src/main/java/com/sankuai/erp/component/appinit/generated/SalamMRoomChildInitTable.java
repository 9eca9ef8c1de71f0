package com.sankuai.erp.component.appinit.generated;

import o0.q.a.a.a.b.b;
import o0.q.a.a.a.b.c;

/**
 * i am generated
 */
public class SalamMRoomChildInitTable extends c {
    
    public SalamMRoomChildInitTable(int initType) {
        this.c = initType;
        this.g = "salam:m_room";
        a(null);
        // Entry id joins this module key and the class simple name; the last argument repeats the
        // key.
        super.add(new b("club.dratenia.mgvoice.m_room.RoomAppInit", 0, 10, "salam:m_room:RoomAppInit", "",  "Module m_room init" , "false", "salam:m_room"));
     }

}
