/*
 * Parameter map for /family/setting/edit; freeCount has code 3, while familyId, textType and
 * editContent have 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class ARouter$$Group$$family$g extends HashMap<String, Integer> {
  public ARouter$$Group$$family$g() {
    this.put("familyId", 8);
    this.put("textType", 8);
    this.put("editContent", 8);
    this.put("freeCount", 3);
  }
}
