/*
 * Checks that HttpSocket builds a post with the interface name as tranCode and the JSON content in
 * encoded form. It also checks that the local app server's answer reaches the callback on the main
 * looper.
 */
package com.example.nzkjcdz.http.httpsocket;

import android.os.Looper;

import com.example.nzkjcdz.Screens;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpSocketTest {

    @After
    public void tearDown() {
        AppServer.stop();
    }

    @Test
    public void postsTheEncodedMessageAndAnswersOnTheUiThread() throws Exception {
        AppServer.start();
        HttpSocket socket = new HttpSocket().setInterfaceName("couponList")
                .setContentJson("{\"token\":\"a??>>>\",\"status\":1}");
        String post = socket.getPostString();
        assertTrue(post.contains("<field name=\"tranCode\">couponList</field>"));
        // The expected value is the exact encoded form of the JSON above, so any change to the
        // encoding fails this check.
        assertTrue(post.contains("<field name=\"content\">InRva2VuIjoiYT8#Pj4;Iiwic3RhdHVzIjoxfQ==</field>"));
        List<String> answers = new ArrayList<>();
        socket.setPostCallback(new HttpSocket.SocketPostCallback() {
            @Override
            public void onPostResponse(String rsp) {
                // This assert inside the callback fails if the answer is delivered off the UI
                // thread.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                answers.add(rsp);
            }

            @Override
            public void onPostFailure() {
                answers.add(null);
            }
        }).star(socket);
        // Idles the main looper until the posted answer or a failure is recorded.
        Screens.until(() -> !answers.isEmpty());
        assertEquals(10001, new JSONObject(answers.get(0)).getInt("failReason"));
    }
}
