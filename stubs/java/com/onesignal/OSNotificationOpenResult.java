/*
 * Stand-in for the OneSignal push SDK, which no open registry serves, under the names the app
 * calls. No push service: it keeps the handler the app registers, and a run hands a notification
 * open to it with OneSignal.openNotification.
 */
package com.onesignal;

/** The result of opening a notification: the notification, which holds its payload. */
public class OSNotificationOpenResult {
    /**
     * Unlike the SDK's result, no action field here.
     */
    public final OSNotification notification;

    public OSNotificationOpenResult(OSNotificationPayload payload) {
        this.notification = new OSNotification(payload);
    }
}
