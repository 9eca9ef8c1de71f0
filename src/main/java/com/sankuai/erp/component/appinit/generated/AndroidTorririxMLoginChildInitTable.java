/*
 * Registers one init item under coordinate android_torririx:m_login, with priority 1 and null
 * dependencies, all set in the constructor.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;

public class AndroidTorririxMLoginChildInitTable extends ChildInitTable {


	public AndroidTorririxMLoginChildInitTable() {
		priority = 1;
		coordinate = "android_torririx:m_login";
		setDependencies(null);

		// The id android_torririx:m_login:LoginAppInit is the coordinate plus the class's simple
		// name; the coordinate comes last again.
		this.add(
			new AppInitItem( 
				"club.dratenia.mgvoice.m_login.LoginAppInit", 
				"android_torririx:m_login:LoginAppInit", 
				"Module m_login init", 
				"android_torririx:m_login")
		);
	}
}
