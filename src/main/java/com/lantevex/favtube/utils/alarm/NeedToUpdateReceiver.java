/*
 * Base receiver with the shared pieces for update checks: a category news loader, a formatter that
 * writes one line per category with news, and a builder that posts that text as a notification.
 * The default onReceive does nothing, so subclasses decide when to load and when to notify.
 */
package com.lantevex.favtube.utils.alarm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.lantevex.favtube.admob.R;
import com.lantevex.favtube.ui.activities.CategoryListActivity;
import com.lantevex.favtube.youtube.models.CategoryModel;

import java.util.List;

import unnamed.CategoryNewsLoader;
import unnamed.Logger;

public abstract class NeedToUpdateReceiver extends BroadcastReceiver {

    protected CategoryNewsLoader helper = new CategoryNewsLoader();

    @Override
    public void onReceive(Context context, Intent intent) {

    }

    /**
     * Adds one line per category whose news count is above zero, in list order, and returns an
     * empty string when none qualify. For example, Music with 1, News with 0 and Tech with 3 give
     * "Music: 1 new video \nTech: 3 new videos \n".
     */
    protected String buildUpdateText(List<CategoryModel> categoryModels) {
        String notificationText = "";
        for (CategoryModel category : categoryModels) {
            notificationText = category.getNewsCount() > 0 ?
                    notificationText + category.getName() + ": " + category.getNewsCount() +
                            (category.getNewsCount() == 1 ? " new video \n" : " new videos \n")
                    : notificationText;
        }
        Logger.log(notificationText);
        return notificationText;
    }

    protected void showNotification(String notificationText, Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        Logger.log("Alarm notification");

        // BigTextStyle lets the multi-line text show in full when the notification is expanded,
        // and auto cancel removes it once tapped.
        builder.setSmallIcon(R.drawable.ic_stars_white_24dp)
                .setContentTitle(context.getResources().getString(R.string.notification_title))
                .setContentText(notificationText)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(notificationText))
                .setAutoCancel(true)
                .setColor(context.getResources().getColor(R.color.colorGreen));

        Intent intent = new Intent(context, CategoryListActivity.class);
        // Tapping the notification opens the category list screen, using request code 0 and no
        // flags.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        builder.setContentIntent(pendingIntent);

        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));

        builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        Notification notification = builder.build();

        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // The fixed id 0 means each new update notification replaces the one already shown instead
        // of stacking.
        manager.notify(0, notification);
    }
}
