package app.ui.login.callbacks

import app.billing.countryFlagEmoji
import com.brirafen.app.data.response.login.PhoneCode
import com.brirafen.app.ui.login.PhoneNumberFragment

/**
 * 국가 코드 선택 결과 처리 핸들러.
 *
 * 선택된 인덱스의 [PhoneCode]로 국가 코드 id, 표시 라벨,
 * 전화번호 최소/최대 길이를 갱신한다.
 */
class CountryCodeSelectedHandler(
    private val fragment: PhoneNumberFragment,
    private val countryCodes: List<PhoneCode>,
) : (Int) -> Unit {

    /**
     * An index outside countryCodes throws IndexOutOfBoundsException. The label is the flag emoji,
     * a space, then the code.
     */
    override fun invoke(index: Int) {
        // This stores the entry's id, not the list index.
        fragment.homeViewModel.selectedPhoneCodeIndex = countryCodes[index].id
        fragment.homeViewModel.phoneCodeLabel =
            "${countryCodes[index].country_short_name.countryFlagEmoji()} ${countryCodes[index].code}"
        fragment.binding.phoneCodeTv.setText(fragment.homeViewModel.phoneCodeLabel)
        fragment.homeViewModel.phoneMinLength = countryCodes[index].min_length
        fragment.homeViewModel.phoneMaxLength = countryCodes[index].max_length
    }
}
