/*
 * Receives one detection outcome: success flag, score text and message.
 */
package app.face;

public abstract class FaceDetectCallback {

    public abstract void onResult(boolean isSuccess, String score, String msg);
}
