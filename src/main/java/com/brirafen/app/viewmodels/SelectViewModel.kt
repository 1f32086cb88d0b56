/*
 * Holds the state of the select list and its filter sheet, and fetches the list through the
 * repository.
 */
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
    @JvmField val repository: Repository
) : ViewModel() {

    var searchList: SelectSearchList?=null
    /**
     * The paging and age filter values stay null until a caller sets them.
     */
    var page: Int? = null
    var pageSize: Int? = null
    var minAge: Int? = null
    var maxAge: Int? = null

    var loading = false

    @JvmField var setting = SelectSetting()

    /**
     * The age and height ranges last saved in the filter sheet; they start at the full range.
     */
    var minAgeLimit = 18f
    var maxAgeLimit = 55f

    var defaultHeight = 48f
    var maxHeight = 96f

    /**
     * Copies the caller's map into a HashMap with nullable values for the repository. The request
     * runs once the returned LiveData is observed.
     */
    fun fetchSelectList(map: HashMap<String, Any>): LiveData<ApiResponse<SelectListResponse>> = repository.getSelectList(HashMap<String, Any?>(map)).asLiveData()
}
