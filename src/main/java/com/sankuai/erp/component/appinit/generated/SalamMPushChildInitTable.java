package com.sankuai.erp.component.appinit.generated;

import o0.q.a.a.a.b.b;
import o0.q.a.a.a.b.c;

/**
 * i am generated
 */
public class SalamMPushChildInitTable extends c {
    
    public SalamMPushChildInitTable(int initType) {
        this.c = initType;
        this.g = "salam:m_push";
        a(null);
        // Entry id joins this module key and the class simple name; the last argument repeats the
        // key.
        super.add(new b("club.dratenia.mgvoice.push.PushAppInit", 0, 10, "salam:m_push:PushAppInit", "",  "Module m_push init" , "false", "salam:m_push"));
     }

}
