/*
 * Names one event for each overridden callback in BaseLifecycleActivity, which publishes the
 * matching constant.
 */
package app.lifecycle.events;

public enum LifecycleEvent {
    onCreate,
    onAttachedToWindow,
    onRestart,
    onStart,
    onResume,
    onPause,
    onDetachedFromWindow,
    onStop,
    onDestroy
}
