/*
 * Starts the Play services SMS Retriever and, once it has started, registers a receiver on the
 * given context. That receiver pulls the first run of 4 to 6 digits out of a retrieved SMS and
 * passes it to onOTPReceived. A single file-level slot tracks the current context and receiver
 * pair. It is cleared before each new registration, and the receiver clears it when its broadcast
 * arrives. If the retriever fails to start, the failure is only logged and no callback runs.
 */
package com.talvanor.uptoddapp.host.domain.network.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.Status
import com.talvanor.uptoddapp.host.utils.setLogCat

/**
 * Holds the context and receiver from the last registration, so that exactly that pair can be
 * unregistered later. It lives at file level, so every caller of startSMSRetriever shares it.
 */
private var activeSmsReceiver: Pair<Context, BroadcastReceiver>? = null

private fun unregisterActiveSmsReceiver() {
    // The system drops a destroyed context's receivers itself, and unregistering one again throws.
    activeSmsReceiver?.let { (registeredContext, receiver) -> runCatching { registeredContext.unregisterReceiver(receiver) } }
    activeSmsReceiver = null
}

fun startSMSRetriever(context: Context, onOTPReceived: (String) -> Unit) {
    val client = SmsRetriever.getClient(context)
    client.startSmsRetriever().addOnSuccessListener {
        setLogCat("TAG_SMG", "SEVER_ITEM ITEM COMPLETED $it")
        // A new receiver is registered on every successful start; the previous one is unregistered
        // first, and each one is unregistered once its broadcast arrives.
        unregisterActiveSmsReceiver()
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                setLogCat("TAG_SMG", "SEVER_ITEM ITEM COMPLETED $it on Receiver")
                if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
                    // This identity check unregisters only when this receiver is still the active
                    // one. Without it, a broadcast to an older receiver would remove a newer
                    // registration.
                    if (activeSmsReceiver?.second === this) unregisterActiveSmsReceiver()
                    val extras = intent?.extras
                    val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
                    // onOTPReceived is called only for a SUCCESS status with a non-null message.
                    // Any other status code passes without a callback.
                    when (status?.statusCode) {
                        com.google.android.gms.common.api.CommonStatusCodes.SUCCESS -> {
                            // Get SMS message
                            val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                            if (message != null) {
                                // Extract OTP from message
                                val otp = Regex("\\d{4,6}").find(message)?.value ?: ""
                                onOTPReceived(otp)
                            }
                        }
                    }
                }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.registerReceiver(
                receiver,
                IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                SmsRetriever.SEND_PERMISSION,
                null,
                Context.RECEIVER_EXPORTED
            )
            activeSmsReceiver = context to receiver
        }
    }.addOnFailureListener {
        setLogCat("TAG_SMG", " FAILURE SEVER_ITEM ITEM COMPLETED $it receiver")
    }

}
