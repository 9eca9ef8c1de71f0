/*
 * Registers one init item under coordinate android_torririx:m_family, with priority 0 and null
 * dependencies, all set in the constructor.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;

public class AndroidTorririxMFamilyChildInitTable extends ChildInitTable {


	public AndroidTorririxMFamilyChildInitTable() {
		priority = 0;
		coordinate = "android_torririx:m_family";
		setDependencies(null);

		// The item id joins the coordinate, a colon and the simple class name; the last argument
		// repeats the coordinate.
		this.add(
			new AppInitItem( 
				"club.dratenia.mgvoice.family.FamilyAppInit", 
				"android_torririx:m_family:FamilyAppInit", 
				"Module m_family init", 
				"android_torririx:m_family")
		);
	}
}
