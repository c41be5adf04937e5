/*
 * Second search-text callback that also ignores its string argument.
 */
package com.talvanor.uptoddapp.host.presentation.ui.home

val IgnoreSearchTextTwo: (String) -> Unit = {}
