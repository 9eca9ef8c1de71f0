/*
 * Declares one route parameter, title, as a String (TypeKind ordinal 8).
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class StoreTitleParams extends HashMap<String, Integer> {
  public StoreTitleParams() {
    put("title", 8);
  }
}
