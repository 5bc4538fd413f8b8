package lib.image.load;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide-backed image loading, bound to a fragment's lifecycle.
 */
public class ImageLoader {

    private final RequestManager requestManager;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(Glide.with(fragment));
    }

    public ImageRequestBuilder load(@DrawableRes int resId) {
        return new ImageRequestBuilder(requestManager.load(resId));
    }
}
