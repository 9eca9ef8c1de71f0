/*
 * Parameter map for /family/member_rank_page, holding only family_id with code 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$family$c extends HashMap<String, Integer> {
  public ARouter$$Group$$family$c() {
    this.put("family_id", 8);
  }
}
