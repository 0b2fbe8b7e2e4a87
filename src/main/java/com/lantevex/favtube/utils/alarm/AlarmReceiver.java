/*
 * Alarm-driven receiver that reads the stored category list, hands it to the inherited loader and
 * subscribes a result handler and an error handler to the outcome. The public static methods give
 * those handlers a way back into the private steps. showCategoryUpdates runs showUpdates for a
 * given receiver, which builds update text and posts a notification only when some category has
 * news. handleError logs a failure.
 */
package com.lantevex.favtube.utils.alarm;

import android.content.Context;
import android.content.Intent;

import com.lantevex.favtube.youtube.models.CategoryModel;

import java.util.List;

import unnamed.AlarmErrorHandler;
import unnamed.AlarmResultHandler;
import unnamed.DataStore;
import unnamed.Logger;

public class AlarmReceiver extends NeedToUpdateReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("Alarm Working!");

        DataStore storage = DataStore.getInstance(context);

        Logger.log("Alarm storage.isNull = %b", storage == null);
        // storage is dereferenced here, so a null from DataStore.getInstance throws before the check
        // below.
        Logger.log("Alarm storage.getCategoryList().isNull = %b", storage.getCategoryList() == null);

        // When no categories are stored, nothing is loaded and no notification is shown.
        if (storage.getCategoryList() != null) {
            helper.loadCategories(storage.getCategoryList())
                    .subscribe(AlarmResultHandler.create(this, context),
                            AlarmErrorHandler.getInstance());
        }
    }

    private void showUpdates(Context context, List<CategoryModel> categoryModels) {
        if (!categoryModels.isEmpty()) {
            Logger.log("Alarm categoryModels not empty");

            String notificationText = buildUpdateText(categoryModels);
            // An empty text means no category had a positive news count, since buildUpdateText
            // skips those.
            if (!notificationText.isEmpty()) {
                showNotification(notificationText, context);
            } else {
                Logger.log("Alarm - No updates");
            }
        } else {
            Logger.log("Alarm categoryModels.isEmpty()");
        }
    }

    private static void logError(Throwable exception) {
        Logger.log("Alarm - something went wrong");
    }

    public static void showCategoryUpdates(AlarmReceiver receiver, Context context, List<CategoryModel> categoryModels) {
        receiver.showUpdates(context, categoryModels);
    }

    public static void handleError(Throwable exception) {
        logError(exception);
    }
}
