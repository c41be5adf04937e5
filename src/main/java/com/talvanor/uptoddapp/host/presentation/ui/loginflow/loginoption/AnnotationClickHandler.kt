/*
 * Handles taps on annotated text by finding a string annotation at the tapped offset and opening
 * the matching web page.
 */
package com.talvanor.uptoddapp.host.presentation.ui.loginflow.loginoption

import android.content.Context

import androidx.compose.ui.text.AnnotatedString

import com.talvanor.uptoddapp.host.utils.goToWebUrl

class AnnotationClickHandler(private val annotation: AnnotatedString, private val context: Context) :
    (Int) -> Unit {
    override fun invoke(offset: Int) {
        // Only the first annotation at the offset is used. An offset with no annotation, or a tag
        // other than TERMS, PRIVACY or CONTACT_US, does nothing.
        annotation.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
            when (annotation.tag) {
                "TERMS" -> context.goToWebUrl("https://www.parenting-app.example/terms-conditions")
                "PRIVACY" -> context.goToWebUrl("https://www.parenting-app.example/privacy-policy")
                "CONTACT_US" -> context.goToWebUrl("https://www.parenting-app.example/contact-us?utm_source=android")
            }
        }
    }
}
