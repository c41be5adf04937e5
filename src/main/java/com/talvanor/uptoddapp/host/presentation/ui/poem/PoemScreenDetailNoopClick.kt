/*
 * An empty () -> Unit lambda; invoking it does nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.poem

val PoemScreenDetailNoopClick = {}
