/*
 * Handles SMS Retriever broadcasts. On success it takes the first run of 4 to 6 digits from the
 * message and sends it again inside the process as an OTP_RECEIVED intent with an otp extra.
 * Listeners must register for that intent through LocalBroadcastManager. Handling stops if the
 * status is missing, a timeout is only logged, and any other status code is ignored.
 */
package com.talvanor.uptoddapp.host.domain.network.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.talvanor.uptoddapp.host.utils.setLogCat
import java.util.regex.Pattern

class SmsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // The safe cast followed by the elvis returns early when the extras or the status
            // entry is missing, so the code after it can use status without null checks.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status? ?: return
            setLogCat("tag_sms", "this is statusCode ${status.statusCode}")
            val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
            setLogCat("tag_sms", "this is status $message")

            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                    if (message != null) {
                        // The first run of 4 to 6 digits is taken, so "pin 12 9876543" gives
                        // "987654". If nothing matches, an empty string is broadcast as the otp.
                        val otp = Regex("\\d{4,6}").find(message)?.value ?: ""

                        // Send OTP to activity/viewmodel
                        val intent = Intent("OTP_RECEIVED")
                        intent.putExtra("otp", otp)

                        // If the context is null, nothing is sent and the extracted code is lost.
                        context?.let {
                            LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
                        }
                    }
                }

                CommonStatusCodes.TIMEOUT -> {

                    setLogCat("tag_sms", "this is time out")
                    // API waited too long — handle timeout
                }
            }
        }
    }
    /**
     * Unlike the Regex above, the \b word boundaries reject digits that sit inside a longer run.
     * "1234567" gives null here, while the Regex would return "123456".
     */
    private fun extractOTP(message: String): String? {
        val pattern = Pattern.compile("\\b\\d{4,6}\\b") // 4-6 digit OTP
        val matcher = pattern.matcher(message)
        return if (matcher.find()) matcher.group(0) else null
    }
}
