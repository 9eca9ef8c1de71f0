/*
 * Parameter map with textType and editContent, both at code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$e extends HashMap<String, Integer> {
  public ARouter$$Group$$me$e() {
    this.put("textType", 8);
    this.put("editContent", 8);
  }
}
