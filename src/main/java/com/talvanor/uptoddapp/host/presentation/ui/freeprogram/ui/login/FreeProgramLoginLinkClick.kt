/*
 * Opens the terms, privacy or contact page when the user taps the matching tagged span in a
 * clickable text.
 */
package com.talvanor.uptoddapp.host.presentation.ui.freeprogram.ui.login

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import com.talvanor.uptoddapp.host.utils.goToWebUrl

internal class FreeProgramLoginLinkClick(
    private val annotation: AnnotatedString,
    private val context: Context
) : (Int) -> Unit {
    override fun invoke(offset: Int) {
        // A zero-width range at the offset returns the annotations whose range includes the tapped
        // character. Only the first one is used, and taps outside any span do nothing.
        annotation.getStringAnnotations(
            start = offset,
            end = offset
        ).firstOrNull()?.let {
            // Tags other than these three are ignored.
            when (it.tag) {
                "TERMS" -> goToWebUrl(context, "https://www.kidsprogram.example/terms-conditions")
                "PRIVACY" -> goToWebUrl(context, "https://www.kidsprogram.example/privacy-policy")
                "CONTACT_US" -> goToWebUrl(context, "https://www.kidsprogram.example/contact-us?utm_source=android")
            }
        }
    }
}
