package com.example.nzkjcdz.http.httpsocket;

/**
 * 发送HttpSocket的请求
 */
public class RequestDispatcher {

    public void goPost(HttpSocket socketHttp) {
        // Hands the socket to its own postString, with itself as the argument.
        socketHttp.postString(socketHttp);
    }
}
