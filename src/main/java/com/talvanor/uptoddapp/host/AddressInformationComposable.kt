/*
 * Shows the address screen for a navigation destination: a Boolean left by the caller in the
 * previous back stack entry's saved state under "SUB_TYPE" is read and passed, with the
 * controller, to AddressInformation. The function below wraps a new instance in the content lambda
 * shape that a destination expects.
 */
package com.talvanor.uptoddapp.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.talvanor.uptoddapp.host.presentation.ui.account.AddressInformation

/**
 * Holds only the controller, and the flag is read again on every invoke rather than kept.
 */
internal class AddressInformationComposable(
    private val navController: NavHostController
) {
                @Composable
                operator fun invoke(scope: AnimatedContentScope, it: NavBackStackEntry
                ) {

                    // Flag handed over by the previous screen; absent means false
                    val subType =
                        navController.previousBackStackEntry?.savedStateHandle?.get<Boolean>(
                            "SUB_TYPE"
                        ) ?: false

                  AddressInformation(navController,subType)
                }
            }

/** Content of the address destination (AddressInformationComposable reads the caller's flag). */
internal fun accountAddressDetailContent(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { entry -> AddressInformationComposable(navController).invoke(this, entry) }
