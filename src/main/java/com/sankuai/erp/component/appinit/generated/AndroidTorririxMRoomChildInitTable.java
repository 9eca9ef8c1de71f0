/*
 * Registers one init item under coordinate android_torririx:m_room, with priority 4 and null
 * dependencies, all set in the constructor.
 */
package com.sankuai.erp.component.appinit.generated;

import com.sankuai.erp.component.appinit.api.AppInitItem;
import com.sankuai.erp.component.appinit.api.ChildInitTable;

public class AndroidTorririxMRoomChildInitTable extends ChildInitTable {


	public AndroidTorririxMRoomChildInitTable() {
		priority = 4;
		coordinate = "android_torririx:m_room";
		setDependencies(null);

		// The id is the coordinate followed by the simple class name RoomAppInit; the coordinate
		// is repeated as the last argument.
		this.add(
			new AppInitItem( 
				"club.dratenia.mgvoice.m_room.RoomAppInit", 
				"android_torririx:m_room:RoomAppInit", 
				"Module m_room init", 
				"android_torririx:m_room")
		);
	}
}
