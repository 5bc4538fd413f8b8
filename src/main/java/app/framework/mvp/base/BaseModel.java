package app.framework.mvp.base;

/**
 * MVP model marker.
 */
public interface BaseModel {
}
