/*
 * Parameter map for /family/room, holding family_id at code 8, the same content as
 * ARouter$$Group$$family$c.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$family$f extends HashMap<String, Integer> {
  public ARouter$$Group$$family$f() {
    this.put("family_id", 8);
  }
}
