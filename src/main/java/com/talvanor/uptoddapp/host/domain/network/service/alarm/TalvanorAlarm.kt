package com.talvanor.uptoddapp.host.domain.network.service.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * One-shot alarms that deliver a broadcast to a receiver at a wall-clock time; an alarm set again
 * with the same request code replaces the pending one, and cancelAlarm drops it.
 */
object TalvanorAlarm {

    fun setAlarm(
        context: Context,
        timeInMillis: Long,
        requestCode: Int,
        action: String,
        receiver: Class<out BroadcastReceiver>
    ) {
        val pendingIntent = alarmIntent(context, requestCode, action, receiver)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent)
    }

    /** Cancels the pending alarm that setAlarm set with the same request code, action and receiver. */
    fun cancelAlarm(context: Context, requestCode: Int, action: String, receiver: Class<out BroadcastReceiver>) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(alarmIntent(context, requestCode, action, receiver))
    }

    /** The broadcast an alarm delivers: the same request code, action and receiver give the same one. */
    private fun alarmIntent(context: Context, requestCode: Int, action: String, receiver: Class<out BroadcastReceiver>): PendingIntent {
        val intent = Intent(context, receiver).setAction(action)
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
