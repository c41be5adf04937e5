package com.talvanor.uptoddapp.host.presentation.ui.loginflow.loginoption.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda used by the login option view pager.
object `ComposableSingletons$LoginOptionViewPagerKt` {
  internal val lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(1158534608, false, @Composable {
          // Always shows the quote list, not freeList or freeList2.
          LoginOptionViewPagerSection(LoginOptionViewPagerData.list)
      }) as Function2<Composer, Int, Unit>
}
