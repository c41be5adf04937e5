package com.talvanor.uptoddapp.host.presentation.common.dialog

import android.app.Activity
import android.text.SpannableString

/** chatDialog called with the activity as its first argument. */
fun chatDialog(context: Activity, title: String, desc: SpannableString, event: () -> Unit) =
    context.chatDialog(title, desc, event)
