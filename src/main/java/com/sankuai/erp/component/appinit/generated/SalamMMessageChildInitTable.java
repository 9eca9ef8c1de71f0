package com.sankuai.erp.component.appinit.generated;

import o0.q.a.a.a.b.b;
import o0.q.a.a.a.b.c;

/**
 * i am generated
 */
public class SalamMMessageChildInitTable extends c {
    
    public SalamMMessageChildInitTable(int initType) {
        this.c = initType;
        this.g = "salam:m_message";
        a(null);
        // Entry id joins this module key and the class simple name; the last argument repeats the
        // key.
        super.add(new b("club.dratenia.mgvoice.m_message.MessageAppInit", 0, 10, "salam:m_message:MessageAppInit", "",  "Module m_message init" , "false", "salam:m_message"));
     }

}
