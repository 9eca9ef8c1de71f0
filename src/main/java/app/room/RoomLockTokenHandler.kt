package app.room

/**
 * Takes the token a verified room lock password gives (RoomLockPasswordListener.onVerified).
 */
typealias RoomLockTokenHandler = (String) -> Unit
