/*
 * Room entity for a stored notification: text, datetime and a generated id are the columns, while
 * the event is not saved. Its parameters can become a serializer node collection.
 */
package com.genexus.android.notifications.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.genexus.android.core.base.serialization.INodeCollection
import com.genexus.android.core.base.services.Services
import com.genexus.android.core.base.utils.NameMap
import com.genexus.android.notifications.local.database.Converters

/**
 * As a data class with only text and dateTime in its constructor, its equals and hashCode ignore
 * id and event.
 */
@Entity(tableName = "notifications")
data class Notification (
        @ColumnInfo(name = "text")      var text: String? = null,
        @ColumnInfo(name = "datetime")  var dateTime: String? = null
) {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int? = null

    @Ignore
    var event: Event? = null

    @TypeConverters(Converters::class)
    data class Event (
            val name: String,
            val parameters: Parameters?
    ) {

        class Parameters: NameMap() {
            /**
             * Puts every entry into one node inside a new collection.
             */
            fun asNodeCollection(): INodeCollection {
                val collection = Services.Serializer.createCollection();
                val node = Services.Serializer.createNode();

                for ((key, value) in entries) {
                    node.put(key, value);
                }

                collection.put(node);

                return collection;
            }
        }

    }

}
