/*
 * Holds one shared composable lambda that draws the Material 3 drag handle for the calendar time
 * picker sheet. It is built once when the class loads and handed out through a getter, so every
 * composition reuses the same instance.
 */
package com.talvanor.uptoddapp.host.presentation.common.datetime;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$CalendarTimePickerBottomSheetScreenKt {

    public static final ComposableSingletons$CalendarTimePickerBottomSheetScreenKt INSTANCE = new ComposableSingletons$CalendarTimePickerBottomSheetScreenKt();

    // Drag handle shown at the top of the calendar time picker bottom sheet
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(-1411143076, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer num) {
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            // i carries the caller's change flags. With i = 2, 2 & 0xb is 2, so nothing changed
            // and, if the composer is skipping, the old output is kept. With i = 3 the test fails
            // and the handle is redrawn.
            if ((i & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1411143076, i, -1, "com.talvanor.uptoddapp.host.presentation.common.datetime.ComposableSingletons$CalendarTimePickerBottomSheetScreenKt.lambda-1.<anonymous> (CalendarTimePickerBottomSheetScreen.kt:66)");
                }
                // Takes nothing from the caller, so the handle looks the same wherever the lambda
                // is used.
                BottomSheetDefaults.INSTANCE.DragHandle_lgZ2HuY(null, 0.0F, 0.0F, null, 0L, composer, 196608, 31);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    });

    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$app_productionRelease() {
        return lambda_1;
    }
}
