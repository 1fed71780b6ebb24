/*
 * Moves a version 1 database to version 2 by rebuilding the notifications table with only id,
 * datetime and text, copying the ids so they are kept.
 */
package com.genexus.android.notifications.local.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.genexus.android.notifications.local.database.Constants

class MigrateFrom1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE ${Constants.TABLE_NOTIFICATIONS_TEMP} (${Constants.KEY_NOTIFICATION_ID} INTEGER PRIMARY KEY AUTOINCREMENT,${Constants.KEY_DATE_TIME} TEXT,${Constants.KEY_TEXT} TEXT)")
        database.execSQL("INSERT INTO ${Constants.TABLE_NOTIFICATIONS_TEMP} (${Constants.KEY_NOTIFICATION_ID}, ${Constants.KEY_DATE_TIME}, ${Constants.KEY_TEXT}) SELECT ${Constants.KEY_NOTIFICATION_ID}, ${Constants.KEY_DATE_TIME}, ${Constants.KEY_TEXT} FROM ${Constants.TABLE_NOTIFICATIONS};")
        // After the copy, the old table is dropped and the new one takes its name. Any other
        // columns are not carried over.
        database.execSQL("DROP TABLE IF EXISTS ${Constants.TABLE_NOTIFICATIONS};")
        database.execSQL("ALTER TABLE ${Constants.TABLE_NOTIFICATIONS_TEMP} RENAME TO ${Constants.TABLE_NOTIFICATIONS};")
    }
}
