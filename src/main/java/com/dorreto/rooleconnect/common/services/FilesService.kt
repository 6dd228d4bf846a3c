/*
 * Lets the user attach a document to a glove box entry or a maintenance-operation invoice by
 * taking photos, picking gallery images or picking a PDF, and saves the result as PDF files in an
 * app-private folder. The two add...Document methods record the target and open a bottom sheet
 * whose three items launch the camera, gallery or file picker through the shared activity-result
 * callback. The collected bitmaps fill myPhotosBitmap before openAddDocScreen navigates on.
 * createFile and copyFileIntoFilesDir save the PDF and publish its path in an event chosen by
 * DocumentType. initActivity must run first, because file and content-resolver work goes through
 * myActivity.
 */
package com.dorreto.rooleconnect.common.services

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.dorreto.rooleconnect.R
import com.dorreto.rooleconnect.common.base.interfaces.services.DocumentType
import com.dorreto.rooleconnect.common.base.interfaces.services.IActivitiesResultService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFilesService
import com.dorreto.rooleconnect.common.base.interfaces.services.IFirebaseStorageService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationPopupService
import com.dorreto.rooleconnect.common.base.interfaces.services.INavigationService
import com.dorreto.rooleconnect.common.base.interfaces.services.IPermissionsService
import com.dorreto.rooleconnect.common.base.interfaces.services.IDorretoStatusService
import com.dorreto.rooleconnect.common.base.interfaces.services.ITagService
import com.dorreto.rooleconnect.common.base.interfaces.services.MaintenanceOperationMode
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionStatus
import com.dorreto.rooleconnect.common.base.interfaces.services.PermissionType
import com.dorreto.rooleconnect.common.data.models.app.GloveBoxType
import com.dorreto.rooleconnect.common.data.models.app.MenuEntryType
import com.dorreto.rooleconnect.common.data.models.app.DorretoMenuItem
import com.dorreto.rooleconnect.common.data.models.bff.responses.globales.GloveBoxFile
import com.dorreto.rooleconnect.common.events.GloveBoxAddPhotoEvent
import com.dorreto.rooleconnect.common.events.GloveBoxFileSendEvent
import com.dorreto.rooleconnect.common.events.InvoiceFileSendEvent
import com.dorreto.rooleconnect.common.utils.IoC
import com.dorreto.rooleconnect.common.utils.DorretoLogger
import com.dorreto.rooleconnect.common.utils.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.xmlpull.v1.XmlPullParser
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

/**
 * Holds the state of one document-adding flow at a time. Each add...Document call overwrites the
 * target fields and menu items that the later callbacks read.
 */
class FilesService : IFilesService {

  override var myActivity: Activity? = null
  /**
   * Set to true after a PDF pick and to false after a gallery pick or a decoded camera photo, so
   * callers can tell a picked PDF from bitmaps to be assembled.
   */
  override var isFile: Boolean = false
  /**
   * Reads the path recorded by the most recent openCamera(callback) call, so it throws
   * NoSuchElementException if the camera has never been launched.
   */
  override val filePath: String
    get() = myPhotosPaths.last()
  override var pdfPath: String = ""
  override var pdfPathFile: Uri? = null
  /**
   * Bitmaps for the document being built, one per photo or rendered PDF page. Every menu action
   * clears it first, so pages from different choices are never mixed.
   */
  override var myPhotosBitmap = ObservableArrayList<Bitmap>()
  /**
   * Gets one entry per openCamera(callback) call; filePath reads only the last one.
   */
  private val myPhotosPaths = ArrayList<String>()
  override var myGloveBoxFiles = ArrayList<GloveBoxFile>()
  override var uuid: String = ""
  override var lastPhotoMode = MenuEntryType.OTHER

  /**
   * Resolved on first use and cached afterwards, so myActivity must be set before the first
   * getFileInPhone call. The folder keeps pointing at the context seen then.
   */
  private val imagesFolder: File by lazy {
    getImagesFolder(myActivity!!)
  }

  internal val navigationService: INavigationService
    get() = IoC.getInstance<INavigationService>()

  internal val navigationPopupService: INavigationPopupService
    get() = IoC.getInstance<INavigationPopupService>()

  private val firebaseStorageService: IFirebaseStorageService
    get() = IoC.getInstance<IFirebaseStorageService>()

  private val messageService: MessageService
    get() = IoC.getInstance<MessageService>()

  private val activitiesResultService: IActivitiesResultService
    get() = IoC.getInstance<IActivitiesResultService>()

  private val permissionsService: IPermissionsService
    get() = IoC.getInstance<IPermissionsService>()

  private val dorretoStatusService: IDorretoStatusService
    get() = IoC.getInstance<IDorretoStatusService>()

  private val tagService: ITagService
    get() = IoC.getInstance<ITagService>()


  /**
   * Target fields read by openAddDocScreen; addInvoiceDocument and addGloveBoxDocument each set
   * all of them before showing the menu.
   */
  private var fileType = GloveBoxType.OTHER
  private var photoMenu: DorretoMenuItem? = null
  private var selectPhotoMenu: DorretoMenuItem? = null
  private var selectFileMenu: DorretoMenuItem? = null
  private var isFromMaintenanceBookOperation = false
  private var maintenanceOperationId: String? = null
  private var maintenanceOperationMode = MaintenanceOperationMode.None

  /**
   * Subscribes to GloveBoxAddPhotoEvent so that an "add another photo" request clears the current
   * bitmaps and runs the same camera flow as the take-photo menu item.
   */
  override fun initActivity(activity: Activity) {
    myActivity = activity
    messageService.run {
      subscribe<GloveBoxAddPhotoEvent> {
        lastPhotoMode = MenuEntryType.TAKE_PHOTO
        photoMenu?.menuIsLoading?.set(false)
        if (myPhotosBitmap.isNotEmpty())
          myPhotosBitmap.clear()
        openCamera()
      }
    }
  }

  /**
   * Prepares an invoice upload: closes any open dialog, marks the flow as coming from a
   * maintenance operation with the given id and mode, and forces the file type to BILL.
   */
  override fun addInvoiceDocument(operationMode: MaintenanceOperationMode, operationId: String?) {
    navigationPopupService.closeOpenedDialog()
    isFromMaintenanceBookOperation = true
    maintenanceOperationId = operationId
    maintenanceOperationMode = operationMode
    fileType = GloveBoxType.BILL
    photoMenu = DorretoMenuItem(MenuEntryType.TAKE_PHOTO) {
      lastPhotoMode = MenuEntryType.TAKE_PHOTO
      photoMenu?.menuIsLoading?.set(false)
      if (myPhotosBitmap.isNotEmpty())
        myPhotosBitmap.clear()
      openCamera()
    }
    selectPhotoMenu = DorretoMenuItem(MenuEntryType.SELECT_PHOTO) {
      lastPhotoMode = MenuEntryType.SELECT_PHOTO
      selectPhotoMenu?.menuIsLoading?.set(false)
      if (myPhotosBitmap.isNotEmpty())
        myPhotosBitmap.clear()
      // A multi-select pick returns its items in clipData; a single pick only in data. A URI
      // that cannot be opened or decoded is skipped.
      selectPhoto { result ->
        isFile = false
        result.data?.let { data ->
          val clipData = data.clipData
          if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
              uriToBitmap(clipData.getItemAt(i).uri)?.let { myPhotosBitmap.add(it) }
            }
          } else {
            data.data?.let { uri -> uriToBitmap(uri)?.let { myPhotosBitmap.add(it) } }
          }
          openAddDocScreen()
        }
      }
    }
    // The PDF pick keeps the URI in pdfPathFile and renders each page to a bitmap before
    // navigating. If the picker returns no data, nothing changes and no navigation happens.
    selectFileMenu = DorretoMenuItem(MenuEntryType.SELECT_FILE) {
      lastPhotoMode = MenuEntryType.SELECT_FILE
      selectFileMenu?.menuIsLoading?.set(false)
      if (myPhotosBitmap.isNotEmpty())
        myPhotosBitmap.clear()
      selectFile { result ->
        result.data?.data?.let { uri ->
          isFile = true
          pdfPathFile = uri
          myPhotosBitmap.addAll(createImagesForFile(uri))
          openAddDocScreen()
        }
      }
    }
    // The menu items are non-null at this point because they were assigned just above.
    navigationPopupService.openBottomSheetMenuPopupIn(
      true,
      arrayListOf(photoMenu!!, selectFileMenu!!, selectPhotoMenu!!),
      ObservableField(R.string.maintenance_operation_add_invoice_dialog_menu_title),
      ObservableField(R.string.maintenance_operation_add_invoice_dialog_menu_content),
      ObservableField(false)
    )
  }

  /**
   * Same menu as addInvoiceDocument, but it clears the maintenance-operation target so
   * openAddDocScreen opens a plain glove box document of the given type.
   */
  override fun addGloveBoxDocument(type: GloveBoxType) {
    isFromMaintenanceBookOperation = false
    maintenanceOperationId = null
    maintenanceOperationMode = MaintenanceOperationMode.None
    fileType = type
    photoMenu = DorretoMenuItem(MenuEntryType.TAKE_PHOTO) {
      lastPhotoMode = MenuEntryType.TAKE_PHOTO
      photoMenu?.menuIsLoading?.set(false)
      if (myPhotosBitmap.isNotEmpty())
        myPhotosBitmap.clear()

      openCamera()
    }
    selectPhotoMenu = DorretoMenuItem(MenuEntryType.SELECT_PHOTO) {
      lastPhotoMode = MenuEntryType.SELECT_PHOTO
      selectPhotoMenu?.menuIsLoading?.set(false)
      if (myPhotosBitmap.isNotEmpty())
        myPhotosBitmap.clear()
      // Multi-select and single-pick results are handled as in addInvoiceDocument; undecodable
      // URIs are skipped.
      selectPhoto { result ->
        isFile = false
        result.data?.let { data ->
          val clipData = data.clipData
          if (clipData != null) {
            for (i in 0 until clipData.itemCount) {
              uriToBitmap(clipData.getItemAt(i).uri)?.let { myPhotosBitmap.add(it) }
            }
          } else {
            data.data?.let { uri -> uriToBitmap(uri)?.let { myPhotosBitmap.add(it) } }
          }
          openAddDocScreen()
        }
      }
    }
    selectFileMenu = DorretoMenuItem(MenuEntryType.SELECT_FILE) {
      lastPhotoMode = MenuEntryType.SELECT_FILE
      selectFileMenu?.menuIsLoading?.set(false)
      if (myPhotosBitmap.isNotEmpty())
        myPhotosBitmap.clear()
      selectFile { result ->
        result.data?.data?.let { uri ->
          isFile = true
          pdfPathFile = uri
          myPhotosBitmap.addAll(createImagesForFile(uri))
          openAddDocScreen()
        }
      }
    }
    navigationPopupService.openBottomSheetMenuPopupIn(
      true,
      arrayListOf(photoMenu!!, selectFileMenu!!, selectPhotoMenu!!),
      ObservableField(R.string.glove_box_dialog_menu_title),
      ObservableField(R.string.glove_box_dialog_menu_content),
      ObservableField(false)
    )

    // Maps the glove box type to the label sent with the view tag. Types not listed, such as
    // OTHER, put a null value under "document".
    val data = Bundle().apply {
      putString("document", when (type) {
        GloveBoxType.MEMBERS_CARD -> "MemberCard"
        GloveBoxType.GRAVING_CARD -> "Engraving"
        GloveBoxType.LICENCE -> "License"
        GloveBoxType.CONTRACT -> "Contract"
        GloveBoxType.GREEN_CARD -> "Insurance"
        GloveBoxType.GREY_CARD -> "Registration"
        GloveBoxType.BILL -> "Invoice"
        else -> null
      })
    }
    tagService.tagView(R.string.tag_view_glove_box_add_document, data)
  }

  /**
   * Runs the camera only when the camera permission status is VALID after the check. Otherwise it
   * shows an explanation popup whose button opens this app's system settings page.
   */
  override fun openCamera() {
    permissionsService.checkAndAskIfNecessaryCameraPermission {
      when (dorretoStatusService.getPermissionStatus(PermissionType.CAMERA)) {
        PermissionStatus.VALID -> openCameraForPhoto()
        else -> navigationPopupService.openBottomSheetInformationButtonPopupIn(
          R.string.permission_camera_title,
          R.string.permission_camera_content,
          "",
          true,
          R.string.permission_camera_button
        ) {
          // Send the user to the app settings to grant the camera permission
          myActivity?.startActivity(
            Intent(
              Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
              Uri.fromParts("package", myActivity?.packageName, null)
            )
          )
        }
      }
    }
  }

  /**
   * Creates a fresh file named from a random UUID, exposes it through the FileProvider authority
   * taken from a string resource, and asks the camera to write the full-size photo there. The path
   * is recorded first so the callback can read it back through filePath.
   */
  override fun openCamera(cameraActionResult: (ActivityResult) -> Unit) {
    val file = getFileInPhone(UUID.randomUUID().toString())
    val uri = FileProvider.getUriForFile(
      myActivity!!,
      myActivity!!.getString(R.string.provider_package), file
    )
    myPhotosPaths.add(file.path)
    val intent = Intent().apply {
      action = MediaStore.ACTION_IMAGE_CAPTURE
      putExtra(MediaStore.EXTRA_OUTPUT, uri)
      addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
    // The callback is stored in the shared result slot before launching, so the result of this
    // chooser is delivered to it.
    activitiesResultService.actionResult = cameraActionResult
    navigationService.navigateToIntentForResult(
      Intent.createChooser(intent, "Prendre une photo"),
      activitiesResultService.allActivitiesRequest
    )
  }

  /**
   * EXTRA_ALLOW_MULTIPLE lets the gallery return several images in clipData; callers also handle
   * the single-URI case.
   */
  override fun selectPhoto(selectActionResult: (ActivityResult) -> Unit) {
    val intent = Intent().apply {
      type = "image/*"
      action = Intent.ACTION_PICK
      putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    }
    activitiesResultService.actionResult = selectActionResult
    navigationService.navigateToIntentForResult(
      Intent.createChooser(intent, "Selectionner une photo"),
      activitiesResultService.allActivitiesRequest
    )
  }

  /**
   * ACTION_GET_CONTENT limited to application/pdf; the chosen document arrives as
   * result.data.data.
   */
  override fun selectFile(selectActionResult: (ActivityResult) -> Unit) {
    val intent = Intent().apply {
      type = "application/pdf"
      action = Intent.ACTION_GET_CONTENT
    }
    activitiesResultService.actionResult = selectActionResult
    navigationService.navigateToIntentForResult(
      Intent.createChooser(intent, "Selectionner un fichier"),
      activitiesResultService.allActivitiesRequest
    )
  }

  /**
   * Returns "<name>.pdf" inside the images folder, creating the folder and an empty file when
   * missing. An existing file is returned as is, not truncated, which openViewerForPdfFile relies
   * on to detect missing downloads by zero length.
   */
  override fun getFileInPhone(name: String): File {
    return File(imagesFolder, "$name.pdf").also {
      if (!it.parentFile?.exists()!!) {
        it.parentFile?.mkdirs()
        if (!it.exists()) {
          it.createNewFile()
        }
      } else if (!it.exists()) {
        it.createNewFile()
      }
    }
  }

  /**
   * Copies the bytes behind a content URI into the named local file, then publishes the local path
   * in the event for the document type. Any failure is only logged, and then no event is
   * published.
   */
  override fun copyFileIntoFilesDir(fileUri: Uri, name: String, documentType: DocumentType) {
    try {
      val fd = myActivity?.contentResolver?.openFileDescriptor(fileUri, "r", null)
      val fileDescriptor = fd?.fileDescriptor
      val inputStream = FileInputStream(fileDescriptor)
      val myFile = getFileInPhone(name)
      val outputStream: OutputStream = FileOutputStream(myFile)
      copy(inputStream, outputStream)
      when (documentType) {
        DocumentType.GloveBox -> messageService.publish(GloveBoxFileSendEvent(myFile.path))
        DocumentType.MaintenanceOperationInvoice -> messageService.publish(InvoiceFileSendEvent(myFile.path))
      }
    } catch (e: Exception) {
      DorretoLogger.error("FileService", "copyFileIntoFilesDir: Exception: $e")
    }
  }

  /**
   * Overwrites the named local file with the given bytes. Returns the file, or null after logging
   * when writing fails.
   */
  internal fun copyFileFromByteIntoFilesDir(file: ByteArray, name: String): File? {
    return try {
      val myFile = getFileInPhone(name)
      FileOutputStream(myFile).also {
        it.write(file)
        it.close()
      }
      myFile
    } catch (e: Exception) {
      DorretoLogger.error("FileService", "copyFileIntoFilesDir: Exception: $e")
      null
    }
  }

  /**
   * Reads the whole stream into memory. It returns null when there is no activity or the resolver
   * gives no stream; errors from opening the URI are not caught here.
   */
  override fun getByteArrayFromUri(uri: Uri): ByteArray? {
    return myActivity?.contentResolver?.openInputStream(uri)?.readBytes()
  }

  /**
   * A zero-length local file counts as not yet downloaded, because getFileInPhone creates an empty
   * one when none exists. The bytes are then fetched from storage, written on the IO dispatcher
   * and shown; otherwise the local copy is shown at once.
   */
  override fun openViewerForPdfFile(name: String) {
    getFileInPhone(name).also {
      if (it.length() == 0.toLong()) {
        firebaseStorageService.downloadFile(name, { exception ->
          navigationService.displayMessageSnackbar(exception.message!!)
        }, { file ->
          CoroutineScope(Dispatchers.IO).launch {
            copyFileFromByteIntoFilesDir(file, name)?.let { savedFile ->
              viewerForPdfFile(savedFile)
            }
          }
        })
      } else {
        viewerForPdfFile(it)
      }
    }
  }

  /**
   * Builds one PDF page per bitmap, each page sized to that bitmap after scaling, writes the
   * document to the same path getFileInPhone returns, and publishes that path.
   */
  override fun createFile(name: String, myPhotos: ArrayList<Bitmap>, documentType: DocumentType) {

    val document = PdfDocument()

    for (myPhoto in myPhotos) {
      val matrix = Matrix()
      // The longest allowed side is 1000 px up to SDK 28 and 3000 px above. Each side of the
      // target box is the smaller of the bitmap side and that cap.
      var newWidth = if (Build.VERSION.SDK_INT <= 28) {
        1000f
      } else {
        3000f
      }
      val newHeight = if (myPhoto.height <= newWidth) myPhoto.height.toFloat() else newWidth
      if (myPhoto.width <= newWidth) {
        newWidth = myPhoto.width.toFloat()
      }

      // CENTER scales uniformly to fit the box. For example, a 4000x3000 photo on a newer SDK gets
      // a 3000x3000 box and is scaled by 0.75 to 3000x2250; a smaller photo keeps its size.
      matrix.setRectToRect(
        RectF(0.0f, 0.0f, myPhoto.width.toFloat(), myPhoto.height.toFloat()),
        RectF(0.0f, 0.0f, newWidth, newHeight),
        Matrix.ScaleToFit.CENTER
      )
      val rotatedBitmap =
        Bitmap.createBitmap(
          myPhoto,
          0,
          0,
          myPhoto.width,
          myPhoto.height,
          matrix,
          true
        )
      val pageInfo: PdfDocument.PageInfo =
        PdfDocument.PageInfo.Builder(
          rotatedBitmap.width,
          rotatedBitmap.height, myPhotos.size
        ).create()
      val page = document.startPage(pageInfo)
      val canvas = page.canvas
      canvas.drawBitmap(rotatedBitmap, 0f, 0f, null)

      document.finishPage(page)
    }
    // Called for its side effect of making sure the folder and file exist before writing.
    val file: File = getFileInPhone(name)
    @Suppress("BlockingMethodInNonBlockingContext")
    document.writeTo(FileOutputStream("${file.parentFile.toString()}/$name.pdf"))

    document.close()
    when (documentType) {
      DocumentType.GloveBox -> {

        messageService.publish(
          GloveBoxFileSendEvent("${file.parentFile.toString()}/$name.pdf")
        )
      }

      DocumentType.MaintenanceOperationInvoice -> {
        messageService.publish(
          InvoiceFileSendEvent("${file.parentFile.toString()}/$name.pdf")
        )
      }
    }
  }

  /**
   * Renders every page at its own size into an ARGB_8888 bitmap. If the descriptor cannot be
   * opened, the list is empty. On an IOException a format-error snackbar is shown and the pages
   * rendered before the failure are returned.
   */
  override fun createImagesForFile(uri: Uri): ArrayList<Bitmap> {
    val fileDescriptor: ParcelFileDescriptor? =
      myActivity?.contentResolver?.openFileDescriptor(uri, "r", null)
    val bitmaps = arrayListOf<Bitmap>()

    if (fileDescriptor != null) {
      try {
        val pdfRenderer = PdfRenderer(fileDescriptor)
        for (i in 0 until pdfRenderer.pageCount) {
          val page = pdfRenderer.openPage(i)
          val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
          page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
          page.close()
          bitmaps.add(bitmap)
        }
        pdfRenderer.close()
      } catch (e: IOException) {
        navigationService.displayMessageSnackbar(myActivity?.getString(R.string.glove_box_pdf_format_error) ?: "")
      }
    }
    return bitmaps
  }

  /**
   * Throws NullPointerException when the URI cannot be opened or decoded, since uriToBitmap
   * returns null then.
   */
  override fun getBitmapFromUri(uri: Uri): Bitmap {
    return uriToBitmap(uri)!!
  }

  /**
   * Scans all files and keeps the last one whose typeId equals the type's API index. It removes
   * that file from myGloveBoxFiles and returns it, or returns null and leaves the list unchanged
   * when none matches.
   */
  override fun getFileTypeAndDelete(type: GloveBoxType): GloveBoxFile? {
    var doc: GloveBoxFile? = null
    for (file in myGloveBoxFiles) {
      if (file.typeId != null && file.typeId == type.myApiIndex) {
        doc = file
      }
    }
    myGloveBoxFiles.remove(doc)
    return doc
  }

// region  Main Functions
  private fun openCameraForPhoto() {
    // Decodes the photo the camera wrote to filePath and rotates it 90 degrees before storing it.
    // If decoding fails, for example when the capture was cancelled and the file is still empty,
    // nothing is added and no popup appears.
    openCamera { activityResult ->
      val bitmap = BitmapFactory.decodeFile(filePath)
      if (bitmap != null) {
        val matrix = Matrix()
        matrix.postRotate(90f)
        isFile = false
        val rotatedBitmap =
          Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
          )
        myPhotosBitmap.add(rotatedBitmap)
        // Up to the seventh photo the user is offered another shot; adding the eighth makes the
        // size 8 and shows the end message instead.
        if (myPhotosBitmap.size < 8) {
          navigationPopupService.openBottomSheetGloveBoxAddPhotoPopupIn()
        } else {
          navigationPopupService.openBottomSheetMessagePopupIn(
            R.string.glove_box_add_photo_end_title,
            R.string.glove_box_add_photo_end_content
          )
        }
      }
    }
  }

  /**
   * Passes the target recorded by the last add...Document call to the add-document screen.
   */
  internal fun openAddDocScreen() {
    navigationService.navigateToAddDocument(
      fileType,
      isFromMaintenanceBookOperation,
      maintenanceOperationId,
      maintenanceOperationMode,
    )
  }

  /**
   * Opens an external PDF viewer on a FileProvider URI. Setting clipData as well as data makes the
   * read and write grant flags apply to the URI.
   */
  internal fun viewerForPdfFile(file: File) {
    val uri =
      FileProvider.getUriForFile(
        myActivity!!,
        myActivity!!.getString(R.string.provider_package), file
      )
    var intent = Intent(Intent.ACTION_VIEW).apply {
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
      clipData = ClipData.newRawUri("", uri)
      setDataAndType(uri, "application/pdf")
      addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }
    // A no-op callback is stored so that returning from the viewer triggers nothing.
    activitiesResultService.actionResult = { }
    navigationService.navigateToIntentForResult(intent, activitiesResultService.allActivitiesRequest)
  }

// endregion Main Functions


  // region Private Functions
  private fun getImagesFolder(context: Context): File {
    // The subfolder is the path attribute of the first files-path tag in the provider paths
    // resource, placed under filesDir. checkNotNull throws IllegalStateException when the
    // attribute is missing, and mkdir creates only the last directory level.
    val xmlParser: XmlResourceParser = context.resources.getXml(R.xml.provider_paths)
    val attrs = getAttributesFromXmlNode(xmlParser, FILEPATH_XML_KEY)
    val folderName = attrs["path"]
    checkNotNull(folderName) { "You have to specify the sharable directory in res/xml/filepaths.xml" }
    return File(context.filesDir, folderName).apply {
      if (!exists()) {
        mkdir()
      }
    }
  }

  private fun getAttributesFromXmlNode(
    parser: XmlResourceParser,
    nodeName: String
  ): Map<String, String> {
    // Walks the pull-parser events until the end of the document and returns the attributes of the
    // first start tag with that name. The result is an empty map when there is no such tag or the
    // tag has no attributes.
    while (parser.eventType != XmlPullParser.END_DOCUMENT) {
      if (parser.eventType == XmlPullParser.START_TAG && parser.name == nodeName) {
        if (parser.attributeCount == 0) {
          return emptyMap()
        }
        val attributes = mutableMapOf<String, String>()

        for (i in 0 until parser.attributeCount) {
          val attributeName = parser.getAttributeName(i)
          val attributeValue = parser.getAttributeValue(i)
          attributes[attributeName] = attributeValue
        }
        return attributes
      }
      parser.next()
    }
    return emptyMap()
  }

  /**
   * Returns null when the URI cannot be read (IOException) or when BitmapFactory cannot decode its
   * content. A null activity is not caught and raises NullPointerException.
   */
  private fun uriToBitmap(selectedFileUri: Uri): Bitmap? {
    try {
      val parcelFileDescriptor =
        myActivity?.contentResolver?.openFileDescriptor(selectedFileUri, "r")!!
      val fileDescriptor = parcelFileDescriptor.fileDescriptor
      val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
      parcelFileDescriptor.close()
      return image
    } catch (e: IOException) {
      e.printStackTrace()
    }
    return null
  }
  // endregion Private Functions

  // region copy From
  @Throws(IOException::class)
  private fun copy(input: InputStream, output: OutputStream): Int {
    // Returns the byte count, or -1 when the count does not fit in an Int; a 3 GB copy, for
    // instance, yields -1. Neither stream is closed here.
    val count: Long = copyLarge(input, output)
    return if (count > Int.MAX_VALUE) {
      -1
    } else count.toInt()
  }

  @Throws(IOException::class)
  private fun copyLarge(input: InputStream, output: OutputStream): Long {
    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
    var count: Long = 0
    while (true) {
      val n = input.read(buffer)
      if (-1 == n) {
        break
      }
      output.write(buffer, 0, n)
      count += n.toLong()
    }
    return count
  }
  // endregion


  companion object {
    /**
     * Name of the XML tag in the provider paths resource that declares the app-private folder.
     */
    private const val FILEPATH_XML_KEY = "files-path"

    // region copy From

    /**
     * The default buffer size (4k) to use for [copyLarge]
     */
    private const val DEFAULT_BUFFER_SIZE = 1024 * 4
    // endregion
  }
}
