package app.framework.mvp.base;

/**
 * MVP view base. Presenters report a failed request through showError or onError, passing a tag
 * (an empty string or 0) and the message; each screen overrides the one its presenter calls.
 */
public interface BaseView {

    default void showError(Object tag, String msg) {
    }

    default void onError(Object tag, String msg) {
    }
}
