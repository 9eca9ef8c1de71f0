/*
 * Parameter-type table for tag_name and log_tag_name, which share a code, plus tag_id.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$j extends HashMap<String, Integer> {
  public ARouter$$Group$$room$j() {
    put("tag_name", 8);
    put("log_tag_name", 8);
    put("tag_id", 3);
  }
}
