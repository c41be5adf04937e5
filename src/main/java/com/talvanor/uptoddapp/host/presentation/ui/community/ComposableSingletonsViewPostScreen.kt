/*
 * Holds twelve top-level aliases, each bound once to one of the ViewPostScreen lambda values, so
 * every caller gets the same stored instance. Their types differ: some take a LazyItemScope
 * receiver plus an Int index, some only the receiver, and some take nothing.
 */
package com.talvanor.uptoddapp.host.presentation.ui.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * The suffixes do not match: lambda_2 points to ViewPostScreenLambda5 and lambda_10 to
 * ViewPostScreenLambda2, so check the right-hand value before editing one.
 */
val `lambda_1`: @Composable LazyItemScope.(Int) -> Unit = ViewPostScreenLambda1

val `lambda_2`: @Composable LazyItemScope.() -> Unit = ViewPostScreenLambda5

val `lambda_3`: @Composable LazyItemScope.() -> Unit = ViewPostScreenLambda6

val `lambda_4`: @Composable () -> Unit = ViewPostScreenLambda7

val `lambda_5`: @Composable () -> Unit = ViewPostScreenLambda8

val `lambda_6`: @Composable LazyItemScope.(Int) -> Unit = ViewPostScreenLambda9

val `lambda_7`: @Composable LazyItemScope.(Int) -> Unit = ViewPostScreenLambda10

val `lambda_8`: @Composable LazyItemScope.() -> Unit = ViewPostScreenLambda11

val `lambda_9`: @Composable LazyItemScope.() -> Unit = ViewPostScreenLambda12

val `lambda_10`: @Composable () -> Unit = ViewPostScreenLambda2

val `lambda_11`: @Composable () -> Unit = ViewPostScreenLambda3

val `lambda_12`: @Composable () -> Unit = ViewPostScreenLambda4
