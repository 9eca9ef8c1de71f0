/*
 * Registers one init item under coordinate android_torririx:m_push, with priority 3 and null
 * dependencies, all set in the constructor.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;

public class AndroidTorririxMPushChildInitTable extends ChildInitTable {


	public AndroidTorririxMPushChildInitTable() {
		priority = 3;
		coordinate = "android_torririx:m_push";
		setDependencies(null);

		// The id is the coordinate, a colon and PushAppInit; the fourth argument repeats the
		// coordinate set above.
		this.add(
			new AppInitItem( 
				"club.dratenia.mgvoice.push.PushAppInit", 
				"android_torririx:m_push:PushAppInit", 
				"Module m_push init", 
				"android_torririx:m_push")
		);
	}
}
