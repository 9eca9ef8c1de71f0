package com.sankuai.erp.component.appinit.generated;

import ps.b_2;
import ps.d_2;

public class AndroidTorririxMRoomChildInitTable extends d_2 {


	public AndroidTorririxMRoomChildInitTable() {
		a = 4;
		b = "android_torririx:m_room";
		b();

		// The last argument matches b, as in every table here.
		this.add(
			new b_2( 
				"club.dratenia.mgvoice.m_room.RoomAppInit", 
				"android_torririx:m_room:RoomAppInit", 
				"Module m_room init", 
				"android_torririx:m_room")
		);
	}
}
