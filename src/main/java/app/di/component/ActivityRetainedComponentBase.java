package app.di.component;

/**
 * Declares nothing itself. ActivityRetainedComponentImpl supplies the activityComponentBuilder() and getActivityRetainedLifecycle() overrides.
 */
public abstract class ActivityRetainedComponentBase implements
        dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
