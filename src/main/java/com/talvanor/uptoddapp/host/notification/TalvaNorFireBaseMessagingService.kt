/*
 * Turns each incoming push message into a local notification that opens TalvanorMainActivity.
 * Depending on the ticket number inside addInfo, either the data goes to ZDPortalConfiguration
 * with soSupportTicket set, or that flag is cleared. Title and text come from the notification
 * payload or from data keys, and the type, item, section and id values travel as intent extras.
 * With an image URL, coil loads the image in the service's own scope and the notification is
 * posted from the load callback; otherwise it is posted directly.
 */
package com.talvanor.uptoddapp.host.notification

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle

import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Size
import coil.target.Target

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.talvanor.uptoddapp.R
import com.talvanor.uptoddapp.host.TalvanorMainActivity
import com.talvanor.uptoddapp.host.utils.checkUserInput
import com.talvanor.uptoddapp.host.utils.drawableToBitmap
import com.talvanor.uptoddapp.host.utils.serializeToJson
import com.talvanor.uptoddapp.host.utils.setLogCat
import com.zoho.desk.asap.common.ZDPortalConfiguration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONObject

class TalvaNorFireBaseMessagingService : FirebaseMessagingService() {
    /**
     * Owned by the service. Image loads launched here finish after onMessageReceived has returned.
     */
    private val coroutine = CoroutineScope(Job())

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // Cleared for every incoming message, before any branching.
        TalvanorMainActivity.isNavigationDone = false
        // The message's data, not the message: Gson cannot walk the Android objects a message holds.
        setLogCat("TAG_INFO_NOTFICATION", "onMessageReceived ${serializeToJson(message.data)}")
        val notification = message.notification
        setLogCat("TAG_INFO_NOTFICATION", "onMessageReceived REMOTE NOTIFICATION  ${serializeToJson(notification)}")
        val dataStringJson: String
        var ticketNumber: String? = null

        try {
            // A missing addInfo becomes "{}", whose getString throws. That and malformed JSON are
            // swallowed, which leaves ticketNumber null.
            dataStringJson = message.data["addInfo"] ?: "{}"
            ticketNumber = JSONObject(dataStringJson).getString("ticketNumber")
        } catch (e: Exception) {
        }
        setLogCat("TICKET_NUMBER", "onMessageReceived: $ticketNumber")
        // When checkUserInput rejects the ticket number, the message is flagged as a support
        // ticket and its data is passed to the desk SDK.
        if (!checkUserInput(ticketNumber)) {
            TalvanorMainActivity.soSupportTicket = true
            ZDPortalConfiguration.handleNotification(applicationContext, message.data,R.drawable.app_icon)
        } else TalvanorMainActivity.soSupportTicket = false

        val title = notification?.title ?: message.data["title"]
        val text = notification?.body ?: message.data["text"]
        // A null imageUrl becomes the string "null" here, not null or an empty string.
        val imageUrl = notification?.imageUrl.toString()
        // A numeric sender such as "123" gives 123, and a topic or missing sender gives -1. The
        // result is used as both the notify id and the NOTIFICATION_ID extra.
        val ni = message.from?.toIntOrNull() ?: -1
        val notificationType = message.data["notificationType"]
        val fromSection = message.data["fromSection"]
        val notifcationId = message.data["notificationId"]
        val itemId = message.data["itemId"]

        val intent = Intent(this, TalvanorMainActivity::class.java)


        setLogCat("TAG_NOTIFCATION_ITEM_ID", "item id -> $itemId")
        intent.putExtras(Bundle().apply {
            // String templates turn a missing value into "null". fromSection stays nullable, and
            // notificationId falls back to an empty string.
            putString("USER_ID", "$notificationType")
            putString("NOTIFICATION_ID", "$ni")
            putString("itemId", "$itemId")
            putString("fromSection", fromSection)
            putString("notificationId", notifcationId ?: "")
        })
        setLogCat("TAG_INFO_NOTFICATION", "title $title text $text notificationId $ni  $fromSection and itemID $itemId")

        // Posts the notification, with the loaded image when there is one.
        fun postNotification(image: Bitmap? = null) = TalvanorNotificationUtils.notify(
            applicationContext,
            TalvanorNotificationUtils.notificationBuilder(
                applicationContext,
                title ?: "Course content",
                text ?: "View today's program",
                intent,
                "com.talvanor.uptoddapp.host.notification",
                image
            ), ni
        )

        // The image path posts whatever the ticket status. Without an image, a plain notification
        // is posted only when checkUserInput accepts the ticket number.
        if (!checkUserInput(imageUrl)) {
            val imageLoader = ImageLoader(this.application)  // Create an image loader

            val request = ImageRequest.Builder(this.application)
                .data(imageUrl)
                .target(object : Target {
                    // A failed image load posts the notification without an image.
                    override fun onError(error: Drawable?) {
                        postNotification()
                    }

                    override fun onSuccess(result: Drawable) {
                        // The drawable is converted twice, once for the log and once for the
                        // notification.
                        setLogCat("TAG_NOTIFCATION_BIT_MSG", "onSuccess ${drawableToBitmap(result)}")
                        postNotification(drawableToBitmap(result))
                    }
                })
                .size(Size.ORIGINAL)
                .build()

            // Execute the image request using a coroutine
            coroutine.launch {
                // The request runs on the IO dispatcher, and its result is handled only through
                // the target callbacks.
                async(Dispatchers.IO) {
                    imageLoader.execute(request)  // Execute the request
                }
            }
        } else if (checkUserInput(ticketNumber)) postNotification()
    }


}
