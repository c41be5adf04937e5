package com.talvanor.uptoddapp.host.presentation.ui.superdaily.superhome

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

// Small read and write helpers for the screen's Boolean, Dp, Int and String states.

private inline fun readFlag1(state: MutableState<Boolean>): Boolean = state.value
/**
 * Each write notifies snapshot observers, so composables that read this flag are scheduled to
 * recompose.
 */
private inline fun writeFlag2(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * Because these helpers are inline, a read made during composition is recorded against the calling
 * composable, which then recomposes when the state changes.
 */
private inline fun readText4(state: MutableState<String>): String = state.value
private inline fun readFlag8(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag9(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag11(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag12(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag14(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag15(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag17(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag18(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag19(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag20(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * Returns the raw dp number, not pixels, so a state holding 16.dp yields 16f; no density
 * conversion is applied.
 */
private inline fun readSize22(state: MutableState<Dp>): Float = state.value.value
/**
 * Wraps the float directly as Dp, so the caller must pass dp units: passing 16f stores 16.dp, and
 * passing a pixel count would size the element wrongly on dense screens.
 */
private inline fun writeSize23(state: MutableState<Dp>, size: Float) { state.value = Dp(size) }
private inline fun readFlag25(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag26(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * Reads intValue, so the count comes back as a primitive Int without boxing.
 */
private inline fun readCount28(state: MutableIntState): Int = state.intValue
private inline fun readText31(state: MutableState<String>): String = state.value
private inline fun readText34(state: MutableState<String>): String = state.value
private inline fun readFlag37(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag38(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag39(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag40(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag42(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag43(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private inline fun readFlag45(state: MutableState<Boolean>): Boolean = state.value
private inline fun writeFlag46(state: MutableState<Boolean>, value: Boolean) { state.value = value }
