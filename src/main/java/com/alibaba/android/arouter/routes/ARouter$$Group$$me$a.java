/*
 * Parameter map with one key, id, carrying code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$me$a extends HashMap<String, Integer> {
  public ARouter$$Group$$me$a() {
    this.put("id", 8);
  }
}
