/*
 * An empty class. showFloatWindowCoroutine assigns new instances of it to the mini room view.
 */
package app.room.dialogs

class MiniRoomCallback
