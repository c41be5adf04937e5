package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

// No-op callback used by the preview
val superHomeScreenLambda5Callback: (Long) -> Unit = {}
