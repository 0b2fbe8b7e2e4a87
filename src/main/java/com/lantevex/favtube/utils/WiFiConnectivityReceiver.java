/*
 * Network broadcast receiver whose onReceive only logs, so the inherited loader and notification
 * helpers stay unused here.
 */
package com.lantevex.favtube.utils;

import android.content.Context;
import android.content.Intent;

import com.lantevex.favtube.utils.alarm.NeedToUpdateReceiver;

import unnamed.Logger;

public class WiFiConnectivityReceiver extends NeedToUpdateReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("Alarm network receive");
    }
}
