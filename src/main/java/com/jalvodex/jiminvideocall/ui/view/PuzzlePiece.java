/*
 * Image view that carries a puzzle piece's size and coordinates, plus a movable flag that starts
 * true. All fields are public for other code to set and read.
 */
package com.jalvodex.jiminvideocall.ui.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PuzzlePiece extends AppCompatImageView {
    public boolean canMove = true;
    public int pieceHeight;
    public int pieceWidth;
    public int xCoord;
    public int yCoord;

    public PuzzlePiece(Context context) {
        super(context);
    }
}
