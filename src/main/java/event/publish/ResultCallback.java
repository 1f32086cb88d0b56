/*
 * Single-method callback through which the storage tasks hand back their result, whether a Boolean
 * or a list.
 */
package event.publish;

public interface ResultCallback<T> {
    void onResult(T result);
}
