package com.sankuai.erp.component.appinit.generated;

import ps.b_2;
import ps.d_2;

public class AndroidTorririxMPushChildInitTable extends d_2 {


	public AndroidTorririxMPushChildInitTable() {
		a = 3;
		b = "android_torririx:m_push";
		// b() is called only after a and b are assigned; keep that order.
		b();

		this.add(
			new b_2( 
				"club.dratenia.mgvoice.push.PushAppInit", 
				"android_torririx:m_push:PushAppInit", 
				"Module m_push init", 
				"android_torririx:m_push")
		);
	}
}
