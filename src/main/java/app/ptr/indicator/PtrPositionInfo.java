package app.ptr.indicator;

/**
 * Where the pulled header stands: its last and current offset from the top, its height and the
 * offset past which a release starts a refresh (1.2 header heights).
 */
public class PtrPositionInfo {

    public static final float RATIO_OF_HEADER_HEIGHT_TO_REFRESH = 1.2f;

    public int lastPos;
    public int currentPos;
    public int headerHeight;
    public int offsetToRefresh;

    public void setHeaderHeight(int height) {
        headerHeight = height;
        offsetToRefresh = (int) (height * RATIO_OF_HEADER_HEIGHT_TO_REFRESH);
    }

    public int getOffsetToRefresh() {
        return offsetToRefresh;
    }

    public void setCurrentPos(int pos) {
        lastPos = currentPos;
        currentPos = pos;
    }

    public boolean isInStartPosition() {
        return currentPos == 0;
    }

    public boolean isOverOffsetToRefresh() {
        return currentPos >= offsetToRefresh;
    }
}
