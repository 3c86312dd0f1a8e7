/*
 * Shows several announcement media URLs in a vertical list and opens the one the guest taps. The
 * URLs come from the "ARRAY_LIST" extra set by AnnouncementListFragment, and the adapter receives
 * a lambda that sends each tapped URL to loadPage. The Done controls only finish the activity, and
 * the share button is hidden.
 */
package com.android.staytusguestapp.controllers.inAppViews.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNewOld as ChatFragment
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.ImageSlideViewActivity
import com.android.staytusguestapp.databinding.ActivityImageViewBinding
import com.android.staytusguestapp.delegates.general.PermissionDelegate
import com.android.staytusguestapp.models.socialmedia.SocialMedia
import com.android.staytusguestapp.utils.Staytus
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration
import com.android.staytusguestapp.utils.generalUtils.AnnouncementMediaAdapter

class AnnouncementMediaViewActivity : AppCompatActivity() {
    lateinit var binding: ActivityImageViewBinding
    private var permissionDelegate: PermissionDelegate? = null
    private val PICK_IMAGE = 2341
    private val IMAGE_SELECTOR = 1100
    private val CAPTURE_VIDEO_ACTIVITY_REQUEST_CODE = 1101
    var adapter: AnnouncementMediaAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val linearLayoutManager: LinearLayoutManager
        linearLayoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.recyclerView.setLayoutManager(linearLayoutManager)
        val itemDecorator = VerticalSpaceItemDecoration(8)
        binding.recyclerView.addItemDecoration(itemDecorator)
        // This is null when the extra is missing; it is passed to the adapter unchanged.
        val imageList: ArrayList<String>? = intent.getStringArrayListExtra("ARRAY_LIST")
        adapter = AnnouncementMediaAdapter(
            this,
            imageList,
            { s -> loadPage(s) })
        binding.recyclerView.setAdapter(adapter)
        binding.doneLayout.setOnClickListener { onDoneClick() }
        binding.tvDone.setOnClickListener { onDoneClick() }
        binding.shareButton.setVisibility(View.GONE)
    }
    fun onDoneClick() {
        finish()
    }

    /**
     * A video URL becomes a one-item "video" socialMediaList on the application before
     * ImageSlideViewActivity starts. A URL that is neither video nor image opens in an external
     * viewer. An image URL matches neither branch, so tapping it does nothing here.
     */
    fun loadPage(url: String) {
        Log.d("MAS", "loadPage:" + url + ":" + ChatFragment.isVideoFile(url))
        if (ChatFragment.isVideoFile(url)) {
            (application as Staytus).socialMediaList = ArrayList<SocialMedia>().apply {
                this.add(SocialMedia().apply { this.url = url
                    this.type = "video"
                })
            }
            startActivity(Intent(this, ImageSlideViewActivity::class.java))
        } else if (!ChatFragment.isImageFile(url)) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(url)
                )
            )
        }
    }
}
