/*
 * Holds the TasksRepository that subclasses send requests through; initManager must run first,
 * since reading the lateinit repository earlier, including in onCleared, throws.
 */
package com.weldeza.common_data.viewmodel

import androidx.lifecycle.ViewModel
import app.component.store.TasksRepository
import kotlinx.coroutines.runBlocking

open class BaseViewModel : ViewModel() {

    lateinit var repository: TasksRepository

    fun initManager(tasksRepository: TasksRepository) {
        repository = tasksRepository
    }

    public override fun onCleared() {
        // runBlocking holds the clearing thread until cancelAll returns.
        runBlocking {
            repository.cancelAll()
        }
    }
}
