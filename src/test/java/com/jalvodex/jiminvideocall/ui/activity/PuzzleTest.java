/*
 * Opens the puzzle from the first entry of the puzzle grid and moves its pieces by dispatching
 * synthetic touch events to each PuzzlePiece. A piece's shown position is its RelativeLayout
 * margins, while xCoord and yCoord hold its target spot. Tests check the starting layout: twelve
 * movable pieces resting on the bottom edge, each with a target inside the layout. They also check
 * that a piece dropped near its target locks there, one dropped far stays where it fell, and the
 * screen finishes once every piece is locked.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.StartApp;
import com.jalvodex.jiminvideocall.ui.view.PuzzlePiece;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The puzzle, opened from the puzzle contact grid, dragged through TouchListener. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    private PuzzleActivity puzzle;

    @Before
    public void setUp() {
        StartApp.host();
        PuzzleContactActivity contacts = Robolectric.buildActivity(PuzzleContactActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        RecyclerView grid = contacts.findViewById(R.id.recfake);
        // The first entry, so the puzzle gets puzzle/contact_1.png.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.klik_fake).performClick();
        Intent intent = shadowOf(contacts).getNextStartedActivity();
        puzzle = Robolectric.buildActivity(PuzzleActivity.class, intent).setup().get();
        // Runs the posted layout so the layout and the pieces have their sizes before any test
        // reads them.
        shadowOf(getMainLooper()).idle();
    }

    private static RelativeLayout.LayoutParams place(PuzzlePiece piece) {
        // Pieces are children of the RelativeLayout, so their params are of that type and the
        // margins give their position.
        return (RelativeLayout.LayoutParams) piece.getLayoutParams();
    }

    /** A finger down on the piece where it lies, moved to (x, y) and lifted there. */
    private static void drag(PuzzlePiece piece, int x, int y) {
        // Down at the piece's current left and top margins; move and up at (x, y). A piece that
        // stays loose ends with its margins at (x, y), as the far case shows.
        touch(piece, MotionEvent.ACTION_DOWN, place(piece).leftMargin, place(piece).topMargin);
        touch(piece, MotionEvent.ACTION_MOVE, x, y);
        touch(piece, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(PuzzlePiece piece, int action, float x, float y) {
        // Arguments are downTime, eventTime, action, x, y and metaState; recycle returns the event
        // to the pool once it has been dispatched.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        piece.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void contactPictureIsCutIntoTwelvePiecesAlongTheBottom() {
        assertEquals("puzzle/contact_1.png", puzzle.getIntent().getStringExtra("assetName"));
        assertEquals(12, puzzle.pieces.size());
        RelativeLayout layout = puzzle.findViewById(R.id.layout);
        for (PuzzlePiece piece : puzzle.pieces) {
            assertTrue(piece.getParent() == layout);
            assertTrue(piece.canMove);
            // topMargin equals layout height minus piece height, so each piece's bottom sits on
            // the layout's bottom edge.
            assertEquals(layout.getHeight() - piece.pieceHeight, place(piece).topMargin);
            assertTrue("place on the layout", piece.xCoord >= 0 && piece.yCoord >= 0
                    && piece.xCoord + piece.pieceWidth <= layout.getWidth()
                    && piece.yCoord + piece.pieceHeight <= layout.getHeight());
        }
    }

    @Test
    public void pieceDroppedNearLocksAndOneDroppedFarStaysLoose() {
        PuzzlePiece near = puzzle.pieces.get(0);
        // Dropped 3 px right of and 3 px above its target, the piece snaps: it can no longer move,
        // and its margins equal the target exactly.
        drag(near, near.xCoord + 3, near.yCoord - 3);
        assertFalse(near.canMove);
        assertEquals(near.xCoord, place(near).leftMargin);
        assertEquals(near.yCoord, place(near).topMargin);

        PuzzlePiece far = puzzle.pieces.get(1);
        // 60 px off on both axes is too far: the piece stays movable at the drop point.
        drag(far, far.xCoord + 60, far.yCoord + 60);
        assertTrue(far.canMove);
        assertEquals(far.xCoord + 60, place(far).leftMargin);
        assertEquals(far.yCoord + 60, place(far).topMargin);
        assertFalse(puzzle.isFinishing());
    }

    @Test
    public void lockingTheLastPieceFinishesTheScreen() {
        for (PuzzlePiece piece : puzzle.pieces) {
            // Checked before each drag, so the screen finishes only after the last piece locks.
            assertFalse(puzzle.isFinishing());
            // Dropping each piece exactly on its target locks it.
            drag(piece, piece.xCoord, piece.yCoord);
        }
        assertTrue(puzzle.isFinishing());
    }
}
