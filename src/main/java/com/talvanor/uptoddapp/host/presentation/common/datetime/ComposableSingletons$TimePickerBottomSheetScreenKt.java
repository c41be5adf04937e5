/*
 * Holds one shared composable lambda that draws the Material 3 drag handle for the plain time
 * picker sheet, created once at class load and returned by a getter. Its group key, 963551398,
 * differs from the calendar sheet's key, so Compose tracks the two handles as separate groups.
 */
package com.talvanor.uptoddapp.host.presentation.common.datetime;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class ComposableSingletons$TimePickerBottomSheetScreenKt {

    public static final ComposableSingletons$TimePickerBottomSheetScreenKt INSTANCE = new ComposableSingletons$TimePickerBottomSheetScreenKt();

    // Drag handle shown at the top of the time picker bottom sheet
    @NotNull
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(963551398, false, new Function2<Composer, Integer, Unit>() {
        @Override
        public Unit invoke(Composer composer, Integer num) {
            // Unboxes num before delegating, so a null num throws NullPointerException.
            invoke(composer, num.intValue());
            return Unit.INSTANCE;
        }

        public final void invoke(Composer composer, int i) {
            if ((i & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // Trace start and end are guarded by the same check, so the events stay paired
                // while tracing is on.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(963551398, i, -1, "com.talvanor.uptoddapp.host.presentation.common.datetime.ComposableSingletons$TimePickerBottomSheetScreenKt.lambda-1.<anonymous> (TimePickerBottomSheetScreen.kt:65)");
                }
                BottomSheetDefaults.INSTANCE.DragHandle_lgZ2HuY(null, 0.0F, 0.0F, null, 0L, composer, 196608, 31);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }
    });

    /**
     * Returns whatever lambda_1 holds now; the field is not final, so reassigning it changes what
     * later callers get.
     */
    @NotNull
    public final Function2<Composer, Integer, Unit> getLambda_1$app_productionRelease() {
        return lambda_1;
    }
}
