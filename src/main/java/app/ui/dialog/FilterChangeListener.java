/*
 * Single-method callback that receives the SelectBottomSheetDialog whenever onFilterChange is
 * invoked.
 */
package app.ui.dialog;

public interface FilterChangeListener {
    void onFilterChange(SelectBottomSheetDialog selectBottomSheetDialog);
}
