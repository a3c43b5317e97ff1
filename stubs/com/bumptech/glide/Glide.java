package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for the Glide image loader, which is served only as an AAR that a Maven build can't put
 * on its class path. It shows the placeholder first, then the Bitmap, or the file that a path or
 * file: URL names; the error image when that fails, as for any other URL with no network.
 */
public class Glide {
    private Object model;
    private int errorId;
    private int placeholderId;

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String url) {
        model = url;
        return this;
    }

    public Glide load(Bitmap bitmap) {
        model = bitmap;
        return this;
    }

    public Glide error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public Glide placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        if (placeholderId != 0)
            view.setImageResource(placeholderId);

        Bitmap bitmap = model instanceof Bitmap ? (Bitmap) model : decode((String) model);
        if (bitmap != null)
            view.setImageBitmap(bitmap);
        else if (errorId != 0)
            view.setImageResource(errorId);
    }

    private static Bitmap decode(String url) {
        if (url.startsWith("file:"))
            return BitmapFactory.decodeFile(Uri.parse(url).getPath());
        if (url.contains("://"))
            return null;
        return BitmapFactory.decodeFile(url);
    }
}
