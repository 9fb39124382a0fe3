/*
 * Stand-in for the OneSignal push SDK, which no open registry serves, under the names the app
 * calls. No push service: it keeps the handler the app registers, and a run hands a notification
 * open to it with OneSignal.openNotification.
 *
 * What an open carries (OSNotificationPayload): a launch URL, which the app opens in a browser, or else data of the
 * form {"data": "<the promoted video as JSON>"}. That JSON holds Name and ResURL for the home
 * screen's dialog, whose banner is upload_url + ResURL + "/banner.jpg", and the video's VideoRing
 * fields (video_ring_name, video_content_url, ...) for the player that Play and Create open, e.g.
 * {"Name":"Eid Special","ResURL":"promo","video_ring_name":"Eid Special",
 * "video_content_url":"http://127.0.0.1:8089/media/clip1.mp4","id":7}. Its last value is not a
 * string: the app strips every "} from the payload.
 */
package com.onesignal;

import android.content.Context;

/** The SDK entry: startInit(context) starts the set-up builder. */
public class OneSignal {
    private static NotificationOpenedHandler openedHandler;

    /** How a notification shows while the app is in front. */
    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    /** Told when the user opens a notification. */
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** Set-up builder: the display option, the open handler, then init() finishes set-up. */
    public static class Builder {
        private NotificationOpenedHandler handler;

        /**
         * Ignores the option, which the SDK would apply to in-focus notifications.
         */
        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Only stores the handler; the SDK's init also registers the device for push.
         */
        public void init() {
            openedHandler = handler;
        }
    }

    /**
     * The context is ignored here; the SDK uses it for set-up.
     */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Delivers a notification open to the registered handler, as a tap on it would. */
    public static void openNotification(OSNotificationOpenResult result) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(result);
        }
    }
}
