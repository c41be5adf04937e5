/*
 * Declares a file-private callback that does nothing when invoked.
 */
package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

private val SuperHomeScreenNoOpAction: () -> Unit = {}
