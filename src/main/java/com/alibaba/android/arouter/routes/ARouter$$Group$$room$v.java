/*
 * Parameter-type table for update and room, which use different type codes.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$v extends HashMap<String, Integer> {
  public ARouter$$Group$$room$v() {
    put("update", 0);
    put("room", 10);
  }
}
