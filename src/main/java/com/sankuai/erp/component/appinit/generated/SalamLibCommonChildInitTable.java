package com.sankuai.erp.component.appinit.generated;

import o0.q.a.a.a.b.b;
import o0.q.a.a.a.b.c;

/**
 * i am generated
 */
public class SalamLibCommonChildInitTable extends c {
    
    public SalamLibCommonChildInitTable(int initType) {
        this.c = initType;
        // Entry id joins this module key and the class simple name; the last argument repeats the
        // key.
        this.g = "salam:lib_common";
        a(null);
        super.add(new b("club.dratenia.mgvoice.common.CommonAppInit", 0, 10, "salam:lib_common:CommonAppInit", "",  "Module lib_common init" , "false", "salam:lib_common"));
     }

}
