/*
 * Stand-in for the OneSignal push SDK, which no open registry serves, under the names the app
 * calls. No push service: it keeps the handler the app registers, and a run hands a notification
 * open to it with t1.openNotification.
 */
package com.onesignal;

/** The result of opening a notification: a is the notification, whose a is its payload. */
public class b1 {
    public final Notification a;

    public b1(c1 payload) {
        this.a = new Notification(payload);
    }

    public static class Notification {
        public final c1 a;

        Notification(c1 payload) {
            this.a = payload;
        }
    }
}
