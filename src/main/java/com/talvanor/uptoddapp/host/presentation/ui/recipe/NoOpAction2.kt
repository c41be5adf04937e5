/*
 * The same empty action as noOpAction, under a capitalised name.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

val NoOpAction = {}
