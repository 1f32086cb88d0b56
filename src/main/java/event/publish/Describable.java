/*
 * Contract for objects that can report a textual description of themselves.
 */
package event.publish;

public interface Describable {
    String getDescription();
}
