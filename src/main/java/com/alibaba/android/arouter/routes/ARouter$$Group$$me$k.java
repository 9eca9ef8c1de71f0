/*
 * One entry: biz_type with code 3.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$k extends HashMap<String, Integer> {
  public ARouter$$Group$$me$k() {
    this.put("biz_type", 3);
  }
}
