package app.onboarding.stages

import android.widget.DatePicker
import app.billing.toDisplayDate
import com.brirafen.app.ui.onBoarding.BasicInfoFragment

/**
 * 생년월일 선택 변경 처리.
 *
 * 선택된 날짜를 DOB 캘린더에 설정하고 날짜 텍스트를 갱신한다.
 */
class DatePickerChangedListener(
    private val fragment: BasicInfoFragment,
) : (DatePicker, Int, Int, Int) -> Unit {

    override fun invoke(
        view: DatePicker,
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int
    ) {
        // monthOfYear is zero-based, as Calendar expects. The text adds 1, so month 2 displays as
        // 3.
        fragment.calendar.set(year, monthOfYear, dayOfMonth)
        fragment.binding.dob.setText("$year-${monthOfYear + 1}-$dayOfMonth".toDisplayDate())
    }
}
