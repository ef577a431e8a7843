/*
 * String keys and sender values shared across the chat code. ChatMessageAdapter treats a sender
 * equal to CHAT_BOT as a bot message.
 */
package com.jalvodex.jiminvideocall.ui.util;

public class ChatConstants {
    public static String SHARED_PREFERENCES = "user_settings";
    public static String USER = "user";
    public static String CHAT_BOT = "bot";
    public static String WAS_SPEECH_ALLOWED = "was_speech_allowed";
}
