/*
 * One entry: userId with code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$j extends HashMap<String, Integer> {
  public ARouter$$Group$$me$j() {
    this.put("userId", 8);
  }
}
