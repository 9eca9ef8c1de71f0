/*
 * Parameter-type table for twenty-one named arguments. Each put maps one argument name to its type
 * code, and names that share a code share a type.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$h extends HashMap<String, Integer> {
  public ARouter$$Group$$room$h() {
    put("room_id", 8);
    put("key_room_lock_token", 8);
    put("giftFrom", 8);
    put("distribute_level", 8);
    put("log_tag_name", 8);
    // has_interest_user, back and the other names with code 0 share one type, distinct from the
    // code 8 names such as room_id.
    put("has_interest_user", 0);
    put("gift_id", 4);
    put("back", 0);
    put("share_uid", 8);
    put("game_type", 8);
    put("key_start_room_setting_item", 3);
    put("key_is_room_internal", 0);
    put("is_open_game", 0);
    put("game_square_guide_to_create_game", 0);
    put("game_square_info", 10);
    put("is_open_lucky_draw", 3);
    put("key_guide_jump_to_room_settings", 0);
    put("name", 8);
    put("from", 8);
    put("position", 3);
    put("game_id", 3);
  }
}
