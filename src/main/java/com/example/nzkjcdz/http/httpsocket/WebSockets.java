/*
 * Keeps one shared OkHttp WebSocket to the server, opened with the current session token, and
 * passes incoming text frames to a single registered callback. getInstance lazily creates the
 * singleton. init builds a fresh client and socket and stores the socket in a static field that
 * the static send methods use, opening it on the first send if needed. The first sendMsg overload
 * reopens the connection when a send is refused, while the second also registers the callback that
 * later text messages go to. Two static helpers post and cancel a notification with id 0 on a
 * channel they create.
 */
package com.example.nzkjcdz.http.httpsocket;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.example.nzkjcdz.R;
import com.example.nzkjcdz.app.App;
import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.utils.Utils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * 1.连接socket  2.发送消息 3.监听消息
 */

public class WebSockets {
    /**
     * Replaced with a new client on every init call.
     */
    private OkHttpClient client;
    /**
     * Static so that sendMsg and closeWebSocket can reach the current connection without an
     * instance; each init overwrites it.
     */
    private static WebSocket webSocket;
    /**
     * Created on the first getInstance call and reused afterwards. removeCallback reads it
     * directly, so getInstance must have run first.
     */
    private static WebSockets sockets;
    /**
     * Only the text onMessage handler reads this; while it is null, incoming text is just logged.
     */
    private WebSocketCallback webSocketCallback;
    private static String WEBSOCKETPATH= RequestURL.WEBSOCKETPATH +App.getInstance().getToken();
    public static WebSockets getInstance() {
        if (sockets==null){
            sockets=new WebSockets();
        }
        return sockets;
    }
    /**
     * Any message posted to this handler reopens the connection, but only when a token is present.
     * The no-argument Handler binds to the looper of the thread that constructs the singleton.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String token = App.getInstance().getToken();
            if(token != null)
            init();
        }
    };

    public void init(){
                client = new OkHttpClient.Builder()
                        .retryOnConnectionFailure(true)
                        .connectTimeout(8, TimeUnit.SECONDS)
                        .readTimeout(5, TimeUnit.SECONDS)
                        .writeTimeout(5, TimeUnit.SECONDS)
                        .build();
                // The token is read again at each init, so a reconnect picks up whatever token App
                // holds at that moment.
                Request request = new Request.Builder()
                        .url(RequestURL.WEBSOCKETPATH+ App.getInstance().getToken())
                        .build();
        Utils.out("webSocket地址",RequestURL.WEBSOCKETPATH);
                // OkHttp connects asynchronously, and the listener methods below run on its
                // background thread, not the caller's.
                webSocket = client.newWebSocket(request, new WebSocketListener() {


                    // Reads the handshake response body only to log it.
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        super.onOpen(webSocket, response);
                        try {
                            System.out.println("======WebSocket===onOpen===="+response.body().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Forwarded as received. The callback runs on OkHttp's thread, so UI work must
                    // be posted back to the main thread by the receiver.
                    @Override
                    public void onMessage(WebSocket webSocket, String text) {
                        super.onMessage(webSocket, text);
                        System.out.println("======WebSocket===onMessage===1="+text);
                        if (webSocketCallback != null) webSocketCallback.onPostResponse(text);
                    }

                    // Binary frames are logged and dropped.
                    @Override
                    public void onMessage(WebSocket webSocket, ByteString bytes) {
                        super.onMessage(webSocket, bytes);
                        System.out.println("=====WebSocket====onMessage==2==");
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        super.onClosing(webSocket, code, reason);
                        System.out.println("======WebSocket===onClosing==code=="+code+"==reason=="+reason);

                    }

                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        super.onClosed(webSocket, code, reason);
                    }

                    // Failures are only logged and nothing here reconnects. A new connection comes
                    // only from a refused send in the first sendMsg overload or from a handler
                    // message.
                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        super.onFailure(webSocket, t, response);
                        System.out.println("========WebSocket===onFailure====");
                        t.printStackTrace();
                    }
                });
    }


    /**
     * Creating the channel on each call is harmless, since Android ignores creation of an existing
     * channel id. Before API 26 the single-argument builder is used.
     */
    public static void showNotifictionIcon(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("nzkjcdz",
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "nzkjcdz");
        }
        builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(context.getString(R.string.app_name));
        // Id 0 is the id cancelNotifictionIcon removes, so a repeat call replaces the notification
        // already shown.
        notificationManager.notify(0, builder.build());
    }


    /**
     * 关闭通知信息
     * @param context
     */
    public static void cancelNotifictionIcon (Context context) {
        try {
            NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送消息
     * @param json
     * @return
     */
    public static boolean sendMsg(String json){
        // OkHttp's send returns true once the text is queued, even before the socket opens, and
        // false when the socket is closing, closed or its queue is full. True therefore does not
        // mean the message was delivered.
        boolean isConnect=true;
        if (webSocket!=null){
            isConnect=webSocket.send(json);
            System.out.println("========已初始化==发送数据=="+isConnect);
        }else{
            getInstance().init();
            isConnect= webSocket.send(json);
            System.out.println("=======未初始化===发送数据=="+isConnect);
        }
        // On a refused send a new connection is opened, but the refused message is not resent;
        // callers see false and must send again.
        if (!isConnect)getInstance().init();
        return isConnect;
    }

    /**
     * 发送消息
     * @param json
     */
    public static void sendMsg(String json,WebSocketCallback webSocketCallback){
        // Replaces any earlier callback, since only one is held. Unlike the overload above, a
        // refused send here does not trigger a reconnect.
        getInstance().setWebSocketCallback(webSocketCallback);
        boolean isConnect=true;
        if (webSocket!=null){
            isConnect=webSocket.send(json);
            System.out.println("========已初始化==发送数据=="+isConnect);
        }else{
            getInstance().init();
            isConnect= webSocket.send(json);
            System.out.println("=======未初始化===发送数据=="+isConnect);
        }
    }
    /**
     * Throws NullPointerException if getInstance has never run, because sockets is read directly.
     */
    public static void removeCallback(){
        sockets.setWebSocketCallback(null);
    }

    /**
     * Code 1000 is the normal-closure status. The field keeps the closed socket, so a later send
     * on it returns false and the first sendMsg overload then reopens the connection.
     */
    public static void closeWebSocket(){
        if(webSocket != null)
            webSocket.close(1000,"");
    }

    public void setWebSocketCallback(WebSocketCallback webSocketCallback) {
        this.webSocketCallback = webSocketCallback;
    }

    /**
     * Receives each incoming text frame as the raw string.
     */
    public interface WebSocketCallback{
        void onPostResponse(String response);
    }
}
