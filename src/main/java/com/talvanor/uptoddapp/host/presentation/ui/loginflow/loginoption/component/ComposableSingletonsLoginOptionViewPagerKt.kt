package com.talvanor.uptoddapp.host.presentation.ui.loginflow.loginoption.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda used by the login option view pager.
object ComposableSingletonsLoginOptionViewPagerKt {
  internal val lambda_1: @Composable () -> Unit =
      @Composable {
          // Always shows the quote list, not freeList or freeList2.
          LoginOptionViewPagerSection(LoginOptionViewPagerData.list)
      }
}
