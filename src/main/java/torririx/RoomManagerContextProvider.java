package torririx;

import android.content.Context;

/**
 * 提供获取 RoomManager context 的能力
 */
public interface RoomManagerContextProvider {
    /**
     * 获取用于 RoomManager 的 context
     */
    Context getRoomManagerContext();
}
