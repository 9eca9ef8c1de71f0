/*
 * Builds the startup table for the salam:m_login module, with priority taken from initType and one
 * init item naming the module's init class.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;

/**
 * i am generated
 */
public class SalamMLoginChildInitTable extends ChildInitTable {
    
    public SalamMLoginChildInitTable(int initType) {
        this.priority = initType;
        this.coordinate = "salam:m_login";
        setDependencies(null);
        // The id joins the table coordinate and the class's simple name, and the coordinate is
        // passed again as the last argument.
        super.add(new AppInitItem("club.dratenia.mgvoice.m_login.LoginAppInit", "salam:m_login:LoginAppInit", "Module m_login init", "salam:m_login"));
     }

}
