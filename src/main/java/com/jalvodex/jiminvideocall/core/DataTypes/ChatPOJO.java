/*
 * Read-only holder for one chat message: its sender, its text and its timestamp string, the same
 * three values as the chat_data columns.
 */
package com.jalvodex.jiminvideocall.core.DataTypes;

public class ChatPOJO {

    private String send, msg, timestamp;

    public ChatPOJO(String send, String msg, String timestamp){
        this.send = send;
        this.msg = msg;
        this.timestamp = timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public String getSend() {
        return send;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
