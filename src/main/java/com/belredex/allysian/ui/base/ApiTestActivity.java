/*
 * Test screen that starts a frame animation on an audio icon when created, and on a button click
 * posts a high-priority heads-up notification that reopens WelcomeActivity. The generated
 * ApiTestActivity_ViewBinding fills in the view fields and the click handler, so ivSound must
 * already be bound when onCreate reads it.
 */
package com.belredex.allysian.ui.base;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.belredex.allysian.R;
import com.belredex.allysian.ui.welcome.WelcomeActivity;

public class ApiTestActivity extends BaseActivity {
    @BindView(R.id.item_message_audio_icon)
    ImageView ivSound;
    @BindView(R.id.ivTest)
    ImageView ivTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api_test);

        // The cast assumes the image on this view is an AnimationDrawable; any other drawable type
        // throws ClassCastException here.
        AnimationDrawable frameAnimation = (AnimationDrawable) ivSound
                .getDrawable();
        frameAnimation.start();
    }

    @OnClick(R.id.btn_notification)
    public void onNotification() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a WelcomeActivity already on the stack and finishes the
        // activities above it, instead of stacking a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this, "api_test")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setCategory(Notification.CATEGORY_MESSAGE)
                        .setContentTitle("Simple Heads-Up Notification")
                        .setContentText("This is a heads-up notification.")
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Activity.NOTIFICATION_SERVICE);
        // Channels exist only from API 26, and the id must match the builder's "api_test" for the
        // notification to show there; older devices rely on PRIORITY_MAX instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(
                    "api_test", "API test", NotificationManager.IMPORTANCE_HIGH));
        }


        // With the fixed id 324, repeated clicks replace the one notification rather than adding
        // more.
        notificationManager.notify(324, mBuilder.build());
    }
}
