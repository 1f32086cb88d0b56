/*
 * Handles a tap on one image prompt in a list. It shows the progress bar and records the tapped
 * position on the fragment. It then rebuilds the RecyclerView with a new ImagePromptAdapter over
 * the prompt list and writes the chosen prompt's id and name into a view model image. Last, it
 * navigates back. The prompt list is held in a Kotlin ObjectRef and read at click time, so the
 * listener uses whatever list the ref holds at that moment.
 */
package app.ui.home.menu.actions;

import android.view.View;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.UtilKt;
import app.ui.binding.HomeHeaderBinding;
import com.brirafen.app.data.response.home.edit_profile.ImagePrompts;
import com.brirafen.app.ui.home.menu.ImagePromptListFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ImagePromptClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ImagePromptListFragment fragment = this.fragment;
        int position = this.position;
        ObjectRef imagePromptList = this.imagePromptList;
        ImagePrompts iceBreakerQuestion = this.iceBreakerQuestion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(imagePromptList, "$imagePromptList");
        Intrinsics.checkNotNullParameter(iceBreakerQuestion, "$iceBreakerQuestion");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        UtilKt.preventDoubleTap(view);
        HomeHeaderBinding homeHeaderBinding = fragment.binding;
        // The fragment's binding must still exist; if it is null, checkNotNull throws
        // NullPointerException.
        Intrinsics.checkNotNull(homeHeaderBinding);
        homeHeaderBinding.progressBar.setVisibility(View.VISIBLE);
        // selectedPosition is set before the adapter is built, and the adapter receives the
        // fragment.
        fragment.selectedPosition = position;
        List<ImagePrompts> imagePrompt = (List) imagePromptList.element;
        HomeHeaderBinding homeHeaderBinding2 = fragment.binding;
        Intrinsics.checkNotNull(homeHeaderBinding2);
        RecyclerView recyclerView = homeHeaderBinding2.recyclerView;
        // Each tap installs a fresh layout manager and adapter, replacing the previous ones.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new ImagePromptAdapter(fragment, imagePrompt));
        homeHeaderBinding2 = fragment.binding;
        Intrinsics.checkNotNull(homeHeaderBinding2);
        RecyclerView.Adapter adapter = homeHeaderBinding2.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // A null id gives prompt_id "0" and prompt "". For example, id 7 with name "Beach" gives
        // "7" and "Beach". The name is read only when the id is present.
        String promptId = iceBreakerQuestion.getId() != null ? String.valueOf(iceBreakerQuestion.getId()) : "0";
        String promptName = iceBreakerQuestion.getId() != null ? iceBreakerQuestion.getName().toString() : "";
        // The target image is chosen by the fragment's navigation argument position, not the
        // tapped row position. List.get throws if that index is out of range.
        fragment.getViewModel().getImages().get(fragment.getArgs().position).setPrompt_id(promptId);
        fragment.getViewModel().getImages().get(fragment.getArgs().position).setPrompt(promptName);
        NavController navController = fragment.navController;
        if (navController != null) {
            // Navigation happens last, after the view model already holds the chosen prompt. An
            // unset navController throws UninitializedPropertyAccessException.
            navController.navigateUp();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
    }


    public final ImagePromptListFragment fragment;
    public final int position;
    public final ObjectRef imagePromptList;
    public final ImagePrompts iceBreakerQuestion;

    public ImagePromptClickListener(ImagePromptListFragment imagePromptListFragment, int position, ObjectRef imagePromptList, ImagePrompts imagePrompts) {
        this.fragment = imagePromptListFragment;
        this.position = position;
        this.imagePromptList = imagePromptList;
        this.iceBreakerQuestion = imagePrompts;
    }
}
