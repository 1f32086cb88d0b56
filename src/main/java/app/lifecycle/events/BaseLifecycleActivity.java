/*
 * Base activity that republishes each lifecycle callback as a LifecycleEvent through its own
 * publisher, which is built on a new single-thread executor for each instance. Setup callbacks
 * publish after calling super, and teardown callbacks publish before it. The event therefore comes
 * out once the activity has entered the state, or before it starts leaving it. onDestroy also
 * resets the host that subclasses supply through getHost.
 */
package app.lifecycle.events;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import checkout.payment.CheckoutBase;

import java.util.concurrent.Executors;

public abstract class BaseLifecycleActivity extends AppCompatActivity {
    public LifecycleEventPublisher publisher;
    public BaseLifecycleActivity() {
        publisher = new LifecycleEventPublisher(
                Executors.newSingleThreadExecutor()
        );
    }

    public abstract CheckoutBase getHost();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        publisher.publishEvent(LifecycleEvent.onAttachedToWindow);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        publisher.publishEvent(LifecycleEvent.onCreate);
    }

    @Override
    public void onDestroy() {
        publisher.publishEvent(LifecycleEvent.onDestroy);
        // getHost is abstract and may return null, in which case no reset happens; it is called
        // twice, so both calls must yield the same host.
        if (this.getHost() != null) {
            this.getHost().reset();
        }
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        publisher.publishEvent(LifecycleEvent.onDetachedFromWindow);
        super.onDetachedFromWindow();
    }

    @Override
    public void onPause() {
        publisher.publishEvent(LifecycleEvent.onPause);
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        publisher.publishEvent(LifecycleEvent.onRestart);
    }

    @Override
    public void onResume() {
        super.onResume();
        publisher.publishEvent(LifecycleEvent.onResume);
    }

    @Override
    public void onStart() {
        super.onStart();
        publisher.publishEvent(LifecycleEvent.onStart);
    }

    @Override
    public void onStop() {
        publisher.publishEvent(LifecycleEvent.onStop);
        super.onStop();
    }

}
