/*
 * An empty interface: it declares no methods, so implementing it adds no behavior.
 */
package app.lifecycle;

public interface Lifecycle {
}
