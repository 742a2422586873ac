/*
 * Service that posts one reminder notification opening AppActivity, but only when started during
 * the 12 o'clock hour. onCreate builds a single Notification object that every later post reuses.
 * Each onStart, such as one from the repeating alarm PollingUtils sets up, starts a short-lived
 * PollingThread. That thread reads the local hour and calls showNotification when it is 12. Posts
 * use id 0, so a new one replaces the last rather than stacking.
 */
package com.fensaria.Utility;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ym.pandastory.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.cpp.AppActivity;

/**
 * 本地服务类
 * 
 */
public class PollingService extends Service
{
    private NotificationManager mManager;
    private Notification mNotification;
    public static final String ACTION = "com.fensaria.Utility.PollingService";
    
    /**
     * 初始化Notification管理器
     */
    private void initNotifiManager()
    {
        mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);  
        mNotification = new Notification();
        mNotification.icon = R.drawable.icon;
        mNotification.tickerText = "New Message";
        mNotification.defaults |= Notification.DEFAULT_SOUND;  //声音默认
        // Assigned rather than OR-ed, so FLAG_AUTO_CANCEL is the only flag and the notification
        // goes away once tapped.
        mNotification.flags = Notification.FLAG_AUTO_CANCEL;
    }
    
    /**
     * 显示Notification
     */
    @SuppressWarnings("deprecation")
	private void showNotification()
    {
        // Timestamp refreshed on each post because the same Notification object is reused.
        mNotification.when = System.currentTimeMillis();  
        
        //Navigator to the new activity when click the notification title
        Intent i = new Intent(this, AppActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates it instead
        // of adding another.
        PendingIntent pi = PendingIntent.getActivity(this, 0,  i, PendingIntent.FLAG_UPDATE_CURRENT);  
        
        String text = "神秘宝藏出现了！快速领取！";
        mNotification.setLatestEventInfo(this, getResources().getString(R.string.app_name), text, pi);  
        mManager.notify(0, mNotification);
    }
    
    @Override
    public IBinder onBind(Intent intent)
    {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }
    
    @Override
    public void onCreate()
    {
        initNotifiManager();
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        System.out.println("Service:onDestroy");
    }
    
    @Override
    public void onStart(Intent intent, int startId)
    {
        PollingThread pt = new PollingThread();
        pt.start();
    }
    
    class PollingThread extends Thread
    {
        @Override
        public void run()
        {
            System.out.println("Polling...");
            
            //只在12点时显示通知
            SimpleDateFormat df = new SimpleDateFormat("HH");
            // HH is the hour 00 to 23 in the default time zone, so a run at 12:40 shows the
            // notification and one at 13:05 does nothing.
            int hour = Integer.parseInt(df.format(new Date()));
            if (hour == 12) {
            	showNotification();
			}
        }
    }
    
    int count = 0;
}
