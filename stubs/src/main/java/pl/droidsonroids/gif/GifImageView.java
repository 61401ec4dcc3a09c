/*
 * Stand-in for android-gif-drawable (pl.droidsonroids.gif; its native decoder cannot load in a
 * JVM). The app sets a GifDrawable on it with setImageDrawable, so it is a plain ImageView here.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
