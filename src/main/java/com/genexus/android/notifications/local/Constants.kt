/*
 * Holds the fixed names for the local notifications structured data type: its type name,
 * namespace, item element and two item class names, plus the keys for its date, event, text and
 * parameter fields.
 */
package com.genexus.android.notifications.local

object Constants {
    internal const val SDT = "GeneXus.SD.Notifications.LocalNotificationsInfo"
    internal const val SDT_NAMESPACE = "LocalNotifications"
    internal const val SDT_ELEMENTS = "LocalNotificationsInfo.Item"
    internal const val SDT_CLASS = "com.solnero.genexus.sd.notifications.SdtLocalNotificationsInfo_Item"
    internal const val SDT_CLASS_FALLBACK =
        "com.coremodules.genexus.sd.notifications.SdtLocalNotificationsInfo_Item"

    internal const val DATETIME = "DateTime"
    internal const val EVENT = "Event"
    internal const val TEXT = "Text"
    /**
     * PARAMETER_NAME and EVENT_NAME use the same key text, one for parameter entries and one for
     * the event.
     */
    internal const val PARAMETER_NAME = "Name"
    internal const val PARAMETER_VALUE = "Value"
    internal const val PARAMETERS = "Parameters"
    internal const val EVENT_NAME = "Name"
}
