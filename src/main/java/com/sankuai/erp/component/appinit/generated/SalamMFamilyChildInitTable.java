package com.sankuai.erp.component.appinit.generated;

import o0.q.a.a.a.b.b;
import o0.q.a.a.a.b.c;

/**
 * i am generated
 */
public class SalamMFamilyChildInitTable extends c {
    
    public SalamMFamilyChildInitTable(int initType) {
        this.c = initType;
        this.g = "salam:m_family";
        a(null);
        // Entry id joins this module key and the class simple name; the last argument repeats the
        // key.
        super.add(new b("club.dratenia.mgvoice.family.FamilyAppInit", 0, 10, "salam:m_family:FamilyAppInit", "",  "Module m_family init" , "false", "salam:m_family"));
     }

}
