package lib.image.load;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

/**
 * One image request of ImageLoader.
 */
public class ImageRequestBuilder {

    private RequestBuilder<Drawable> request;

    ImageRequestBuilder(RequestBuilder<Drawable> request) {
        this.request = request;
    }

    /**
     * Scales the whole image into the view.
     */
    public ImageRequestBuilder applyDefaultOptions() {
        request = request.fitCenter();
        return this;
    }

    public void into(ImageView imageView) {
        request.into(imageView);
    }
}
