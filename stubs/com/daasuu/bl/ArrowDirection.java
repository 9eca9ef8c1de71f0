// Stand-in for the BubbleLayout library (com.daasuu.bl), not served here: where the bubble's arrow points.
package com.daasuu.bl;

public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM, LEFT_CENTER, RIGHT_CENTER, TOP_CENTER, BOTTOM_CENTER
}
