/*
 * Declares no members; bundles the application injector with Hilt's singleton-component,
 * fragment-context and retained-builder entry points for a subclass.
 */
package app.di.component;

public abstract class ServiceComponentBase implements
        ApplicationInjector, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent {
}
