package com.brirafen.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.brirafen.app.data.Repository
import com.brirafen.app.data.model.ApiResponse
import com.brirafen.app.data.response.select.SelectListResponse
import com.brirafen.app.data.response.subscriptions.select.SelectSearchList
import com.brirafen.app.data.response.subscriptions.select.setting.SelectSetting
import java.util.HashMap

class SelectViewModel(
    private val repository: Repository
) : ViewModel() {

    /**
     * The paging and age filters start as null until the screen assigns them.
     */
    var searchList: SelectSearchList?=null
    var page: Int? = null
    var pageSize: Int? = null
    var minAge: Int? = null
    var maxAge: Int? = null

    var loading = false

    var setting = SelectSetting()

    /**
     * These are fixed limits for the age range the screen offers.
     */
    val minAgeLimit = 18
    val maxAgeLimit = 55

    val defaultHeight = 48
    val maxHeight = 96

    /**
     * Each call wraps a fresh repository flow, so observers of an earlier call never receive later
     * results.
     */
    fun fetchSelectList(map: HashMap<String, Any>): LiveData<ApiResponse<SelectListResponse>> = repository.getSelectList(map).asLiveData()
}
