/*
 * Creates and opens the SQLite file chats.db, which has a single chat_data table where sender,
 * message and timestamp are all required text columns.
 */
package com.jalvodex.jiminvideocall.core.DBHelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChatMessageDBHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "chats.db";
    /**
     * Raising this number makes existing installs run onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;

    public ChatMessageDBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE chat_data (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "sender TEXT NOT NULL, " +
                "message TEXT NOT NULL, " +
                "timestamp TEXT NOT NULL);"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops chat_data and rebuilds it empty, so every stored message is
        // lost.
        db.execSQL("DROP TABLE IF EXISTS chat_data");
        onCreate(db);
    }
}
