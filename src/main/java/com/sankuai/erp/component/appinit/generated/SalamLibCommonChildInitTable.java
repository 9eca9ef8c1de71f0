/*
 * Builds the startup table for the salam:lib_common module, taking its priority from the caller's
 * initType and holding one init item that names the module's init class.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;

/**
 * i am generated
 */
public class SalamLibCommonChildInitTable extends ChildInitTable {
    
    public SalamLibCommonChildInitTable(int initType) {
        this.priority = initType;
        this.coordinate = "salam:lib_common";
        setDependencies(null);
        // The item's id is the table coordinate plus the class's simple name, and its last
        // argument repeats the coordinate.
        super.add(new AppInitItem("club.dratenia.mgvoice.common.CommonAppInit", "salam:lib_common:CommonAppInit", "Module lib_common init", "salam:lib_common"));
     }

}
