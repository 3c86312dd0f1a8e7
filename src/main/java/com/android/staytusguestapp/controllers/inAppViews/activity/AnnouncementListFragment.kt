/*
 * Shows a list of announcements inside a tabbed host and lets the guest open their links, media or
 * a chat reply. The list starts from the announcement list held by the SocketUserListUpdateHandler
 * instance, and further pages come from SocketIOHandler whenever the scroll listener asks for
 * more. Paging state lives in the isLoadingPage and isLastPageLoading flags, which the scroll
 * listener reads and getAnnouncement and its callbacks write. The adapter calls back into the
 * handler methods at the end for taps on links, media and chat text. onAttach must capture the
 * host activity, or the header, back and chat-tab calls do nothing.
 */
package com.android.staytusguestapp.controllers.inAppViews.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.staytusguestapp.controllers.inAppViews.BaseActivity
import com.android.staytusguestapp.controllers.inAppViews.chat.ChatFragmentNewOld as ChatFragment
import com.android.staytusguestapp.controllers.inAppViews.socialmedia.ImageSlideViewActivity
import com.android.staytusguestapp.databinding.ActivityAnnouncementListBinding
import com.android.staytusguestapp.models.announcement.AnnouncementList
import com.android.staytusguestapp.models.bind.MenuConfig
import com.android.staytusguestapp.models.socialmedia.SocialMedia
import com.android.staytusguestapp.utils.Staytus
import com.android.staytusguestapp.utils.appUtils.AppUtils
import com.android.staytusguestapp.utils.chartUtils.VerticalSpaceItemDecoration
import com.android.staytusguestapp.utils.chatUtils.SocketIOHandler
import com.android.staytusguestapp.utils.chatUtils.SocketUserListUpdateHandler
import com.android.staytusguestapp.utils.generalUtils.AnnouncementListAdapter
import com.android.staytusguestapp.utils.PaginationScrollListener

import fr.arnaudguyon.tabstacker.TabStacker

import java.io.Serializable

class AnnouncementListFragment : Fragment(), TabStacker.TabStackInterface, AnnouncementListAdapter.AnnouncementHandler {

    /**
     * Set only in onAttach, and only when the context is a BaseActivity; every use goes through a
     * null-safe call.
     */
    private var hostActivity: BaseActivity? = null

    private lateinit var binding: ActivityAnnouncementListBinding

    /**
     * Stays null when no announcement list was available at view creation; getAnnouncement then
     * has no last item and marks the last page.
     */
    private var adapter: AnnouncementListAdapter? = null

    var isChatHidden = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ActivityAnnouncementListBinding.inflate(inflater)

        val mLayoutManager = LinearLayoutManager(activity)
        binding.announcementListView.setLayoutManager(mLayoutManager)


        // The menu config falls back to the one in the feed result; chat counts as hidden only
        // when a config was found and its flag is true, so with no config at all it is false.
        var menuConfig: MenuConfig? = AppUtils.getMenuConfig()

        if (menuConfig == null && AppUtils.getFeedResult() != null) {
            menuConfig = AppUtils.getFeedResult().menuConfig
        }

        isChatHidden = menuConfig != null && menuConfig.isChatHidden

        Log.d("MAS", "isChatHidden:" + isChatHidden)


        // The adapter is seeded from announcements already held by the socket user-list handler,
        // so the first page needs no request from this fragment.
        if (SocketUserListUpdateHandler.getInstance() != null) {
            val announcementList = SocketUserListUpdateHandler.getInstance().announcementList
            if (announcementList != null && announcementList.announcements != null) {
                adapter = AnnouncementListAdapter(activity, announcementList.announcements, this, isChatHidden)
                binding.announcementListView.adapter = adapter
            }
        }

        val itemDecorator = VerticalSpaceItemDecoration(16)
        binding.announcementListView.addItemDecoration(itemDecorator)

        // Both close controls do the same thing: go back through the host and restore the header
        // that onResume changed.
        binding.closeLayout.setOnClickListener {
            hostActivity?.onBackPressed()
            hostActivity?.updateHeaderView(true, 28)
        }
        binding.ivClose.setOnClickListener {
            hostActivity?.onBackPressed()
            hostActivity?.updateHeaderView(true, 28)
        }

         // The listener reads the two flags below through isLastPage and isLoading, and calls
         // loadMoreItems to fetch another page.
         binding.announcementListView.addOnScrollListener(object : PaginationScrollListener(mLayoutManager) {
            override fun isLastPage(): Boolean {
                return isLastPageLoading
            }

            override fun isLoading(): Boolean {
                return isLoadingPage
            }

            override fun loadMoreItems() {
                // The loading flag is raised before the request so that further scrolling is
                // ignored until one of the callbacks clears it.
                isLoadingPage = true
                currentPage += 1
                getAnnouncement()
            }

            override fun onScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {

            }

            override fun onScrollStateUpdate(recyclerView: RecyclerView, newState: Int) {

            }
        })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
    override fun onResume() {
        super.onResume()
        if (hostActivity != null) {
            // Passes false here, while the close handlers pass true when leaving, so the header
            // changes while this list is showing.
            hostActivity!!.updateHeaderView(false, 28)
        }
    }

    override fun onRestoreTabFragmentInstance(savedInstanceState: Bundle?) {

    }

    override fun onSaveTabFragmentInstance(outState: Bundle?): View? {
        return null
    }

    override fun onTabFragmentPresented(reason: TabStacker.PresentReason?) {

    }

    override fun onTabFragmentDismissed(reason: TabStacker.DismissReason?) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            hostActivity = context
        }
    }

    override fun onStart() {
        super.onStart()
        try {
            // The blur starts and locks at start and pauses in onPause; any exception is only
            // printed, so the screen still shows without the blur.
            binding.blurAnnouncementLayout.startBlur()
            binding.blurAnnouncementLayout.lockView()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        try {
            binding.blurAnnouncementLayout.pauseBlur()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var isLastPageLoading = false
    var isLoadingPage = false
    var currentPage = 1
    fun getAnnouncement() {

        // The createdAt of the adapter's last item is the cursor for the next page, so the request
        // asks for announcements relative to the oldest one shown.
        val lastItem = (adapter?.getLastItemId())
        if (lastItem != null) {

            SocketIOHandler.getInstance().getAnnouncementMessages(
                    lastItem.createdAt,
                    object : SocketIOHandler.AnnouncementLoad {
                        // Clears the loading flag first, on every response, so a later scroll can
                        // ask again.
                        override fun onAnnouncementLoad(announcementList: AnnouncementList?) {
                            isLoadingPage = false
                            if (announcementList != null && announcementList.announcements != null) {
                                val announcements = announcementList.announcements
                                if (announcements != null && announcements.size > 0) {

                                    // Skipped when the fragment is no longer attached, because
                                    // requireActivity would throw; the adapter update is posted
                                    // through runOnUiThread so it runs on the main thread.
                                    if (activity != null) {
                                        requireActivity().runOnUiThread {
                                            if (adapter != null) {
                                                adapter!!.updateList(
                                                        announcements
                                                )
                                            }
                                        }
                                    }


                                } else {
                                    // An empty page, like a null list below, ends paging for good
                                    // because isLastPageLoading is never reset.
                                    isLastPageLoading = true
                                }

                            } else {
                                isLastPageLoading = true
                            }
                        }

                        // A failure clears only the loading flag, so paging is not ended and the
                        // next scroll retries.
                        override fun onAnnouncementLoadFailure() {
                            isLoadingPage = false
                        }
                    })
        }
        else {
            isLastPageLoading = true
        }
    }
    override fun onViewDetailUrlClick(externalUrl: String?) {
        Log.d("MAS", "onViewDetailUrlClick:" + externalUrl)
        // A null URL is ignored; any other string is handed to the system as a view intent.
        if (externalUrl != null) {
            startActivity(
                    Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                    externalUrl
                            )
                    )
            )
        }
    }
    override fun onImageViewClick(urls: ArrayList<String>?) {
        if (urls != null) {
            // One URL is opened directly by type: a video or image goes into a one-item
            // socialMediaList on the application, typed "video" or "photo", before
            // ImageSlideViewActivity starts. Anything else opens in an external viewer. Two or
            // more URLs, and also an empty list, go to AnnouncementMediaViewActivity instead.
            if (urls.size == 1) {
                val imagePath = urls[0]
                if (ChatFragment.isVideoFile(imagePath)) {
                    (activity?.application as Staytus).socialMediaList = ArrayList<SocialMedia>().apply {
                        this.add(SocialMedia().apply { this.url = imagePath
                            this.type = "video"
                        })
                    }
                    startActivity(Intent(activity, ImageSlideViewActivity::class.java))
                } else if (ChatFragment.isImageFile(imagePath)) {
                    (activity?.application as Staytus).socialMediaList = ArrayList<SocialMedia>().apply {
                        this.add(SocialMedia().apply { this.url = imagePath
                            this.type =  "photo"
                        })
                    }
                    startActivity(Intent(activity, ImageSlideViewActivity::class.java))
                } else {
                    startActivity(
                            Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(imagePath)
                            )
                    )
                }
            } else {
                val intent = Intent(activity, AnnouncementMediaViewActivity::class.java)
                // Passed under "ARRAY_LIST", the key AnnouncementMediaViewActivity reads back with
                // getStringArrayListExtra.
                intent.putExtra("ARRAY_LIST", urls as Serializable?)
                startActivity(intent)
            }
        }
    }

    override fun onChatClickText(text: String?) {
        (hostActivity?.application as Staytus).textToSend = text
        hostActivity?.onTabChatClick()
        hostActivity?.hideTabs(false)
    }
}
