/*
 * Parameter map for /family/family_rank_page: one key, from, with code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$family$a extends HashMap<String, Integer> {
  public ARouter$$Group$$family$a() {
    this.put("from", 8);
  }
}
