package com.sankuai.erp.component.appinit.generated;

import o0.q.a.a.a.b.b;
import o0.q.a.a.a.b.c;

/**
 * i am generated
 */
public class SalamMLoginChildInitTable extends c {
    
    public SalamMLoginChildInitTable(int initType) {
        this.c = initType;
        this.g = "salam:m_login";
        a(null);
        // Entry id joins this module key and the class simple name; the last argument repeats the
        // key.
        super.add(new b("club.dratenia.mgvoice.m_login.LoginAppInit", 0, 10, "salam:m_login:LoginAppInit", "",  "Module m_login init" , "false", "salam:m_login"));
     }

}
