/*
 * Parameter map for /common/rules; the keys rule and title share code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$common$a extends HashMap<String, Integer> {
  public ARouter$$Group$$common$a() {
    this.put("rule", 8);
    this.put("title", 8);
  }
}
