/*
 * Shows one RecyclerView row per RequestTemplate, with its text and icon, and passes the chosen
 * template to the TemplateSelectionHandler given at construction. Rows are bound by position from
 * mTemplateList. Icons whose URL ends in ".svg" load through GlideApp without disk caching, others
 * through Glide with a circle crop, and every icon is tinted white. onTemplateClick lets a caller
 * report a selection by index instead of a row tap.
 */
package com.android.staytusguestapp.utils.requestUtils

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp
import com.garlelor.android.models.request.RequestResponse
import com.garlelor.android.models.request.RequestTemplate
import java.util.ArrayList

class TemplateSelectionAdapter : RecyclerView.Adapter<TemplateSelectionAdapter.TemplateViewHolder>, View.OnClickListener {

    var mTemplateList: ArrayList<RequestTemplate>? = null
    var mContext: Activity? = null
    private var mHandler: TemplateSelectionHandler? = null

    /**
     * With this constructor the list, context and handler stay null. getItemCount then returns 0,
     * and selections reach no handler.
     */
    constructor()

    constructor(
        mTemplateList: ArrayList<RequestTemplate>?,
        mContext: Activity?,
        handler: TemplateSelectionHandler
    ) : this() {
        this.mTemplateList = mTemplateList
        this.mContext = mContext
        this.mHandler = handler
    }

    class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tv_template_name: TextView
        lateinit var iv_templates_icon: ImageView
        var pos = 0
        lateinit var parentView: View

        init {
            this.tv_template_name = itemView.findViewById(R.id.tv_template_name)
            this.iv_templates_icon = itemView.findViewById(R.id.iv_templates_icon)
            this.parentView = itemView
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_template_item, parent, false
        )
        return TemplateViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        // A null list yields no template, so the row is left unbound.
        val requestTemplate = mTemplateList?.get(position)
        if (requestTemplate != null) {
            Log.d("MAS", "requestTemplate:" + requestTemplate.text + ":" + requestTemplate.icon)
            holder.tv_template_name.text = requestTemplate.text
            // The suffix check is case-sensitive, so an icon ending in ".SVG" takes the
            // circle-cropped Glide path.
            if (requestTemplate.icon != null && requestTemplate.icon!!.endsWith(".svg")) {
                // When mContext is null the SVG load is skipped, and a recycled row keeps whatever
                // image it showed before.
                if (mContext != null) GlideApp.with(mContext!!).load(requestTemplate.icon)
                    .diskCacheStrategy(
                        DiskCacheStrategy.NONE
                    ).into(holder.iv_templates_icon)
            } else {
                Glide.with(mContext!!)
                    .load(requestTemplate.icon)
                    .apply(RequestOptions.circleCropTransform())
                    .into(holder.iv_templates_icon)
            }
            // The tint is set on the ImageView rather than on the loaded image, so it applies
            // whichever loader fills the view.
            holder.iv_templates_icon.setColorFilter(Color.WHITE)
            // The listener is reset on every bind, so a recycled row reports the template now
            // bound to it, not the one it held earlier.
            holder.parentView.setOnClickListener(View.OnClickListener {
                mHandler?.onTemplateSelection(requestTemplate)
            })
        }
    }

    override fun getItemCount(): Int {
        return mTemplateList?.size ?: 0
    }

    override fun onClick(p0: View?) {
        TODO("Not yet implemented")
    }

    fun onTemplateClick(pos: Int) {
        // An index outside the list makes ArrayList.get throw. A null list passes null to the
        // handler.
        mHandler?.onTemplateSelection(mTemplateList?.get(pos))
    }

    /**
     * Only onTemplateSelection is called from this adapter. onRequestedCreated and close are part
     * of the contract for whoever implements it.
     */
    interface TemplateSelectionHandler {
        fun onTemplateSelection(requestTemplate: RequestTemplate?)
        fun onRequestedCreated(requestResponse: RequestResponse)

        fun close()
    }


}
