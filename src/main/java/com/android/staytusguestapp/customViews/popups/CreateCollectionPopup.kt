/*
 * Runs one dialog in two modes, chosen by whether collectionUuid is empty: creating a collection
 * for the given hotel, or renaming an existing one after editData has been called. The text
 * watcher turns the action button on only when the typed name passes the mode's checks, and
 * onClick applies the same checks before it calls the handler's create or edit method. Views are
 * bound in the init block, so editData can be called at any time after construction.
 */
package com.android.staytusguestapp.customViews.popups

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.view.Window
import android.widget.TextView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.customViews.others.CIAButton
import com.android.staytusguestapp.customViews.others.NoteEditBox
import com.android.staytusguestapp.models.collection.SelectedHotel

class CreateCollectionPopup(
    context: Context,
    var hotel: SelectedHotel?,
    var handler: CreateCollectionHandler
) : Dialog(context), android.view.View.OnClickListener {

    lateinit var tv_tittle: TextView
    lateinit var tv_disc: TextView

    lateinit var editBox: NoteEditBox
    lateinit var buttonCreate: CIAButton
    lateinit var closeLayout: android.view.View
    lateinit var ivClose: android.view.View

    /**
     * Both stay null in create mode, and editData sets them to the name being edited and to the
     * key that selects edit mode.
     */
    var collectionName: String? = null
    var collectionUuid: String? = null

    val nameTextWatcher = object : NoteEditBox.NoteTextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {
            Log.d("MAS", "nameTextWatcher:" + s)

            // In create mode any non-empty text activates the button, so typing Trips turns it on
            // and clearing the box turns it off. Edit mode also keeps it inactive while the equals
            // check reports the text as the same as collectionName.
            if (TextUtils.isEmpty(collectionUuid)) {
                if (!TextUtils.isEmpty(editBox.getText())) {
                    buttonCreate.setActiveBg()
                } else {
                    buttonCreate.setInactiveBg()
                }
            } else {
                if (TextUtils.isEmpty(editBox.getText()) || editBox.text
                        .equals(collectionName)
                ) buttonCreate.setInactiveBg()
                else buttonCreate.setActiveBg()
            }
        }
    }

    init {
        this.window?.requestFeature(Window.FEATURE_NO_TITLE)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)

        this.setContentView(R.layout.layout_create_collection_popup)
        initViews()
    }

    fun editData(collectionName: String?, collectionUuid: String?) {
        this.collectionName = collectionName
        this.collectionUuid = collectionUuid

        // A null name clears the box, and the title, the button label and the hidden description
        // switch the layout to its edit look.
        editBox.setText(collectionName ?: "")
        tv_tittle.setText(context.getString(R.string.edit_collection))
        buttonCreate.setText(context.getString(R.string.update))
        tv_disc.setVisibility(android.view.View.GONE)
    }


    fun initViews() {
        tv_tittle = findViewById(R.id.tv_tittle)
        tv_disc = findViewById(R.id.tv_disc)
        editBox = findViewById(R.id.name_edit_box)

        buttonCreate = findViewById(R.id.button_create)
        buttonCreate.setInactiveBg()

        editBox.setTextWatcher(nameTextWatcher)

        closeLayout = findViewById(R.id.close_layout)
        closeLayout.setOnClickListener(this)

        ivClose = findViewById(R.id.iv_close)
        ivClose.setOnClickListener(this)

        buttonCreate.onClick(this)


    }

    override fun onClick(view: android.view.View?) {

        if (view == ivClose || view == closeLayout) {
            handler.onCloseClick()
            dismiss()
        } else {

            // Any click that does not come from the two close views lands here, and this branch
            // never dismisses the dialog. In edit mode the non-empty check also ensures that
            // collectionUuid is non-null for the !! below.
            if (!TextUtils.isEmpty(collectionUuid)) {
                if (!TextUtils.isEmpty(editBox.text) && !editBox.text.equals(collectionName)) {
                    handler.onEditClick(editBox.text.toString(), collectionUuid!!)
                }
            } else {
                if (!TextUtils.isEmpty(editBox.text)) {
                    // With a null hotel, create mode does nothing, even for a valid name.
                    hotel?.let { handler.onCreateClick(editBox.text.toString(), it) }
                }
            }
        }

    }

    public interface CreateCollectionHandler {
        fun onCreateClick(name: String, hotel: SelectedHotel)
        fun onEditClick(name: String, hotelUUID: String)
        fun onCloseClick()
    }
}
