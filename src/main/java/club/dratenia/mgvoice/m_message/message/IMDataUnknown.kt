package club.dratenia.mgvoice.m_message.message

/**
 * Data of a type this version doesn't know: its JSON is kept as text and written back unchanged.
 */
class IMDataUnknown(val rawData: String) : IMData()
