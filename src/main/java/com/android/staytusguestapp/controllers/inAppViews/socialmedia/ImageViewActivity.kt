/*
 * Collects picked media into a list of TempPost entries kept on the Staytus application object,
 * shows them in a vertical RecyclerView and hands them back on Done. Every share view goes through
 * loadAttachment. On API 33 and later it opens the attachment sheet at once; below that it first
 * asks for storage permission. The sheet launches either the Matisse camera picker or a gallery
 * picker. onActivityResult turns what comes back into file paths and passes them to
 * UploadImageToServer, which appends entries on the UI thread and, for images over 300 KB, later
 * swaps in a compressed copy. savedList is the shared state: it is read from the application in
 * onCreate, changed by the delete callback and the result handlers, and written back by
 * onDoneClick before the activity finishes with RESULT_OK.
 */
package com.android.staytusguestapp.controllers.inAppViews.socialmedia

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNewOld as ChatFragment
import com.android.staytusguestapp.customViews.popups.InformationPopup
import com.android.staytusguestapp.databinding.ActivityImageViewBinding
import com.android.staytusguestapp.delegates.general.PermissionDelegate
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm
import com.android.staytusguestapp.models.socialmedia.TempPost
import com.android.staytusguestapp.utils.Staytus
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration
import com.android.staytusguestapp.utils.chatUtils.GifSizeFilter
import com.android.staytusguestapp.utils.chatUtils.MyGlideEngine
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialFileMediaAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.destination
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImageViewActivity : AppCompatActivity() {
    lateinit var binding: ActivityImageViewBinding
    /**
     * Reassigned in onCreate to the list returned by the application's tempPosts. Every add and
     * remove below goes to that list object, and onDoneClick passes it back through setTempPosts.
     * Each entry pairs a uri with a file.
     */
    var savedList: ArrayList<TempPost> = ArrayList()
    /**
     * Holds the callback of the most recent permission request. The camera flow and the storage
     * flow both write this one field, so a newer request replaces an older pending callback.
     */
    private var permissionDelegate: PermissionDelegate? = null
    /**
     * Request code for both gallery intents in openGallery. onActivityResult reads their result as
     * URIs, through either data.data or clipData.
     */
    private val PICK_IMAGE = 2341
    /**
     * Request code for the Matisse camera picker. Its result is read with
     * Matisse.obtainPathResult, which gives file paths rather than URIs.
     */
    private val IMAGE_SELECTOR = 1100
    var adapter: SocialFileMediaAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        var context = this
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        val app = this.application as Staytus
        binding.recyclerView.addItemDecoration(VerticalSpaceItemDecoration(10))
        // Must be assigned before the adapter is built, so that the adapter and this activity
        // share the same list.
        savedList = app.tempPosts
        adapter = SocialFileMediaAdapter(context, savedList!!,false, object :
            SocialFileMediaAdapter.SocialFileHandler {
            override fun onDeleteClick(post: TempPost) {
                // The index is taken before removal so that notifyItemRemoved reports the position
                // the row had. A post that is not in the list gives -1 and leaves both the list
                // and the adapter untouched.
                val index = savedList!!.indexOf(post);
                if (index != -1) {
                    savedList!!.remove(post)
                    adapter?.notifyItemRemoved(index);
                }
            }

            override fun onImageCick() {
            }
        })
        binding.recyclerView.adapter = adapter
        // All three share views start the same attachment flow.
        binding.ivSharePhoto.setOnClickListener { loadAttachment() }
        binding.tvSharePhoto.setOnClickListener { loadAttachment() }
        binding.shareButton.setOnClickListener { loadAttachment() }
        binding.doneLayout.setOnClickListener { onDoneClick() }
        binding.tvDone.setOnClickListener { onDoneClick() }

    }

    fun onDoneClick() {
        // Commits savedList to the application and returns RESULT_OK to the caller. Entries keep
        // whatever file they hold at this moment.
        val app = this.application as Staytus
        app.setTempPosts(savedList)
        setResult(RESULT_OK)
        finish()
    }

    @SuppressLint("DiscouragedApi")
    private fun showAttachmentDialog() {
        val attachmentDialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
        val dialogView =
            layoutInflater.inflate(R.layout.layout_attachment_dialog, null)

        val cameraLayout = dialogView.findViewById<View>(R.id.camera_layout)
        val photosLayout = dialogView.findViewById<View>(R.id.photos_layout)

        val documentsLayout = dialogView.findViewById<View>(R.id.document_layout)
        // The documents option is hidden, so only camera and photos can be chosen from the sheet.
        documentsLayout.visibility = View.GONE
        val cancelTextView = dialogView.findViewById<View>(R.id.cancel_text_view)
        // Each option dismisses the sheet right after launching its picker. The picked media
        // arrives later through onActivityResult.
        cameraLayout.setOnClickListener {
            loadCamera()
            attachmentDialog.dismiss()
        }
        photosLayout.setOnClickListener {
            openGallery()
            attachmentDialog.dismiss()
        }

        cancelTextView.setOnClickListener { view1: View? -> attachmentDialog.dismiss() }
        attachmentDialog.setContentView(dialogView)
        attachmentDialog.show()
    }

    private fun loadCamera() {
        val app = this.application as Staytus
        // Set on the application before the external picker screen opens; this activity does not
        // read it back.
        app.isKeepConnection = true
        // Matisse opens its own screen with camera capture enabled and GifSizeFilter applied,
        // allows at most one image, and reports under IMAGE_SELECTOR.
        Matisse.from(this@ImageViewActivity)
            .choose(MimeType.ofImage()) // Choose images only
            .theme(R.style.Matisse_Dracula)
            .capture(true) // Enable camera capture
            .captureStrategy(
                CaptureStrategy(
                    true,
                    "com.garlelor.android",
                    "HotelierByStatytus/Image/"
                )
            ) // Set the directory for captured media
            .countable(false) // Disable countable
            .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
            .maxSelectable(1) // Limit to one image selection
            .originalEnable(true) // Enable original image preview
            .maxOriginalSize(10) // Max original image size in MB
            .imageEngine(MyGlideEngine())
            .forResult(IMAGE_SELECTOR)
    }

    private fun openGallery() {
        //Check if Photo Picker is available
        if (isPhotoPickerAvailable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val pickIntent = Intent(MediaStore.ACTION_PICK_IMAGES)
                pickIntent.putExtra(
                    MediaStore.EXTRA_PICK_IMAGES_MAX,
                    MediaStore.getPickImagesMaxLimit()
                )
                startActivityForResult(
                    pickIntent,
                    PICK_IMAGE
                )
            }
        } else {
            // use old/default Gallery Intent
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
            intent.setType("image/*")
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(
                intent,
                PICK_IMAGE
            )
        }
    }

    /** Check if photo picker is available or not,
     * true - if photo picker is available on device
     * false - if photo picker is not available on the device  */
    private fun isPhotoPickerAvailable(): Boolean {
        // Only the API level decides: any device on API 33 or later counts as having the photo
        // picker.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            false
        }
    }


    @SuppressLint("LongLogTag")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. A cancelled pick, or any other request code, does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == PICK_IMAGE) {
            try {
                // A single URI in data takes precedence. clipData is read only when data.data is
                // null, which is how multiple selections arrive.
                if (data?.data != null) {
                    val returnUri = data.data
                    Log.d("MAS", "onActivityResult:" + returnUri)
                    // Path resolution can return null. That image is then dropped, and
                    // UploadImageToServer may receive an empty list.
                    val strRealPath =
                        getRealPathFromURI(
                            returnUri!!
                        )
                    Log.d("MAS", "onActivityResult:" + strRealPath)
                    val returnValue = ArrayList<String>()
                    if (strRealPath != null) {
                        returnValue.add(strRealPath)
                    }
                    UploadImageToServer(returnValue)
                } else if (data?.clipData != null) {
                    val clipData = data.clipData
                    val selectedImages = ArrayList<String?>()
                    val returnValue = ArrayList<String>()
                    Log.d("MAS", "onActivityResult 1:" + data.clipData!!.itemCount)
                    // More than 10 items rejects the whole selection with a toast and adds
                    // nothing. Exactly 10 items is accepted.
                    if (data.clipData != null && data.clipData!!.itemCount > 10) {
                        Toast.makeText(this, "Max file size is 10", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // Each item's URI is resolved on its own and unresolvable ones are skipped.
                    // For example, 3 picked items with one failing gives 2 paths.
                    for (i in 0 until clipData!!.itemCount) {
                        val imageUri = clipData.getItemAt(i).uri
                        Log.d("MAS", "onActivityResult 1:" + imageUri)
                        val strRealPath =
                            getRealPathFromURI(imageUri)
                        Log.d("MAS", "onActivityResult 1:" + strRealPath)
                        if (strRealPath != null) {
                            returnValue.add(strRealPath)
                        }
                    }
                    UploadImageToServer(returnValue)
                    Log.v(
                        "LOG_TAG",
                        "Selected Images" + selectedImages.size
                    )
                }
            } catch (e: Exception) {
                // An exception anywhere above shows a toast and submits nothing. Paths already
                // gathered are lost because UploadImageToServer is called only after the loop
                // finishes.
                e.printStackTrace()
                Toast.makeText(this, "Unable to load the selected images", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == IMAGE_SELECTOR && resultCode == RESULT_OK) {
            Log.e("OnActivityResult ", "value:" + Matisse.obtainPathResult(data))
            Log.e("OnActivityResult ", "value:" + Matisse.obtainResult(data))
            // Matisse returns file paths directly, so this branch needs no URI resolution.
            val path: MutableList<String> = Matisse.obtainPathResult(data)
            UploadImageToServer(path)
        }
    }

    /**
     * Works on a plain background Thread but touches savedList only inside runOnUiThread or
     * Dispatchers.Main blocks, which keeps list changes and adapter notifications on the UI
     * thread. Paths that neither ChatFragment check accepts are skipped. For an image, an entry
     * holding the original file is added first. When the file is over 300 KB, a compressed copy
     * replaces that entry's file later.
     */
    private fun UploadImageToServer(selectedImages: List<String>) {
        Thread {
            for (path in selectedImages) {
                if (ChatFragment.isVideoFile(path)) {
                    Log.d("MAS", "handleStatusImage onActivityResult video:" + path)
                    val videoFile = File(path)
                    // Videos are handed to compressVideo, which adds them with their original file
                    // unchanged.
                    compressVideo(path, selectedImages.indexOf(path))
                    val fileSizeInMB = videoFile.length().toDouble() / 1024
                    Log.d("MAS", "handleStatusImage onActivityResult orginal size:" + fileSizeInMB)
                } else if (ChatFragment.isImageFile(path)) {
                    Log.d("MAS", "handleStatusImage onActivityResult image")
                    val fileNew = File(path)
                    val sizeInKB = fileNew.length().toDouble() / 1024
                    Log.d("MAS", "handleStatusImage orginal size:" + sizeInKB)
                    //Image file name
                    val name = AppUtils.generateUniqueFileName()
                    // The compressed copy is always saved under a fresh unique name with a .jpg
                    // extension.
                    val imageFileName = "$name.jpg"
                    // The lookup builds a throwaway TempPost that carries only the uri and relies
                    // on TempPost equality to find an existing row. On a match only the file is
                    // updated; otherwise the new post is appended and the whole list is redrawn.
                    runOnUiThread {
                        val post = TempPost()
                        post.uri = Uri.fromFile(fileNew)
                        var index = -1
                        if (savedList != null) {
                            index = savedList!!.indexOf(post)
                        }
                        if (index != -1) {
                            savedList!![index].file = fileNew
                            adapter?.notifyItemChanged(index);
                        } else {
                            post.file = fileNew
                            savedList!!.add(post)
                            adapter?.notifyDataSetChanged()
                        }
                    }
                    // Example: a 512000-byte file is 500 KB, which is above 300, so compression
                    // starts. A 204800-byte file is 200 KB and keeps its original file.
                    if (sizeInKB > 300) {
                        Log.d(
                            "MAS", "handleStatusImage original size: " + sizeInKB +
                                    " greater than 300"
                        )
                        // lifecycleScope is tied to this activity. A compression still running
                        // when the activity is destroyed is cancelled, and its entry keeps the
                        // original file.
                        lifecycleScope.launch {
                            val compressedFile =
                                compressImage(
                                    imageFileName,
                                    path,
                                    sizeInKB
                                )
                            // A null result, from a failed decode, an IOException or a failing
                            // saveImage, leaves the entry pointing at the original file.
                            if (compressedFile != null) {
                                // The same uri-based lookup runs again because the row may have
                                // been deleted while compressing. If the entry is gone, the
                                // compressed copy is appended as a new post.
                                withContext(Dispatchers.Main) {
                                    val post = TempPost()
                                    post.uri = Uri.fromFile(fileNew)
                                    var index = -1
                                    if (savedList != null) {
                                        index = savedList!!.indexOf(post)
                                    }
                                    if (index != -1) {
                                        if (savedList != null) {
                                            savedList!![index].file = compressedFile
                                        }
                                        adapter?.notifyItemChanged(index);
                                    } else {
                                        post.file = compressedFile
                                        if (savedList != null) {
                                            savedList!!.add(post)
                                        }
                                        adapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }.start()
    }


    /**
     * Adds the video on the UI thread as a TempPost holding its original file and a file uri.
     * beforeSize is the length divided by 1024, so a size in KB, and it is only logged.
     */
    private fun compressVideo(filePath: String, indexSelected: Int) {
        val uploadFile = File(filePath)
        var beforeSize = uploadFile.length().toDouble() / 1024
        Log.d(
            "MAS",
            "VideoonActivityResult SiliCompressor orginal size before compress:" + beforeSize
        )
        val uri = Uri.fromFile(uploadFile)
        val clipData = ArrayList<Uri>()
        clipData.add(uri)
        runOnUiThread {
            val post = TempPost()
            post.uri = uri
            post.file = uploadFile
            savedList.add(post)
            adapter?.notifyDataSetChanged()
        }
        Log.d("MAS", "filePath before filePath:" + filePath)
    }


    /**
     * Above 1500 KB the image is first shrunk by Compressor to 1024x768 PNG. Otherwise the
     * original is decoded directly. Either bitmap is then re-encoded by saveImage. For example, a
     * 2000 KB file goes through Compressor, while an 800 KB file is only re-encoded. Compressor
     * writes to a copy named after imageFileName in the app's pictures directory. An IOException
     * or an image that cannot be decoded is turned into null.
     */
    private suspend fun compressImage(
        imageFileName: String,
        path: String, kilobytes: Double
    ): File? {
        // All file work runs on Dispatchers.IO. The value of the try expression is what the caller
        // receives, including the null from the safe call when no bitmap was decoded.
        return withContext(Dispatchers.IO) {
            // Only IOException is caught here. Any other exception propagates out of the coroutine
            // launched in UploadImageToServer.
            try {
                val fileToCompress = File(path)
                // Compress the image
                val compressedBitmap: Bitmap?
                if (kilobytes > 1500) {
                    // Compressor's PNG output stays in the app-specific pictures directory.
                    // saveImage then writes a second, JPEG copy to the public pictures folder, so
                    // a large image leaves two files.
                    val compressedFile = Compressor.compress(
                        this@ImageViewActivity,
                        fileToCompress
                    ) {
                        resolution(1024, 768)
                        quality(70)
                        format(Bitmap.CompressFormat.PNG)
                        destination(
                            File(
                                getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                "compressed_$imageFileName"
                            )
                        )
                    }
                    compressedBitmap = BitmapFactory.decodeFile(compressedFile.absolutePath)
                } else {
                    compressedBitmap = BitmapFactory.decodeFile(path)
                }
                compressedBitmap?.let { saveImage(it, imageFileName) }

            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * Writes imageToSave as a JPEG at quality 80 into Staytus/Image/ under the public pictures
     * directory and returns that file. Returns null if the directory cannot be created or writing
     * throws. A name without a dot gets .jpg appended, so abc becomes abc.jpg while abc.jpg stays
     * as it is.
     */
    @SuppressLint("LongLogTag")
    fun saveImage(imageToSave: Bitmap, imageFileName: String): File? {
        val direct = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).toString() + "/Staytus/Image/"
        )
        var returnValue: File? = null
        if (!direct.exists()) {
            if (!direct.mkdirs()) {
                return null
            }
        }
        var imageFileName2 = imageFileName
        if (!imageFileName2.contains(".")) {
            imageFileName2 = "$imageFileName2.jpg"
        }
        val file = File(direct, imageFileName2)
        val filePath = file.absolutePath
        // An existing file of the same name is returned untouched and the bitmap is not written.
        // UploadImageToServer passes a name from AppUtils.generateUniqueFileName() for each image.
        if (file.exists()) {
            return file
        } else {
            try {
                // Any exception while writing is logged and leaves returnValue null, so the caller
                // keeps the original file.
                val stream: OutputStream = FileOutputStream(file)
                imageToSave.compress(Bitmap.CompressFormat.JPEG, 80, stream)
                stream.close()
                var sizeInKB = file.length().toDouble() / 1024
                Log.d("MAS", "handleStatusImage Compressed size:" + sizeInKB)
                sizeInKB = file.length().toDouble() / 1024
                Log.d("MAS", "handleStatusImage orginal size:" + sizeInKB)
                returnValue = file

            } catch (e: java.lang.Exception) {
                Log.d("Exception1", "e:" + e.localizedMessage)
                e.printStackTrace()
            }
        }
        return returnValue
    }

    /**
     * this method used to get file real path
     */
    private fun getRealPathFromURI(contentURI: Uri): String? {
        // Asks the content resolver for the DATA column of the URI. A null cursor falls back to
        // the URI's own path. A missing column or an empty cursor gives null. use closes the
        // cursor whenever one was returned.
        val result: String?
        val cursor: Cursor? = contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path
        } else {
            result = cursor.use {
                val idx: Int = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (idx >= 0 && it.moveToFirst()) it.getString(idx) else null
            }
        }
        return result
    }

    // handle all resultant permissions
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // The request code is not checked, so the camera request (60) and the storage request
        // (112) both end here. Only the first grant result decides; for the storage request that
        // is WRITE_EXTERNAL_STORAGE. An empty result array counts as denied.
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        if (grantResults.size > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            if (permissionDelegate != null) {
                permissionDelegate!!.onAllowPermission()
            }
        } else if (permissionDelegate != null) {
            permissionDelegate!!.onDenyPermission()
        }
    }

    /**
     * Stores the delegate, then either requests CAMERA with code 60 or, when it is already
     * granted, calls onAllowPermission at once. If anything in that sequence throws,
     * onAllowPermission is still called.
     */
    fun handleCameraPermission(permissionDelegate: PermissionDelegate?) {
        try {
            this.permissionDelegate = permissionDelegate
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                // Requesting the permission
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA),
                    60
                )
            } else {
                if (permissionDelegate != null) {
                    permissionDelegate!!.onAllowPermission()
                }
            }
        } catch (e: Exception) {
            if (permissionDelegate != null) {
                permissionDelegate!!.onAllowPermission()
            }
            e.printStackTrace()
        }
    }

    /**
     * Wraps handleCameraPermission so that a grant opens the Matisse camera picker and a denial
     * shows a toast.
     */
    private fun checkCameraPermission() {
        Log.d("MAS", "checkCameraPermission 1")
        handleCameraPermission(object : PermissionDelegate {
            override fun onAllowPermission() {
                loadCamera()
            }

            override fun onDenyPermission() {
                Toast.makeText(
                    this@ImageViewActivity,
                    getString(R.string.camera_permission_denied),
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    /**
     * A request is made only when both WRITE and READ storage are denied; if either is granted,
     * onAllowPermission is called right away. The delegate is saved to the field only when a
     * request is made, since only then does onRequestPermissionsResult need it. Both rationale
     * branches issue the same request with code 112.
     */
    fun checkForStoragePermission(permissionDelegate: PermissionDelegate?) {
        val context = this
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            this.permissionDelegate = permissionDelegate
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    112
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    112
                )
            }
        } else {
            if (permissionDelegate != null) {
                permissionDelegate!!.onAllowPermission()
            }
        }
    }

    /**
     * On API 33 and later no storage permission is asked and the sheet opens directly. Below that
     * the sheet opens only after checkForStoragePermission reports a grant, and a denial shows an
     * information popup pointing to settings.
     */
    private fun loadAttachment() {
        Log.d("MAS", "loadAttachment1")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Log.d("MAS", "loadAttachment2")
            showAttachmentDialog()
        } else {
            Log.d("MAS", "loadAttachment3")
            Log.d("MAS", "loadAttachment4")
            checkForStoragePermission(object : PermissionDelegate {
                override fun onAllowPermission() {
                    showAttachmentDialog()
                }

                override fun onDenyPermission() {
                    val informationPopup = InformationPopup.newInstance(
                        this@ImageViewActivity,
                        InformationPopUpForm(
                            "Error",
                            "Please enable storage permission from settings",
                            null,
                            getString(R.string.ok)
                        )
                    )
                    informationPopup.show()
                }
            })
        }
    }


}
