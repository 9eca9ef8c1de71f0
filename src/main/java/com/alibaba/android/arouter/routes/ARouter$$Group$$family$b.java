/*
 * Parameter map for /family/home, where family_id, from and family_name all have code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$family$b extends HashMap<String, Integer> {
  public ARouter$$Group$$family$b() {
    this.put("family_id", 8);
    this.put("from", 8);
    this.put("family_name", 8);
  }
}
