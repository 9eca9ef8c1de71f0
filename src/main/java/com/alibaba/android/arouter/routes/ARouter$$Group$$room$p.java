/*
 * Parameter-type table declaring only room, the same content as room$c.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$p extends HashMap<String, Integer> {
  public ARouter$$Group$$room$p() {
    put("room", 10);
  }
}
