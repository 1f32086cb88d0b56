/*
 * Shows or hides the dialog's inline view depending on how many lines the message text takes, and
 * prints that count to standard output.
 */
package app.ui.dialog;

import app.ui.binding.DialogBinding;

public final class LineCountRunnable implements Runnable {
    public final TwoButtonDialogFragment dialog;

    public LineCountRunnable(TwoButtonDialogFragment twoButtonDialogFragment) {
        this.dialog = twoButtonDialogFragment;
    }

    @Override
    public final void run() {
        DialogBinding binding = dialog.binding;
        // TextView reports 0 before its layout is built, which falls into the visible branch; a
        // count of 2 hides the view (8 is View.GONE, 0 is View.VISIBLE).
        int lineCount = binding.messageText.getLineCount();
        String s = "Line Count is " + lineCount;
        System.out.println(s);
        // The inline view is only shown while the message fits on one line
        if (lineCount > 1) {
            dialog.binding.inlineView.setVisibility(8);
        } else {
            dialog.binding.inlineView.setVisibility(0);
        }
    }
}
