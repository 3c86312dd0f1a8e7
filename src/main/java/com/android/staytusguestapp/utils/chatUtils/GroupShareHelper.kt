/*
 * Renders text as a QR code bitmap and keeps it in the bitmap field. Later it writes that bitmap
 * as a PNG into the shared Pictures folder and opens the system share chooser for it.
 * getQrCodeBitmap must run before shareQRCodeCode, because sharing reads only the stored field and
 * does nothing while it is null. On Android Q and later the image goes through a MediaStore
 * insert, and falls back to a direct file write when the insert returns no URI; older versions
 * write the file directly. The image reaches other apps as a FileProvider URI built in shareImage,
 * which also closes the loader that shareQRCodeCode opened.
 */
package com.android.staytusguestapp.utils.chatUtils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import androidx.core.content.FileProvider
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.HashMap
import org.apache.commons.io.FilenameUtils

class GroupShareHelper {
    /**
     * Last bitmap built by getQrCodeBitmap; shareQRCodeCode reads it and saves nothing while it is
     * null.
     */
    var bitmap: Bitmap? = null

    fun getQrCodeBitmap(qrCodeContent: String, context: Context): Bitmap {
        // Side length in pixels of a 260dp square, used for both the matrix and the bitmap; at a
        // screen density of 3 this is 780 pixels.
        val size = ScreenUtils.convertDpToPixel(260f, context).toInt()

        val qrCodeWriter = QRCodeWriter()

        // Create QR code
        val hintMap = HashMap<EncodeHintType, Int>()
        // Asks the encoder for a quiet zone one module wide around the symbol.
        hintMap[EncodeHintType.MARGIN] = 1
        val bitMatrix = qrCodeWriter.encode(qrCodeContent, BarcodeFormat.QR_CODE,
                size, size, hintMap)

        // Load QR image
        val qrBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565)
        // Copies the matrix one pixel at a time, with i as x and j as y, so set modules become
        // black and the rest white. RGB_565 has no alpha channel, which a two-colour image does
        // not need.
        for (i in 0 until size) {
            for (j in 0 until size) {
                qrBitmap.setPixel(i, j, if (bitMatrix.get(i, j)) Color.BLACK else Color.WHITE)
            }
        }
        // Stored so that a later shareQRCodeCode call saves and shares this same image.
        bitmap = qrBitmap

        return qrBitmap
    }

    /**
     * Picks the save route by OS version and names the image after the group, so group "Lobby"
     * gives "Lobby QR code".
     */
    fun shareQRCodeCode(groupName: String, activity: Activity, textToShare: String?) {
        ScreenUtils.showLoader(activity)
        // The RELATIVE_PATH column used by the MediaStore route exists only from Android Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bitmap?.apply {
                saveImageContentUri(activity, this, "$groupName QR code", textToShare)
            }
        } else {
            bitmap?.apply {
                saveImage(activity, this, "$groupName QR code", textToShare)
            }
        }
    }


    private fun saveImageContentUri(activity: Activity, imageToSave: Bitmap, imageFileName: String?, textToShare: String?) {
        var imageFileName = imageFileName

        // Only a trailing ".png" extension is removed, so dots inside a group name are kept.
        if (imageFileName != null && FilenameUtils.isExtension(imageFileName, "png")) {
            imageFileName = FilenameUtils.getBaseName(imageFileName)
        }

        // Path relative to the shared storage root, under Pictures; it names the same folder that
        // saveImage builds as an absolute path on older versions.
        val relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + "HotelierByStatytus/Image"

        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/PNG")
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation)

        val resolver = activity.contentResolver
        val uri: Uri?

        try {
            // Inserts a new image row; a null result hands the work to the direct file write
            // instead.
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            if (uri == null) {
                saveImage(activity, imageToSave, imageFileName, textToShare)
                return
            }
            val imageFile: File
            // The row's file system path is used only to check for an existing file and to build
            // the File that shareImage turns into a FileProvider URI; the bitmap itself is written
            // through the content URI.
            val realPath = getRealPathFromURI(activity, uri)

            imageFile = File(realPath)
            val imageFileToShare: File
            val imageFileName2 = imageFile.name
            imageFileToShare = imageFile
            // A non-empty file already at the resolved path is shared as it is, and the bitmap is
            // not written.
            if (imageFileToShare.exists() && imageFileToShare.length() > 0) {
                shareImage(activity, imageFileToShare, textToShare)
                return
            }

            var fos: OutputStream? = null
            try {
                fos = resolver.openOutputStream(uri)

                if (fos != null) {
                    // PNG is lossless, so a quality argument of 0 does not lower the image
                    // quality. The share below runs even when no stream was opened.
                    imageToSave.compress(Bitmap.CompressFormat.PNG, 0, fos)
                }
                val filePath = imageFile.path
                shareImage(activity, imageFile, textToShare)
            } catch (e: IOException) {
                // Removes the inserted row so that a failed write does not leave an empty image
                // entry behind.
                resolver.delete(uri, null, null)
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // Any other failure ends here, and the loader is closed because no share will run.
            e.printStackTrace()
            ScreenUtils.dismissLoader()
        }
    }

    /**
     * Reads the DATA column of the first row for the URI; when the query returns no cursor, the
     * path part of the URI is returned instead.
     */
    private fun getRealPathFromURI(activity: Activity, contentURI: Uri): String? {
        val result: String?
        val cursor = activity.contentResolver.query(contentURI, null, null, null, null)
        if (cursor == null) {
            result = contentURI.path
        } else {
            cursor.moveToFirst()
            val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
            result = cursor.getString(idx)
            cursor.close()
        }
        return result
    }

    private fun saveImage(activity: Activity, imageToSave: Bitmap, imageFileName: String?, textToShare: String?) {
        // Absolute folder under the public Pictures directory, used before Android Q.
        val directoryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/" + "HotelierByStatytus" + "/" + "Image" + "/"

        val fileLocationBuilder = StringBuilder(directoryPath)
        val fileDirectory: File
        fileDirectory = File(fileLocationBuilder.toString())

        var success = true
        if (!fileDirectory.exists()) {
            // If the folder can't be created, the method returns without saving or sharing.
            success = fileDirectory.mkdirs()
        }
        if (!success) {
            return
        }

        // imageFileName must be non-null here. ".png" is added only when the name has no dot, so
        // "Lobby QR code" becomes "Lobby QR code.png", while a name with a dot anywhere is used
        // unchanged.
        val fileName = if (imageFileName!!.contains(".")) imageFileName else imageFileName + ".png"
        val file = File(fileDirectory, fileName)

        val filePath = file.absolutePath
        val imageFileToShare: File
        imageFileToShare = file

        // A file of the same name is written over, so it always holds the current bitmap.
        var fOut: FileOutputStream? = null
        try {
            fOut = FileOutputStream(file)
            // The quality value of 100 is also ignored for PNG. The stream is closed before
            // sharing so that the file is complete when another app reads it.
            imageToSave.compress(Bitmap.CompressFormat.PNG, 100, fOut)
            fOut.close()
            val size = file.length()

            val urlPath = file.path
            shareImage(activity, file, textToShare)

        } catch (e: Exception) {
            // A failed write closes the loader, since no share follows.
            e.printStackTrace()
            ScreenUtils.dismissLoader()
        } finally {
            try {
                fOut?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Shares plain text alone through the system chooser; it uses neither the stored bitmap nor
     * the loader.
     */
    fun shareText(activity: Activity, text: String?) {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/*"
        share.putExtra(Intent.EXTRA_TEXT, text)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(share, "Share to"))
    }

    /**
     * Closes the loader first, then sends the file as a content URI. The FileProvider authority is
     * the app's package name, so a provider must be registered under that authority with paths
     * that cover the file, or getUriForFile throws.
     */
    fun shareImage(activity: Activity, file: File, text: String?) {
        ScreenUtils.dismissLoader()

        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.setType("image/*")
        val fileurl = FileProvider.getUriForFile(activity as Context,
                activity.applicationContext.packageName, file)
        Log.d("MAS", "shareFile:" + sendIntent.type)

        sendIntent.type = "image/*"

        sendIntent.putExtra(Intent.EXTRA_STREAM, fileurl)
        // The caption is added only when the text is neither null nor empty.
        if (!TextUtils.isEmpty(text)) {
            sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        }

        // Lets the chosen app open the content URI.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(sendIntent, "Share to"))
    }
}
