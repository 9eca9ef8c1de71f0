package com.sankuai.erp.component.appinit.generated;

import ps.b_2;
import ps.d_2;

public class AndroidTorririxMLoginChildInitTable extends d_2 {


	public AndroidTorririxMLoginChildInitTable() {
		// Each table here has its own a, from 0 (m_family) to 5 (m_store).
		a = 1;
		b = "android_torririx:m_login";
		b();

		this.add(
			new b_2( 
				"club.dratenia.mgvoice.m_login.LoginAppInit", 
				"android_torririx:m_login:LoginAppInit", 
				"Module m_login init", 
				"android_torririx:m_login")
		);
	}
}
