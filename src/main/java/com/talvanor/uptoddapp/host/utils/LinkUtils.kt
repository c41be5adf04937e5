/*
 * Two navigation helpers. One hands a URL to whichever activity handles ACTION_VIEW. The other
 * sends a link to the shared video screen under a fixed title.
 */
package com.talvanor.uptoddapp.host.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import com.talvanor.uptoddapp.host.presentation.common.video.gotToVideoScreen

/** Opens this link (a research paper, a web page) in the app that shows it; an empty link opens nothing. */
fun String.openLink(context: Context) {
    if (checkUserInput(this)) return
    // FLAG_ACTIVITY_NEW_TASK lets this start succeed from a context that is not an activity.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(this)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Plays a feature's tutorial video on the how-to-use screen. */
fun openTutorial(controller: NavController?, link: String) {
    gotToVideoScreen("How to use?", link, controller)
}
