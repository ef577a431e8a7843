package com.jalvodex.jiminvideocall.ui.activity;

/**
 * A Facebook video call: the same screen as the WhatsApp video call.
 */
public class FacebookVideoCallActivity extends WhatsAppVideoCallActivity {
}
