/*
 * Base activity for screens that show collection cards, turning card callbacks into edit, share,
 * delete and open actions. Edit and delete hand the work to the CollectionUtils singleton with
 * this activity as its handler, and do nothing if getInstance returns null. Opening a collection
 * goes through searchActivityResultLauncher, so a subclass must call initActivityLauncher first;
 * otherwise the launch is silently skipped. When the opened screen returns a hotel choice, this
 * activity passes it up as its own OK result and closes, so a pick made further along the flow
 * reaches the screen that started this one.
 */
package com.android.staytusguestapp.controllers.inAppViews.collection

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.android.staytusguestapp.R
import com.android.staytusguestapp.customViews.popups.CreateCollectionPopup
import com.android.staytusguestapp.customViews.popups.DarkConfirmationDialog
import com.android.staytusguestapp.delegates.general.InformationPopUpInterface
import com.android.staytusguestapp.models.collection.Collection
import com.android.staytusguestapp.models.collection.SelectedHotel
import com.android.staytusguestapp.models.otherModels.InformationPopUpForm
import com.android.staytusguestapp.utils.Constants
import com.android.staytusguestapp.utils.generalUtils.CollectionCardAdapter
import com.android.staytusguestapp.utils.generalUtils.CollectionUtils

abstract class CollectionActivity: FragmentActivity(),CollectionCardAdapter.CollectionClickHandler,
    CollectionUtils.CollectionUtilHandler {
    protected var collectionList:ArrayList<Collection>? = null
    protected var userId:String? = null
    protected var searchActivityResultLauncher: ActivityResultLauncher<Intent>? = null
    protected var collectionCardAdapter: CollectionCardAdapter? = null
    protected var followingCollectionAdapter: CollectionCardAdapter? = null
    var mCreateCollectionPopup: CreateCollectionPopup? = null
    protected var followingCollectionList:ArrayList<Collection>? = null

    protected abstract fun onDelete()

    /*
     for edit
     */
    override fun onEditClick(collection: Collection) {
        // Only the edit callback acts; close and create are empty, so this popup path can rename a
        // collection but never create one.
        mCreateCollectionPopup = CreateCollectionPopup(this,null,object:CreateCollectionPopup.CreateCollectionHandler{
            override fun onCloseClick() {
            }

            override fun onCreateClick(name: String, hotel: SelectedHotel) {
            }

            override fun onEditClick(name: String, collectionUUID: String) {
                CollectionUtils.getInstance()?.editCollection(name,collectionUUID,this@CollectionActivity)
            }
        }).apply {
            editData(collection.name,collection.collectionUuid)
        }
        mCreateCollectionPopup?.show()
    }

    /*
     for share
     */
    override fun onShareClick(collection: Collection) {
        // Collections without a URL are skipped silently, and nothing is shared for them.
        collection.collectionUrl?.let {
            CollectionUtils.getInstance()?.shareText(this,it)
        }
    }

    /*
    * Initialize Activity launcher
    */
    protected fun initActivityLauncher(){
        // registerForActivityResult must run before the activity reaches STARTED, so this belongs
        // in onCreate or earlier; the callback below handles results from every launch made
        // through this launcher.
        searchActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                val data = result?.data
                val fromHotel = data?.getStringExtra("hotel")
                val hotelName = data?.getStringExtra(Constants.HOTEL_NAME)
                val hotelUuid = data?.getStringExtra(Constants.HOTEL_UUID)

                // isEmpty is also true for null, so a cancelled screen with no data, or a result
                // without a hotel extra, leaves this activity open.
                if (!TextUtils.isEmpty(fromHotel)) {

                    val intent = Intent()
                    intent.putExtra("hotel", fromHotel)
                    intent.putExtra(Constants.HOTEL_NAME, hotelName)
                    intent.putExtra(Constants.HOTEL_UUID, hotelUuid)

                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
    }

    /*
    for click event
     */
    override fun onCollectionClick(collection: Collection) {
        val intent = Intent(this, CollectionViewActivity::class.java)
        intent.putExtra(Constants.COLLECTION_UUID, collection.collectionUuid)
        // For a followed collection the creator's UUID is sent as the user; if userId is set it
        // overwrites that key, e.g. creator "a" and userId "b" sends "b", marked as a deep-link
        // open.
        collection.run { if (following) intent.putExtra(Constants.USER_UUID,createdBy?.uuid) }
        if (!TextUtils.isEmpty(userId)) {
            intent.putExtra(Constants.USER_UUID, userId)
            intent.putExtra(Constants.CREATE_FROM,Constants.FROM_DEEPLINK)
        }
        searchActivityResultLauncher?.launch(intent)
        // Must follow the launch so that the slide-in animation applies to the transition just
        // started.
        overridePendingTransition(R.anim.enter_from_right, R.anim.nothing)
    }

    /*
    for delete
     */
    override fun onDeleteClick(collection: Collection) {
        DarkConfirmationDialog(this, InformationPopUpForm(
                message = getString(R.string.delete_collection_confirmation),
                title = null,
                positiveButtonText = getString(R.string.yes),
                negativeButtonText = getString(R.string.no),
                informationPopUpInterface = object : InformationPopUpInterface {
                    override fun onPositiveButtonClicked() {
                        // A collection with no UUID cannot be deleted, so confirming does nothing
                        // for it.
                        collection.collectionUuid?.let{
                            CollectionUtils.getInstance()?.deleteCollection(it,this@CollectionActivity)
                        }
                    }

                    override fun onNegativeButtonClicked() {}

                    override fun onDismiss() {}

                })).show()
    }

}
