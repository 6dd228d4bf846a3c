package com.dorreto.rooleconnect.views.glovebox

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.SignedInApp
import com.dorreto.rooleconnect.common.base.interfaces.repository.IGloveBoxRepository
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseStorageService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import com.dorreto.rooleconnect.common.base.interfaces.services.IWebApiService
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.services.ResultWrapper
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.ViewModelsIoC
import com.dorreto.rooleconnect.views.account.fragments.AccountNavFragment
import com.dorreto.rooleconnect.views.glovebox.fragments.AddDocumentBottomSheetFragment
import com.dorreto.rooleconnect.views.glovebox.fragments.GloveBoxFragment
import com.dorreto.rooleconnect.views.glovebox.fragments.GloveBoxTutoBottomSheetFragment
import com.dorreto.rooleconnect.views.vehicle.fragments.VehicleNavFragment
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The glove box of a signed-in member: DorretoActivity on the backend and storage stand-ins, the home's
 * glove-box card opening the glove box, its "+" and the menu's photo or file choice opening the add-document sheet;
 * the real navigation and popup services.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GloveBoxFragmentTest {
    private lateinit var app: SignedInApp

    private fun waitFor(condition: () -> Boolean) = SignedInApp.waitFor("glove box", condition)

    private fun texts(view: View): List<String> = SignedInApp.texts(view)

    /** Starts the app signed in and opens the glove box from the home's glove-box card. */
    private fun showGloveBox(check: (GloveBoxFragment) -> Unit) {
        // Drops the view models ViewModelsIoC keeps, so none from an earlier test is reused.
        ViewModelsIoC.viewModels.clear()
        SignedInApp.start {
            app = it
            // the app opens the member's storage with the backend's key once the account is loaded
            waitFor { IoC<IFirebaseStorageService>().firebaseStorageEncryptionKey != null }
            val card = app.mainTab.requireView().findViewById<View>(R.id.glove_box_scroll_constraint)!!
            waitFor { card.isShown }
            card.performClick()
            // Waits until loading ends with the two example files, so every check and count starts
            // from two items.
            waitFor { glovebox()?.binding?.viewModel?.progressBarVisibility?.get() == false && glovebox()?.binding?.viewModel?.items?.size == 2 }
            check(glovebox()!!)
        }
    }

    /**
     * This is null while another screen is the main host's primary fragment, for example while a
     * sheet is being opened.
     */
    private fun glovebox(): GloveBoxFragment? = app.mainHost.childFragmentManager.primaryNavigationFragment as? GloveBoxFragment

    /** The latest dialog, once shown. */
    private fun dialog(): Dialog {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog()
    }

    /** Clicks the button (or the nearest clickable view) showing [text] under [root]. */
    private fun click(root: View, text: String) {
        // Depth-first search that returns the first TextView, in child order, whose text matches
        // exactly.
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var target = find(root)!!
        // Climbs to the nearest clickable ancestor, since the text is often inside a clickable
        // row. If no ancestor is clickable, the cast fails at the top of the hierarchy.
        while (!target.isClickable) target = target.parent as View
        target.performClick()
        // Runs the work the click posted before the caller checks anything.
        ShadowLooper.idleMainLooper()
    }

    /** A small PNG photo the test writes itself. */
    private fun photo(name: String): File = File(app.activity.cacheDir, name).apply {
        // An 8x8 bitmap is enough for the picker result. PNG is lossless, so the quality value of
        // 100 is ignored.
        outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The member picks [file] in the photo picker the menu's "choose a photo" starts. */
    private fun choosePhoto(file: File) {
        click(dialog().window!!.decorView, app.string(R.string.popup_menu_select_photo))
        // The menu starts a chooser that wraps the real pick intent, so the action and type are
        // read from EXTRA_INTENT.
        val picker = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, picker.action)
        val asked = picker.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_PICK, "image/*"), listOf(asked.action, asked.type))
        // Hands the photo's file URI back as the picker's OK result, the same way the system would
        // deliver it.
        shadowOf(app.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        ShadowLooper.idleMainLooper()
    }

    /**
     * The member picks the PDF [file] in the picker the menu's "choose a file" starts (checked). The pick's result is
     * handed over as its callback would (the file, taken as is) and the add-document sheet opened through the
     * navigation service's own method: the callback renders the PDF with PdfRenderer, and the photo choice makes a PDF
     * with PdfDocument, neither of which has natives under Robolectric. [invoiceOf]: the operation of an invoice.
     */
    private fun chooseFile(file: File, invoiceOf: String? = null) {
        click(dialog().window!!.decorView, app.string(R.string.popup_menu_select_file))
        val picker = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, picker.action)
        val asked = picker.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, "application/pdf"), listOf(asked.action, asked.type))
        // Sets the files service state that the pick callback would set, with the picked file's
        // URI as is.
        IoC<IFilesService>().apply { isFile = true; pdfPathFile = Uri.fromFile(file) }
        // A plain document is OTHER, with no invoice flag and no operation. An invoice is BILL
        // with the operation's id, in consultation mode.
        if (invoiceOf == null) IoC<INavigationService>().navigateToAddDocument(GloveBoxType.OTHER, false, null, MaintenanceOperationMode.None)
        else IoC<INavigationService>().navigateToAddDocument(GloveBoxType.BILL, true, invoiceOf, MaintenanceOperationMode.Consultation)
        ShadowLooper.idleMainLooper()
    }

    /** The add-document sheet the file choice opens. */
    private fun addDocumentSheet(): AddDocumentBottomSheetFragment {
        var sheet: AddDocumentBottomSheetFragment? = null
        // The sheet fragment exists before its view is bound, so only a bound one counts as
        // opened.
        waitFor { sheet = app.mainHost.childFragmentManager.fragments.filterIsInstance<AddDocumentBottomSheetFragment>().firstOrNull { it.binding != null }; sheet != null }
        ShadowLooper.idleMainLooper()
        return sheet!!
    }

    /** The glove box's files on the backend stand-in. */
    private fun backendFiles(): List<GloveBoxFile> =
        app.backend.read("contracts/M1001/gloveBox/files")!!.asJsonArray.map { com.google.gson.Gson().fromJson(it, GloveBoxFile::class.java) }

    /** The object kept in storage for the member's file [name], or null. */
    private fun stored(name: String): ByteArray? =
        Firebase.storage.getReference("/user-1/$name.dat").getBytes(Long.MAX_VALUE).let { if (it.isSuccessful) it.result else null }

    /** The member's list: its rows, laid out. */
    private fun rows(fragment: GloveBoxFragment): RecyclerView =
        fragment.requireView().findViewById<RecyclerView>(R.id.glove_box_recycler_view)!!.apply {
            // RecyclerView only creates its rows once measured and laid out: 1080 wide exactly,
            // and up to 4000 high for all rows. Without this, childCount stays 0.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, 4000)
        }

    /** A row's card (the view that takes the taps). */
    private fun row(fragment: GloveBoxFragment, index: Int): View = (rows(fragment).getChildAt(index) as ViewGroup).getChildAt(0)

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
        // Row 0's document is stored under "file-1", so opening it has something to download and
        // decrypt.
        IoC<IFirebaseStorageService>().uploadEncryptedFile(pdf, "file-1")
        row(fragment, 0).performClick()
        var intent: Intent? = null
        waitFor { intent = shadowOf(app.activity).nextStartedActivity; intent != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        assertEquals("application/pdf", intent!!.type)
        // The copy kept on the phone holds the decrypted bytes, not the stored ciphertext.
        assertArrayEquals(pdf, IoC<IFilesService>().getFileInPhone("file-1").readBytes())
    }

    @Test
    fun deletesADocumentAfterConfirmation() = showGloveBox { fragment ->
        IoC<IFirebaseStorageService>().uploadEncryptedFile("x".toByteArray(), "file-2")
        // The object must exist first, so that its later absence proves the delete reached
        // storage.
        assertTrue(stored("file-2") != null)
        assertTrue(row(fragment, 1).performLongClick())
        val ask = dialog()
        assertTrue(texts(ask.window!!.decorView).contains(app.string(R.string.glove_box_delete_title)))
        // The list still has both items while the confirmation is showing.
        assertEquals(2, fragment.binding!!.viewModel!!.items.size)
        click(ask.window!!.decorView, app.string(R.string.glove_box_delete_button))
        // The item leaves the list at once. The backend and storage catch up later, hence the wait
        // below.
        assertEquals(1, fragment.binding!!.viewModel!!.items.size)
        waitFor { backendFiles().map { it.uuid } == listOf("file-1") && stored("file-2") == null }
    }

    /** Sends the sheet: refused without a title, then with [title] the document is listed and on the backend. */
    private fun sendsAndLists(fragment: GloveBoxFragment, sheet: AddDocumentBottomSheetFragment, title: String): String {
        val binding = sheet.binding!!
        binding.addDocumentSend.performClick()
        ShadowLooper.idleMainLooper()
        // A send with no title is refused, and the title field is flagged as an error.
        assertEquals(true, binding.viewModel!!.docTitleEdit.get()!!.isError.get())
        binding.addDocumentTitleEdit.setText(title)
        binding.addDocumentSend.performClick()
        // Three means the two example files plus the one just sent.
        waitFor { fragment.binding!!.viewModel!!.items.size == 3 }
        // the sheet went back to the glove box
        waitFor { app.mainHost.childFragmentManager.fragments.none { it is AddDocumentBottomSheetFragment } && glovebox() === fragment }
        val added = backendFiles().single { it.filename == title }
        // The only caller picks "Contrat", which must map to CONTRACT's typeId.
        assertEquals(GloveBoxType.CONTRACT.myApiIndex, added.typeId)
        return added.uuid
    }

    @Test
    fun addsAPdfEncryptedToStorageAndTheList() = showGloveBox { fragment ->
        val pdf = File(fragment.requireContext().cacheDir, "picked.pdf").apply { writeBytes("%PDF-1.4 contract".toByteArray()) }
        fragment.requireView().findViewById<View>(R.id.glove_box_add_document)!!.performClick()
        chooseFile(pdf)
        val sheet = addDocumentSheet()
        val spinner = sheet.binding!!.addDocumentTypeSpinner
        // Selects by the spinner's label rather than by position. This fails if no item reads
        // "Contrat".
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == "Contrat" })
        ShadowLooper.idleMainLooper()
        assertEquals("Contrat", sheet.binding!!.addDocumentTypeSpinner.selectedItem)
        val uuid = sendsAndLists(fragment, sheet, "Car contract")
        val stored = stored(uuid)!!
        // The first 12 bytes are skipped and the rest compared, showing the body is not the plain
        // PDF.
        assertFalse(stored.copyOfRange(12, stored.size).contentEquals(pdf.readBytes()))
        var back: ByteArray? = null
        // The error callback rethrows, so a failed download fails the test instead of timing out
        // in waitFor.
        IoC<IFirebaseStorageService>().downloadFile(uuid, { throw it }) { back = it }
        waitFor { back != null }
        assertArrayEquals(pdf.readBytes(), back)
    }

    /**
     * An invoice added from an operation of the service book (the vehicle tab's first page, the operation's sheet,
     * its "add" slot) goes to that operation on the backend, not to the glove box's list.
     */
    @Test
    fun addsAnInvoiceToAnOperation() {
        ViewModelsIoC.viewModels.clear()
        SignedInApp.start {
            app = it
            waitFor { IoC<IFirebaseStorageService>().firebaseStorageEncryptionKey != null }
            val pdf = File(app.activity.cacheDir, "invoice.pdf").apply { writeBytes("%PDF-1.4 invoice".toByteArray()) }
            val nav = app.openTab<VehicleNavFragment>(R.id.main_tab_vehicle, R.id.main_tab_vehicle_container)
            var done: RecyclerView? = null
            waitFor {
                done = nav.view?.findViewById<RecyclerView>(R.id.maintenance_history_recycler_view)?.apply {
                    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
                    layout(0, 0, 1080, 4000)
                }
                // The example data has two past operations, and row 1 is the oil change.
                done?.childCount == 2
            }
            // the oil change's sheet, then its invoices' "add" slot
            done!!.getChildAt(1).performClick()
            var sheet: Dialog? = null
            // Waits for the operation's sheet with its invoice list filled. The last child of that
            // list is the "add" slot.
            waitFor { sheet = ShadowDialog.getLatestDialog()?.takeIf { d -> d.isShowing && d.findViewById<ViewGroup>(R.id.invoice_list)?.childCount ?: 0 > 0 }; sheet != null }
            val invoices = sheet!!.findViewById<ViewGroup>(R.id.invoice_list)!!
            invoices.getChildAt(invoices.childCount - 1).performClick()
            ShadowLooper.idleMainLooper()
            chooseFile(pdf, "op-1")
            val add = addDocumentSheet()
            assertEquals(View.VISIBLE, add.binding!!.addDocumentTitleEdit.visibility)
            add.binding!!.addDocumentTitleEdit.setText("Garage invoice")
            add.binding!!.addDocumentSend.performClick()
            var invoice: com.google.gson.JsonObject? = null
            waitFor {
                invoice = app.backend.read("contracts/M1001/operations/operations[id=op-1]/invoices")?.asJsonArray
                    ?.map { i -> i.asJsonObject }?.firstOrNull { i -> i["filename"]?.asString == "Garage invoice" }
                invoice != null
            }
            assertTrue(stored(invoice!!["uuid"].asString) != null)
            // an invoice belongs to its operation, not to the glove box's list
            assertEquals(2, backendFiles().size)
        }
    }

    @Test
    fun aDocumentWithoutTypeIsRefused() = showGloveBox { fragment ->
        fragment.requireView().findViewById<View>(R.id.glove_box_add_document)!!.performClick()
        choosePhoto(photo("untyped.png"))
        val sheet = addDocumentSheet()
        val viewModel = sheet.binding!!.viewModel!!
        // Position 0 means no type has been chosen.
        assertEquals(0, sheet.binding!!.addDocumentTypeSpinner.selectedItemPosition)
        sheet.binding!!.addDocumentTitleEdit.setText("Something")
        sheet.binding!!.addDocumentSend.performClick()
        ShadowLooper.idleMainLooper()
        // A missing type is flagged even when a title is given.
        assertEquals(true, viewModel.typeError.get())
        // Nothing reached the backend: still the two example files.
        assertEquals(2, backendFiles().size)
    }

    /** The rules: files are kept AES-GCM encrypted with the backend's key; a file's type is its typeId. */
    @Test
    fun encryptionRoundTripAndTypeFiltering() = showGloveBox { fragment ->
        val storage = IoC<IFirebaseStorageService>()
        // The bytes run 0..127 then wrap to -128..43, so the content is not uniform.
        val plain = ByteArray(300) { it.toByte() }
        storage.uploadEncryptedFile(plain, "round-trip")
        val stored = stored("round-trip")!!
        assertFalse(stored.copyOfRange(12, stored.size).contentEquals(plain))
        // Stored size is the 12-byte prefix, plus the ciphertext the size of the input, plus a
        // 16-byte tag. For 300 bytes that is 12 + 300 + 16 = 328.
        assertEquals(12 + plain.size + 16, stored.size)
        assertArrayEquals(android.util.Base64.decode("MDEyMzQ1Njc4OWFiY2RlZjAxMjM0NTY3ODlhYmNkZWY=", 0), storage.firebaseStorageEncryptionKey)
        var back: ByteArray? = null
        storage.downloadFile("round-trip", { throw it }) { back = it }
        waitFor { back != null }
        assertArrayEquals(plain, back)

        val repository = IoC<IGloveBoxRepository>()
        val licence = GloveBoxFile("a", "a.pdf", GloveBoxType.LICENCE.myApiIndex)
        // isTypeOfGloveBox compares the file's typeId with the type's myApiIndex.
        assertTrue(repository.isTypeOfGloveBox(licence, GloveBoxType.LICENCE))
        assertFalse(repository.isTypeOfGloveBox(licence, GloveBoxType.GREY_CARD))
        // The first listed document's type comes from its typeId on the backend.
        assertEquals(GloveBoxType.GREY_CARD, fragment.binding!!.viewModel!!.items[0].let {
            (it as com.dorreto.rooleconnect.common.base.interfaces.viewmodels.views.IGloveBoxContentItemViewModel).document.documentType
        })
    }

    /** The glove-box tutorial sheet, from the account's connected services: its title, subtitle and step; closing it closes it. */
    @Test
    fun tutorialSheet() {
        ViewModelsIoC.viewModels.clear()
        SignedInApp.start {
            app = it
            val account = app.openTab<AccountNavFragment>(R.id.main_tab_account, R.id.main_tab_account_container)
            waitFor { account.view?.let { v -> texts(v).contains(app.string(R.string.account_services_title)) } == true }
            click(account.requireView(), app.string(R.string.account_services_title))
            waitFor { account.view?.findViewById<View>(R.id.services_glove_box_button_tuto)?.isShown == true }
            account.requireView().findViewById<View>(R.id.services_glove_box_button_tuto)!!.performClick()
            var sheet: GloveBoxTutoBottomSheetFragment? = null
            waitFor { sheet = app.activity.supportFragmentManager.fragments.filterIsInstance<GloveBoxTutoBottomSheetFragment>().firstOrNull(); sheet != null }
            // A lambda, so every call lays the list out again and counts the rows bound so far.
            val steps = { sheet!!.view?.findViewById<RecyclerView>(R.id.beacon_tutorial_recycler_view)?.apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
                layout(0, 0, 1080, 4000)
            } }
            waitFor { steps()?.childCount == 1 }
            val root = sheet!!.requireView()
            val expected = listOf(R.string.glove_box_tutorial_title, R.string.glove_box_tutorial_subtitle, R.string.glove_box_tutorial_step1).map { root.context.getString(it) }
            assertTrue(texts(root).containsAll(expected))
            root.findViewById<View>(R.id.bottom_sheet_dialog_close)!!.performClick()
            waitFor { app.activity.supportFragmentManager.fragments.none { it is GloveBoxTutoBottomSheetFragment } }
            // Closing the sheet removes only the sheet. The activity keeps running.
            assertTrue(!app.activity.isFinishing)
        }
    }
}
