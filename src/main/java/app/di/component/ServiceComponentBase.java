package app.di.component;

/**
 * Adds ApplicationInjector, so implementations must also handle AppApplication injection.
 */
public abstract class ServiceComponentBase implements
        ApplicationInjector, e.a.a.e.a, e.a.a.f.c.c_2.a, e.a.b.a {
}
