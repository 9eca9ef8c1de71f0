package com.sankuai.erp.component.appinit.generated;

import o0.q.a.a.a.b.b;
import o0.q.a.a.a.b.c;

/**
 * i am generated
 */
public class SalamMStoreChildInitTable extends c {
    
    public SalamMStoreChildInitTable(int initType) {
        this.c = initType;
        this.g = "salam:m_store";
        a(null);
        // Entry id joins this module key and the class simple name; the last argument repeats the
        // key.
        super.add(new b("club.dratenia.mgvoice.store.StoreAppInit", 0, 10, "salam:m_store:StoreAppInit", "",  "Module m_store init" , "false", "salam:m_store"));
     }

}
