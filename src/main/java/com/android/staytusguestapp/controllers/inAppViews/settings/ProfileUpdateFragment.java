/*
 * Lets the user replace a profile picture, either by taking a photo through Matisse or by choosing
 * one in the system picker, both offered from a bottom sheet. onActivityResult turns each returned
 * image into a file path and starts an UploadImageToServer task for it. The task previews the
 * image in iv_profile_image, compresses it, and writes the result as a PNG: through MediaStore on
 * Android 10 and later, or straight into the public Pictures directory before that. The written
 * file is then passed to AppUtils.shareProfileFile, and its success value becomes the profile
 * image of selectedUser. Every save overwrites the shared imageFile field.
 */
package com.android.staytusguestapp.controllers.inAppViews.settings;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.controllers.MainActivity;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.delegates.general.PermissionDelegate;
import com.android.staytusguestapp.utils.CompressorHelper;
import com.android.staytusguestapp.utils.appUtils.AppUtils;
import com.android.staytusguestapp.utils.chatUtils.GifSizeFilter;
import com.android.staytusguestapp.utils.chatUtils.MyGlideEngine;
import com.android.staytusguestapp.utils.generalUtils.FileDirectoryPath;
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.RandomStringUtils;

public class ProfileUpdateFragment extends Fragment {

    /**
     * Request code for the Matisse capture flow; onActivityResult uses it to tell Matisse results
     * apart from picker results.
     */
    private final int IMAGE_SELECTOR = 2222;
    /**
     * Request code for the system image picker started by openGallery.
     */
    private final int PICK_IMAGE = 4100;
    /**
     * Last PNG written by saveImage or saveImageContentUri, which is what gets passed to
     * shareProfileFile; each new save replaces it.
     */
    protected File imageFile;
    /**
     * Receives the value returned by a successful profile upload through updateProfileData.
     */
    protected ChatUser selectedUser = new ChatUser();
    /**
     * Target of the Glide circle-crop previews; nothing in this class assigns it, so it must be
     * set before any image result arrives.
     */
    protected ImageView iv_profile_image;

    // Show attachment options
    protected void showAttachmentDialog() {
        // Uses getContext() and getActivity(), so this must only be called while the fragment is
        // attached.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.CustomBottomSheetDialogTheme);
        View bottomSheetView = getActivity().getLayoutInflater().inflate(R.layout.layout_attachment_dialog, null);

        // The text and its surrounding layout start the same action, so a tap on either works; the
        // sheet closes right after the action starts.
        bottomSheetView.findViewById(R.id.camera_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCameraPermission();
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetView.findViewById(R.id.camera_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkCameraPermission();
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetView.findViewById(R.id.image_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetView.findViewById(R.id.photos_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
                bottomSheetDialog.dismiss();
            }
        });
        // The document option is hidden because this screen accepts only images.
        bottomSheetView.findViewById(R.id.document_layout).setVisibility(View.GONE);
        bottomSheetView.findViewById(R.id.cancel_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog.setContentView(bottomSheetView);
        bottomSheetDialog.show();
    }

    // Check camera permission and load camera
    private void checkCameraPermission() {
        // Casts the host to MainActivity, so this fragment must be hosted by MainActivity or the
        // cast throws ClassCastException.
        PermissionUtils.handleCameraPermission((MainActivity) getActivity(), new PermissionDelegate() {
            @Override
            public void onAllowPermission() {
                // The camera opens only once permission is granted; a denial just shows a toast.
                loadCamera();
            }

            @Override
            public void onDenyPermission() {
                Toast.makeText(getActivity(), getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Load camera intent with specific settings
    private void loadCamera() {
        // The result comes back to onActivityResult under IMAGE_SELECTOR as file paths. Because
        // maxSelectable allows up to 10 images, each one is later compressed and saved in turn.
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.staytusfairmont.android", "Staytus/Image/"))
                .countable(false)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .maxSelectable(10)
                .originalEnable(true)
                .maxOriginalSize(10)
                .imageEngine(new MyGlideEngine())
                .forResult(IMAGE_SELECTOR);
    }

    private void openGallery() {
        Intent intent = null;
        // isPhotoPickerAvailable is true exactly on API 33 and above, so the newer
        // ACTION_PICK_IMAGES picker is used there and the older ACTION_PICK on the internal image
        // store is used below it.
        if (isPhotoPickerAvailable()){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                 intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            }
        }else {
              intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.setType("image/*");
        }
        startActivityForResult(intent, PICK_IMAGE);
    }

    /**
     * True on TIRAMISU (API 33) and above, false otherwise.
     */
    private Boolean isPhotoPickerAvailable() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? true : false;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Picker results arrive either as a single URI in getData or as several in ClipData.
        // getData is checked first, so a single URI wins even when clip data is also present.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_IMAGE) {
            if (data.getData() != null) {
                Log.d("MAS", "onActivityResult getClipData:" + data.getClipData());
                Uri imageUri = data.getData();
                String path = getRealPathFromURI(imageUri);
                // When the MediaStore DATA column gives no path, FileDirectoryPath resolves the
                // URI instead.
                if (path == null) path = new FileDirectoryPath().getAbsolutePath(getActivity(), imageUri).toString();

                List<String> selectedImages = new ArrayList<>();
                selectedImages.add(path);
                // Each picked image gets its own task.
                new UploadImageToServer(selectedImages).execute();
            } else if (data.getClipData() != null) {
                Log.d("MAS", "onActivityResult getClipData:" + data.getClipData());
                ClipData mClipData = data.getClipData();
                ArrayList<Uri> mArrayUri = new ArrayList<Uri>();
                // Each clip item is resolved and uploaded by its own task, so one failing item
                // does not stop the others.
                for (int i = 0; i < mClipData.getItemCount(); i++) {
                    Uri imageUri = mClipData.getItemAt(i).getUri();
                    Log.d("MAS", "onActivityResult:" + data.getDataString());
                    String path = getRealPathFromURI(imageUri);
                    if (path == null) path = new FileDirectoryPath().getAbsolutePath(getActivity(), imageUri).toString();

                    List<String> selectedImages = new ArrayList<>();
                    selectedImages.add(path);

                    new UploadImageToServer(selectedImages).execute();
                }
                Log.v("LOG_TAG", "Selected Images" + mArrayUri.size());
            }
        }


        // Matisse already returns file paths, so no URI resolution is needed; the whole list goes
        // to a single task.
        if (requestCode == IMAGE_SELECTOR && resultCode == Activity.RESULT_OK) {
            Log.e("OnActivityResult ", "value:" + Matisse.obtainPathResult(data));
            Log.e("OnActivityResult ", "value:" + Matisse.obtainResult(data));
            List<String> selectedImages = Matisse.obtainPathResult(data);

            new UploadImageToServer(selectedImages).execute();
        }
    }

    // Convert Uri to real file path
    private String getRealPathFromURI(Uri contentURI) {
        // A null cursor falls back to the URI's own path component. A cursor without a DATA
        // column, or with no rows, gives null, which callers read as "resolve another way". The
        // cursor is closed in finally on every branch.
        String path;
        Cursor cursor = getActivity().getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            path = contentURI.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = (idx >= 0 && cursor.moveToFirst()) ? cursor.getString(idx) : null;
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Runs off the main thread. With the default execute(), AsyncTask runs its tasks one after
     * another on a serial executor, so several picked images are handled in order.
     */
    private class UploadImageToServer extends AsyncTask<Void, Void, Void> {
        List<String> selectedImages;

        public UploadImageToServer(List<String> selectedImages) {
            this.selectedImages = selectedImages;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (String path : selectedImages) {
                try {
                    File file = new File(path);
                    file.length();
                    // Gets a ".png" suffix. saveImageContentUri strips it again for the MediaStore
                    // display name, and saveImage keeps it.
                    String imageFileName = generateUniqueFileName() + ".png";
                    // The preview is posted to the UI thread because Glide must load into a view
                    // on the main thread. The activity is checked again inside the runnable
                    // because the fragment can detach before the runnable runs.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            if (getActivity() == null) return;
                            Uri imageuri = Uri.fromFile(file);
                            Glide.with(getActivity())
                                    .load(imageuri)
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(iv_profile_image);
                        });
                    // The callbacks do nothing here; saving and the profile update happen inside
                    // compressImage itself.
                    compressImage(imageFileName, path, new MainActivity.ImageCompressionCallback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }

    // Generate unique file name
    private String generateUniqueFileName() {
        // Builds 16 random alphanumerics, then "_", then Date.toString() with spaces, colons and
        // plus signs removed, then "_" and the epoch milliseconds. The random part keeps names
        // distinct even when two images are processed in the same millisecond.
        long timestamp = System.currentTimeMillis();
        String dateStr = new Date().toString().replace(" ", "").replace(":", "").replace("+", "");
        String randomAlgo = RandomStringUtils.randomAlphanumeric(16);
        return randomAlgo + "_" + dateStr + "_" + timestamp;
    }

    // Compress image file and save it
    private void compressImage(String imageFileName, String path, MainActivity.ImageCompressionCallback callback) {
        File sourceImageFile = new File(path);

        // Compresses within 1024x768 at quality 70 and passes back the compressed file, or null on
        // failure. The lambda returns null to satisfy the callback's return type.
        CompressorHelper.compressImageFile(getActivity(), sourceImageFile, 1024, 768, 70, compressedImageFile -> {
            if (compressedImageFile != null) {
                Bitmap[] image = {BitmapFactory.decodeFile(compressedImageFile.getAbsolutePath())};
                // RELATIVE_PATH in MediaStore exists only from Android 10 (Q), so older versions
                // write the file directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Log.d("MAS", " saveImage1 handleStatusImage saveImageContentUri image1 :" + path);

                    saveImageContentUri(image[0], imageFileName);
                } else {
                    Log.d("MAS", " saveImage1 handleStatusImage saveImage image1 :" + path);
                    saveImage(image[0], imageFileName);
                }

                if (callback != null) callback.onSuccess();
            } else {
                if (callback != null)
                    callback.onError(new IOException("Image compression failed"));
            }
            return null;
        });
    }


    private void saveImageContentUri(Bitmap imageToSave, String fileName) {
        Log.d("saveImage1", "image file imageFileName:$imageFileName");
        // Strips the extension so MediaStore gets a bare display name, e.g. "abc_x_1.png" becomes
        // "abc_x_1"; the MIME type decides the stored extension.
        if (fileName.contains(".")) fileName = FilenameUtils.getBaseName(fileName);
        Log.d("saveImage1", "image file imageFileName 1:$imageFileName");

        String relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + "HotelierByStatytus/Image";
        String path = "";
        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/PNG");
        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);


        ContentResolver resolver = requireActivity().getContentResolver();
        Uri imageUri = null;
        try {
            imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // If MediaStore refuses the record, the direct-file save is used instead. It receives
            // the stripped name, and saveImage adds ".png" back.
            if (imageUri == null) {
                Log.d("saveImage1", "Failed to create new  MediaStore record.");
                saveImage(imageToSave, fileName);
                return;
            }
            // The DATA column of the new record gives a filesystem path, because shareProfileFile
            // and the preview take a File rather than a URI.
            path = getRealPathFromURI(imageUri);
            Log.d("saveImage1", "image file : file path:$path");

            File savedImageFile = new File(path);
            imageFile = savedImageFile;
            String imageName = imageFile.getName();
            Log.d("saveImage1", ": image file file exist:" + imageFile.exists() + ":" + imageName);

            OutputStream fos = null;
            try {
                // Bytes are written through the resolver's stream on the record's URI, not through
                // the File built above.
                fos = resolver.openOutputStream(imageUri);

                if (fos == null) {
                    Log.d("saveImage1", "image file Failed to get output stream.");
                }
                // Compress the bitmap as a PNG and write it to the output stream.
                imageToSave.compress(Bitmap.CompressFormat.PNG, 0, fos);
                Log.d("saveImage1", "image file saved.$saved");
                // The preview is refreshed from the saved file on the UI thread, and only while an
                // activity is attached.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        Uri imageuri = Uri.fromFile(savedImageFile);
                        Glide.with(getActivity())
                                .load(savedImageFile)
                                .apply(RequestOptions.circleCropTransform())
                                .into(iv_profile_image);
                    });
                }
                // Upload starts only after the PNG has been written; on success the returned
                // string becomes the profile image.
                AppUtils.shareProfileFile(imageFile,null, getActivity(), new AppUtils.OnProfileImageUpdate() {
                    @Override
                    public void onSuccess(String config) {
                     updateProfileData(config);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            } catch (IOException e) {
                // Remove the incomplete MediaStore record when writing fails
                if (imageUri != null) {
                    // On a write failure the partly created MediaStore record is deleted so no
                    // empty entry is left in the gallery.
                    resolver.delete(imageUri, null, null);
                }
            } finally {
                // The stream is closed on every path, and errors while closing are only printed.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            Log.d("MAS", "saveImage1 exception:" + e.getMessage());
        }
    }

    /**
     * Used before Android 10, and also as the fallback when MediaStore insertion fails. Writes
     * into a fixed folder under the public Pictures directory.
     */
    private void saveImage(Bitmap imageToSave, String imageFileName) {
        boolean result = true;
        File fileDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Staytus/Image/");
        // Create the storage directory if it does not exist
        if (!fileDir.exists()) result = fileDir.mkdirs();
        // If the directory cannot be created, nothing is written and nothing is uploaded.
        if (result) {
            String fileName = imageFileName;

            // Adds ".png" only when the name has no dot. Names from the compression path already
            // end in ".png", while names from the MediaStore fallback arrive stripped and get it
            // back here.
            if (!imageFileName.contains(".")) {
                fileName = imageFileName + ".png";
            }
            imageFile = new File(fileDir, fileName);
            String path = imageFile.getAbsolutePath();
            try {
                java.io.OutputStream fOut = null;
                fOut = new java.io.FileOutputStream(imageFile);
                // PNG is lossless, so the quality value 80 has no effect on the output.
                imageToSave.compress(Bitmap.CompressFormat.PNG, 80, fOut);
                fOut.close();

                long sizeInBytes = imageFile.length();

                // Same upload step as the MediaStore path; failures are caught below and only
                // logged.
                AppUtils.shareProfileFile(imageFile,null,getActivity(), new AppUtils.OnProfileImageUpdate() {
                    @Override
                    public void onSuccess(String config) {
                        updateProfileData(config);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            } catch (java.lang.Exception e) {
                Log.d("Exception1", "e:" + e.getLocalizedMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the value returned by a successful upload as selectedUser's profile image.
     */
    public void updateProfileData(String filepath){
        Log.d("MAS","updateProfileData parent called");
        selectedUser.setProfileImage(filepath);
    };
}
