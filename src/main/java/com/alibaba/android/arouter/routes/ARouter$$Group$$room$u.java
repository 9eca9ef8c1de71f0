/*
 * Parameter-type table declaring only room, the same content as room$t.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$u extends HashMap<String, Integer> {
  public ARouter$$Group$$room$u() {
    put("room", 10);
  }
}
