package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import android.content.Context
import com.talvanor.uptoddapp.host.utils.goToWebUrl

/**
 * Opens the app's contact page in a web browser.
 *
 * The ContactUsClickAction is a high-order lambda function that encapsulates the logic
 * to launch an external browser intent targeting the support or contact URL
 * with specific UTM tracking parameters for analytics.
 *
 * @property context The Context used to trigger the web browser intent.
 */
class ContactUsClickAction(
    private val context: Context
) : () -> Unit {

    /**
     * Launches the default web browser with the contact URL.
     * The URL includes a 'utm_source' parameter set to "android".
     */
    override fun invoke() {
        // The utm_source value marks traffic from this app as coming from Android; keep it when
        // the address changes.
        goToWebUrl(context, urlString = "https://www.app.example/contact-us?utm_source=android")
    }
}
