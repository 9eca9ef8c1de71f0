/*
 * Builds the startup table for the salam:m_core module, with the caller's initType as priority and
 * a single init item for the module's init class.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;

/**
 * i am generated
 */
public class SalamMCoreChildInitTable extends ChildInitTable {
    
    public SalamMCoreChildInitTable(int initType) {
        this.priority = initType;
        this.coordinate = "salam:m_core";
        setDependencies(null);
        // The item's id joins the coordinate and the class's simple name, and the coordinate is
        // passed again as its last argument.
        super.add(new AppInitItem("club.dratenia.mgvoice.core.CoreAppInit", "salam:m_core:CoreAppInit", "Module m_core init", "salam:m_core"));
     }

}
