/*
 * Parameter-type table for three arguments, greet, id and room, each with a distinct code.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$room$a extends HashMap<String, Integer> {
  public ARouter$$Group$$room$a() {
    put("greet", 8);
    put("id", 4);
    put("room", 10);
  }
}
