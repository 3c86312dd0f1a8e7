/*
 * Builds a social post from typed text plus attached images or videos, either as a new post or as
 * an edit of an existing post looked up by id. Attachments come from a bottom-sheet chooser
 * (Matisse camera/picker, system video capture, or the gallery or photo picker) and arrive in
 * onActivityResult. UploadImageToServer then turns them into TempPost entries in savedList on a
 * background thread, and re-encodes large images through compressImage and saveImage. savedList
 * feeds both the grid adapter and the Post button state. Tapping Post runs compress(), which
 * shrinks large videos and then calls post() on the UI thread to hand the files to
 * SocialMediaHandler and close the screen. In edit mode oldSavedList keeps the original media so
 * updatedFiles can work out which media ids were removed.
 */
package com.android.staytusguestapp.controllers.inAppViews.socialmedia

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.android.staytusguestapp.R
import com.android.staytusguestapp.controllers.MainActivity
import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.controllers.inAppViews.GenericActivity
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNewOld as ChatFragment
import com.android.staytusguestapp.databinding.FragmentCreatePostBinding
import com.android.staytusguestapp.delegates.general.PermissionDelegate
import com.android.staytusguestapp.models.socialmedia.SocialPost
import com.android.staytusguestapp.models.socialmedia.TempPost
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.Staytus
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.cacheUtils.StayTusCacheUtils
import com.android.staytusguestapp.utils.cacheUtils.UserPreferences
import com.android.staytusguestapp.utils.chatUtils.GifSizeFilter
import com.android.staytusguestapp.utils.chatUtils.MyGlideEngine
import com.android.staytusguestapp.utils.generalUtils.PermissionUtils
import com.android.staytusguestapp.utils.generalUtils.ScreenUtils
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialFileMediaAdapter
import com.android.staytusguestapp.utils.socilaMediaUtils.SocialMediaHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.iceteck.silicompressorr.SiliCompressor
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.CaptureStrategy

import fr.arnaudguyon.tabstacker.TabStacker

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

/**
 * Implements TabStacker.TabStackInterface so it can be pushed on a tab stack; all four callbacks
 * at the end are empty, so no state is saved or restored through that mechanism.
 */
class CreatePostFragment : Fragment(), TabStacker.TabStackInterface {

    /**
     * Set only by the newInstance(id) factory; a non-empty value switches onCreateView into edit
     * mode.
     */
    private var editPostId: String? = null
    /**
     * Current attachments in display order. The adapter shows this list and post() uploads from
     * it. It is mutated from the UI thread and from the background threads in compress() and
     * UploadImageToServer.
     */
    var savedList = arrayListOf<TempPost>()
    /**
     * Snapshot of the media the edited post already had. The entries are the same instances added
     * to savedList in bindEditView, so updatedFiles can match them even by identity.
     */
    var oldSavedList = arrayListOf<TempPost>()
    /**
     * Request codes passed to startActivityForResult and Matisse; onActivityResult uses them to
     * tell gallery, Matisse and video-capture results apart.
     */
    private val PICK_IMAGE = 2341
    private val IMAGE_SELECTOR = 1100
    private val CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 1101

    var adapter: SocialFileMediaAdapter? = null
    lateinit var binding: FragmentCreatePostBinding
    var profileUrl: String? = null
    var userName: String? = null
    private var baseActivity: BaseActivity? = null
    private var genericActivity: GenericActivity? = null
    private var createFrom: String? = null

    /**
     * Non-null only in edit mode, and only if SocialMediaHandler finds a post for editPostId.
     */
    private var editPost: SocialPost? = null

    /**
     * Filled by updatedFiles with entries present now but not in oldSavedList.
     */
    private val newFileAdded = arrayListOf<TempPost>()
    /**
     * Ids of original media that were removed in edit mode; post() assigns this list to
     * editPost.deletedList.
     */
    private val deletedFiles = arrayListOf<String>()
    /**
     * Kept because a camera app may return no data Uri; onActivityResult then falls back to this
     * MediaStore Uri.
     */
    private var videoCaptureUri: Uri? = null
    /**
     * Held so the same listener can be removed from the activity's content view before a new one
     * is added and again in onDestroyView.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Keeps typed references to whichever host activity classes the context matches; back
     * navigation, header updates and storage permission checks go through these nullable fields.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            baseActivity = context
        }
        if (context is GenericActivity) {
            genericActivity = context
        }
    }


    companion object {
        private const val POST_ID = "POST_ID"

        /**
         * Plain create mode: no arguments, so both editPostId and createFrom stay null.
         */
        @JvmStatic
        fun newInstance(): CreatePostFragment {
            val args = Bundle()
            val fragment = CreatePostFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Stores only the source string under Constants.CREATE_FROM; isFresh is not put into the
         * arguments.
         */
        @JvmStatic
        fun newInstance(from: String, isFresh: Boolean): CreatePostFragment {
            val args = Bundle()
            args.putString(Constants.CREATE_FROM, from)
            val fragment = CreatePostFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Edit mode: the id is read back in onCreate and used in onCreateView to fetch the post to
         * edit.
         */
        @JvmStatic
        fun newInstance(id: String): CreatePostFragment {
            val args = Bundle()
            args.putString(POST_ID, id)
            val fragment = CreatePostFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reads the factory arguments; a fragment built by the no-arg factory gets null for both
     * values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editPostId = arguments?.getString(POST_ID)
        createFrom = arguments?.getString(Constants.CREATE_FROM)
    }

    /**
     * Wires the screen in an order that matters: editPost is looked up first, the adapter is
     * created next, and bindEditView runs only after that so its notifyDataSetChanged reaches an
     * existing adapter.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreatePostBinding.inflate(inflater)

        // Any non-null, non-empty id triggers the lookup; if the handler returns null the screen
        // behaves as a new post.
        if (!TextUtils.isEmpty(editPostId)) {
            editPost = SocialMediaHandler.getInstance(false)?.getSocialPost(editPostId)
        }

        binding.ivSharePhoto.setOnClickListener {
            loadAttachment()
        }
        binding.tvSharePhoto.setOnClickListener {
            loadAttachment()
        }
        // Three separate views open the same attachment flow.
        binding.shareButton.setOnClickListener {
            loadAttachment()
        }
        // The button looks disabled via disableButton, but only this check blocks an empty post:
        // text or at least one attachment is required before compress() starts.
        binding.tvPostButton.setOnClickListener {
            if (!TextUtils.isEmpty(binding.tvEditBox.text) || savedList.size > 0) {
                compress()
            }
        }
        binding.tvEditBox.addTextChangedListener(textWatcher)
        checkForProfileDetails()
        setReadStoragePermission()
        // Lays out a 6-column grid whose span per cell depends on the attachment count. Examples:
        // 1 item spans 6 (full width); 2 items get 3+3; 3 items get 6, then 3+3; 4 items form a
        // 2x2 grid of 3s; 5 items get 3+3, then 2+2+2.
        val manager = GridLayoutManager(context, 6).apply {
            this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val size = savedList.size
                    // Positions 2 and 3 without a 3- or 4-item list fall through to the default
                    // span of 2, which lets three items share a row.
                    when (position) {
                        0 -> {
                            return if (size == 1) {
                                6
                            } else if (size == 3) {
                                6
                            } else {
                                3
                            }
                        }
                        1 -> {
                            return 3
                        }
                        2 -> {
                            if (size == 3 || size == 4)
                                return 3
                        }
                        3 -> {
                            if (size == 3 || size == 4)
                                return 3
                        }
                    }
                    return 2
                }
            }
        }
        binding.recyclerView.layoutManager = manager
        // The adapter receives the savedList instance that exists at this point; the delete and
        // image-click callbacks act back on this fragment.
        adapter = SocialFileMediaAdapter(activity,
            savedList,
            true,
            object : SocialFileMediaAdapter.SocialFileHandler {
                override fun onImageCick() {
                    loadImageView()
                }

                // Removes by position so the adapter can animate just that row. An item not found
                // in the list (index -1) is ignored.
                override fun onDeleteClick(data: TempPost) {
                    val index = savedList.indexOf(data)
                    if (index != -1) {
                        savedList.remove(data)
                        // After the last attachment goes, the button is dimmed only if there is
                        // also no text; otherwise it stays as it was.
                        if (savedList.size == 0 && TextUtils.isEmpty(binding.tvEditBox.text)) {
                            disableButton()
                        }
                        adapter?.notifyItemRemoved(index)
                    }
                }
            })
        binding.recyclerView.adapter = adapter

        // Calls back on whichever host reference is set, which pops this screen without posting.
        binding.tvCancelButton.setOnClickListener {
            baseActivity?.onBackPressed()
            genericActivity?.onBackPressed()
        }
        // Fills text, button label and the existing media into savedList and oldSavedList.
        if (editPost != null) {
            bindEditView()
        }

        // Resize mode makes the layout shrink when the keyboard appears, which is what the
        // global-layout check in handleKeyUp measures.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        handleKeyUp()

        return binding.root
    }

    /**
     * Detects the soft keyboard by comparing the visible window frame with the root height. Any
     * failure, such as requireActivity throwing when detached, is swallowed silently.
     */
    fun handleKeyUp() {
        try {
            val contentView =
                requireActivity().window.decorView.findViewById<View>(android.R.id.content)
            // Removing the previous listener first keeps repeated calls from stacking several
            // listeners on the activity view.
            keyboardLayoutListener?.let {
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(it)
            }
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                val r = Rect()
                contentView.getWindowVisibleDisplayFrame(r)
                val screenHeight = contentView.rootView.height
                val keypadHeight = screenHeight - r.bottom
                // The keyboard counts as shown when more than 15% of the height is hidden. For
                // example, with a root height of 2000 and a visible bottom at 1400, 600 > 300, so
                // it is shown and dummyView is hidden; at 1950, 50 < 300, so dummyView is shown
                // again.
                val isKeyboardShown = keypadHeight > screenHeight * 0.15
                if (isKeyboardShown) {
                    if (activity == null) {
                        return@OnGlobalLayoutListener
                    }
                    Log.d("MAS", "handleKeyUp up")
                    binding.dummyView.visibility = View.GONE
                } else {
                    if (activity == null) {
                        return@OnGlobalLayoutListener
                    }
                    Log.d("MAS", "handleKeyUp down")
                    binding.dummyView.visibility = View.VISIBLE
                }
            }
            contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            keyboardLayoutListener = listener
        } catch (ex: java.lang.Exception) {
        }
    }

    /**
     * Copies the post's text and media into the form and relabels the button; media entries carry
     * only url and id, with no local file.
     */
    private fun bindEditView() {
        binding.tvEditBox.setText(editPost?.text ?: "")
        binding.tvPostButton.text = getString(R.string.update)

        // The same TempPost instance goes into both lists, which is what lets updatedFiles
        // recognise untouched originals.
        editPost?.medias?.let {
            if (it.size > 0) {
                for (media in it) {
                    val temp = TempPost()
                    temp.url = media.url
                    temp.id = media.id
                    savedList.add(temp)
                    oldSavedList.add(temp)
                }
            }
        }
        adapter?.notifyDataSetChanged()

    }

    /**
     * Only changes the look of the button; clicks are gated by the check in its listener.
     */
    private fun enableButton() {
        this.binding.tvPostButton.setBackgroundResource(R.drawable.post_active_button)
        this.binding.tvPostButton.setTextColor(Color.BLACK)
    }

    /**
     * The text colour is set only while attached to a context; the background is always switched.
     */
    private fun disableButton() {
        this.binding.tvPostButton.setBackgroundResource(R.drawable.post_inactive_button)
        context?.let {
            this.binding.tvPostButton.setTextColor(
                ContextCompat.getColor(
                    it, R.color.bg_color
                )
            )
        }
    }

    /**
     * Refreshes the base activity's header on every resume; nothing happens under a
     * GenericActivity host.
     */
    override fun onResume() {
        super.onResume()
        baseActivity?.updateHeaderView(false, 28)
    }

    /**
     * The listener sits on the activity's content view, which outlives this fragment's view, so it
     * must be removed here or it would keep firing against a destroyed binding.
     */
    override fun onDestroyView() {
        keyboardLayoutListener?.let {
            activity?.window?.decorView?.findViewById<View>(android.R.id.content)
                ?.viewTreeObserver?.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
        super.onDestroyView()
    }

    /**
     * Runs on the UI thread after compress(). It sends only entries that hold a local file, so in
     * edit mode the original server media (url and id only) are not re-uploaded. It then pops the
     * screen.
     */
    private fun post() {
        Log.d("MAS", "onBackCreateClick 1")
        // Edit path: updatedFiles must run before deletedList is assigned, because it is what
        // fills deletedFiles.
        if (editPost != null) {
            updatedFiles()
            editPost?.text = binding.tvEditBox.text.toString()
            editPost?.deletedList = deletedFiles
            val fileList = arrayListOf<File>()
            for (file in savedList) {
                if (file.file != null) {
                    file.file?.let {
                        fileList.add(it)
                    }
                }
            }
            // The update is handed off together with the new local files; the screen closes right
            // after, without waiting for a result.
            editPost?.let {
                SocialMediaHandler.getInstance(false)
                    ?.updateFileStore(it, fileList)
            }
            Log.d("MAS", "onBackCreateClick 1.2")
            baseActivity?.onBackPressed()
            Log.d("MAS", "onBackCreateClick 1.3")
            genericActivity?.onBackPressed()
        } else {
            // New-post path: collects every local file, including any compressed replacements set
            // by compress().
            val fileList = arrayListOf<File>()
            for (file in savedList) {
                if (file.file != null) {
                    file.file?.let {
                        fileList.add(it)
                    }
                }
            }
            // Shares the files and the current text as a new post through the handler.
            SocialMediaHandler.getInstance(false)
                ?.shareFileStore(activity, fileList, binding.tvEditBox.text.toString())
            baseActivity?.onBackPressed()
            genericActivity?.onBackPressed()
        }
    }

    /**
     * Shows a loader, then on a worker thread compresses large videos in savedList before posting.
     * Images were already handled when they were picked.
     */
    private fun compress() {

        ScreenUtils.showLoader(context, "Updating...")

        // The worker thread keeps video compression off the UI thread; post() is marshalled back
        // with runOnUiThread.
        val compressThread = Thread {
            val finalPath: String = getVideoDirectory()

            try {
                for (data in savedList) {
                    if (data != null) {
                        data.file?.let {
                            val fPath = it.absolutePath
                            if (ChatFragment.isVideoFile(fPath)) {
                                val file = File(fPath)
                                val length = file.length().toDouble() / 1024
                                Log.d(
                                    "MAS",
                                    "VideoonActivityResult SiliCompressor orginal size before compress:" + length
                                )
                                val uri = Uri.fromFile(file)
                                // Size is in KB, so the limit is 10,000 KB. A 12,000 KB video is
                                // compressed into the public Movies folder; a 9,000 KB one is
                                // posted unchanged.
                                if (length > 10 * 1000F) {
                                    val filePath = SiliCompressor.with(context)
                                        .compressVideo(fPath, finalPath)
                                    Log.d("MAS", "VideoonActivityResult SiliCompressor:" + filePath)
                                    val compressedFile = File(filePath)

                                    val length1 = compressedFile.length().toDouble() / 1024
                                    Log.d(
                                        "MAS",
                                        "VideoonActivityResult SiliCompressor after size before compress:" + length1
                                    )
                                    // The entry is found by comparing a TempPost built with just
                                    // this uri, so matching relies on TempPost's equals. Entries
                                    // created in compressVideo carry Uri.fromFile of the same
                                    // path.
                                    val tempPost = TempPost()
                                    tempPost.uri = uri
                                    val indexOf = savedList.indexOf(tempPost)
                                    if (indexOf != -1) {
                                        savedList.get(indexOf).file = compressedFile
                                    } else {
                                        tempPost.file = compressedFile
                                        savedList.add(tempPost)
                                    }
                                    Log.d(
                                        "MAS",
                                        "VideoonActivityResult orginal size after compress:" + length1
                                    )
                                }
                            }
                        }
                    }
                }
                // Posting happens whether compression succeeded or not; the catch below does the
                // same after logging.
                activity?.runOnUiThread {

                    ScreenUtils.dismissLoader()
                    post()

                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Log.d("MAS", "VideoonActivityResult SiliCompressor:" + e.localizedMessage)
                // On any exception the original files remain in savedList and are posted as they
                // are.
                activity?.runOnUiThread {
                    ScreenUtils.dismissLoader()
                    post()
                }
            }
        }
        compressThread.start()
    }

    /**
     * Shows the cached user name and the profile image; the "" + prefix turns a null name into the
     * text "null".
     */
    private fun checkForProfileDetails() {
        userName = UserPreferences.getUserName(activity)
        binding.tvUserName.text = "" + userName
        Log.d("MAS", "checkForProfileDetails")
        profileUrl = StayTusCacheUtils.getProfileImageUrl()
        profileUrl?.let {
            Glide.with(requireActivity()).load(it).apply(RequestOptions.circleCropTransform())
                .into(binding.ivProfileImage)
        }

    }

    /**
     * Asks for camera permission through the helper, then goes to photo capture (Matisse) or video
     * capture. The activity is cast to MainActivity for the helper.
     */
    private fun checkCameraPermission(isPicture: Boolean) {
        PermissionUtils.handleCameraPermission(
            activity as MainActivity, object : PermissionDelegate {
                override fun onAllowPermission() {
                    if (isPicture) {
                        loadCamera()
                    } else {
                        loadCameraForVideo()
                    }
                }

                override fun onDenyPermission() {
                    Toast.makeText(
                        activity,
                        getString(R.string.camera_permission_denied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Bottom sheet with camera, photos, video and cancel options; each option starts its action
     * and then dismisses the sheet.
     */
    private fun showAttachmentDialog() {
        val dialog: BottomSheetDialog =
            BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
        val dialogView =
            requireActivity().layoutInflater.inflate(R.layout.layout_post_attachment_dialog, null)


        dialogView.findViewById<View>(R.id.camera_layout).setOnClickListener {
            checkCameraPermission(true)
            dialog.dismiss()
        }
        dialogView.findViewById<View>(R.id.photos_layout).setOnClickListener {
            openGallery()
            dialog.dismiss()
        }

        dialogView.findViewById<View>(R.id.video_layout).setOnClickListener {
            checkCameraPermission(false)
            dialog.dismiss()
        }

        dialogView.findViewById<View>(R.id.cancel_text_view).setOnClickListener { dialog.dismiss() }

        dialog.setContentView(dialogView)
        dialog.show()
    }

    /**
     * From API 33 the dialog opens directly. Below that, storage permission is checked first
     * through the host activity, and denial does nothing.
     */
    private fun loadAttachment() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            showAttachmentDialog()
        } else {
            // The genericActivity check runs when the left side yields null, as it does when
            // baseActivity is null.
            baseActivity?.checkForStoragePermission(object : PermissionDelegate {
                override fun onAllowPermission() {
                    showAttachmentDialog()
                }

                override fun onDenyPermission() {

                }
            }) ?: genericActivity?.checkForStoragePermission(object : PermissionDelegate {
                override fun onAllowPermission() {
                    showAttachmentDialog()
                }

                override fun onDenyPermission() {

                }
            })
        }
    }

    internal fun loadCameraForVideo() {

        val values = ContentValues()
        // An empty MediaStore row is inserted to get a Uri for the camera app to write the video
        // into. The result is read back from data.data, or from this Uri when no data is returned.
        val fileUri = activity?.getContentResolver()
            ?.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        videoCaptureUri = fileUri
        val intent: Intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
        Log.d("MAS", "fileUri:" + fileUri)
        // A quality extra of 1 asks the camera app for high-quality video.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)

        startActivityForResult(intent, CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE)
    }

    /**
     * Matisse picker with in-app capture enabled: up to 9 items of any type, GIFs filtered by the
     * size filter, and originals allowed. The selected paths come back under IMAGE_SELECTOR.
     */
    internal fun loadCamera() {
        Matisse.from(this@CreatePostFragment)
            .choose(MimeType.ofAll())
            .theme(R.style.Matisse_Dracula)
            .capture(true)
            .captureStrategy(
                CaptureStrategy(true, "com.staytusfairmont.android", "Staytus/Image/")
            )
            .countable(false)
            .addFilter(GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
            .maxSelectable(9)
            .originalEnable(true)
            .maxOriginalSize(10)
            .imageEngine(MyGlideEngine())
            .forResult(IMAGE_SELECTOR)
    }

    /**
     * Picks media from the system. Results come back under PICK_IMAGE either as a single data Uri
     * or as ClipData for several items.
     */
    private fun openGallery() {

        // On API 33+ the system photo picker is used with the platform's maximum selection count.
        if (isPhotoPickerAvailable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val maxLimit: Int = MediaStore.getPickImagesMaxLimit()
                startActivityForResult(
                    Intent(MediaStore.ACTION_PICK_IMAGES).putExtra(
                        MediaStore.EXTRA_PICK_IMAGES_MAX, maxLimit
                    ), PICK_IMAGE
                )
            }
        } else {
            // Older devices use ACTION_PICK with image and video MIME types and multiple selection
            // allowed.
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
            intent.putExtra(
                Intent.EXTRA_ALLOW_MULTIPLE, true
            ) // Allow selecting multiple files
            startActivityForResult(intent, PICK_IMAGE)
        }
    }

    private fun isPhotoPickerAvailable(): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
    }

    /**
     * Output folder for SiliCompressor: a Video subfolder under the public Movies directory.
     */
    private fun getVideoDirectory(): String {
        return (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString() + "/Staytus/Video")
    }

    /**
     * Requests READ_MEDIA_VIDEO on API 33+ and WRITE_EXTERNAL_STORAGE below. The request is made
     * only when the permission is missing and no rationale is due, with request code 1.
     */
    private fun setReadStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_VIDEO
                ) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.READ_MEDIA_VIDEO
                )
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(
                        Manifest.permission.READ_MEDIA_VIDEO
                    ), 1
                )
            }

        } else {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.requestPermissions(
                    requireActivity(), arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 1
                )
            }
        }
    }

    /**
     * Does no compression itself: it registers the picked video file as a TempPost so it appears
     * at once. Large videos are shrunk later by compress() when posting.
     */
    private fun compressVideo(path: String, indexSelected: Int) {

        val finalPath: String = getVideoDirectory()
        val filePath: String
        val file = File(path)

        Log.d(
            "MAS",
            "VideoonActivityResult SiliCompressor orginal size before compress:" + file.length()
                .toDouble() / 1024
        )
        val uri = Uri.fromFile(file)

        val imageFileName = AppUtils.generateUniqueFileName() + ".mp4"


        val videoContents = ArrayList<Uri>()
        videoContents.add(uri)
        filePath = path
        // List and adapter changes are posted to the UI thread because this runs on
        // UploadImageToServer's worker thread.
        activity?.runOnUiThread(Runnable {
            run {
                val tempPost = TempPost()
                tempPost.uri = uri
                tempPost.file = file
                savedList.add(tempPost)
                adapter?.notifyDataSetChanged()
            }
        })
        Log.d("MAS", "filePath before filePath:" + filePath)

    }

    /**
     * Keeps the button look in step with the content while typing.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        // Dimmed only when the text is empty and there are no attachments; any text or any media
        // enables it.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            if (TextUtils.isEmpty(s) && savedList.size == 0) {
                disableButton()
            } else {
                enableButton()
            }
        }
    }

    /**
     * Converts each kind of result into file paths and passes them to UploadImageToServer.
     * Cancelled results and unknown request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Paths come from getRealPathFromURI; Uris it cannot resolve are skipped, so the list
        // passed on may be shorter than the selection, or empty.
        if (resultCode == Activity.RESULT_OK && requestCode == PICK_IMAGE) {
            try {
                // A single pick arrives as data; several picks arrive as ClipData instead.
                if (data?.getData() != null) {
                    val imageUri: Uri? = data.getData()

                    Log.d("MAS", "onActivityResult:" + imageUri)
                    var filePath: String? = null
                    imageUri?.let {
                        filePath = getRealPathFromURI(it)
                    }
                    Log.d("MAS", "onActivityResult:" + filePath)


                    var pathList = arrayListOf<String>()
                    filePath?.let {
                        pathList.add(it)
                    }
                    binding.tvEditBox.setHint(getString(R.string.say_something_about_photo))
                    enableButton()
                    UploadImageToServer(pathList)
                } else if (data?.getClipData() != null) {
                    val mClipData = data.getClipData()
                    val pathList = arrayListOf<String>()
                    val filePathList = arrayListOf<String>()

                    Log.d("MAS", "onActivityResult 1:" + data.getClipData()?.itemCount)


                    // More than 10 items only raises a toast; the loop below still handles each
                    // item.
                    if ((data?.getClipData()?.itemCount!!) > 10) {
                        Toast.makeText(activity, "Max file size is 10", Toast.LENGTH_SHORT).show()

                    }

                    // Each ClipData item is resolved on its own; unresolved items are dropped.
                    for (i in 0 until mClipData!!.itemCount) {
                        val item = mClipData.getItemAt(i)
                        val uri = item.uri
                        Log.d("MAS", "onActivityResult 1:" + uri)
                        val filePath = getRealPathFromURI(uri)
                        Log.d("MAS", "onActivityResult 1:" + filePath)
                        filePath?.let {
                            filePathList.add(it)
                        }
                    }
                    enableButton()
                    UploadImageToServer(filePathList)
                    Log.v(
                        "LOG_TAG",
                        "Selected Images" + pathList.size
                    )

                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(activity, "Unable to load the selected images", Toast.LENGTH_SHORT).show()
            }
        } else if (requestCode == IMAGE_SELECTOR && resultCode == Activity.RESULT_OK) {

            // Matisse returns real file paths directly, so no Uri lookup is needed.
            Log.e("OnActivityResult ", String.format("value:%s", Matisse.obtainPathResult(data)))
            Log.e("OnActivityResult ", String.format("value:%s", Matisse.obtainResult(data)))
            val pathList = Matisse.obtainPathResult(data)
            enableButton()
            UploadImageToServer(pathList)
        } else if (resultCode == Activity.RESULT_OK && requestCode == CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE) {
            // Uses the Uri returned by the camera app, or else the MediaStore Uri created in
            // loadCameraForVideo.
            val fileUri = data?.data ?: videoCaptureUri
            if (fileUri != null) {
                Log.d("MAS", "fileUri:" + fileUri)
                var filePath: String? = null
                fileUri?.let {
                    filePath = getRealPathFromURI(it)
                }
                Log.d("MAS", "fileUri: getRealPathFromURI:" + filePath)
                var pathList = arrayListOf<String>()
                filePath?.let {
                    pathList.add(it)
                }
                binding.tvEditBox.setHint(getString(R.string.say_something_about_video))
                enableButton()
                UploadImageToServer(pathList)
            }
        }
    }

    /**
     * Sets a hint by count and type, then on a worker thread adds each path to savedList. Videos
     * go through compressVideo. Images are added at once and then swapped for a compressed copy
     * when over 300 KB. Paths that are neither image nor video are skipped.
     */
    private fun UploadImageToServer(selectedImages: MutableList<String>) {

        try {
            // With an empty list, get(0) throws; the catch only logs, so no hint is set.
            if (selectedImages.size > 1) {
                binding.tvEditBox.setHint(getString(R.string.say_something_about_this))
            } else if (ChatFragment.isVideoFile(selectedImages.get(0))) {
                binding.tvEditBox.setHint(getString(R.string.say_something_about_video))
            } else {
                binding.tvEditBox.setHint(getString(R.string.say_something_about_photo))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Runs off the UI thread; every list or adapter change inside is posted back to the main
        // thread.
        val compressThread = Thread {

            for (path in selectedImages) {
                // The index argument is computed but compressVideo does not use it.
                if (ChatFragment.isVideoFile(path)) {
                    Log.d("MAS", "handleStatusImage onActivityResult video:" + path)
                    val file = File(path)
                    compressVideo(path, selectedImages.indexOf(path))
                    val length = file.length().toDouble() / 1024
                    Log.d("MAS", "handleStatusImage onActivityResult orginal size:" + length)

                } else if (ChatFragment.isImageFile(path)) {
                    Log.d("MAS", "handleStatusImage onActivityResult image")
                    val file = File(path)
                    val orignalLength = file.length().toDouble()
                    val length = orignalLength / 1024
                    Log.d("MAS", "handleStatusImage orginal size:" + length)
                    val imageFileName = AppUtils.generateUniqueFileName() + ".jpg"

                    // The image shows up immediately with its original file; if an entry with the
                    // same uri already exists, its file is replaced instead of adding a duplicate.
                    activity?.runOnUiThread(Runnable {
                        run {
                            val tempPost = TempPost()
                            tempPost.uri = Uri.fromFile(file)
                            val indexOf = savedList.indexOf(tempPost)
                            if (indexOf != -1) {
                                savedList.get(indexOf).file = file
                                adapter?.notifyItemChanged(indexOf)
                            } else {
                                tempPost.file = file
                                savedList.add(tempPost)
                                adapter?.notifyDataSetChanged()
                            }
                        }
                    })

                    // Size in KB. A 450 KB photo is re-encoded by saveImage only; a 2,000 KB photo
                    // first passes through Compressor (over 1500 KB); a 250 KB photo is kept as
                    // is.
                    if (length > 300) {
                        Log.d(
                            "MAS", "handleStatusImage original size: " + length + " greater than 300"
                        )

                        // The coroutine is tied to the fragment lifecycle, and compressImage moves
                        // the work to Dispatchers.IO. A null result leaves the original file in
                        // place.
                        lifecycleScope.launch {
                            val compressedFile = compressImage(imageFileName, path, length)
                            compressedFile?.let {
                                withContext(Dispatchers.Main) {
                                    val tempPost = TempPost()
                                    tempPost.uri = Uri.fromFile(file)
                                    val indexOf = savedList.indexOf(tempPost)
                                    if (indexOf != -1) {
                                        savedList.get(indexOf).file = compressedFile
                                        adapter?.notifyItemChanged(indexOf)
                                    } else {
                                        tempPost.file = compressedFile
                                        savedList.add(tempPost)
                                        adapter?.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                }
            }

            activity?.runOnUiThread {
            }

        }
        compressThread.start()
    }


    /**
     * Runs on Dispatchers.IO and returns the re-encoded JPEG file, or null when an IOException
     * occurs or saveImage fails.
     */
    internal suspend fun compressImage(
        imageFileName: String, path: String, kilobytes: Double
    ): File? = withContext(Dispatchers.IO) {
        return@withContext try {
            val file = File(path)
            // Either way the result is re-encoded by saveImage. A 2,000 KB photo goes through
            // Compressor and then a JPEG write, while an 800 KB one is only decoded and
            // rewritten.
            val compressedBitmap = try {
                // Images larger than 1500 KB are compressed first
                if (kilobytes > 1500) {
                    val compressedFile = Compressor.compress(requireContext(), file) {
                        resolution(1024, 768) // Set desired resolution
                        quality(70) // Adjust the quality (0-100)
                        format(Bitmap.CompressFormat.PNG) // Set the format (PNG, JPEG, etc.)
                        // Each large image gets its own intermediate file in the app's Pictures
                        // directory, named after imageFileName.
                        destination(
                            File(
                                requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                "compressed_" + imageFileName
                            )
                        ) // Set destination file
                    }
                    // Decode the compressed file into a Bitmap
                    BitmapFactory.decodeFile(compressedFile.absolutePath)
                } else {
                    // The file size is within the allowed limit, no need for further compression
                    BitmapFactory.decodeFile(path)
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // Return null in case of an error
                return@withContext null
            }

            // Save the compressed image
            saveImage(compressedBitmap, imageFileName)
        } catch (e: IOException) {
            e.printStackTrace()
            // Return null in case of an error
            null
        }
    }


    /**
     * Writes into the public Pictures/Staytus/Image folder. A name without a dot gets ".jpg". If a
     * file with that name already exists it is returned untouched and nothing is written.
     */
    fun saveImage(imageToSave: Bitmap?, imageFileName: String): File? {
        val direct = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ).toString() + "/Staytus/Image/"
        )

        if (!direct.exists()) {
            if (!direct.mkdirs()) {
                return null
            }
        }

        var fileName: String? = imageFileName
        // The caller always passes a generated name ending in ".jpg", so the suffix is added only
        // for other callers.
        if (!fileName!!.contains(".")) {
            fileName += ".jpg"
        }

        val file = File(direct, fileName)

        val absolutePath = file.absolutePath
        // Since existing files are returned unchanged, calling again with the same name does not
        // overwrite the earlier image.
        if (file.exists()) {
            return file
        }

        // JPEG at quality 80; with a null bitmap the file is still created, left empty and
        // returned.
        try {
            val fos: OutputStream = FileOutputStream(file)

            if (imageToSave != null) {
                imageToSave.compress(Bitmap.CompressFormat.JPEG, 80, fos)
            }
            fos.close()

            val length = file.length().toDouble() / 1024
            Log.d("MAS", "handleStatusImage Compressed size:" + length)
            Log.d("MAS", "handleStatusImage orginal size:" + length)

            return file // Return the saved image file
        } catch (e: Exception) {
            Log.d("Exception1", "e:" + e.localizedMessage)
            e.printStackTrace()
            return null
        }


    }

    /**
     * Resolves a content Uri to a filesystem path through the MediaStore DATA column.
     */
    private fun getRealPathFromURI(contentURI: Uri): String? {
        val result: String?
        val cursor = requireActivity().contentResolver.query(contentURI, null, null, null, null)
        // With no cursor, the Uri's own path is used, which works for file Uris.
        if (cursor == null) {
            result = contentURI.path
        } else {
            // The cursor is closed by use. The result is null if the DATA column is absent or the
            // query has no rows.
            result = cursor.use {
                val idx: Int = it.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                if (idx >= 0 && it.moveToFirst()) it.getString(idx) else null
            }
        }
        return result
    }


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. On return, whatever the result code, it adopts the list left in the
     * Application object by ImageViewActivity.
     */
    private val ImageActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            (activity?.application as Staytus).tempPosts?.let {
                savedList = it

                if (savedList.size == 0 && TextUtils.isEmpty(binding.tvEditBox.text)) {
                    disableButton()
                } else {
                    enableButton()
                }

                adapter?.notifyDataSetChanged()
            }
        }

    /**
     * Hands savedList to ImageViewActivity through a field on the Application object;
     * ImageActivityResultLauncher reads it back when that activity returns.
     */
    fun loadImageView() {
        (activity?.application as Staytus).tempPosts = savedList
        val intent = Intent(activity, ImageViewActivity::class.java)
        ImageActivityResultLauncher.launch(intent)
    }

    /**
     * Diffs the current list against the original media using contains, which relies on TempPost's
     * equals; originals still present match by identity.
     */
    fun updatedFiles() {
        for (data in savedList) {
            // Anything not among the originals counts as newly added.
            if (!oldSavedList.contains(data)) {
                //newly added
                newFileAdded.add(data)
            }
        }

        // Originals no longer present are reported by id; entries without an id are skipped.
        for (data in oldSavedList) {
            if (!savedList.contains(data)) {
                data.id?.let {
                    deletedFiles.add(it)
                }
            }
        }

    }

    /**
     * Tab-stack state hooks are empty, so nothing is persisted when the tab is stacked.
     */
    override fun onRestoreTabFragmentInstance(data: Bundle?) {

    }

    /**
     * Returning null supplies no saved view to TabStacker.
     */
    override fun onSaveTabFragmentInstance(data: Bundle?): View? {
        return null
    }

    override fun onTabFragmentPresented(reason: TabStacker.PresentReason) {
    }

    override fun onTabFragmentDismissed(reason: TabStacker.DismissReason) {
    }

}
