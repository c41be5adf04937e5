/*
 * Shows the parent profile screen for a navigation destination. It gathers three nullable values
 * and hands them, together with the controller, to ParentProfile; two of those values come from
 * the caller's saved state and one from the "coin" argument of the current entry.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.domain.model.account.UserDetail
import com.talvanor.uptoddapp.host.presentation.ui.account.ParentProfile

internal class ParentProfileComposable(
    private val navController: NavHostController
) {
                /**
                 * Nothing is checked for null here: a missing previous entry, saved state, key or
                 * "coin" argument each reaches ParentProfile as null.
                 */
                @Composable
                operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry
                ) {

                  // Profile data and source screen are handed over through the previous entry's saved state
                  ParentProfile(navController,navController.previousBackStackEntry?.savedStateHandle?.get<UserDetail>(
                            "parent_profile"),
                        it.arguments?.getString("coin"),navController.previousBackStackEntry?.savedStateHandle?.get<String>(
                            "user_profile_screen"))
                }
            }
