/*
 * Lets the user pick or capture images, compresses each one into a PNG in shared Pictures storage,
 * hands the saved file to AppUtils.shareProfileFile, and stores the URL it returns as
 * selectedUser's profile image. showAttachmentDialog offers two routes. The camera route asks for
 * camera permission and then opens Matisse with capture enabled. The gallery route uses the system
 * photo picker on Android 13 and later, or an ACTION_PICK intent on older versions.
 * onActivityResult turns the results into file paths and starts UploadImageToServer tasks, which
 * preview each file in iv_profile_image and call compressImage. Saving then goes through
 * saveImageContentUri or saveImage, and permission results are answered through the single
 * permissionDelegate field.
 */
package com.android.staytusguestapp.controllers;

import android.Manifest;
import android.Manifest.permission;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.staytusguestapp.R;
import com.android.staytusguestapp.db.ChatUser;
import com.android.staytusguestapp.delegates.general.PermissionDelegate;
import com.android.staytusguestapp.enums.RequestCodes;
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

/**
 * Activity base that holds the image selection, compression and save chain together with the
 * shared permission routing, so that a subclass can reuse both.
 */
public class MainActivity extends FragmentActivity {

    /**
     * onRequestPermissionsResult reports to whatever delegate is stored here, so the caller that
     * stored a delegate last gets the next result. setPermissionDelegate and
     * checkForStoragePermission both write this field.
     */
    protected PermissionDelegate permissionDelegate;
    /**
     * Request code for the Matisse picker. Results under this code carry file paths that are read
     * with Matisse.obtainPathResult.
     */
    private final int IMAGE_SELECTOR = 2222;

    /**
     * Request code shared by both gallery routes in openGallery. Results under it carry content
     * URIs that must be turned into paths.
     */
    private final int PICK_IMAGE = 4100;

    /**
     * Reports the outcome of compressImage. onSuccess fires after the save method has returned,
     * even when that save only logged an error. onError receives an IOException when the
     * compressor produced no file.
     */
    public interface ImageCompressionCallback{
        public void onSuccess();

        public void onError(Exception e);
    }

    /**
     * Each option has two click targets, its text and its layout, and both do the same thing. The
     * dialog is dismissed right after the chosen action starts, so the camera or picker screen
     * replaces it.
     */
    protected  void showAttachmentDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);

        //Load menu
        View view = getLayoutInflater().inflate(R.layout.layout_attachment_dialog, null);
        //Click listeners for menu items
        view.findViewById(R.id.camera_text_view).setOnClickListener(view12 -> {
            checkCameraPermission();
            dialog.dismiss();
        });
        view.findViewById(R.id.camera_layout).setOnClickListener(view12 -> {
            checkCameraPermission();
            dialog.dismiss();
        });
        view.findViewById(R.id.image_text_view).setOnClickListener(view13 -> {
            openGallery();
            dialog.dismiss();
        });
        view.findViewById(R.id.photos_layout).setOnClickListener(view13 -> {
            openGallery();
            dialog.dismiss();
        });

        // The document option is hidden, so only camera and photos can be chosen.
        view.findViewById(R.id.document_layout).setVisibility(View.GONE);
        //Cancel menu
        view.findViewById(R.id.cancel_text_view).setOnClickListener(view1 -> dialog.dismiss());
        //Set menu data
        dialog.setContentView(view);
        //Display menu
        dialog.show();
    }

    /**
     * The grant path opens Matisse. On denial only a short toast is shown and no other state
     * changes.
     */
    private void checkCameraPermission(){
        PermissionUtils.handleCameraPermission(this, new PermissionDelegate() {

            @Override
            public void onAllowPermission() {
                loadCamera();
            }

            @Override
            public void onDenyPermission() {
                Toast.makeText(MainActivity.this, getString(R.string.camera_permission_denied), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens Matisse for images only, with a capture entry whose photos are stored through the
     * given file-provider authority and directory. Up to 10 items can be selected, and all results
     * return to onActivityResult under IMAGE_SELECTOR.
     */
    private void loadCamera(){
        Matisse.from(MainActivity.this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true,"com.staytusfairmont.android", "Staytus/Image/"))
                .countable(false).addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .maxSelectable(10)
                .originalEnable(true)
                .maxOriginalSize(10)
                .imageEngine(new MyGlideEngine())
                .forResult(IMAGE_SELECTOR);
    }

    /**
     * isPhotoPickerAvailable is true only from TIRAMISU on, so the inner version check always
     * passes inside the first branch. Both routes report back under PICK_IMAGE.
     */
    private void openGallery() {
        if (isPhotoPickerAvailable()) {
            Intent mediaPickerIntent = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mediaPickerIntent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                startActivityForResult(mediaPickerIntent, PICK_IMAGE);
            }
        } else {
            // Pre-Android 13: pick an image from the gallery
            Intent galleryIntent;
            {
                galleryIntent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.INTERNAL_CONTENT_URI);
                galleryIntent.setType("image/*");
                startActivityForResult(galleryIntent, PICK_IMAGE);
            }
        }
    }

    /**
     * Returns true on API 33 (TIRAMISU) and later, where MediaStore.ACTION_PICK_IMAGES exists, and
     * false below that.
     */
    private Boolean isPhotoPickerAvailable() {
        Boolean isPhotoAvailable = true;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            isPhotoAvailable = false;
        }

        return isPhotoAvailable;}



    /**
     * Two separate checks follow: PICK_IMAGE results arrive as URIs to resolve here, and
     * IMAGE_SELECTOR results arrive as Matisse paths. A single getData URI takes priority over
     * ClipData.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PICK_IMAGE) {
            if (data.getData() != null) {
                Log.d("MAS", "onActivityResult getClipData:"+data.getClipData());

                Uri imageUri = data.getData();
                String selectedImagePath = getRealPathFromURI(imageUri);

                // Handle single image URI
                if (selectedImagePath == null){
                    FileDirectoryPath utils = new FileDirectoryPath();
                    // Used when the content resolver gives no path, for example when the provider
                    // has no DATA column. toString() is called on the result, so this lookup has
                    // to return a non-null value.
                    selectedImagePath = utils.getAbsolutePath(MainActivity.this,imageUri).toString();
                }
                // Wrapped in a one-element list because UploadImageToServer always takes a list of
                // paths.
                List<String> selectedImages = new ArrayList<>();
                selectedImages.add(selectedImagePath);
                new UploadImageToServer(selectedImages).execute();

            } else if (data.getClipData() != null) {
                // Each ClipData item is resolved the same way as a single URI, with
                // getRealPathFromURI first and FileDirectoryPath as the fallback.
                Log.d("MAS", "onActivityResult getClipData:"+data.getClipData());
                ClipData clipData = data.getClipData();
                List<String> selectedImages = new ArrayList<>();

                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri imageUri = clipData.getItemAt(i).getUri();
                    Log.d("MAS", "onActivityResult:"+data.getDataString());
                    String selectedImagePath = getRealPathFromURI(imageUri);

                    // Fall back when the content resolver gives no path
                    if (selectedImagePath == null){
                        FileDirectoryPath utils = new FileDirectoryPath();
                        selectedImagePath = utils.getAbsolutePath(MainActivity.this,imageUri).toString();
                    }
                    // Each item gets its own one-element list and its own task. With AsyncTask's
                    // default serial executor, these tasks run one after another.
                    List<String> selectedImage = new ArrayList<>();
                    selectedImage.add(selectedImagePath);

                    //UPLOAD THE IMAGE TO SERVER
                    new UploadImageToServer(selectedImage).execute();

                }

                Log.v("LOG_TAG", "Selected Images" + selectedImages.size());

            }
        }

        if (requestCode == IMAGE_SELECTOR && resultCode == RESULT_OK) {
            //GOT VALUE FROM CAMERA OR GALLERY

            Log.e("OnActivityResult ", "value:" + Matisse.obtainPathResult(data));
            Log.e("OnActivityResult ", "value:" + Matisse.obtainResult(data));
            // Matisse already returns file paths, so every selection goes into one task with no
            // URI resolution.
            List<String> selectedImages = Matisse.obtainPathResult(data);
            //UPLOAD THE IMAGE TO SERVER
            new UploadImageToServer(selectedImages).execute();

        }
    }

    /**
     * With no cursor, the URI's own path is used; otherwise the DATA column of the first row is
     * read, or null is returned when there is no such row or column. The cursor is closed only
     * when one was returned.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        // Without a cursor, fall back to the URI's own path
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            // getColumnIndex returns -1 when the provider has no DATA column. Because idx is
            // tested first, the cursor is not moved in that case.
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = (idx >= 0 && cursor.moveToFirst()) ? cursor.getString(idx) : null;
            cursor.close();
        }
        return result;
    }

    /**
     * Runs off the main thread. For each path it first shows the original file as a circle-cropped
     * preview on the UI thread, then compresses it under a fresh unique name. Sharing happens
     * later, inside the save methods.
     */
    private class UploadImageToServer extends  AsyncTask<Void, Void, Void> {
        List<String> selectedImages;

        public UploadImageToServer(List<String> selectedImages){
            this.selectedImages = selectedImages;
        }


        @Override
        protected Void doInBackground(Void... voids) {

            // An exception for one path is printed and the loop continues with the next path, so
            // one bad file does not stop the rest.
            for (String imagePath: selectedImages) {
                try {
                    String compressedImagePath = imagePath;

                    File file = new File(imagePath);
                    Log.d("MAS", "UploadImageToServer:"+imagePath);

                    long imageLength = file.length();

                    // Generate a unique file name
                    String uniqueFileName = generateUniqueFileName()+".png";
                    // The .png added to the name is stripped again by saveImageContentUri and kept
                    // by saveImage. The preview is skipped once the activity is finishing, so
                    // Glide does not load into a closing screen.
                    if (!isFinishing()) {
                        runOnUiThread(() -> {
                            Uri imgUri = Uri.fromFile(file);
                            Log.d("MAS", "UploadImageToServer:"+imgUri.toString());
                            Log.d("MAS", "UploadImageToServer:"+(iv_profile_image==null));
                            Glide.with(MainActivity.this).load(imgUri).apply(RequestOptions.circleCropTransform()).into(iv_profile_image);

                        });
                    }
                    // Both callbacks are empty, so nothing in this task reacts to the outcome of
                    // compression.
                    ImageCompressionCallback callback =new ImageCompressionCallback() {
                        @Override
                        public void onSuccess(){
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    };
                    compressImage(uniqueFileName,  compressedImagePath, callback);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            return null;
        }

    }

    /**
     * The name has three parts joined by underscores: 16 random letters and digits, the
     * Date.toString() text with spaces, colons and plus signs removed, and the epoch milliseconds.
     * For example, a time part "14:05:09" becomes "140509". The random prefix keeps two names
     * created in the same millisecond apart.
     */
    private String generateUniqueFileName() {

        long currentTimeMillis = System.currentTimeMillis();

        // Date string without spaces, colons and plus signs
        String formatted = new Date().toString()
                .replace(" ", "")  // Replace spaces with nothing
                .replace(":", "")  // Replace colons with nothing
                .replace("+", "");  // Replace plus signs with nothing
        // Generate a random string using Commons Lang
        String randomImageNumber = RandomStringUtils.randomAlphanumeric(16);

        // Combine the timestamp and random string to create a unique file name
        return  randomImageNumber + "_"+formatted+"_" + currentTimeMillis;
    }


    /**
     * Passes the file at path to CompressorHelper with the fixed arguments 1024, 768 and 70. The
     * resulting file is decoded into a Bitmap and saved through MediaStore on Android 10 (Q) and
     * later, or written directly into public storage before that. The callback runs only after the
     * save call returns.
     */
    private void compressImage(String imageFileName, String path, ImageCompressionCallback callback){
        CompressorHelper.compressImageFile(this, new File(path), 1024, 768, 70,
                (file) -> {
                    // The compressed file will be available in the 'file' parameter
                    if (file != null) {
                        // BitmapFactory.decodeFile returns null if the file cannot be decoded, and
                        // that null is then passed on to the save method.
                        Bitmap compressedImage = BitmapFactory.decodeFile(file.getAbsolutePath());
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Log.d("MAS", " saveImage1 handleStatusImage saveImageContentUri image1 :"+ path);
                            saveImageContentUri(compressedImage, imageFileName);
                        } else {
                            Log.d("MAS", " saveImage1 handleStatusImage saveImage image1 :"+ path);
                            saveImage(compressedImage,imageFileName);
                        }
                        if (callback  !=null){
                            callback.onSuccess();
                        }
                    } else {
                        // Handle compression failure
                        if (callback  !=null){
                            callback.onError(new IOException("Image compression failed"));
                        }
                    }
                    return null;
                });
    }


    /**
     * Request code for the storage request. onRequestPermissionsResult handles it together with
     * the camera code.
     */
    private final int STORAGE_PERMISSION = 9001;
    /**
     * A request is made only when both READ and WRITE external storage are denied; if either one
     * is granted, the delegate is called at once. The delegate is stored before requesting so the
     * result can reach it. Both rationale branches send the same request.
     */
    public void checkForStoragePermission(PermissionDelegate permissionDelegate){
        if (
                ContextCompat.checkSelfPermission(
                        this, permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        &&
                        ContextCompat.checkSelfPermission(
                                this, permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            this.permissionDelegate = permissionDelegate;
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[] { permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        STORAGE_PERMISSION);

            } else {
                ActivityCompat.requestPermissions(this,
                        new String[] { permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE },
                        STORAGE_PERMISSION);
                // no explanation needed; request the permission
            }
        }else{
            if (permissionDelegate != null) {
                permissionDelegate.onAllowPermission();
            }
        }
    }

    // Saves the image through MediaStore (Android 10 and later)
    private void saveImageContentUri(Bitmap imageToSave, String imageFileName) {
        // Any extension is removed for DISPLAY_NAME. For example, "abc_X_123.png" becomes
        // "abc_X_123" through FilenameUtils.getBaseName. The outer try has an empty finally, so
        // errors are handled only by the inner catch.
        try {
            Log.d("saveImage1", "image file imageFileName:$imageFileName");
            // Check if the filename already contains an extension
            if (imageFileName.contains(".")) {
                // If it contains an extension, remove it
                imageFileName = FilenameUtils.getBaseName(imageFileName);
            }
            Log.d("saveImage1", "image file imageFileName 1:$imageFileName");
            // RELATIVE_PATH is relative to the storage root, so the row lands in a subfolder of
            // Pictures.
            String relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + "HotelierByStatytus/Image";

            final ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, imageFileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/PNG");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

            ContentResolver resolver = getContentResolver();
            try {
                Uri imageUri =  resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // The new row's file path is read back with getRealPathFromURI, so imageFile names
                // the same file that the stream writes. The preview and shareProfileFile both use
                // it. If no path is found, new File(null) throws a NullPointerException, which the
                // outer catch logs.
                if (imageUri != null) {
                    // Specify the path to your image
                    String pathToImage = getRealPathFromURI( imageUri);
                    OutputStream fos = null;

                    // Create a File object with the path to your image
                    Log.d("saveImage1", "image file : file path:$path");
                    // imageFile is a shared field, and the preview lambda below reads it only when
                    // it runs on the UI thread.
                    imageFile = new File(pathToImage);
                    // Check if the file exists
                   String imgPath = imageFile.getName();
                    boolean isExists =imageFile.exists();
                    Log.d("saveImage1", ": image file file exist:" + isExists + ":" + imgPath);
                    try {
                        fos = resolver.openOutputStream(imageUri);

                        if (fos == null) {
                            Log.d("saveImage1", "image file Failed to get output stream.");
                        }
                        // For PNG the quality argument (0 here, 80 in saveImage) is ignored,
                        // because the format is lossless.
                        boolean saved = imageToSave.compress(Bitmap.CompressFormat.PNG, 0, fos);
                        Log.d("saveImage1", "image file saved.$saved");
                        // The preview is loaded from the saved compressed file, replacing the
                        // earlier preview of the original.
                        if (!isFinishing()) {
                            runOnUiThread(() -> {
                                Uri imgUri = Uri.fromFile(imageFile);
                                Glide.with(MainActivity.this)
                                        .load(imageFile)
                                        .apply(RequestOptions.circleCropTransform())
                                        .into(iv_profile_image); // "iv_profile_image" is the ImageView where you want to display the loaded bitmap

                            });
                        }

                        // The saved file is passed to shareProfileFile. Its returned URL becomes
                        // selectedUser's profile image, and a failure leaves the profile
                        // unchanged.
                        AppUtils.shareProfileFile(imageFile, null, MainActivity.this, new AppUtils.OnProfileImageUpdate() {
                            @Override
                            public void onSuccess(String imageUrl) {
                                updateProfileData(imageUrl);
                            }

                            @Override
                            public void onFailure() {

                            }
                        });

                    } catch (IOException e) {
                        // An IOException removes the MediaStore row that was just inserted, so no
                        // empty entry is left behind.
                        resolver.delete(imageUri, null, null);
                    } finally {
                        // The stream is closed whether or not writing succeeded. A close failure
                        // is only printed.
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // If insert yields no row, the image is written directly to the public
                    // Pictures folder instead.
                    Log.d("saveImage1", "Failed to create new  MediaStore record.");
                    saveImage(imageToSave, imageFileName);
                }
            } catch (Exception e) {
                Log.d("MAS", "saveImage1 exception:" + e.getMessage());

            }
        } finally {

        }

    }


    /**
     * Holds the file most recently written by either save method. The UI-thread preview reads it,
     * and shareProfileFile receives it.
     */
    protected File imageFile;

    /**
     * Pre-Android 10 route: writes into a subfolder of the public Pictures directory, creating the
     * folder if needed. The file is then passed to shareProfileFile, and any exception is logged
     * and printed.
     */
    private void saveImage(Bitmap imageToSave, String imageFileName) {

        File direct = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES) + "/Staytus/Image/");

        // If the folder is missing and cannot be created, the method returns silently without
        // saving or sharing.
        if (!direct.exists() && !direct.mkdirs()) {
            return;
        }


        // Check if the filename already contains an extension
        if (!imageFileName.contains(".")) {
            // If not, add the PNG extension
            imageFileName += ".png";
        }

        // A name without a dot gets ".png" appended. Names from UploadImageToServer already end in
        // ".png", so they are used as they are.
        imageFile  = new File(direct, imageFileName);
        String path = imageFile.getAbsolutePath();

        try {
            FileOutputStream fos = new FileOutputStream(imageFile);
            // The stream is closed before the file is handed on, so the shared file is complete.
            imageToSave.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.close();
            long length = imageFile.length();


            // Same callback as the MediaStore route: on success the URL is stored through
            // updateProfileData, and a failure is ignored.
            AppUtils.shareProfileFile(imageFile, null, this, new AppUtils.OnProfileImageUpdate() {
                @Override
                public void onSuccess(String imageUrl) {
                    updateProfileData(imageUrl);
                }

                @Override
                public void onFailure() {

                }
            });
        } catch (Exception e) {
            Log.d("Exception1", "e:" + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Changes only the in-memory selectedUser; nothing is persisted in this method.
     */
    public void updateProfileData(String profileImg) {
        selectedUser.setProfileImage(profileImg);
    }

    protected ChatUser serviceChatUser;
    protected String profileImageData;
    /**
     * Preview target for UploadImageToServer and saveImageContentUri. It is not assigned in this
     * class, so it must be set before an image is picked.
     */
    protected ImageView iv_profile_image;

    /**
     * Replaces the delegate that the next onRequestPermissionsResult call will answer.
     */
    public void setPermissionDelegate(PermissionDelegate permissionDelegate) {
        this.permissionDelegate = permissionDelegate;
    }
    /**
     * Created with the activity, so updateProfileData always has an object to write into unless
     * this field is replaced.
     */
    protected ChatUser selectedUser = new ChatUser();

    /**
     * Walks the view tree depth-first and gives every view except EditText the same listener,
     * including each ViewGroup itself. Taps anywhere outside text fields therefore reach one
     * handler.
     */
    public void setOtherOnClickListeners(View parentView, View.OnClickListener onClickListener) {
        if (!(parentView instanceof EditText)) {
            parentView.setOnClickListener(onClickListener);
        }
        if (parentView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parentView).getChildCount(); i++) {
                setOtherOnClickListeners(((ViewGroup) parentView).getChildAt(i), onClickListener);
            }
        }
    }

    /**
     * Same walk, but views whose id is in ids are skipped as well. Their children are still
     * visited, so an exclusion does not pass down to them. A view without an id is skipped only if
     * View.NO_ID (-1) is in the list.
     */
    public void setOtherOnClickListeners(View parentView, View.OnClickListener onClickListener, ArrayList<Integer> ids) {
        if (!(parentView instanceof EditText) && !ids.contains(parentView.getId())) {
            parentView.setOnClickListener(onClickListener);
        }
        if (parentView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) parentView).getChildCount(); i++) {
                setOtherOnClickListeners(((ViewGroup) parentView).getChildAt(i), onClickListener, ids);
            }
        }
    }

    /**
     * Audio, camera and storage results all go to the one stored permissionDelegate, and only the first
     * grant result counts. An empty result array, as from a cancelled request, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Audio and camera codes come from RequestCodes, while the storage code is the local
        // STORAGE_PERMISSION. Any other code is ignored here.
        if (requestCode == RequestCodes.GetAudioPermission.getRequestCode()) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissionDelegate != null) {
                    permissionDelegate.onAllowPermission();
                }
            } else {
                if (permissionDelegate != null) {
                    permissionDelegate.onDenyPermission();
                }
            }
        } else if (requestCode == RequestCodes.GetCameraPermission.getRequestCode() || requestCode == STORAGE_PERMISSION) {
            // For the storage request, grantResults[0] belongs to READ_EXTERNAL_STORAGE, the first
            // entry requested. A grant of READ with WRITE denied is therefore reported as allowed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (permissionDelegate != null) {
                    permissionDelegate.onAllowPermission();
                }
            } else {
                if (permissionDelegate != null) {
                    permissionDelegate.onDenyPermission();
                }
            }
        }
    }
}
