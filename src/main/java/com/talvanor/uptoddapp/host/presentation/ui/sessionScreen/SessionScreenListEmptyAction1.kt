package com.talvanor.uptoddapp.host.presentation.ui.sessionScreen

/**
 * SessionScreenListEmptyAction1 — no-op action used by SessionScreenList.
 */

internal val SessionScreenListEmptyAction1: () -> Unit = {
 }
