/*
 * Parameter-type table for room_id and key_start_room_setting_item, which use different codes.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$i extends HashMap<String, Integer> {
  public ARouter$$Group$$room$i() {
    put("room_id", 8);
    put("key_start_room_setting_item", 3);
  }
}
