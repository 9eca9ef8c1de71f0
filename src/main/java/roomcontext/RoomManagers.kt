package roomcontext

import app.room.contract.RoomController
import torririx.RoomManagerContextProvider

/**
 * The room screen behind a room view or page, read from the context it names; null outside a room.
 */
fun RoomManagerContextProvider.getRoomManager(): RoomController? = roomManagerContext as? RoomController
