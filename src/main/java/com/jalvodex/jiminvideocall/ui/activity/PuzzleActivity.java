/*
 * Turns a chosen picture into a 3-column by 4-row jigsaw puzzle. Once the image view has been laid
 * out, a task posted from onCreate loads the picture from an asset name, a file path or a URI
 * taken from the launching intent. splitImage then cuts the displayed bitmap into twelve
 * overlapping tiles and masks each one to a piece outline with tabs. The pieces are shuffled,
 * share one TouchListener, and are placed along the bottom of the root layout at random horizontal
 * positions. The pieces list is the shared game state: checkGameOver finishes the activity once no
 * piece reports canMove. A banner ad is loaded into the ad container, and a Facebook AdView is
 * destroyed in onDestroy.
 */
package com.jalvodex.jiminvideocall.ui.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvodex.jiminvideocall.R;
import com.jalvodex.jiminvideocall.core.Constant.Constant;
import com.jalvodex.jiminvideocall.core.ads.AdvertiseHandler;
import com.jalvodex.jiminvideocall.ui.view.PuzzlePiece;
import com.jalvodex.jiminvideocall.ui.view.TouchListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class PuzzleActivity extends AppCompatActivity {
    private AdView adView;
   private FrameLayout frameLayout;

    public String mCurrentPhotoPath;
    public String mCurrentPhotoUri;
    /**
     * Filled once by the posted task in onCreate and null before that, so isGameOver must not run
     * until the pieces exist.
     */
    public ArrayList<PuzzlePiece> pieces;

    /**
     * Returns {left, top, width, height} of the drawn bitmap inside the view, using the scale from
     * the image matrix and assuming the image is centred. For example, a 1000x800 drawable at
     * scale 0.5 in a 600x500 view gives width 500, height 400, left 50 and top 50. The result
     * stays all zeros when the view or its drawable is null.
     */
    private int[] getBitmapPositionInsideImageView(ImageView imageView) {
        int[] position = new int[4];
        if (imageView != null) {
            Drawable drawable = imageView.getDrawable();
            if (drawable != null) {
                float[] values = new float[9];
                imageView.getImageMatrix().getValues(values);
                float scaleX = values[Matrix.MSCALE_X];
                float scaleY = values[Matrix.MSCALE_Y];
                int actualWidth = Math.round(drawable.getIntrinsicWidth() * scaleX);
                int actualHeight = Math.round(drawable.getIntrinsicHeight() * scaleY);
                position[2] = actualWidth;
                position[3] = actualHeight;
                // The offsets go negative when the scaled image is larger than the view;
                // splitImage relies on Math.abs to handle that case.
                position[0] = (imageView.getWidth() - actualWidth) / 2;
                position[1] = (imageView.getHeight() - actualHeight) / 2;
            }
        }
        return position;
    }
    /**
     * Returns true for an empty list as well, because there is no piece that can still move.
     */
    private boolean isGameOver() {
        for (PuzzlePiece piece : this.pieces) {
            if (piece.canMove) {
                return false;
            }
        }
        return true;
    }
    private  void loadFacebookBannerAds(){
        Log.i("TAG", "loadFacebookBannerAds: *****************");
        this.adView = new AdView(this, Constant.FACEBOOK_BANNER_ADS, AdSize.BANNER_HEIGHT_50);
        this.frameLayout.addView(this.adView);
        adView.loadAd();
    }
    /**
     * Rotates about the origin, and Bitmap.createBitmap returns a new bitmap sized to the rotated
     * bounds, so 90 and 270 degrees swap width and height.
     */
    public static Bitmap rotateImage(Bitmap bitmap, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    /**
     * Decodes twice, first reading only the bounds and then decoding a subsampled bitmap. For a
     * 2000x3000 asset in a 500x1000 view, min(4, 3) gives a sample size of 3; BitmapFactory rounds
     * this down to a power of two (2) and treats values below 1 as 1. A view width or height of 0
     * would divide by zero, which is why the caller runs this from a post on the view.
     */
    private void setPicFromAsset(String assetName, ImageView imageView) {
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        AssetManager assets = getAssets();
        try (InputStream open = assets.open(assetName)) {
            Options options = new Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(open, new Rect(-1, -1, -1, -1), options);
            int min = Math.min(options.outWidth / width, options.outHeight / height);
            // Rewinds the asset stream so the second decode starts from the first byte again after
            // the bounds pass.
            open.reset();
            options.inJustDecodeBounds = false;
            options.inSampleSize = min;
            options.inPurgeable = true;
            imageView.setImageBitmap(BitmapFactory.decodeStream(open, new Rect(-1, -1, -1, -1), options));
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Uses the same bounds-then-sample decode as setPicFromAsset, then corrects the bitmap's
     * rotation from the file's EXIF orientation tag. If the EXIF data cannot be read, it shows a
     * toast and keeps the unrotated bitmap.
     */
    private void setPicFromPath(String path, ImageView imageView) {
        Bitmap bitmap;
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        Options options = new Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.min(options.outWidth / width, options.outHeight / height);
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;
        Bitmap decodeFile = BitmapFactory.decodeFile(path, options);
        try {
            // Only the 180, 90 and 270 degree orientations rotate. A missing tag reads as undefined,
            // and any other value keeps the decoded bitmap as it is.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateImage(decodeFile, 180.0f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateImage(decodeFile, 90.0f);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateImage(decodeFile, 270.0f);
                    break;
                default:
                    bitmap = decodeFile;
                    break;
            }
        } catch (IOException e) {
            Toast.makeText(this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            bitmap = decodeFile;
        }
        imageView.setImageBitmap(bitmap);
    }
    /**
     * Rescales the view's bitmap to its on-screen size, trims abs(offset) from each side, and cuts
     * the result into a 3x4 grid. The view's drawable must be a BitmapDrawable, or the cast fails.
     */
    private ArrayList<PuzzlePiece> splitImage() {
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        ArrayList<PuzzlePiece> pieces = new ArrayList<>(12);
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
        int[] xPositionBitMap = getBitmapPositionInsideImageView(imageView);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, xPositionBitMap[2], xPositionBitMap[3], true);
        bitmap = Bitmap.createBitmap(scaledBitmap, Math.abs(xPositionBitMap[0]), Math.abs(xPositionBitMap[1]), scaledBitmap.getWidth() - (Math.abs(xPositionBitMap[0]) * 2), scaledBitmap.getHeight() - (Math.abs(xPositionBitMap[1]) * 2));
        // Leftover pixels on the right and bottom are dropped. For example, a 601x803 bitmap gives
        // 200x200 tiles.
        int width = bitmap.getWidth() / 3;
        int height = bitmap.getHeight() / 4;
        int yCoord = 0;
        for (int row = 0; row < 4; row++) {
            int xCoord = 0;
            for (int col = 0; col < 3; col++) {
                // pieces not on the first column/row get extra room for the tab of the neighbour
                int offsetX = col > 0 ? width / 3 : 0;
                int offsetY = row > 0 ? height / 3 : 0;
                // Shifts interior tiles left and up into the neighbour's area. With 200-pixel
                // tiles, column 1 starts at 200 - 66 = 134 and is 266 pixels wide.
                int pieceX = xCoord - offsetX;
                int pieceY = yCoord - offsetY;
                int pieceWidth = width + offsetX;
                int pieceHeight = height + offsetY;
                Bitmap createBitmap = Bitmap.createBitmap(bitmap, pieceX, pieceY, pieceWidth, pieceHeight);
                PuzzlePiece puzzlePiece = new PuzzlePiece(getApplicationContext());
                puzzlePiece.setImageBitmap(createBitmap);
                // The spot where the piece belongs, in the coordinates of the image view's parent,
                // so a dragged piece can be compared with it.
                puzzlePiece.xCoord = pieceX + imageView.getLeft();
                puzzlePiece.yCoord = pieceY + imageView.getTop();
                puzzlePiece.pieceWidth = pieceWidth;
                puzzlePiece.pieceHeight = pieceHeight;
                // A transparent ARGB mask the same size as the tile; only the area inside the
                // outline will end up with pixels.
                Bitmap createBitmap2 = Bitmap.createBitmap(pieceWidth, pieceHeight, Config.ARGB_8888);
                // The tab depth comes from the tile height for both horizontal and vertical edges;
                // a height of 200 gives 50.
                int bumpSize = height / 4;
                Canvas canvas = new Canvas(createBitmap2);
                Path path = new Path();
                // Starts at the top-left corner of the tile's own area, just inside the margin
                // kept for neighbouring tabs.
                path.moveTo((float) offsetX, (float) offsetY);
                // top side
                if (row == 0) {
                    path.lineTo((float) createBitmap.getWidth(), (float) offsetY);
                } else {
                    path.lineTo((float) (((createBitmap.getWidth() - offsetX) / 3) + offsetX), (float) offsetY);
                    // The middle third of the top edge bulges upward into the offset margin. This
                    // fits the matching dent that the piece above cuts into its bottom edge.
                    path.cubicTo((float) (((createBitmap.getWidth() - offsetX) / 6) + offsetX), (float) (offsetY - bumpSize), (float) (offsetX + ((createBitmap.getWidth() - offsetX) / 6) * 5), (float) (offsetY - bumpSize), (float) (offsetX + ((createBitmap.getWidth() - offsetX) / 3) * 2), (float) offsetY);
                    path.lineTo((float) createBitmap.getWidth(), (float) offsetY);
                }
                // right side
                if (col == 2) {
                    path.lineTo((float) createBitmap.getWidth(), (float) createBitmap.getHeight());
                } else {
                    path.lineTo((float) createBitmap.getWidth(), (float) (((createBitmap.getHeight() - offsetY) / 3) + offsetY));
                    // The control points pull inward by bumpSize, cutting a dent that the piece to
                    // the right fills with its left tab.
                    path.cubicTo((float) (createBitmap.getWidth() - bumpSize), (float) (((createBitmap.getHeight() - offsetY) / 6) + offsetY), (float) (createBitmap.getWidth() - bumpSize), (float) (((createBitmap.getHeight() - offsetY) / 6) * 5 + offsetY), (float) createBitmap.getWidth(), (float) (offsetY + ((createBitmap.getHeight() - offsetY) / 3) * 2));
                    path.lineTo((float) createBitmap.getWidth(), (float) createBitmap.getHeight());
                }
                // bottom side
                if (row == 3) {
                    path.lineTo((float) offsetX, (float) createBitmap.getHeight());
                } else {
                    path.lineTo((float) (((createBitmap.getWidth() - offsetX) / 3) * 2 + offsetX), (float) createBitmap.getHeight());
                    // The bottom edge is traced right to left, and its inward dent receives the
                    // top tab of the piece below.
                    path.cubicTo((float) (((createBitmap.getWidth() - offsetX) / 6) * 5 + offsetX), (float) (createBitmap.getHeight() - bumpSize), (float) (((createBitmap.getWidth() - offsetX) / 6) + offsetX), (float) (createBitmap.getHeight() - bumpSize), (float) (((createBitmap.getWidth() - offsetX) / 3) + offsetX), (float) createBitmap.getHeight());
                    path.lineTo((float) offsetX, (float) createBitmap.getHeight());
                }
                // left side
                if (col == 0) {
                    path.close();
                } else {
                    path.lineTo((float) offsetX, (float) (((createBitmap.getHeight() - offsetY) / 3) * 2 + offsetY));
                    // The left tab bulges outward into the margin added by offsetX, matching the
                    // dent on the right edge of the piece to the left.
                    path.cubicTo((float) (offsetX - bumpSize), (float) (((createBitmap.getHeight() - offsetY) / 6) * 5 + offsetY), (float) (offsetX - bumpSize), (float) (((createBitmap.getHeight() - offsetY) / 6) + offsetY), (float) offsetX, (float) (offsetY + ((createBitmap.getHeight() - offsetY) / 3)));
                    path.close();
                }
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                paint.setStyle(Style.FILL);
                // Fills the outline in opaque black so that the SRC_IN mode set next keeps the
                // photo only inside the shape and leaves everything else transparent.
                canvas.drawPath(path, paint);
                paint.setXfermode(new PorterDuffXfermode(Mode.SRC_IN));
                canvas.drawBitmap(createBitmap, 0.0f, 0.0f, paint);
                // Draws two translucent strokes, a wide light one and then a thin dark one, so the
                // piece edge stays visible over any picture.
                paint = new Paint();
                paint.setColor(0x80FFFFFF);
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(8.0f);
                canvas.drawPath(path, paint);
                paint = new Paint();
                paint.setColor(0x80000000);
                paint.setStyle(Style.STROKE);
                paint.setStrokeWidth(3.0f);
                canvas.drawPath(path, paint);
                puzzlePiece.setImageBitmap(createBitmap2);
                pieces.add(puzzlePiece);
                xCoord += width;
            }
            yCoord += height;
        }
        return pieces;
    }
    public void checkGameOver() {
        if (isGameOver()) {
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_puzzle);
        RelativeLayout rootLayout = (RelativeLayout) findViewById(R.id.layout);
        ImageView imageView = (ImageView) findViewById(R.id.imageView);
        frameLayout = (FrameLayout) findViewById(R.id.ad_view_container);
        Intent i = getIntent();
        String assetName = i.getStringExtra("assetName");
        this.mCurrentPhotoPath = i.getStringExtra("mCurrentPhotoPath");
        this.mCurrentPhotoUri = i.getStringExtra("mCurrentPhotoUri");
        // Deferred until the view is attached, so the sizes used by the loaders, splitImage and
        // the root layout are no longer zero. When present, an asset name is used first, then a
        // file path, then a URI.
        imageView.post(new Runnable() {
            public void run() {
                if (assetName != null) {
                PuzzleActivity.this.setPicFromAsset(assetName, imageView);
            } else if (PuzzleActivity.this.mCurrentPhotoPath != null) {
                PuzzleActivity.this.setPicFromPath(PuzzleActivity.this.mCurrentPhotoPath, imageView);
            } else if (PuzzleActivity.this.mCurrentPhotoUri != null) {
                imageView.setImageURI(Uri.parse(PuzzleActivity.this.mCurrentPhotoUri));
            }
            PuzzleActivity.this.pieces = PuzzleActivity.this.splitImage();
            TouchListener touchListener = new TouchListener(PuzzleActivity.this);
            // Shuffling only changes the order in which pieces are added; each piece's target
            // position is already stored in xCoord and yCoord.
            Collections.shuffle(PuzzleActivity.this.pieces);
            for (PuzzlePiece piece : PuzzleActivity.this.pieces) {
                piece.setOnTouchListener(touchListener);
                rootLayout.addView(piece);
                // The layout params exist only after addView, so this has to follow it.
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) piece.getLayoutParams();
                // Places each piece at a random left margin from 0 up to rootWidth - pieceWidth,
                // with its bottom edge on the bottom of the layout. nextInt throws when a piece is
                // at least as wide as the layout.
                lParams.leftMargin = new Random().nextInt(rootLayout.getWidth() - piece.pieceWidth);
                lParams.topMargin = rootLayout.getHeight() - piece.pieceHeight;
                piece.setLayoutParams(lParams);
            }
            }
        });
        // The Facebook banner takes priority; otherwise, if the other flag is set,
        // AdvertiseHandler fills the same container.
        if(Constant.IS_SHOW_FACEBOOK_ADS){
            loadFacebookBannerAds();
        }else if(Constant.IS_SHOW_ADMOB_ADS){
            AdvertiseHandler.getInstance().loadAdaptiveBottomBannerAds(this, frameLayout);
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is created only on the Facebook path, so it can be null here.
        if (adView != null) {
            adView.destroy();
        }
    }
}
