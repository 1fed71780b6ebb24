/*
 * Room database class with Notification as its single entity, versioned by
 * Constants.DATABASE_VERSION, with Converters registered for column types and the DAO exposed.
 */
package com.genexus.android.notifications.local.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.genexus.android.notifications.local.entities.Notification

@Database(entities = [Notification::class], version = Constants.DATABASE_VERSION, exportSchema = true)
@TypeConverters(Converters::class)
abstract class NotificationsDatabase : RoomDatabase() {

    abstract fun notificationsDao(): NotificationsDao

}
