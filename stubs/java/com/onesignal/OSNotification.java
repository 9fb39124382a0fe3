/*
 * Stand-in for the OneSignal push SDK, which no open registry serves, under the names the app
 * calls. No push service: it keeps the handler the app registers, and a run hands a notification
 * open to it with OneSignal.openNotification.
 */
package com.onesignal;

/** An opened notification: its payload. */
public class OSNotification {
    /**
     * Only the payload; the SDK's class holds more.
     */
    public final OSNotificationPayload payload;

    OSNotification(OSNotificationPayload payload) {
        this.payload = payload;
    }
}
