/*
 * Shows the social media list held on the Staytus application object as a snapping pager, opening
 * at the item index passed in the intent. onCreate binds a TimelineAdapter to that list and
 * applies the starting position. It then attaches a PagerSnapHelper and a scroll listener that
 * forwards each reported position to the page indicator. Both done controls end the screen with
 * RESULT_OK.
 */
package com.android.staytusguestapp.controllers.inAppViews.socialmedia

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.PagerSnapHelper
import com.android.staytusguestapp.databinding.ActivitySlideImageViewBinding
import com.android.staytusguestapp.models.socialmedia.SocialMedia
import com.android.staytusguestapp.utils.Staytus
import com.android.staytusguestapp.utils.socilaMediaUtils.SnapPagerScrollListener
import com.android.staytusguestapp.utils.socilaMediaUtils.TimelineAdapter

class ImageSlideViewActivity : AppCompatActivity() {

    var adapter: TimelineAdapter? = null
    lateinit var binding: ActivitySlideImageViewBinding
    var savedList: ArrayList<SocialMedia>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySlideImageViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The list comes from the application object, not from the intent, so the launching screen
        // has to store it there first.
        savedList = (application as Staytus).socialMediaList

        adapter = TimelineAdapter(this@ImageSlideViewActivity, savedList)
        binding.mediaViewContainer.adapter = adapter

        var index = intent.getIntExtra("INDEX", 0)
        // A missing "INDEX" extra or 0 leaves the pager at the start; for example, INDEX 3 jumps
        // straight to the fourth item without animating.
        if (index > 0) {
            binding.mediaViewContainer.layoutManager?.scrollToPosition(index)
        }

        binding.doneLayout.setOnClickListener {
            onDoneClick()
        }

        binding.tvDone.setOnClickListener {
            onDoneClick()
        }

        onPageChangeCallback()
    }

    fun onDoneClick() {
        setResult(RESULT_OK)
        finish()
    }

    fun onPageChangeCallback() {
        try {
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(binding.mediaViewContainer)
            // The listener hands the lambda a position, and the lambda passes it to the page
            // indicator so the dots follow the snapped page.
            val scrollListener = SnapPagerScrollListener(snapHelper, 0, true) { position ->
                binding.pageIndicatorView.onPageSelected(position)
            }
            binding.mediaViewContainer.addOnScrollListener(scrollListener)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
