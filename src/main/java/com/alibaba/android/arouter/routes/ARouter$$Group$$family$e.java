/*
 * Parameter map for /family/members/search; member_info alone has code 10, while the other two
 * keys have 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$family$e extends HashMap<String, Integer> {
  public ARouter$$Group$$family$e() {
    this.put("family_id", 8);
    this.put("member_info", 10);
    this.put("family_name", 8);
  }
}
