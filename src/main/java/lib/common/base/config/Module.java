package lib.common.base.config;

import android.app.Application;
import android.content.Context;

import java.util.List;

/**
 * A module named in the manifest meta-data (see ManifestParser) that adds components and
 * activity lifecycle callbacks at startup.
 */
public interface Module {

    void registerComponents(Context context, List<?> components);

    void registerLifecycleCallbacks(Context context, List<Application.ActivityLifecycleCallbacks> callbacks);
}
