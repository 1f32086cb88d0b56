package app.di.component;

/**
 * Declares no members. Its whole contract comes from the two listed interfaces.
 */
public abstract class ViewModelComponentBase implements e.a.a.f.b.e_2.b_2, e.a.b.a {
}
