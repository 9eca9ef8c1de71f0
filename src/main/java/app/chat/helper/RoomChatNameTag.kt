package app.chat.helper

import club.dratenia.mgvoice.core.arouter.provider.usercenter.User

/**
 * The sender's name in a room chat message; an ObservableUser keeps the name up to date.
 */
data class RoomChatNameTag(val user: User?)
