package c.c.a;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;

public class z extends y
{
    public final Context a;

    public z(Context context) 
    {
        this.a = context;
    }

    @Override 
    public boolean c(w data) 
    {
        // A nonzero f is accepted whatever the scheme; only when f is zero must the URI use the
        // android.resource scheme.
        if (data.f != 0) 
            return true;
        return "android.resource".equals(data.e.getScheme());
    }

    @Override 
    public y.a_2 f(w request, int networkPolicy) throws FileNotFoundException 
    {
        Resources res = d0.m(a, request);
        int id = d0.l(res, request);
        return new y.a_2(j(res, id, request), t.e_2.DISK);
    }

    // Decodes the bounds first when the options ask for it, then the bitmap itself.
    public static Bitmap j(Resources res, int id, w request) 
    {
        BitmapFactory.Options options = y.d(request);
        if (y.g(options)) 
        {
            // The result of this first decode is thrown away. Only what it writes into options
            // matters, and y.b then adjusts them using request.i and request.j.
            BitmapFactory.decodeResource(res, id, options);
            y.b(request.i, request.j, options, request);
        }
        return BitmapFactory.decodeResource(res, id, options);
    }
}
