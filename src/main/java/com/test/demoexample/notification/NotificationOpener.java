/*
 * Handles a tapped OneSignal notification by starting an activity. A launch URL opens in whichever
 * app handles a VIEW intent. Without one, AnandartActivity starts with a boolean extra saying
 * whether additional data came along and, if so, that data reduced to a plain string.
 */
package com.test.demoexample.notification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.test.demoexample.AnandartActivity;
import com.test.demoexample.constants.PrefKeys;

import org.json.JSONObject;

public class NotificationOpener implements OneSignal.NotificationOpenedHandler {

    Context context;

    public NotificationOpener(Context ctx) {
        context = ctx;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {

        OSNotificationPayload payload = result.notification.payload;
        String url = payload.launchURL;
        JSONObject custom = payload.additionalData;

        if (url != null) {
            try {
                Intent launchBrowser = new Intent();
                launchBrowser.setAction(Intent.ACTION_VIEW);
                // NEW_TASK lets this non-activity context start the intent. If no app handles the
                // URL, the exception is caught and only logged.
                launchBrowser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                launchBrowser.setData(Uri.parse(url));
                context.startActivity(launchBrowser);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(context, AnandartActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Without additional data the activity gets isData false and no name extra.
            if (custom == null) {
                intent.putExtra(PrefKeys.isDataKey, false);
            } else {
                // strip the {"data":"..."} wrapper and escapes from the payload
                String pushdata = custom.toString();
                // Removing backslashes turns escaped characters such as \/ into /. Example:
                // {"data":"hello"} then loses its prefix and its closing quote and brace, leaving
                // hello. Each replace removes every occurrence, and keys other than data remain in
                // the result.
                String pushhq = pushdata.replace("\\", "");
                String pushdq = pushhq.replace("{\"data\":\"", "");
                String pushlq = pushdq.replace("\"}", "");
                intent.putExtra(PrefKeys.isDataKey, true);
                intent.putExtra(PrefKeys.notiNameKey, pushlq);
            }
            context.startActivity(intent);
        }
    }
}
