/*
 * Holds the names shared by the database builder, DAO queries and migrations: database file,
 * schema version, table names and column keys.
 */
package com.genexus.android.notifications.local.database

object Constants {
    const val DATABASE_NAME = "notificationsManager"
    const val DATABASE_VERSION = 3

    const val TABLE_NOTIFICATIONS = "notifications"
    const val TABLE_NOTIFICATIONS_TEMP = "notifications_temp"

    const val KEY_NOTIFICATION_ID = "id"
    const val KEY_TEXT = "text"
    const val KEY_DATE_TIME = "datetime"
    const val KEY_EVENT = "event"
    const val KEY_EVENT_PARAMETERS = "parameters"
}
