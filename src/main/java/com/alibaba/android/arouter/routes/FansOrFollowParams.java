/*
 * Declares goPage and userId as String parameters, TypeKind ordinal 8.
 */
package com.alibaba.android.arouter.routes;

import java.util.HashMap;

public final class FansOrFollowParams extends HashMap<String, Integer> {
  public FansOrFollowParams() {
    put("goPage", 8);
    put("userId", 8);
  }
}
