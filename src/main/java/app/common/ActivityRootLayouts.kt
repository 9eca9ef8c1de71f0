package app.common

/**
 * A screen that shows the awarded-badge dialog at once; elsewhere AwardedBadgeManager keeps the
 * badge until one of these screens asks for it.
 */
interface ActivityRootLayouts
