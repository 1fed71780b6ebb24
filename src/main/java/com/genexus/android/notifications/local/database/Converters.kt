/*
 * Lets Room store event parameters in a text column by turning them into a Gson JSON string and
 * back.
 */
package com.genexus.android.notifications.local.database

import androidx.room.TypeConverter
import com.genexus.android.notifications.local.entities.Notification
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    @TypeConverter
    fun jsonToParameters(json: String?): Notification.Event.Parameters? {
        if (json == null)
            return null

        // The TypeToken keeps the exact Parameters type for Gson, and a null column stays null in
        // both directions.
        return Gson().fromJson(json, object : TypeToken<Notification.Event.Parameters>() {}.type)
    }

    @TypeConverter
    fun parametersToJson(parameters: Notification.Event.Parameters?): String? {
        if (parameters == null)
            return null

        return Gson().toJson(parameters)
    }

}
