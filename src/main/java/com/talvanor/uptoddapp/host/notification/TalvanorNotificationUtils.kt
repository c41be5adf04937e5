/*
 * Each builder call registers the channel, wraps the intent in a new activity PendingIntent and
 * picks either a picture style or a long-text style; notify then posts the built notification.
 */
package com.talvanor.uptoddapp.host.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import androidx.core.app.NotificationCompat
import com.talvanor.uptoddapp.R

/**
 * Builds and posts the app's push notifications: a tap opens the given intent, and an image, when
 * there is one, is shown large and as the expanded picture.
 */
object TalvanorNotificationUtils {

    fun notificationBuilder(
        context: Context,
        title: String,
        text: String,
        intent: Intent,
        channelId: String,
        image: Bitmap? = null
    ): NotificationCompat.Builder {
        // Channels exist only from Android O. Creating one that already exists keeps its
        // importance, but its name changes to the latest title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH)
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
        }
        // NEW_TASK lets the activity start from a non-activity context such as a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The request code is the current time cut to an Int, so each notification gets its own
        // PendingIntent and FLAG_UPDATE_CURRENT does not overwrite an earlier one's extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // setPriority decides heads-up display only below Android O; from O on, the channel's
        // importance decides it.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.app_icon)
            .setContentTitle(title)
            .setContentText(text)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
        if (image != null) {
            builder.setLargeIcon(image)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(image))
        } else {
            // Without an image, the expanded view shows the full text rather than a single line.
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(text))
        }
        return builder
    }

    fun notify(context: Context, builder: NotificationCompat.Builder, id: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting with an id that is already shown replaces that notification.
        manager.notify(id, builder.build())
    }
}
