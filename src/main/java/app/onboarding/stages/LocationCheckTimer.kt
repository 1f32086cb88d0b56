package app.onboarding.stages

import android.os.CountDownTimer
import android.view.View
import com.brirafen.app.ui.onBoarding.BasicInfoFragment

/**
 * 위치 확인 타이머.
 *
 * 종료 시 바인딩이 살아 있고 위치 컨테이너가 보이는데 위치가 비어 있으면
 * 위치를 다시 갱신한다.
 */
class LocationCheckTimer(
    private val fragment: BasicInfoFragment,
    millisInFuture: Long,
) : CountDownTimer(millisInFuture, 1000L) {

    /**
     * Ticks are ignored. Only the end of the countdown matters.
     */
    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // This skips everything once the view binding is gone, so a late finish does not touch the
        // view.
        if (fragment._binding != null) {
            // The location refresh runs only when the container is visible and the text is blank.
            // Whitespace alone counts as blank.
            val locationAvailable = fragment.binding.locationContainer.visibility == View.VISIBLE
                    && fragment.locationText.isBlank()
            if (locationAvailable) {
                fragment.updateLocation()
            }
        }
    }
}
