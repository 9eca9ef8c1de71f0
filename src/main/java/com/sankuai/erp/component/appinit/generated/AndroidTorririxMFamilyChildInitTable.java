package com.sankuai.erp.component.appinit.generated;

import ps.b_2;
import ps.d_2;

public class AndroidTorririxMFamilyChildInitTable extends d_2 {


	public AndroidTorririxMFamilyChildInitTable() {
		a = 0;
		b = "android_torririx:m_family";
		b();

		// The class is named as a string, so the compiler won't catch a rename.
		this.add(
			new b_2( 
				"club.dratenia.mgvoice.family.FamilyAppInit", 
				"android_torririx:m_family:FamilyAppInit", 
				"Module m_family init", 
				"android_torririx:m_family")
		);
	}
}
