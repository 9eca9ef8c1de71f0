package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;

public class AndroidTorririxMMessageChildInitTable extends ChildInitTable {


	public AndroidTorririxMMessageChildInitTable() {
		priority = 2;
		coordinate = "android_torririx:m_message";
		setDependencies(null);

		// The second argument is b, a colon and the simple class name:
		// android_torririx:m_message:MessageAppInit.
		this.add(
			new AppInitItem( 
				"club.dratenia.mgvoice.m_message.MessageAppInit", 
				"android_torririx:m_message:MessageAppInit", 
				"Module m_message init", 
				"android_torririx:m_message")
		);
	}
}
