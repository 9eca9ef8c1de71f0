/*
 * Parameter map with a single cpUids key at code 9.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$g extends HashMap<String, Integer> {
  public ARouter$$Group$$me$g() {
    this.put("cpUids", 9);
  }
}
