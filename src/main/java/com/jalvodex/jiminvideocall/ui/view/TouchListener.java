package com.jalvodex.jiminvideocall.ui.view;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalvodex.jiminvideocall.ui.activity.PuzzleActivity;

/**
 * Drags a loose puzzle piece with the finger. Dropped near its place, the piece snaps exactly
 * there, locks, stays beneath the loose pieces, and the activity checks whether the game is over.
 */
public class TouchListener implements View.OnTouchListener {
    private final PuzzleActivity activity;
    private float xDelta;
    private float yDelta;

    public TouchListener(PuzzleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Attached only to PuzzlePiece views; any other view would fail this cast.
        PuzzlePiece piece = (PuzzlePiece) view;
        // A locked piece ignores touches.
        if (!piece.canMove) {
            // The touch is consumed, so nothing else reacts to it.
            return true;
        }
        float x = motionEvent.getRawX();
        float y = motionEvent.getRawY();
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // The mask drops the pointer index, so only the kind of action is compared.
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The finger-to-corner offset is kept so the piece moves with the finger instead
                // of jumping its corner under it.
                xDelta = x - lParams.leftMargin;
                yDelta = y - lParams.topMargin;
                piece.bringToFront();
                break;
            case MotionEvent.ACTION_MOVE:
                lParams.leftMargin = (int) (x - xDelta);
                lParams.topMargin = (int) (y - yDelta);
                view.setLayoutParams(lParams);
                break;
            case MotionEvent.ACTION_UP:
                // "Near" is within a tenth of the piece's diagonal on each axis.
                double tolerance = Math.sqrt(Math.pow(piece.pieceWidth, 2) + Math.pow(piece.pieceHeight, 2)) / 10;
                // xCoord and yCoord are the margins of the piece's correct place.
                if (Math.abs(piece.xCoord - lParams.leftMargin) <= tolerance
                        && Math.abs(piece.yCoord - lParams.topMargin) <= tolerance) {
                    lParams.leftMargin = piece.xCoord;
                    lParams.topMargin = piece.yCoord;
                    piece.setLayoutParams(lParams);
                    piece.canMove = false;
                    // The loose pieces are raised above the one just placed.
                    for (PuzzlePiece other : activity.pieces) {
                        if (other.canMove) {
                            other.bringToFront();
                        }
                    }
                    // Checked after every snap, never after a drop that misses.
                    activity.checkGameOver();
                }
                break;
            default:
                break;
        }
        return true;
    }
}
