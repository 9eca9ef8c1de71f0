package roomaction

import androidx.fragment.app.Fragment

class RoomActionHelper {
    /**
     * What a room game panel is shown for: when the panel is dismissed by an outside touch, the
     * games row of outer's activity is refreshed.
     */
    interface GameTouchHost {
        val outer: Fragment?
    }
}
