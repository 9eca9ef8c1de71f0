package app.chat.helper

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge

/**
 * 标签徽章Bean
 *
 * 功能：
 * 1. 表示用户的标签徽章
 * 2. 继承自[TagBadgeBase]
 */
internal data class TagBadgesBean(val badge: UserBadge) : TagBadgeBase()
