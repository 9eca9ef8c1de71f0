/*
 * Parameter map for /family/members, with family_id and family_name both at code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$family$d extends HashMap<String, Integer> {
  public ARouter$$Group$$family$d() {
    this.put("family_id", 8);
    this.put("family_name", 8);
  }
}
