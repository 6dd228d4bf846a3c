package com.dorreto.rooleconnect.common.viewmodels.account.fragments

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IAboutViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IBaseItemViewModel
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.account.views.LegalsItemViewModel
import kotlinx.coroutines.launch

/** The about screen: the app's version and the legal articles the backend serves (terms, privacy policy). */
class AboutViewModel : BaseAppViewModel(), IAboutViewModel {
    /**
     * Looked up in IoC on every read.
     */
    private val webApiService: IWebApiService by IoC

    /** The installed version, as the package manager knows it. */
    override val versionName: String
        get() = navigationService.getCurrentFragment()?.context
            ?.let { it.packageManager.getPackageInfo(it.packageName, 0).versionName }.orEmpty()
    override val items = ObservableArrayList<IBaseItemViewModel>()

    override fun onInitialize() {
        // Loads once per view model; later calls keep the list already shown.
        if (isInitialized.get()) return
        isInitialized.set(true)
        // The two requests run one after the other, and the list keeps that order: terms, then
        // policy.
        viewModelScope.launch {
            // An article the backend does not answer is left out.
            val articles = listOf(webApiService.getCgu(), webApiService.getPolitiqueConfiguration())
                .mapNotNull { (it as? ResultWrapper.Success)?.value?.data }
                .map { LegalsItemViewModel(it.title, it.content) }
            // Cleared first so a reload replaces the articles instead of appending them.
            items.clear()
            items.addAll(articles)
        }
    }

    override fun close() = navigationService.navigateToAccount()
}
