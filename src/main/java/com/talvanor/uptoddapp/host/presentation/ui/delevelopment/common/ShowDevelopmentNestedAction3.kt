package com.talvanor.uptoddapp.host.presentation.ui.delevelopment.common

// Intentionally does nothing
internal val showDevelopmentNestedAction3: () -> Unit = {}
