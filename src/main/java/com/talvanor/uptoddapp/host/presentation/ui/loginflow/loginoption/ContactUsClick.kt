/*
 * A click handler that opens the contact-us web page through the context's goToWebUrl helper when
 * invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.loginoption

import android.content.Context

import com.talvanor.uptoddapp.host.utils.goToWebUrl

class ContactUsClick(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.goToWebUrl("https://www.parenting-app.example/contact-us?utm_source=android")
    }
}
