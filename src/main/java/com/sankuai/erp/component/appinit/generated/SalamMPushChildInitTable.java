/*
 * Builds the startup table for the salam:m_push module, taking priority from initType and holding
 * one init item for the module's init class.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;

/**
 * i am generated
 */
public class SalamMPushChildInitTable extends ChildInitTable {
    
    public SalamMPushChildInitTable(int initType) {
        this.priority = initType;
        this.coordinate = "salam:m_push";
        setDependencies(null);
        // The id joins coordinate and simple class name, and the coordinate is passed again as the
        // last argument.
        super.add(new AppInitItem("club.dratenia.mgvoice.push.PushAppInit", "salam:m_push:PushAppInit", "Module m_push init", "salam:m_push"));
     }

}
