/*
 * Declares a single inject method that takes an ImagesFragment.
 */
package app.callbacks;

public interface FragmentReadyListener {
    void inject(ImagesFragment fragment);
}
