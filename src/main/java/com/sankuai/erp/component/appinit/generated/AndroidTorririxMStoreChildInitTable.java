package com.sankuai.erp.component.appinit.generated;

import ps.b_2;
import ps.d_2;

public class AndroidTorririxMStoreChildInitTable extends d_2 {


	public AndroidTorririxMStoreChildInitTable() {
		a = 5;
		b = "android_torririx:m_store";
		b();

		// The class name is a string literal, so moving StoreAppInit means editing it here by
		// hand.
		this.add(
			new b_2( 
				"club.dratenia.mgvoice.store.StoreAppInit", 
				"android_torririx:m_store:StoreAppInit", 
				"Module m_store init", 
				"android_torririx:m_store")
		);
	}
}
