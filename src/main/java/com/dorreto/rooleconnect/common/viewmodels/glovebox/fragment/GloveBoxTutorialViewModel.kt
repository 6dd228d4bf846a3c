/*
 * Backs the glove box tutorial screen: on initialization it records a view tag, then fills a
 * title, a subtitle and a list of tutorial steps that data binding observes. The navigation and
 * tagging services are looked up from the IoC container on each access instead of being stored.
 * close() only navigates back. The tag is sent on every onInitialize call, while the content is
 * filled only on the first one.
 */
package com.dorreto.rooleconnect.common.viewmodels.glovebox.fragment

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IGloveBoxTutorialViewModel
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.ITutorialItemViewModel
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.common.viewmodels.connectedservices.views.TutorialItemViewModel
import com.dorreto.rooletoolkitui.base.mvvm.BaseViewModel
import kotlinx.coroutines.launch

class GloveBoxTutorialViewModel : BaseViewModel(), IGloveBoxTutorialViewModel {


    override var title: ObservableField<Int> = ObservableField()
    override var subtitle: ObservableField<Int> = ObservableField()
    override var steps: ObservableArrayList<ITutorialItemViewModel> = ObservableArrayList()

    /**
     * Resolved from the IoC container on every read, with an empty name; throws
     * IllegalStateException when no INavigationService is registered.
     */
    private val navigationService: INavigationService
        get() {
            val service = Service("", INavigationService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as INavigationService
        }

    /**
     * Same lookup as navigationService, for ITagService, and fails the same way when it is not
     * registered.
     */
    private val tagService: ITagService
        get() {
            val service = Service("", ITagService::class)
            val instance = IoC.getInstance(service)
                ?: throw IllegalStateException("${service.instance}${if (service.named.isNotBlank()) " named ${service.named}" else ""} is not registered in the IoC container")
            return instance.value as ITagService
        }

    override fun close() {
        navigationService.back()
    }

    override fun onInitialize() {
        super.onInitialize()

        // Placed before the initialization guard, so the view tag is recorded each time the screen
        // initializes, not only the first time.
        tagService.tagView(R.string.tag_view_glove_box_onboarding)

        // Without this guard a second onInitialize would append the same step again to steps.
        if (isInitialized.get())
            return
        isInitialized.set(true)

        viewModelScope.launch {
            title.set(R.string.glove_box_tutorial_title)
            subtitle.set(R.string.glove_box_tutorial_subtitle)
            // The list holds a single step, made of one image and one message.
            steps.addAll(ArrayList<ITutorialItemViewModel>()
        .apply {
            add(TutorialItemViewModel().apply {
                this.imageRessource.set(R.drawable.glove_box_tutorial_first_step)
                this.messageText.set(R.string.glove_box_tutorial_step1)
            })
        })
        }
    }

}
