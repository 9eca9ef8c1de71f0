/*
 * Registers one init item under coordinate android_torririx:m_store, with priority 5, the highest
 * value among these tables, and null dependencies.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;

public class AndroidTorririxMStoreChildInitTable extends ChildInitTable {


	public AndroidTorririxMStoreChildInitTable() {
		priority = 5;
		coordinate = "android_torririx:m_store";
		setDependencies(null);

		// The id is the coordinate, a colon and StoreAppInit; the last argument repeats the
		// coordinate.
		this.add(
			new AppInitItem( 
				"club.dratenia.mgvoice.store.StoreAppInit", 
				"android_torririx:m_store:StoreAppInit", 
				"Module m_store init", 
				"android_torririx:m_store")
		);
	}
}
