// Stand-in for Snap Kit's init type enum (com.snapchat.kit.sdk.core.metrics.model), not served here.
package com.snapchat.kit.sdk.core.metrics.model;

public enum SnapKitInitType {
    INIT_TYPE_FEATURE
}
