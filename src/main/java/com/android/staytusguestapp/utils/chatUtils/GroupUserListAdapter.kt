/*
 * Shows group members in a RecyclerView, each row with a photo or name initials, and narrows the
 * list by a text query matched against name and nickname. Two lists are kept: a snapshot that
 * every filter pass starts from, and the filtered list that binding, counting, item lookup and
 * selection all read. publishResults swaps in the filter output and redraws, while removeUser
 * edits both lists without redrawing. Selected members are tracked by id in a separate list that
 * the caller can read or replace.
 */
package com.android.staytusguestapp.utils.chatUtils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.sockets.User
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList
import java.util.Locale
import org.apache.commons.lang3.SerializationUtils

class GroupUserListAdapter(
        userList: ArrayList<User>?,
        private var mContext: Context,
        currentUserId: String?,
        private var mListener: AdapterHandler?,
        private var isSmallList: Boolean
) : RecyclerView.Adapter<GroupUserListAdapter.UserViewHolder>(), Filterable {
    /**
     * Snapshot that filtering starts from; it is shown directly only after an empty query.
     */
    private var mUsersList: ArrayList<User>?
    private var mUsersFilteredList: ArrayList<User>?
    private var isActionRequired = true
    /**
     * Ids of selected users. setMSelectedList stores the caller's list itself, so later changes
     * made on either side are shared.
     */
    private var mSelectedList: ArrayList<String> = ArrayList()
    private var mCurrentUserId: String?

    init {
        mUsersFilteredList = userList
        // The full list is a serialized deep copy, which requires User to be Serializable. The
        // filtered list starts as the caller's own list, so removeUser changes the caller's list
        // and removes the user from this snapshot too, so an empty filter does not bring them back.
        mUsersList = SerializationUtils.clone(userList)
        mCurrentUserId = currentUserId
    }

    fun getMSelectedList(): ArrayList<String> {
        return mSelectedList
    }

    fun setMSelectedList(mSelectedList: ArrayList<String>) {
        this.mSelectedList = mSelectedList
    }

    /**
     * Touches the filtered list and the snapshot and sends no notification, so the caller must
     * refresh the view.
     */
    fun removeUser(user: User) {
        if (mUsersFilteredList?.contains(user) == true) {
            mUsersFilteredList?.remove(user)
        }
        // The snapshot holds copies, so this call finds its entry only when User.equals matches,
        // not by identity.
        mUsersList?.remove(user)
    }

    fun setActionNotRequired() {
        isActionRequired = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_group_staff_list, parent, false)
        return UserViewHolder(v)
    }

    /**
     * Returns null for a position outside the filtered list instead of throwing.
     */
    fun getItem(pos: Int): User? {
        try {
            return mUsersFilteredList?.get(pos)
        } catch (e: Exception) {
            return null
        }
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user: User = mUsersFilteredList!![position]

        var name = user.name
        holder.tv_name.text = name


        if (!TextUtils.isEmpty(user.profilePic)) {
            Glide.with(mContext)
                    .load(user.profilePic)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.profile_image)
            holder.profile_image.visibility = View.VISIBLE
            // INVISIBLE keeps the space of the initials label, so the row layout does not shift
            // while the photo shows.
            holder.lb_name.visibility = View.INVISIBLE
        } else {
            holder.profile_image.visibility = View.GONE
            holder.lb_name.visibility = View.VISIBLE
            // Initials come from the real name even for the current user, whose label is changed
            // to "You" below.
            holder.lb_name.text = com.android.staytusguestapp.utils.generalUtils.TextUtils.getNameInitials(name)
        }

        // Compares ids without regard to case; a null current id never matches.
        if (mCurrentUserId?.equals(user.id, ignoreCase = true) == true) {
            holder.tv_name.text = "You"
        }

        // Compares with the shown count, so under the five-row cap the separator is hidden on row
        // 4 and not on the last user of the list.
        if(position == itemCount-1) {
            holder.separator.visibility = View.GONE
        } else {
            holder.separator.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        val count = mUsersFilteredList?.size ?: 0
        Log.d("MAS", "getItemCount count:$count")

        // A small list shows at most five rows; for example, 8 matching users give 5 rows.
        if (isSmallList && count > 5) {
            return 5
        }

        return count
    }

    /**
     * Turns selected ids into User objects in selection order. Each user is found through a probe
     * User that carries only the id, so this relies on User.equals. Ids missing from the current
     * filtered list are skipped, so an active filter can drop selected users from the result.
     */
    fun getSelectedUser(): ArrayList<User> {
        val selectedStaff = ArrayList<User>()
        if (mSelectedList == null) {
            mSelectedList = ArrayList()
        }
        for (staffId in mSelectedList!!) {
            val user = User()
            user.id = staffId
            val index = mUsersFilteredList!!.indexOf(user)
            if (index != -1) {
                selectedStaff.add(mUsersFilteredList!![index])
            }
        }

        return selectedStaff
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * This runs on the filter's worker thread; publishResults assigns the field on the
             * main thread.
             */
            protected override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                Log.d("MAS", "FilterResults:$charString")
                val resultList: ArrayList<User>?
                if (charString.length == 0) {
                    // An empty query restores the snapshot itself, so afterwards the filtered list
                    // and the snapshot are the same object.
                    resultList = mUsersList
                } else {
                    val usersFilteredList: ArrayList<User> = ArrayList<User>()

                    for (user in mUsersList!!) {
                        try {
                            val name = user?.name
                            val nickName = user?.nickName

                            // Matching is a case-insensitive substring test in the default locale;
                            // the query "des" matches a name or nickname such as "Front Desk".
                            val lowerCaseString = charString.lowercase(Locale.getDefault())

                            if (name?.lowercase(Locale.getDefault())?.contains(lowerCaseString) == true || nickName?.lowercase(Locale.getDefault())?.contains(lowerCaseString) == true) {
                                usersFilteredList.add(user)
                            }
                        } catch (e: Exception) {
                            // A user whose fields throw is skipped, and the remaining users are
                            // still checked.
                            e.printStackTrace()
                        }
                    }

                    resultList = usersFilteredList
                }

                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            protected override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Replaces the shown list and redraws every row.
                mUsersFilteredList = filterResults.values as ArrayList<User>
                notifyDataSetChanged()
            }
        }
    }

    inner class UserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var profile_image: ImageView
        var lb_name: TextView
        var tv_name: TextView
        var separator: View

        init {
            profile_image = itemView.findViewById(R.id.profile_image)
            lb_name = itemView.findViewById(R.id.lb_name)
            tv_name = itemView.findViewById(R.id.tv_name)
            separator = itemView.findViewById(R.id.separator)
            itemView.setOnClickListener(this)
        }

        /**
         * Passes the clicked row view to the listener, which must work out the position itself.
         */
        override fun onClick(view: View) {
            if (mListener != null) {
                mListener?.onClick(view)
            }
        }
    }

    /**
     * Callbacks for the owner of the list; onClick receives row clicks through the view holder.
     */
    interface AdapterHandler {
        fun onClick(view: View?)
        fun onChecked(selectedList: ArrayList<String>)
    }
}
