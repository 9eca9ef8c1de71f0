/*
 * Parameter-type table declaring only room, the same content as room$s.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$t extends HashMap<String, Integer> {
  public ARouter$$Group$$room$t() {
    put("room", 10);
  }
}
