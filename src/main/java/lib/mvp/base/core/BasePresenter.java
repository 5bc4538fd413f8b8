/*
 * Holds the MVP view through a weak reference and builds the model lazily through the subclass's
 * createModel on the first getModel call. getView returns null before attachView, after
 * detachView, and once the view has been collected, and isViewAttached follows it. The model is
 * kept across detach and attach.
 */
package lib.mvp.base.core;

import java.lang.ref.WeakReference;

import app.framework.mvp.base.BaseModel;
import app.framework.mvp.base.BaseView;

/**
 * MVP presenter base: holds the view weakly and the model made by createModel.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {

    private WeakReference<V> viewRef;

    private M model;

    public abstract M createModel();

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public M getModel() {
        if (model == null) {
            model = createModel();
        }
        return model;
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public boolean isAttached() {
        return isViewAttached();
    }
}
