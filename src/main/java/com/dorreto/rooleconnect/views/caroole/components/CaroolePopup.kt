package com.dorreto.rooleconnect.views.caroole.components

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.databinding.Observable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.viewmodels.fragments.ICarooleViewModel
import com.dorreto.rooleconnect.common.viewmodels.caroole.fragments.CarooleViewModel
import com.dorreto.rooletoolkitui.views.compose.components.ButtonType
import com.dorreto.rooletoolkitui.views.compose.components.DorretoButton
import unnamed.BodyText
import unnamed.TitleText

/** The Caroole scan popup: the scan page, then its end. */
@Composable
fun CaroolePopup(viewModel: CarooleViewModel) {
    // Closing the scan page closes the whole popup through the view model.
    CarooleWebView(viewModel, { viewModel.close() })
}

/**
 * The Caroole diagnosis popup: the summary with its scan button, which leads to the scan page
 * ("carooleWebView"); [skipDiag] opens the scan page at once. [from] says where it was opened from.
 */
@Composable
fun CarooleDiagSummaryPopup(viewModel: CarooleViewModel, from: String, skipDiag: Boolean = false) {
    val navController = rememberNavController()
    // With skipDiag, the summary is never created, so there is no summary page to go back to.
    NavHost(navController, startDestination = if (skipDiag) "carooleWebView" else "summary",
        modifier = Modifier.fillMaxSize().background(Color.White)) {
        composable("summary") { CarooleDiagSummaryContent(navController, from, viewModel) }
        composable("carooleWebView") {
            CarooleWebView(viewModel, { viewModel.close() })
            viewModel.checkCameraPermission()
        }
    }
}

@Composable
fun CarooleDiagSummaryContent(navController: NavHostController, from: String, viewModel: CarooleViewModel) {
    Column(Modifier.fillMaxWidth().padding(dimensionResource(id = R.dimen.mid_margin))) {
        TitleText(stringResource(R.string.caroole_summary_title))
        BodyText(stringResource(R.string.caroole_summary_content))
        DorretoButton(text = stringResource(R.string.caroole_summary_button), type = ButtonType.PRIMARY, modifier = Modifier.fillMaxWidth(),
            onClick = CarooleDiagSummaryPopupCarooleDiagSummaryContentClosure1x1x4x1(navController, from, viewModel))
        // This closes the popup without going to the scan page.
        DorretoButton(text = stringResource(R.string.tuto_step_button_close), type = ButtonType.OUTLINED, modifier = Modifier.fillMaxWidth(),
            onClick = { viewModel.close() })
    }
}

/** The scan page in a web view; once the scan is over, the end text and its close button. */
@Composable
fun CarooleWebView(viewModel: ICarooleViewModel, close: () -> Unit, modifier: Modifier = Modifier) {
    // Seeded from isEnd now, because the callback reports only later changes. A null value counts
    // as not ended.
    var ended by remember { mutableStateOf(viewModel.isEnd.get() == true) }
    DisposableEffect(viewModel) {
        // isEnd is a data-binding field, not Compose state. This callback copies it into ended so
        // that the view recomposes.
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) { ended = viewModel.isEnd.get() == true }
        }
        viewModel.isEnd.addOnPropertyChangedCallback(callback)
        // The callback is removed on dispose or when viewModel changes, so an earlier view model
        // stops writing into this state.
        onDispose { viewModel.isEnd.removeOnPropertyChangedCallback(callback) }
    }
    Column(modifier.fillMaxSize().background(Color.White)) {
        // Switching to the end text drops the web view. If isEnd turns false again, a new web view
        // loads the url from the start.
        if (ended) {
            Column(Modifier.padding(dimensionResource(id = R.dimen.mid_margin))) {
                TitleText(stringResource(R.string.layouts_caroole_title2))
                BodyText(stringResource(R.string.caroole_end_content))
                DorretoButton(text = stringResource(R.string.tuto_step_button_close), modifier = Modifier.fillMaxWidth(), onClick = close)
            }
        } else {
            // weight(1f) gives the web view the height left over by the close button below it.
            AndroidView(modifier = Modifier.fillMaxWidth().weight(1f), factory = { context ->
                WebView(context).apply {
                    @Suppress("SetJavaScriptEnabled")
                    settings.javaScriptEnabled = true
                    // Only a CarooleViewModel hears about finished pages; other ICarooleViewModel
                    // kinds get no page events.
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            (viewModel as? CarooleViewModel)?.pageLoaded(url)
                        }
                    }
                    // The factory runs once per web view, so a later change of viewModel.url does
                    // not reload the page.
                    loadUrl(viewModel.url)
                }
            })
            DorretoButton(text = stringResource(R.string.tuto_step_button_close), type = ButtonType.OUTLINED,
                modifier = Modifier.fillMaxWidth().padding(dimensionResource(id = R.dimen.mid_margin)), onClick = close)
        }
    }
}
