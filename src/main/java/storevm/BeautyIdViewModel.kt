package storevm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.withHttpResultContext
import app.state.LoadState
import club.dratenia.mgvoice.store.solrator.vm.BeautyIdTemplateModel
import kotlinx.coroutines.launch
import store.getBeautyTemplateListSuspend

/** Holds the beauty-id template list of the template screen. */
class BeautyIdViewModel : ViewModel() {

    val templateState = MutableLiveData<LoadState>()

    /**
     * Loads the templates as one list: each group's title row (a top-level template, Alternate)
     * followed by its templates (Default), which is the order the grid shows them in.
     */
    fun loadTemplates() {
        viewModelScope.launch {
            val result = withHttpResultContext { getBeautyTemplateListSuspend() }
            val groups = result.data?.objects
            if (result.isSuccessFul() && groups != null) {
                val items = mutableListOf<BeautyIdTemplateModel>()
                groups.forEach { group ->
                    items.add(group.type())
                    group.templates?.forEach { items.add(it.type()) }
                }
                templateState.value = LoadState.LoadSuccess(items)
            } else {
                templateState.value = LoadState.LoadFailure(result.errMsg)
            }
        }
    }
}
