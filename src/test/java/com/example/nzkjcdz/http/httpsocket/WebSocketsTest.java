/*
 * Exercises WebSockets against the local app server. A reply to a sent message reaches the given
 * callback and stops after the callback is removed, and sending returns false once the socket is
 * closed. A second test shows and then cancels the notification with id 0.
 */
package com.example.nzkjcdz.http.httpsocket;

import android.app.NotificationManager;
import android.content.Context;

import com.example.nzkjcdz.Screens;
import com.example.nzkjcdz.app.App;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebSocketsTest {

    @After
    public void tearDown() {
        AppServer.stop();
    }

    @Test
    public void repliesReachTheCallbackUntilRemoved() throws Exception {
        AppServer.start();
        Screens.signIn("token-a");
        String message = "{\"tranCode\":\"couponList\",\"status\":1}";
        List<String> replies = new CopyOnWriteArrayList<>();
        WebSockets.sendMsg(message, replies::add);
        Screens.until(() -> replies.size() == 1);
        // The app server's coupon list for token-a includes this coupon text.
        assertTrue(replies.get(0).contains("满100减10元"));
        WebSockets.removeCallback();
        WebSockets.sendMsg(message);
        // A fixed pause gives any further reply time to arrive before the test checks that the
        // count is still one.
        Thread.sleep(500);
        assertEquals(1, replies.size());
        WebSockets.closeWebSocket();
        // After closeWebSocket, sendMsg reports false.
        assertFalse(WebSockets.sendMsg(message));
    }

    @Test
    public void notificationIsShownAndCancelled() {
        Context context = App.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        WebSockets.showNotifictionIcon(context);
        assertNotNull(shadowOf(manager).getNotification(0));
        WebSockets.cancelNotifictionIcon(context);
        assertNull(shadowOf(manager).getNotification(0));
    }
}
