/*
 * Builds an XML message wrapped in a USERID/MSG post string and sends it over HTTP to the appTest
 * path of the configured host. A caller fills an instance through chained setters (user ID,
 * interface name or head map, content JSON or body map, callback) and then calls star, which hands
 * the instance to a RequestDispatcher on the thread pool. postString performs the post and relays
 * success or failure to the registered SocketPostCallback, so that callback must be set before the
 * request completes. Head and body each come either from a caller-supplied map or from fixed
 * defaults plus the interface name and encoded content.
 */
package com.example.nzkjcdz.http.httpsocket;

import com.example.nzkjcdz.constant.RequestURL;
import com.example.nzkjcdz.http.okhttp.HttpUtils;
import com.example.nzkjcdz.http.okhttp.PostHttp;
import com.example.nzkjcdz.ui.money.pay.ali.Base64;
import com.example.nzkjcdz.utils.LogUtils;
import com.example.nzkjcdz.utils.ThreadPoolUtils;
import com.example.nzkjcdz.utils.Utils;

import java.util.Map;

/**
 * Socket post
 */
public class HttpSocket {

    /**
     * Used as the tranCode field only when no head map is set.
     */
    private String interfaceName;
    /**
     * Holds the encoded form produced by setContentJson, not the raw JSON.
     */
    private String contentJson;
    /**
     * When non-null, this map replaces the content field entirely in the body.
     */
    private Map<String,String> bodyMap;
    private Map<String,String> headMap;
    private String userID;

    /**
     * Per-instance copies of the RequestURL defaults; setURL changes the host that postString
     * posts to.
     */
    private String URL = RequestURL.URL;
    private int PORT = RequestURL.PORT;

    public String getContentJson() {
        return contentJson;
    }

    /**
     * 内容去掉首字符后转base64，再把+替换为;，/替换为#
     * @param contentJson
     * @return
     */
    public HttpSocket setContentJson(String contentJson) {
        String withoutFirstChar;
        // A null argument throws at this equals call. An empty one skips substring(1), which would
        // throw on an empty string.
        if(contentJson.equals("")){
            withoutFirstChar="";
        }else {
            withoutFirstChar=contentJson.substring(1);
        }
        // Uses the platform default charset. For example, "{a}" becomes "a}", whose bytes 0x61
        // 0x7D encode to YX0=, which has no + or / to swap.
        String base64=Base64.encode(withoutFirstChar.getBytes());
        Utils.out("",base64);
        // The decode round-trip only feeds the log line below; its result is not stored.
        String decodedJson=new String(Base64.decode(base64));
        Utils.out("",decodedJson);
        String replaced=base64.replaceAll("\\+",";").replaceAll("/","#").replaceAll("","");
        Utils.out("编码替换后的json",replaced);
        this.contentJson = replaced;
        return this;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public HttpSocket setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
        return this;
    }


    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public int getPORT() {
        return PORT;
    }

    public void setPORT(int PORT) {
        this.PORT = PORT;
    }

    public String getUserID() {
        return userID;
    }

    public HttpSocket setUserID(String userID) {
        this.userID = userID;
        return this;
    }

    public Map<String, String> getBodyMap() {
        return bodyMap;
    }

    /**
     * 自己控制
     * Body参数
     */
    public HttpSocket setBodyMap(Map<String, String> bodyMap) {
        this.bodyMap = bodyMap;
        return this;
    }

    public Map<String, String> getHeadMap() {
        return headMap;
    }

    /**
     * 自己控制
     * head参数
     */
    public HttpSocket setHeadMap(Map<String, String> headMap) {
        this.headMap = headMap;
        return this;
    }


    /**
     * Produces USERID=<id>&MSG=<?xml ...?><message><head>…</head><body>…</body></message>, with
     * the XML concatenated into the MSG value as is.
     */
    String getPostString(){
        return "USERID="+getUser()+"&" +
                "MSG=<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                "<message>" +
                "<head>"+getHeadParams()+"</head>" +
                "<body>"+getBody()+"</body>" +
                "</message>";
    }

    /**
     * A null user ID becomes an empty USERID value.
     */
    private String getUser(){
        return getUserID()==null?"":getUserID();
    }

    private String getHeadParams(){
        String headParams="";

        // Without a head map, the head carries the interface name as tranCode plus fixed messageID
        // and sessionID values.
        if (getHeadMap()==null){
            if (getInterfaceName()==null||getInterfaceName().equals("")){
                new NullPointerException("");
            }
            headParams+="<field name=\"tranCode\">"+getInterfaceName()+"</field>";
            headParams+="<field name=\"messageID\">D0209</field>";
            headParams+="<field name=\"sessionID\">nzkjplt20170909</field>";
        }else {
          // A head map with exactly one entry gets empty messageID and sessionID fields added.
          // This writes into the caller's map, so a reused map keeps them.
          if (getHeadMap().size()==1){
              getHeadMap().put("messageID","");
              getHeadMap().put("sessionID","");
          }
            headParams=getParams(getHeadMap());
        }
        return headParams;
    }

    private  String getBody(){
        String body="";
        // Without a body map, the body is a single content field holding the encoded JSON; a
        // supplied map replaces it entirely.
        if (getBodyMap()==null){
            if (getContentJson()==null||getContentJson().equals("")){
                new NullPointerException("");
            }
            body+="<field name=\"content\">"+getContentJson()+"</field>";
        }else {
            body=getParams(getBodyMap());
        }
        return body;
    }


    /**
     * Emits one field element per entry, in the map's iteration order, inserting keys and values
     * unescaped, and logs each pair.
     */
    String getParams(Map<String,String> map){
        String params="";
            for (String key : map.keySet()) {
                String parm=map.get(key);
                LogUtils.logd("====post参数==="+key+"     "+parm);
                params+="<field name=\"" + key + "\">" + parm + "</field>";
            }
        return params;
    }


    /**
     * 开启Socket请求
     * @param socketHttp
     */
    public void star(final HttpSocket socketHttp){
        ThreadPoolUtils.execute(new Runnable() {
            @Override
            public void run() {
                RequestDispatcher dispatcher=new RequestDispatcher();
                dispatcher.goPost(socketHttp);
            }
        });
    }

    /**
     * Receives the raw response text or a failure signal relayed by postString.
     */
    public interface SocketPostCallback{
        void onPostResponse(String rsp);
        void onPostFailure();
    }

    protected  SocketPostCallback postCallback;

    void postString(HttpSocket socketHttp) {

        HttpUtils.getInstance().postString("http://"+getURL()+"/appTest",socketHttp.getPostString(), new PostHttp.HttpPostCallback() {
            @Override
            public void onPostFailure() {
                Utils.out("","");
                postCallback.onPostFailure();
            }

            @Override
            public void onPostResponse(String rsp) {
                Utils.out("",rsp);
                postCallback.onPostResponse(rsp);
            }
        });
    }

    private void postString1(HttpSocket socketHttp) {

        HttpUtils.getInstance().postString("http://"+"172.16.88.92:8087"+"/appTest",socketHttp.getPostString(), new PostHttp.HttpPostCallback() {
            @Override
            public void onPostFailure() {
                Utils.out("","");
                postCallback.onPostFailure();
            }

            @Override
            public void onPostResponse(String rsp) {
                Utils.out("",rsp);
                postCallback.onPostResponse(rsp);
            }
        });
    }

    /**
     * Returns this so it can be chained with the other setters before star.
     */
    public HttpSocket setPostCallback(SocketPostCallback postCallback) {
        this.postCallback = postCallback;
        return this;
    }

    public SocketPostCallback getPostCallback() {
        return postCallback;
    }
}
