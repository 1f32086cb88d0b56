/*
 * Empty class used as a constructor parameter type by the component builders and retained
 * component.
 */
package app.di.component;

public class NoOpModule {
}
