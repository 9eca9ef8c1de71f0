package com.sankuai.erp.component.appinit.generated;

import ps.b_2;
import ps.d_2;

public class AndroidTorririxMMessageChildInitTable extends d_2 {


	public AndroidTorririxMMessageChildInitTable() {
		a = 2;
		b = "android_torririx:m_message";
		b();

		// The second argument is b, a colon and the simple class name:
		// android_torririx:m_message:MessageAppInit.
		this.add(
			new b_2( 
				"club.dratenia.mgvoice.m_message.MessageAppInit", 
				"android_torririx:m_message:MessageAppInit", 
				"Module m_message init", 
				"android_torririx:m_message")
		);
	}
}
