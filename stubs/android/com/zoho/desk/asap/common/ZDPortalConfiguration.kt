// Stand-in for com.zoho.desk.asap.common.ZDPortalConfiguration of the Zoho Desk ASAP SDK, which no
// registry here serves. Only the members the app calls: handleNotification, which in the SDK posts
// the notification of a support-ticket push message (here one notification, title and message from
// the push data, that opens the app's launch activity), and setThemeBuilder, the colours of the
// help-desk screens.
package com.zoho.desk.asap.common

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.zoho.desk.asap.common.utils.ZDPTheme

object ZDPortalConfiguration {

    private const val CHANNEL_ID = "zohodesk_asap_tickets"

    /** Posts the support-ticket notification of one push message's data, with [icon] as its small icon. */
    @JvmStatic
    fun handleNotification(context: Context, data: Map<String, String>, icon: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Support tickets", NotificationManager.IMPORTANCE_DEFAULT))
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(icon)
            .setContentTitle(data["title"])
            .setContentText(data["message"] ?: data["text"])
            .setAutoCancel(true)
            .apply {
                if (launch != null) {
                    setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE))
                }
            }
            .build()
        manager.notify((data["addInfo"] ?: "").hashCode(), notification)
    }

    /** The theme of the help-desk screens; the default blue until the app sets one. */
    var theme: ZDPTheme = ZDPTheme.Builder(false).build()
        private set

    @JvmStatic
    fun setThemeBuilder(theme: ZDPTheme) {
        this.theme = theme
    }
}
