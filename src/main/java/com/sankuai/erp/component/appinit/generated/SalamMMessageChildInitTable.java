/*
 * Builds the startup table for the salam:m_message module, with the caller's initType as priority
 * and one init item naming the module's init class.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;

/**
 * i am generated
 */
public class SalamMMessageChildInitTable extends ChildInitTable {
    
    public SalamMMessageChildInitTable(int initType) {
        this.priority = initType;
        this.coordinate = "salam:m_message";
        setDependencies(null);
        // The item's id is the coordinate plus the simple class name, and its final argument
        // repeats the table coordinate.
        super.add(new AppInitItem("club.dratenia.mgvoice.m_message.MessageAppInit", "salam:m_message:MessageAppInit", "Module m_message init", "salam:m_message"));
     }

}
