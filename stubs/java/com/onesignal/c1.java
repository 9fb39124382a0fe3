/*
 * Stand-in for the OneSignal push SDK, which no open registry serves, under the names the app
 * calls. No push service: it keeps the handler the app registers, and a run hands a notification
 * open to it with t1.openNotification.
 */
package com.onesignal;

import org.json.JSONObject;

/** A notification's payload: e its additional data, f its launch URL. */
public class c1 {
    public JSONObject e;
    public String f;

    public c1(JSONObject additionalData, String launchUrl) {
        this.e = additionalData;
        this.f = launchUrl;
    }
}
