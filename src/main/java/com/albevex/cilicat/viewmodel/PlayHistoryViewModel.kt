/*
 * Keeps an observable list of play-history records, filled once when the view model is created and
 * refreshed on demand, keeping only records whose file still exists on disk.
 */
package com.albevex.cilicat.viewmodel

import androidx.lifecycle.viewModelScope
import com.albevex.commonlib.base.BaseViewModel
import com.albevex.commonlib.database.model.PlayHistoryModel
import com.albevex.commonlib.database.repository.PlayHistoryRepository
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PlayHistoryViewModel : BaseViewModel() {

    private val _historyList = MutableStateFlow<List<PlayHistoryModel>>(emptyList())
    val historyList: StateFlow<List<PlayHistoryModel>> = _historyList

    init {
        loadPlayHistory()
    }

    fun loadPlayHistory() {
        viewModelScope.launch {
            // Existence is checked again on every call, so a file deleted since the last load
            // drops out of the list the next time this runs.
            val list = PlayHistoryRepository.getInstance().getAllHistory()
                .filter { history -> File(history.filePath).exists() }
            _historyList.value = list
        }
    }
}
