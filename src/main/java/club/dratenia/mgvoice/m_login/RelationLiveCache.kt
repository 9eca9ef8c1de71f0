package club.dratenia.mgvoice.m_login

import club.dratenia.mgvoice.core.model.RelationLiveBean

/**
 * Relation live states by user id, for the session's lifetime.
 */
object RelationLiveCache {
    val cache = HashMap<String?, RelationLiveBean?>()
}
