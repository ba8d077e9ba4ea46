package com.wd.abroad;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.wd.base.BaseActivity;

import java.util.Random;

/**
 * Posts a single ongoing notification on channel CHANNEL_ID. onCreate must run first, to set
 * mActivity and register the channel.
 */
public class NotificationUtils {

    private static NotificationUtils singleInstance;
    private BaseActivity mActivity = null;
    private String CHANNEL_ID = "cpt";

    public static NotificationUtils getInstance() {
        return singleInstance;
    }

    // 在主程序中调用初始化的方法
    public void onCreate(BaseActivity activity) {
        singleInstance = this;
        mActivity = activity;
        createNotificationChannel();
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = CHANNEL_ID;
            String description = name.toString();
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager =
                    mActivity.getApplicationContext().getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * y must be positive, or nextInt throws. For getRandom(0,100), nextInt(100) gives 0..99 and
     * modulo 101 leaves it unchanged. The result is 0..99, so "< 50" below picks each layout half
     * the time.
     */
    public int getRandom(int x,int y)
    {
        Random rand1 = new Random();
        //生成随机数字
        return ( (rand1.nextInt(y))%(y-x+1) )+ x;
    }

    public void startSentNotification() {
        // Runs on every post. Creating a channel whose ID already exists leaves its importance
        // unchanged.
        createNotificationChannel();
        // Intent that launches this app
        Intent intent = mActivity.getApplicationContext().getPackageManager().
                getLaunchIntentForPackage(mActivity.getApplicationContext().getPackageName());


        //通过 PendingIntent 包装真实的 Intent
        PendingIntent pendingIntent = PendingIntent.getActivity(mActivity.getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(mActivity.getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(pendingIntent)
                .setCustomContentView(new RemoteViews(mActivity.getApplicationContext().getPackageName(), getRandom(0,100) < 50 ? R.layout.notification_1 : R.layout.notification_2))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)


                .setAutoCancel(false);
        // Ongoing, so the user cannot swipe it away. With auto-cancel off, tapping it also leaves
        // it shown.
        builder.setOngoing(true);
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mActivity.getApplicationContext());

        // notificationId is a unique int for each notification that you must define
        notificationManager.notify(10001, builder.build());
    }
}
