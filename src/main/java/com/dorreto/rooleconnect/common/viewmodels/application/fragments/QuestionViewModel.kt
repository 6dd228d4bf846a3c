/*
 * Drives the contact and question screen by exposing observable flags, texts and three button view
 * models that the bound layout reads. Each button action goes to a companion function that records
 * an analytics tag and then either starts the chat support service, opens the FAQ web sheet or
 * opens a towing call popup. onInitialize works out whether the chat block is shown, marks the
 * model initialized and subscribes to chat connection changes. Those connection callbacks switch
 * the chat button and texts between an online set and an offline set.
 */
package com.dorreto.rooleconnect.common.viewmodels.application.fragments

import androidx.core.os.bundleOf
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.BaseAppViewModel
import com.dorreto.rooleconnect.common.base.interfaces.services.IChatSupportService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISessionService
import com.dorreto.rooleconnect.common.base.interfaces.services.ISettingsService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IQuestionViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class QuestionViewModel @Inject constructor(
    navigationService: INavigationService,
    navigationPopupService: INavigationPopupService,
    tagService: ITagService,
    sessionService: ISessionService,
    private val settingsService: ISettingsService,
    private val chatSupportService: IChatSupportService
) : BaseAppViewModel(sessionService, navigationService, tagService, navigationPopupService), IQuestionViewModel {
    /**
     * Set only in onInitialize, to true when the session enables the contact chat or isFromLogin
     * is true.
     */
    override val isChatVisible = ObservableField(false)

    /**
     * Starts false and becomes true only once the chat connection reports a start.
     */
    override val isChatEnabled = ObservableField(false)

    /**
     * Read inside the coroutine launched by onInitialize, so it must be set before that coroutine
     * runs to affect chat visibility.
     */
    override val isFromLogin = ObservableField(false)

    override val chatTitle = ObservableField(R.string.question_page_ask_title)

    override val chatDescription = ObservableField(R.string.question_page_ask_content)

    /**
     * The initial title, color and background match the values applyChatOnlineState writes.
     */
    override val chatButtonViewModel = ObservableField(
        DorretoButtonViewModel(
            title = ObservableField(R.string.question_page_ask_button),
            titleColor = ObservableField(R.color.color_neutral_0),
            background = ObservableField(R.drawable.dorreto_default_black_enabling_button),
            action = { onChatButtonClicked(tagService, this) }
        )
    )

    override val faqButtonViewModel = ObservableField(
        DorretoButtonViewModel(
            title = ObservableField(R.string.question_page_faq_button),
            titleColor = ObservableField(R.color.color_neutral_0),
            background = ObservableField(R.drawable.dorreto_default_black_enabling_button),
            action = { onFaqButtonClicked(this, navigationPopupService) }
        )
    )

    override val sosButtonViewModel = ObservableField(
        DorretoButtonViewModel(
            title = ObservableField(R.string.question_page_call_button),
            titleColor = ObservableField(R.color.color_neutral_0),
            background = ObservableField(R.drawable.dorreto_default_black_enabling_button),
            action = {
                onSosButtonClicked(
                    tagService,
                    this,
                    navigationPopupService,
                    sessionService,
                    navigationService
                )
            }
        )
    )

    companion object {
        // Companion functions have no instance, so the view model and services come in as
        // arguments. The popup is opened from an IO coroutine, and each choice switches back to
        // Main before dialling and closing the dialog.
        private fun onSosButtonClicked(tagService: ITagService, vm: QuestionViewModel, navPopupService: INavigationPopupService, sessionService: ISessionService, navigationService: INavigationService) {
            tagService.tagAction(R.string.tag_button_page_contact_call)
            CoroutineScope(Dispatchers.IO).launch {
                // Lets the user pick between the mainland and the overseas towing number
                navPopupService.openCallTowingPopupIn(
                    onMainlandClick = {
                        CoroutineScope(Dispatchers.Main).launch {
                            // The number is read from app settings when the choice is tapped, not
                            // when the popup opens.
                            navigationService.callPhone(vm.settingsService.getAppSettings().towingNumber)
                            navPopupService.closeOpenedDialog()
                        }
                    },
                    onOverseasClick = {
                        CoroutineScope(Dispatchers.Main).launch {
                            navigationService.callPhone(vm.settingsService.getAppSettings().towingNumberDomTom)
                            navPopupService.closeOpenedDialog()
                        }
                    }
                )
            }
        }

        private fun onChatButtonClicked(tagService: ITagService, vm: QuestionViewModel) {
            tagService.tagAction(R.string.tag_button_page_contact_chat)
            // Only starts the service; the button's enabled state is driven by the connection
            // callbacks registered in onInitialize.
            vm.chatSupportService.start()
        }

        private fun onFaqButtonClicked(vm: QuestionViewModel, navPopupService: INavigationPopupService) {
            // Goes through the view model's own tagAction so the tag carries a source extra,
            // unlike the chat and call buttons, which call tagService directly.
            vm.tagAction(R.string.tag_button_page_contact_faq, bundleOf("source" to "contact_page"))
            val url = "https://aide.carhelp.example/?hideHeaderFooter=true"
            navPopupService.openBottomSheetWebViewPopupIn(url = url)
        }

        // Writes back every field that applyChatOfflineState changes, so the two can alternate any
        // number of times without leaving stale values.
        private fun applyChatOnlineState(vm: QuestionViewModel) {
            vm.chatButtonViewModel.get()?.isEnable?.set(true)
            vm.chatButtonViewModel.get()?.title?.set(R.string.question_page_ask_button)
            vm.chatButtonViewModel.get()?.background?.set(R.drawable.dorreto_default_black_enabling_button)
            vm.chatButtonViewModel.get()?.titleColor?.set(R.color.color_neutral_0)
            vm.isChatEnabled.set(true)
            vm.chatTitle.set(R.string.question_page_ask_title)
            vm.chatDescription.set(R.string.question_page_ask_content)
        }

        // Disables the button and swaps in the disabled drawable, the grey title color and the
        // offline title and description.
        private fun applyChatOfflineState(vm: QuestionViewModel) {
            vm.chatButtonViewModel.get()?.isEnable?.set(false)
            vm.chatButtonViewModel.get()?.title?.set(R.string.question_page_ask_button_off)
            vm.chatButtonViewModel.get()?.background?.set(R.drawable.dorreto_default_disable_300_button)
            vm.chatButtonViewModel.get()?.titleColor?.set(R.color.color_neutral_500)
            vm.isChatEnabled.set(false)
            vm.chatTitle.set(R.string.question_page_ask_title_offline)
            vm.chatDescription.set(R.string.question_page_ask_content_offline)
        }
    }

    override fun onInitialize() {
        super.onInitialize()

        // Both fields are set in the same Main coroutine, so isInitialized turns true only after
        // isChatVisible holds its computed value.
        CoroutineScope(Dispatchers.Main).launch {
            isChatVisible.set(sessionService.isPageContactChatEnabled() || isFromLogin.get() == true)
            isInitialized.set(true)
        }

        // A new subscription is registered on each onInitialize call; onStart applies the online
        // set and onError the offline set.
        chatSupportService.subscribeConnectionChange(
            onStart = {
                applyChatOnlineState(this)
            },
            onError = {
                applyChatOfflineState(this)
            }
        )
    }
}
