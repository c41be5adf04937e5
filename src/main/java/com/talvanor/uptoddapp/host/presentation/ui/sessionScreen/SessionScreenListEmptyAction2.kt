package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

/**
 * SessionScreenListEmptyAction2 — no-op action used by SessionScreenList.
 */

internal val SessionScreenListEmptyAction2: () -> Unit = {
 }
