/*
 * Room data-access interface over the notifications table. NotificationsModel calls it, and Room
 * generates the implementation from these annotated queries.
 */
package com.genexus.android.notifications.local.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.genexus.android.notifications.local.entities.Notification

@Dao
interface NotificationsDao {
    @Insert
    fun insert(notification: Notification): Long

    @Delete
    fun delete(notification: Notification)

    @Query("DELETE FROM ${Constants.TABLE_NOTIFICATIONS}")
    fun deleteAll()

    @Query("SELECT ${Constants.KEY_NOTIFICATION_ID} FROM ${Constants.TABLE_NOTIFICATIONS} WHERE ${Constants.KEY_TEXT} = :text AND ${Constants.KEY_DATE_TIME} = :dateTime")
    fun getId(text: String, dateTime: String): Int

    @Query("SELECT * FROM ${Constants.TABLE_NOTIFICATIONS}")
    fun getAll(): List<Notification>

    /**
     * Null when no row has that id.
     */
    @Query("SELECT * FROM ${Constants.TABLE_NOTIFICATIONS} WHERE ${Constants.KEY_NOTIFICATION_ID} = :id")
    operator fun get(id: Int): Notification?
}
