package com.talvanor.uptoddapp.host.presentation.ui.obardingflow.babydetail

// Ignores the value it is given.
internal val EmptyStringHandler: (String) -> Unit = {}
