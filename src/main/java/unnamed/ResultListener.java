/*
 * Callback interface with a no-argument onComplete and an onProgress taking an int and an Object.
 */
package unnamed;

public interface ResultListener {
    void onComplete();

    void onProgress(int i, Object value);
}
