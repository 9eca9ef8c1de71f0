package club.dratenia.mgvoice.m_room.room.super_admin

/**
 * The codes the user-ban dialog sends: the punish type (ban duration; -1 needs no reason) and the
 * reason, matched against UserBanDetail.punishTypes / reason when the dialog is prefilled.
 */
object BanConstants {
    const val USER_STATE_1_HOURS = 1
    const val USER_STATE_24_HOURS = 2
    const val USER_STATE_1_DAYS = 3
    const val USER_STATE_3_DAYS = 4
    const val USER_STATE_7_DAYS = 5
    const val USER_STATE_CUSTOM = -1

    const val BAN_REASON_1 = 1
    const val BAN_REASON_2 = 2
    const val BAN_REASON_3 = 3
    const val BAN_REASON_4 = 4
    const val BAN_REASON_5 = 5
}
