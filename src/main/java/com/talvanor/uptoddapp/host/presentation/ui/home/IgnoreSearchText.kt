/*
 * Search-text callback that drops every string it is given.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

val IgnoreSearchText: (String) -> Unit = {}
