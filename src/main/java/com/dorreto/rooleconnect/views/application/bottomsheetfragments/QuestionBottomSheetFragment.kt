package com.dorreto.rooleconnect.views.application.bottomsheetfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.application.fragments.QuestionViewModel
import com.dorreto.rooleconnect.views.connectedservices.components.addText
import com.dorreto.rooleconnect.views.connectedservices.components.sheetColumn
import com.dorreto.rooleconnect.views.connectedservices.components.visible
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The question sheet (argument "isFromLogin"): the chat block when chat is offered, the help centre
 * and the towing call, as the question view model gives them.
 */
class QuestionBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * The factory runs only when this sheet has no view model yet.
     */
    val viewModel: QuestionViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                QuestionViewModel(IoC.get(), IoC.get(), IoC.get(), IoC.get(), IoC.get(), IoC.get()) as T
        }
    }
    private var refresh: () -> Unit = {}
    private val callback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            view?.post { refresh() }
        }
    }
    private val watched get() = listOf(viewModel.isChatVisible, viewModel.chatTitle, viewModel.chatDescription)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set before the first refresh. A missing argument counts as false.
        viewModel.isFromLogin.set(arguments?.getBoolean("isFromLogin") == true)
        val column = requireContext().sheetColumn()
        val chatTitle = column.addText(bold = true)
        val chatDescription = column.addText()
        // Only the chat button is kept, so refresh can relabel and enable it. The help and towing
        // buttons are set once.
        val chat = column.button(viewModel.chatButtonViewModel.get()!!)
        column.button(viewModel.faqButtonViewModel.get()!!)
        column.button(viewModel.sosButtonViewModel.get()!!)
        refresh = {
            chatTitle.setText(viewModel.chatTitle.get()!!)
            chatDescription.setText(viewModel.chatDescription.get()!!)
            chat.setText(viewModel.chatButtonViewModel.get()!!.title.get()!!)
            chat.isEnabled = viewModel.chatButtonViewModel.get()!!.isEnable.get() != false
            listOf(chatTitle, chatDescription, chat).forEach { it.visible(viewModel.isChatVisible.get() == true) }
        }
        refresh()
        return column
    }

    private fun ViewGroup.button(model: DorretoButtonViewModel) = Button(context).also {
        // The title is read once, so later changes to it are not shown.
        it.setText(model.title.get()!!)
        it.setOnClickListener { model.click() }
        addView(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before onInitialize, so its first changes already refresh the
        // views.
        watched.forEach { it.addOnPropertyChangedCallback(callback) }
        viewModel.onInitialize()
    }

    override fun onDestroyView() {
        watched.forEach { it.removeOnPropertyChangedCallback(callback) }
        super.onDestroyView()
    }
}
