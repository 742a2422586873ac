/*
 * Schedules and cancels a repeating alarm that starts a given service, such as PollingService,
 * through a PendingIntent.
 */
package com.fensaria.Utility;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * 定时器启动消息推送线程
 */
public class PollingUtils
{
    public static void startPollingService(Context context, int seconds, Class<?> cls, String action)
    {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, cls);
        i.setAction(action);
        // Request code 0, the class and the action must match those in stopPollingService, or
        // cancel will not find this alarm.
        PendingIntent pi = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);         
        long triggerAtTime = SystemClock.elapsedRealtime();
        int alarmType = AlarmManager.ELAPSED_REALTIME_WAKEUP; 
        // Uses time since boot and wakes the device; the first start comes one interval from now,
        // so 60 seconds gives 60000 ms for both delay and period. seconds * 1000 is int arithmetic
        // and overflows above 2147483.
        manager.setRepeating(alarmType, triggerAtTime + seconds * 1000, seconds * 1000, pi);
    }
    
    public static void stopPollingService(Context context, Class<?> cls, String action)
    {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(context, cls);
        i.setAction(action);
        // Rebuilt with the same class, action and request code so it matches the registered
        // PendingIntent.
        PendingIntent pi = PendingIntent.getService(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);  
        manager.cancel(pi);
    }
}
