package com.dorreto.rooleconnect.views.application.bottomsheetfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.IQuestionViewModel
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.viewmodels.application.fragments.QuestionViewModel
import com.dorreto.rooletoolkitui.viewmodels.views.DorretoButtonViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The help and contact sheet: the chat, the FAQ and the towing call (argument isFromLogin: reached from the sign-in). */
class QuestionBottomSheetFragment : BottomSheetDialogFragment() {
    val viewModel: IQuestionViewModel by viewModels<QuestionViewModel> {
        viewModelFactory {
            initializer { QuestionViewModel(IoC(), IoC(), IoC(), IoC(), IoC(), IoC()) }
        }
    }

    private val refresh = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            view?.post { show() }
        }
    }

    private val observed by lazy {
        with(viewModel) {
            listOf(isChatVisible, chatTitle, chatDescription) +
                listOfNotNull(chatButtonViewModel.get()?.title, chatButtonViewModel.get()?.isEnable)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.question_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.isFromLogin.set(arguments?.getBoolean("isFromLogin") == true)
        viewModel.onInitialize()
        observed.forEach { it.addOnPropertyChangedCallback(refresh) }
        show()
    }

    override fun onDestroyView() {
        observed.forEach { it.removeOnPropertyChangedCallback(refresh) }
        super.onDestroyView()
    }

    private fun show() {
        val root = view ?: return
        root.findViewById<View>(R.id.question_chat)!!.visibility = if (viewModel.isChatVisible.get() == true) View.VISIBLE else View.GONE
        root.findViewById<TextView>(R.id.question_chat_title)!!.setText(viewModel.chatTitle.get() ?: R.string.question_page_ask_title)
        root.findViewById<TextView>(R.id.question_chat_description)!!.setText(viewModel.chatDescription.get() ?: R.string.question_page_ask_content)
        button(root.findViewById(R.id.question_chat_button)!!, viewModel.chatButtonViewModel.get())
        button(root.findViewById(R.id.question_faq_button)!!, viewModel.faqButtonViewModel.get())
        button(root.findViewById(R.id.question_sos_button)!!, viewModel.sosButtonViewModel.get())
    }

    private fun button(view: Button, model: DorretoButtonViewModel?) {
        model ?: return
        model.title.get()?.let { view.setText(it) }
        view.isEnabled = model.isEnable.get() != false
        view.setOnClickListener { model.click() }
    }
}
