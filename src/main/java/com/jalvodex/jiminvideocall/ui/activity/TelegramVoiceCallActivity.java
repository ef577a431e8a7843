package com.jalvodex.jiminvideocall.ui.activity;

/**
 * A Telegram voice call: the same ringing, answer, timer and hang-up as the WhatsApp voice call.
 */
public class TelegramVoiceCallActivity extends WhatsAppVoiceCallActivity {
}
