/*
 * Collects safety-tip resources and copies each one's data, which may be null, into
 * SafetyTipsViewModel.tips.
 */
package com.brirafen.app.viewmodels

import app.billing.Resource
import com.brirafen.app.data.response.home.SafetyTipResponse
import kotlinx.coroutines.flow.FlowCollector

class TipsObserver(private val viewModel: SafetyTipsViewModel): FlowCollector<Resource<SafetyTipResponse>>{
    override suspend fun emit(value: Resource<SafetyTipResponse>) {
        viewModel.tips.value = value.data
    }
}
