/*
 * Declares no members; joins Hilt's view-model component and view-model factories entry point for
 * subclasses.
 */
package app.di.component;

public abstract class ViewModelComponentBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent {
}
