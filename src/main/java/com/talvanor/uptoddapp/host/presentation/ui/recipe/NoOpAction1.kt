/*
 * An action that does nothing, for callbacks that need no response.
 */
package com.talvanor.uptoddapp.host.presentation.ui.recipe

val noOpAction = {}
