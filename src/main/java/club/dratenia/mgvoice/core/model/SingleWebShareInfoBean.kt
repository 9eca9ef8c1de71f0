package club.dratenia.mgvoice.core.model

import kotlinx.parcelize.Parcelize

/**
 * 单个渠道分享到web页面
 */
@Parcelize
class SingleWebShareInfoBean(var channel: String = "") : BaseWebShareInfoBean()
