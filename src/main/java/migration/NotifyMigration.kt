package migration

/**
 * One step of the "notify_version" migration (notification settings stored by the system).
 */
fun interface NotifyMigration {
    fun migrate()
}
