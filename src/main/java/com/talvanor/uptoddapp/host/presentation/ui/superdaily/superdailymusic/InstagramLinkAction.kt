/*
 * Opens a fixed Instagram profile URL through goToWebUrl on the given context, ignoring the
 * Boolean argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superdailymusic

import android.content.Context
import com.talvanor.uptoddapp.host.utils.goToWebUrl

class InstagramLinkAction(
    private val context: Context
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        context.goToWebUrl("https://www.instagram.com/example_account/?hl=en")
    }

}
