/*
 * Holds one entry, userId with code 8, the same content as ARouter$$Group$$me$f.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$h extends HashMap<String, Integer> {
  public ARouter$$Group$$me$h() {
    this.put("userId", 8);
  }
}
