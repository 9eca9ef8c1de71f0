/*
 * One entry: userHomeInfo with code 11, a code no other map here uses.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$n extends HashMap<String, Integer> {
  public ARouter$$Group$$me$n() {
    this.put("userHomeInfo", 11);
  }
}
