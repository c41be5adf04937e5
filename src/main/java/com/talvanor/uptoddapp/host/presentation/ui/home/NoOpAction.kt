/*
 * Zero-argument action that does nothing, for any () -> Unit slot.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

val NoOpAction: () -> Unit = {}
