/*
 * Builds the startup table for the salam:m_family module, using the caller's initType as priority
 * and holding one init item that names the module's init class.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;

/**
 * i am generated
 */
public class SalamMFamilyChildInitTable extends ChildInitTable {
    
    public SalamMFamilyChildInitTable(int initType) {
        this.priority = initType;
        this.coordinate = "salam:m_family";
        setDependencies(null);
        // The item's id is the coordinate plus the simple class name, and its final argument
        // repeats the table coordinate.
        super.add(new AppInitItem("club.dratenia.mgvoice.family.FamilyAppInit", "salam:m_family:FamilyAppInit", "Module m_family init", "salam:m_family"));
     }

}
