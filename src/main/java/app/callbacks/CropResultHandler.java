package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;

import app.billing.ImageAdapter;

import app.util.helpers.AppHelpers;

import com.brirafen.app.data.model.Image;
import com.yalantis.ucrop.UCrop;

/**
 * Stores the cropped image, refreshes its row, then fetches remote config to choose the upload key
 * and IV, with a timer started alongside.
 */
public final class CropResultHandler implements c.a.j.b_2 {
    public final ImagesFragment fragment;

    public CropResultHandler(ImagesFragment imagesFragment) {
        this.fragment = imagesFragment;
    }

    @Override
    public final void a(Object o) {
        ImagesFragment imagesFragment = this.fragment;
        c.a.j.a result = (c.a.j.a) o;
        int flag = ImagesFragment.DEFAULT_FLAG;
        i.u.c.k_2.f(imagesFragment, "this$0");
        Intent intent = result.i;
        if (intent != null) {
            Uri output = UCrop.getOutput(intent);
            if (output != null) {
                // -1 means no slot was chosen, so the image goes after the last one.
                if (imagesFragment.selectedPosition == -1) {
                    imagesFragment.selectedPosition = imagesFragment.images.size();
                }
                int size = imagesFragment.images.size();
                int selectedPosition = imagesFragment.selectedPosition;
                // Replaces the image at the position if it exists, else appends. For example, with
                // 3 images and position 3 a fourth is added.
                if (size > selectedPosition) {
                    imagesFragment.images.set(selectedPosition, new Image(null, output.toString(), false, null, null, null, null, null, 253, null));
                } else {
                    imagesFragment.images.add(new Image(null, output.toString(), false, null, null, null, null, null, 253, null));
                }
                ImageAdapter imageAdapter = imagesFragment.photoAdapter;
                if (imageAdapter != null) {
                    imageAdapter.showPlaceholders = true;
                    imageAdapter.notifyItemChanged(imagesFragment.selectedPosition);
                    // The flag starts true and is shared by the timer and the config listener. The
                    // listener uploads only while it is still true.
                    i.u.c.r makeApiCall = new i.u.c.r();
                    makeApiCall.h = true;
                    CountDownTimer autoRetryTimer = new AutoRetryTimer(makeApiCall, imagesFragment, output);
                    autoRetryTimer.start();
                    d.g.d.k0.f_2 remoteConfig = d.g.d.k0.f_2.b();
                    i.u.c.k_2.e(remoteConfig, "getInstance()");
                    d.g.d.k0.k_2.b_2 settingsBuilder = new d.g.d.k0.k_2.b_2();
                    settingsBuilder.b(0L);
                    d.g.d.k0.k_2 settings = settingsBuilder.a();
                    i.u.c.k_2.e(settings, "Builder()\n            .s\u2026s(0)\n            .build()");
                    // Completion is handled by RemoteConfigCompleteListener, which gets the same
                    // flag, timer and output Uri.
                    AppHelpers.setConfigSettings(remoteConfig, settings, remoteConfig.b).b(new RemoteConfigCompleteListener(makeApiCall, autoRetryTimer, remoteConfig, imagesFragment, output));
                    return;
                }
                i.u.c.k_2.m("photoAdapter");
                throw null;
            }
        }
    }
}
