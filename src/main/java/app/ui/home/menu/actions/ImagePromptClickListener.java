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

import i.u.c.k_2;
import i.u.c.u;

public final class ImagePromptClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ImagePromptListFragment fragment = this.fragment;
        int position = this.position;
        u imagePromptList = this.imagePromptList;
        ImagePrompts iceBreakerQuestion = this.iceBreakerQuestion;
        k_2.f(fragment, "this$0");
        k_2.f(imagePromptList, "$imagePromptList");
        k_2.f(iceBreakerQuestion, "$iceBreakerQuestion");
        k_2.e(view, "it");
        UtilKt.preventDoubleTap(view);
        HomeHeaderBinding homeHeaderBinding = fragment.binding;
        k_2.c(homeHeaderBinding);
        homeHeaderBinding.progressBar.setVisibility(View.VISIBLE);
        fragment.selectedPosition = position;
        List<ImagePrompts> imagePrompt = (List) imagePromptList.h;
        HomeHeaderBinding homeHeaderBinding2 = fragment.binding;
        k_2.c(homeHeaderBinding2);
        RecyclerView recyclerView = homeHeaderBinding2.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new ImagePromptAdapter(fragment, imagePrompt));
        homeHeaderBinding2 = fragment.binding;
        k_2.c(homeHeaderBinding2);
        RecyclerView.e_2 adapter = homeHeaderBinding2.recyclerView.getAdapter();
        if (adapter != null) {
            adapter.h.b();
        }
        String promptId = iceBreakerQuestion.getId() != null ? String.valueOf(iceBreakerQuestion.getId()) : "0";
        String promptName = iceBreakerQuestion.getId() != null ? iceBreakerQuestion.getName().toString() : "";
        fragment.getViewModel().imagePrompts.get(fragment.getArgs().position).setPrompt_id(promptId);
        fragment.getViewModel().imagePrompts.get(fragment.getArgs().position).setPrompt(promptName);
        NavController navController = fragment.navController;
        if (navController != null) {
            navController.h();
        } else {
            k_2.m("navController");
            throw null;
        }
    }


    public final ImagePromptListFragment fragment;
    public final int position;
    public final u imagePromptList;
    public final ImagePrompts iceBreakerQuestion;

    public ImagePromptClickListener(ImagePromptListFragment imagePromptListFragment, int position, u imagePromptList, ImagePrompts imagePrompts) {
        this.fragment = imagePromptListFragment;
        this.position = position;
        this.imagePromptList = imagePromptList;
        this.iceBreakerQuestion = imagePrompts;
    }
}
