/*
 * Stand-in for the OneSignal push SDK, which no open registry serves, under the names the app
 * calls. No push service: it keeps the handler the app registers, and a run hands a notification
 * open to it with OneSignal.openNotification.
 */
package com.onesignal;

import org.json.JSONObject;

/** A notification's payload: its additional data and its launch URL. */
public class OSNotificationPayload {
    /**
     * The SDK's payload also holds title, body and more.
     */
    public JSONObject additionalData;
    public String launchURL;

    public OSNotificationPayload(JSONObject additionalData, String launchUrl) {
        this.additionalData = additionalData;
        this.launchURL = launchUrl;
    }
}
