/*
 * Reports the range on a HeightSheet's slider through onHeightSet and then dismisses the sheet,
 * after handing the view to preventDoubleTap.
 */
package app.ui.dialog;

import android.view.View;

import app.billing.UtilKt;
import app.ui.binding.HeightRangeDialogBinding;
import com.brirafen.app.data.response.discover.Height;

public final class HeightClickListener implements View.OnClickListener {
    public final HeightSheet owner;

    public HeightClickListener(HeightSheet heightSheet) {
        this.owner = heightSheet;
    }

    @Override
    public final void onClick(View view) {
        HeightSheet heightSheet = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heightSheet, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        HeightRangeDialogBinding heightRangeDialogBinding = heightSheet.binding;
        // Throws NullPointerException if the binding is gone.
        kotlin.jvm.internal.Intrinsics.checkNotNull(heightRangeDialogBinding);
        // Thumb values are floats cut toward zero by the int cast, so 152.9 becomes 152.
        int lowerValue = (int) ((Number) heightRangeDialogBinding.heightSlider.getValues().get(0)).floatValue();
        HeightRangeDialogBinding heightRangeDialogBinding2 = heightSheet.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(heightRangeDialogBinding2);
        // The second thumb is the first constructor argument and the first thumb the second:
        // slider values [150.0, 180.6] build Height(180, 150).
        Height height = new Height((int) ((Number) heightRangeDialogBinding2.heightSlider.getValues().get(1)).floatValue(), lowerValue);
        heightSheet.onHeightSet.invoke(height);
        heightSheet.dismiss();
    }
}
