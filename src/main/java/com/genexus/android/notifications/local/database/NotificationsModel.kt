/*
 * Keeps one Room database per process and wraps its DAO in notification-level calls. get builds
 * the singleton on first use. The constructor opens the database with both migrations registered,
 * and each method then delegates to NotificationsDao.
 */
package com.genexus.android.notifications.local.database

import android.content.Context
import androidx.room.Room
import com.genexus.android.notifications.local.database.migrations.MigrateFrom1To2
import com.genexus.android.notifications.local.database.migrations.MigrateFrom2To3
import com.genexus.android.notifications.local.entities.Notification

@Suppress("MemberVisibilityCanBePrivate")
class NotificationsModel {
    /*
        region Singleton
     */
    companion object {

        @Volatile
        private var instance: NotificationsModel? = null

        fun get(context: Context): NotificationsModel {
            // Double-checked locking: the volatile read skips the lock once the instance is built.
            // The second check inside synchronized stops two threads from creating two databases.
            return instance ?: synchronized(this) {
                instance ?: NotificationsModel(context).also { instance = it }
            }
        }

    }

    /*
        region Properties
     */

    private val db: NotificationsDatabase
    private val notificationsDao: NotificationsDao

    /*
        region Constructor
     */

    private constructor(applicationContext: Context) {
        db = Room.databaseBuilder(
            applicationContext,
            NotificationsDatabase::class.java,
            Constants.DATABASE_NAME
        )
            .addMigrations(MigrateFrom1To2(), MigrateFrom2To3())
            .build()

        notificationsDao = db.notificationsDao()
    }

    /*
        region Methods
     */

    fun addNotification(notification: Notification): Int {
        // Copies the generated key into the passed object so later lookups or deletes can use it.
        val id = notificationsDao.insert(notification).toInt()
        notification.id = id

        return id
    }

    fun getAllNotifications(): List<Notification> {
        return notificationsDao.getAll()
    }

    fun deleteNotification(id: Int) {
        // Delete by entity needs the row, so it is loaded first. An unknown id does nothing.
        val notification = getNotification(id)
        if (notification != null) {
            notificationsDao.delete(notification)
        }
    }

    fun deleteAllNotifications() {
        notificationsDao.deleteAll()
    }

    fun getId(notification: Notification): Int {
        // The DAO query takes non-null strings, so missing values become empty strings.
        val text = notification.text ?: ""
        val dateTime = notification.dateTime ?: ""

        return notificationsDao.getId(text, dateTime)
    }

    fun getNotification(id: Int): Notification? {
        return notificationsDao[id]
    }
}
