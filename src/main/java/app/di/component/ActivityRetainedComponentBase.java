package app.di.component;

/**
 * Declares nothing itself. ActivityRetainedComponentImpl supplies the a() and b() overrides.
 */
public abstract class ActivityRetainedComponentBase implements
        e.a.a.d.a, e.a.a.f.c.a.a_2, e.a.a.f.c.c_2.c_3, e.a.b.a {
}
