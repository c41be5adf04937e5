/*
 * Adapts click handling for suggestion rows that take an (Any) -> Unit. The first three wrap a
 * development tracker handler, passing it the controller and the clicked item. The rest return the
 * matching navigation builder's action unchanged.
 */
package com.talvanor.uptoddapp.host.presentation.ui.delevelopment

import androidx.navigation.NavController

// The report sections' suggestion rows take their click as an (Any) -> Unit; these hand the
// clicked item to the development tracker's music, memory booster and kit handlers.

internal fun MusicSuggestionClick(navController: NavController?): (Any) -> Unit =
    { developmentTracker_MusicSuggestionClick(navController, it) }

/**
 * Memory booster rows go to the podcast suggestion handler.
 */
internal fun MemoryBoosterSuggestionClick(navController: NavController?): (Any) -> Unit =
    { developmentTracker_PodcastSuggestionClick(navController, it) }

internal fun KitSuggestionClick(navController: NavController?): (Any) -> Unit =
    { developmentTracker_KitSuggestionClick(navController, it) }

// The overall recommendations' rows: an activity opens its playtime detail, a booster its detail,
// music and kit rows their lists.

internal fun SuggestedActivityClickAction(navController: NavController?): (Any) -> Unit =
    NavigateToPlayTimeDetail(navController)

/**
 * Each call builds a new action; nothing here keeps one between calls.
 */
internal fun SuggestedBoosterClickAction(navController: NavController?): (Any) -> Unit =
    NavigateToBoosterDetail(navController)

internal fun SuggestedMusicClickAction(navController: NavController?): (Any) -> Unit =
    SuggestedMusicNavigation(navController)

internal fun SuggestedKitClickAction(navController: NavController?): (Any) -> Unit =
    SuggestedKitNavigation(navController)
