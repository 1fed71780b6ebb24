package com.genexus.android.notifications.local.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.genexus.android.notifications.local.database.Constants

class MigrateFrom2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The table is rebuilt with the three columns of the version-3 entity, so a version-2 table
        // holding other columns (such as event or parameters) still passes Room's schema check.
        database.execSQL("CREATE TABLE ${Constants.TABLE_NOTIFICATIONS_TEMP} (${Constants.KEY_NOTIFICATION_ID} INTEGER PRIMARY KEY AUTOINCREMENT,${Constants.KEY_DATE_TIME} TEXT,${Constants.KEY_TEXT} TEXT)")
        // Ids are copied explicitly so existing notification ids survive the migration.
        database.execSQL("INSERT INTO ${Constants.TABLE_NOTIFICATIONS_TEMP} (${Constants.KEY_NOTIFICATION_ID}, ${Constants.KEY_DATE_TIME}, ${Constants.KEY_TEXT}) SELECT ${Constants.KEY_NOTIFICATION_ID}, ${Constants.KEY_DATE_TIME}, ${Constants.KEY_TEXT} FROM ${Constants.TABLE_NOTIFICATIONS};")
        database.execSQL("DROP TABLE IF EXISTS ${Constants.TABLE_NOTIFICATIONS};")
        database.execSQL("ALTER TABLE ${Constants.TABLE_NOTIFICATIONS_TEMP} RENAME TO ${Constants.TABLE_NOTIFICATIONS};")
    }
}
