/*
 * Injection entry point that the report-account base fragment calls once, on attach.
 */
package app.ui.home.callbacks;

import com.brirafen.app.ui.home.ReportAccountFragment;

public interface ReportAccountFragmentInjector {
    void inject(ReportAccountFragment reportAccountFragment);
}
