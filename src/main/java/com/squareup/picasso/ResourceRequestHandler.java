package com.squareup.picasso;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;

/**
 * Loads bitmaps for requests naming an Android resource, either by id or by an android.resource
 * URI.
 */
public class ResourceRequestHandler extends RequestHandler
{
    public final Context context;

    public ResourceRequestHandler(Context context) 
    {
        this.context = context;
    }

    @Override 
    public boolean canHandleRequest(Request data) 
    {
        // A nonzero resourceId is accepted whatever the scheme; only when it is zero must the URI use the
        // android.resource scheme.
        if (data.resourceId != 0) 
            return true;
        return "android.resource".equals(data.uri.getScheme());
    }

    @Override 
    public RequestHandler.Result load(Request request, int networkPolicy) throws FileNotFoundException 
    {
        Resources res = Utils.getResources(context, request);
        int id = Utils.getResourceId(res, request);
        // Resource loads are reported as coming from disk.
        return new RequestHandler.Result(decodeResource(res, id, request), Picasso.LoadedFrom.DISK);
    }

    // Decodes the bounds first when the options ask for it, then the bitmap itself.
    public static Bitmap decodeResource(Resources res, int id, Request request) 
    {
        BitmapFactory.Options options = RequestHandler.createBitmapOptions(request);
        // Without this step, the bitmap is decoded once, with the options exactly as created.
        if (RequestHandler.requiresInSampleSize(options)) 
        {
            // The result of this first decode is thrown away. Only what it writes into options
            // matters, and calculateInSampleSize then adjusts them using the target width and height.
            BitmapFactory.decodeResource(res, id, options);
            RequestHandler.calculateInSampleSize(request.targetWidth, request.targetHeight, options, request);
        }
        // Decodes with the options as calculateInSampleSize left them, or as created when no
        // sample size was needed.
        return BitmapFactory.decodeResource(res, id, options);
    }
}
