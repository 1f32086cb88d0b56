package app.onboarding.stages

import com.brirafen.app.data.model.ApiResponse

/**
 * 프로필 업데이트 응답 무시 핸들러.
 *
 * 필드 없음. 책임: 프로필 업데이트 응답 무시.
 */
object IgnoreResponseHandler : (ApiResponse<*>) -> Unit {

    /**
     * Every state, including Error, is discarded. No progress is shown and nothing is retried.
     */
    override fun invoke(response: ApiResponse<*>) {
        // Do nothing
    }
}
