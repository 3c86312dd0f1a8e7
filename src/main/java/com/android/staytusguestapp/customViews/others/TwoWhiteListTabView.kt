/*
 * Draws a two-tab switch in which one of two text tabs is highlighted with a white background and
 * dark text, while the other is transparent with white text. Every constructor leads into init,
 * which inflates the layout, wires both tabs to the shared onClick, applies optional titles from
 * XML attributes and selects the first tab. onClick is the single place that restyles the tabs and
 * reports the choice through handler, and selectSecondTab drives it from code.
 */
package com.android.staytusguestapp.customViews.others

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.android.staytusguestapp.R

class TwoWhiteListTabView : LinearLayout, View.OnClickListener {

    lateinit var tabFirst: TextView
    lateinit var tabSecond: TextView

    // Renamed getter so it does not clash with View.getHandler()
    @get:JvmName("getHandler_2")
    var handler: OnTabClick? = null


    /**
     * Super Constructor
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }


    /**
     * Initialization
     */

    private fun init(context: Context, attrs: AttributeSet?) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.layout_activity_tab, this, true
        )


        // These lookups must follow the inflate call above, because the tab views exist only once
        // the layout has been attached to this view.
        tabFirst = findViewById(R.id.tv_first)
        tabFirst.setOnClickListener(this)

        tabSecond = findViewById(R.id.tv_second)
        tabSecond.setOnClickListener(this)

        // Titles come from the first two entries of the TwoListTab styleable, and an absent or
        // empty value keeps the text the layout already gives that tab.
        val array = context.obtainStyledAttributes(attrs, R.styleable.TwoListTab, 0, 0)
        val leftTittle = array.getString(0)
        val rightTittle = array.getString(1)

        if (!TextUtils.isEmpty(leftTittle)) {
            tabFirst.text = leftTittle
        }
        if (!TextUtils.isEmpty(rightTittle)) {
            tabSecond.text = rightTittle
        }

        // handler is still null while the constructors run, so this first selection only styles
        // the tabs and notifies no listener.
        onClick(tabFirst)

    }


    override fun onClick(v: View?) {

        // Any view other than tabFirst, including null, falls through to the second-tab branch.
        if (v == tabFirst) {

            tabFirst.setBackgroundResource(R.drawable.button_bg_white)
            tabSecond.setBackgroundResource(android.R.color.transparent)

            tabFirst.setTextColor(ContextCompat.getColor(context, R.color.black_shade))
            tabSecond.setTextColor(ContextCompat.getColor(context, R.color.white))

            handler?.onFirstTabClick()

        } else {

            tabFirst.setBackgroundResource(android.R.color.transparent)
            tabSecond.setBackgroundResource(R.drawable.button_bg_white)

            tabSecond.setTextColor(ContextCompat.getColor(context, R.color.black_shade))
            tabFirst.setTextColor(ContextCompat.getColor(context, R.color.white))

            handler?.onSecondTabClick()

        }

    }

    fun selectSecondTab() {
        onClick(tabSecond)
    }

    interface OnTabClick {
        fun onFirstTabClick()
        fun onSecondTabClick()
    }

}
