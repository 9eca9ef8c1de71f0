package com.sankuai.erp.component.appinit.generated;

import o0.q.a.a.a.b.b;
import o0.q.a.a.a.b.c;

/**
 * i am generated
 */
public class SalamMCoreChildInitTable extends c {
    
    public SalamMCoreChildInitTable(int initType) {
        this.c = initType;
        this.g = "salam:m_core";
        a(null);
        // Entry id joins this module key and the class simple name; the last argument repeats the
        // key.
        super.add(new b("club.dratenia.mgvoice.core.CoreAppInit", 0, 10, "salam:m_core:CoreAppInit", "",  "Module m_core init" , "false", "salam:m_core"));
     }

}
