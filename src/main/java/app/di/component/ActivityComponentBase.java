package app.di.component;

import app.callbacks.SendReplyReadyListener;
import app.splash.handlers.SplashActivityInjector;

/**
 * Declares nothing itself. ActivityComponentImpl supplies splash injection, send-reply handling,
 * a() and c().
 */
public abstract class ActivityComponentBase implements
        SendReplyReadyListener, SplashActivityInjector,
        e.a.a.f.b.b_2, e.a.a.f.c.f_2.a, e.a.b.a {
}
