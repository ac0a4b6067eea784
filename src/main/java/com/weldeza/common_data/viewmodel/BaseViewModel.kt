package com.weldeza.common_data.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.component.store.TasksRepository
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    lateinit var repository: TasksRepository

    fun initManager(tasksRepository: TasksRepository) {
        repository = tasksRepository
    }

    public override fun onCleared() {
        viewModelScope.launch {
            repository.cancelAll()
        }
    }
}
