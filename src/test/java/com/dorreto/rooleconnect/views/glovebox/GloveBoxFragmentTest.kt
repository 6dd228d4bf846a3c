package com.dorreto.rooleconnect.views.glovebox

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.DorretoActivity
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.TestBackend
import com.dorreto.rooleconnect.common.base.interfaces.repository.IContractsRepository
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IDatabaseService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseStorageService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.Service
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.views.glovebox.fragments.GloveBoxFragment
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import java.io.File
import com.dorreto.rooleconnect.common.events.InvoiceFileSentEvent
import com.dorreto.rooleconnect.common.services.MessageService
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import android.net.Uri
import com.dorreto.rooleconnect.views.glovebox.fragments.AddDocumentBottomSheetFragment
import com.dorreto.rooleconnect.views.glovebox.fragments.AddDocumentBottomSheetFragmentArgs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The glove box (issue 12) through DorretoActivity on the backend and storage stand-ins. The
 * navigation and popup services are recording stand-ins that take their calls.
 */
@RunWith(RobolectricTestRunner::class)
class GloveBoxFragmentTest {
    private val calls = mutableListOf<Pair<String, List<Any?>>>()

    private inline fun <reified T : Any> recording() {
        val proxy = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name to (args?.toList() ?: emptyList())
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        }
        IoC.recordServiceInstance(Service("", T::class), lazyOf(proxy))
    }

    /** Starts the app, signs the member in, opens storage with the backend's key and shows the glove box. */
    private fun showGloveBox(check: (GloveBoxFragment) -> Unit) {
        TestBackend.start()
        ViewModelsIoC.viewModels.clear()
        Robolectric.buildActivity(DorretoActivity::class.java).setup().use { controller ->
            recording<INavigationService>()
            recording<INavigationPopupService>()
            runBlocking(Dispatchers.IO) { IoC<IContractsRepository>().refreshAccount() }
            IoC<IFirebaseStorageService>().initService("user-1")
            waitFor { IoC<IFirebaseStorageService>().firebaseStorageEncryptionKey != null }
            val fragment = GloveBoxFragment()
            controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            waitFor { fragment.binding?.viewModel?.progressBarVisibility?.get() == false && fragment.binding?.viewModel?.items?.size == 2 }
            check(fragment)
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not met")
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rows(fragment: GloveBoxFragment): RecyclerView =
        fragment.requireView().findViewById<RecyclerView>(R.id.glove_box_recycler_view)!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, 4000)
        }

    private fun backendFiles(): List<String> = runBlocking(Dispatchers.IO) {
        (IoC<IWebApiService>().listGloveBoxFiles() as ResultWrapper.Success).value.data?.files.orEmpty().map { it.uuid }
    }

    /** The object kept in storage for the member's file [name], or null. */
    private fun stored(name: String): ByteArray? =
        Firebase.storage.getReference("/user-1/$name.dat").getBytes(Long.MAX_VALUE).let { if (it.isSuccessful) it.result else null }

    @After
    fun clearBase() = runBlocking(Dispatchers.IO) { IoC<IDatabaseService>().clearBase(); Unit }

    @Test
    fun listsTheMembersDocuments() = showGloveBox { fragment ->
        val list = rows(fragment)
        assertEquals(2, list.childCount)
        assertTrue(texts(list.getChildAt(0)).contains("tyres-invoice.pdf"))
        assertTrue(texts(list.getChildAt(1)).contains("registration-card.jpg"))
    }

    @Test
    fun opensADocumentDownloadedAndDecrypted() = showGloveBox { fragment ->
        val pdf = "%PDF-1.4 glove box".toByteArray()
        IoC<IFirebaseStorageService>().uploadEncryptedFile(pdf, "file-1")
        fragment.binding!!.viewModel!!.items[0].select()
        waitFor { calls.any { it.first == "navigateToIntentForResult" } }
        val intent = calls.last { it.first == "navigateToIntentForResult" }.second[0] as Intent
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/pdf", intent.type)
        assertArrayEquals(pdf, IoC<IFilesService>().getFileInPhone("file-1").readBytes())
    }

    @Test
    fun deletesADocumentAfterConfirmation() = showGloveBox { fragment ->
        IoC<IFirebaseStorageService>().uploadEncryptedFile("x".toByteArray(), "file-2")
        assertTrue(stored("file-2") != null)
        assertTrue(fragment.binding!!.viewModel!!.items[1].longClick())
        val ask = calls.last { it.first == "openBottomSheetInformationButtonPopupIn" }
        assertEquals(R.string.glove_box_delete_title, ask.second[0])
        assertEquals(2, fragment.binding!!.viewModel!!.items.size)
        @Suppress("UNCHECKED_CAST")
        (ask.second[5] as () -> Unit)()
        assertEquals(1, fragment.binding!!.viewModel!!.items.size)
        waitFor { backendFiles() == listOf("file-1") && stored("file-2") == null }
    }

    /** Shows the add-document sheet for [type] as the files service opens it, the picture or PDF already taken. */
    private fun addDocumentSheet(fragment: GloveBoxFragment, type: GloveBoxType): AddDocumentBottomSheetFragment {
        val sheet = AddDocumentBottomSheetFragment().apply { arguments = AddDocumentBottomSheetFragmentArgs(type.myApiIndex).toBundle() }
        sheet.showNow(fragment.requireActivity().supportFragmentManager, "add")
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        return sheet
    }

    private fun sendsAndLists(fragment: GloveBoxFragment, sheet: AddDocumentBottomSheetFragment, title: String): String {
        val binding = sheet.binding!!
        binding.addDocumentSend.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, binding.viewModel!!.docTitleEdit.get()!!.isError.get())
        binding.addDocumentTitleEdit.setText(title)
        binding.addDocumentSend.performClick()
        waitFor { fragment.binding!!.viewModel!!.items.size == 3 }
        assertTrue(calls.any { it.first == "back" })
        val added = runBlocking(Dispatchers.IO) {
            (IoC<IWebApiService>().listGloveBoxFiles() as ResultWrapper.Success).value.data!!.files!!.single { it.filename == title }
        }
        assertEquals(GloveBoxType.CONTRACT.myApiIndex, added.typeId)
        return added.uuid
    }

    @Test
    fun addsAPdfEncryptedToStorageAndTheList() = showGloveBox { fragment ->
        val pdf = File(fragment.requireContext().cacheDir, "picked.pdf").apply { writeBytes("%PDF-1.4 contract".toByteArray()) }
        IoC<IFilesService>().apply { isFile = true; pdfPathFile = Uri.fromFile(pdf) }
        val sheet = addDocumentSheet(fragment, GloveBoxType.CONTRACT)
        assertEquals("Contract", sheet.binding!!.addDocumentTypeSpinner.selectedItem)
        val uuid = sendsAndLists(fragment, sheet, "Car contract")
        val stored = stored(uuid)!!
        assertFalse(stored.copyOfRange(12, stored.size).contentEquals(pdf.readBytes()))
        var back: ByteArray? = null
        IoC<IFirebaseStorageService>().downloadFile(uuid, { throw it }) { back = it }
        waitFor { back != null }
        assertArrayEquals(pdf.readBytes(), back)
    }

    @Test
    fun addsAnInvoiceToAnOperation() = showGloveBox { fragment ->
        val pdf = File(fragment.requireContext().cacheDir, "invoice.pdf").apply { writeBytes("%PDF-1.4 invoice".toByteArray()) }
        IoC<IFilesService>().apply { isFile = true; pdfPathFile = Uri.fromFile(pdf) }
        var sent: InvoiceFileSentEvent? = null
        val subscription = IoC<MessageService>().subscribe<InvoiceFileSentEvent> { sent = it }
        val sheet = AddDocumentBottomSheetFragment().apply {
            arguments = AddDocumentBottomSheetFragmentArgs(GloveBoxType.BILL.myApiIndex, true, "op-1").toBundle()
        }
        sheet.showNow(fragment.requireActivity().supportFragmentManager, "invoice")
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, sheet.binding!!.addDocumentTitleEdit.visibility)
        sheet.binding!!.addDocumentTitleEdit.setText("Garage invoice")
        sheet.binding!!.addDocumentSend.performClick()
        waitFor { sent != null }
        subscription.dispose()
        assertEquals("op-1", sent!!.operationId)
        assertEquals("Garage invoice", sent!!.filename)
        assertTrue(stored(sent!!.uuid) != null)
        // an invoice belongs to its operation, not to the glove box's list
        assertEquals(2, backendFiles().size)
    }

    @Test
    fun aDocumentWithoutTypeIsRefused() = showGloveBox { fragment ->
        val sheet = addDocumentSheet(fragment, GloveBoxType.OTHER)
        val viewModel = sheet.binding!!.viewModel!!
        assertEquals(0, sheet.binding!!.addDocumentTypeSpinner.selectedItemPosition)
        viewModel.docTitleEdit.get()!!.value.set("Something")
        sheet.binding!!.addDocumentSend.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(true, viewModel.typeError.get())
        assertEquals(2, backendFiles().size)
    }

    /** The rules: files are kept AES-GCM encrypted with the backend's key; a file's type is its typeId. */
    @Test
    fun encryptionRoundTripAndTypeFiltering() = showGloveBox { fragment ->
        val storage = IoC<IFirebaseStorageService>()
        val plain = ByteArray(300) { it.toByte() }
        storage.uploadEncryptedFile(plain, "round-trip")
        val stored = stored("round-trip")!!
        assertFalse(stored.copyOfRange(12, stored.size).contentEquals(plain))
        assertEquals(12 + plain.size + 16, stored.size)
        assertArrayEquals(android.util.Base64.decode("MDEyMzQ1Njc4OWFiY2RlZjAxMjM0NTY3ODlhYmNkZWY=", 0), storage.firebaseStorageEncryptionKey)
        var back: ByteArray? = null
        storage.downloadFile("round-trip", { throw it }) { back = it }
        waitFor { back != null }
        assertArrayEquals(plain, back)

        val repository = IoC<IGloveBoxRepository>()
        val licence = GloveBoxFile("a", "a.pdf", GloveBoxType.LICENCE.myApiIndex)
        assertTrue(repository.isTypeOfGloveBox(licence, GloveBoxType.LICENCE))
        assertFalse(repository.isTypeOfGloveBox(licence, GloveBoxType.GREY_CARD))
        assertEquals(GloveBoxType.GREY_CARD, fragment.binding!!.viewModel!!.items[0].let {
            (it as com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel).document.documentType
        })
    }

    /** The glove-box tutorial sheet: its title, subtitle and step; closing it goes back. */
    @Test
    fun tutorialSheet() = showGloveBox { fragment ->
        val sheet = com.dorreto.rooleconnect.views.glovebox.fragments.GloveBoxTutoBottomSheetFragment()
        sheet.show(fragment.parentFragmentManager, "tutorial")
        val steps = { sheet.view?.findViewById<RecyclerView>(R.id.beacon_tutorial_recycler_view)?.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, 4000)
        } }
        waitFor { steps()?.childCount == 1 }
        val root = sheet.requireView()
        val expected = listOf(R.string.glove_box_tutorial_title, R.string.glove_box_tutorial_subtitle, R.string.glove_box_tutorial_step1).map { root.context.getString(it) }
        assertTrue(texts(root).containsAll(expected))
        root.findViewById<View>(R.id.bottom_sheet_dialog_close)!!.performClick()
        assertTrue(calls.any { it.first == "back" })
    }
}
