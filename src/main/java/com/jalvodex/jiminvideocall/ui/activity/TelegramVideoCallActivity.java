package com.jalvodex.jiminvideocall.ui.activity;

/**
 * A Telegram video call: the same screen as the WhatsApp video call.
 */
public class TelegramVideoCallActivity extends WhatsAppVideoCallActivity {
}
