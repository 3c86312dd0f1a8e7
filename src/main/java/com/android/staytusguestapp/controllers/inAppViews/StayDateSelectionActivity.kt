/*
 * Lets a guest pick a check-in and check-out range on a calendar and returns it to the caller.
 * Dates passed in as millisecond extras are shown as the starting selection. Picking a start date
 * clears both stored dates; completing a range stores them and, while building the stay text,
 * recomputes the night count. Done returns a result only when both dates are set, and either close
 * control cancels.
 */
package com.android.staytusguestapp.controllers.inAppViews

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.staytusguestapp.databinding.ActivityStayDateSelectionBinding
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class StayDateSelectionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStayDateSelectionBinding
    /**
     * Both dates stay null while only a start is picked, so Done has nothing to return until a
     * full range is chosen.
     */
    private var mCheckInDate: Date? = null
    private var mCheckOutDate: Date? = null

    /**
     * Only getNoOfNights writes this, so it changes only when a full range is picked.
     */
    private var mStayDays = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStayDateSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val calendar = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar2.time = calendar.time
        calendar2.add(Calendar.MONTH, 6)

        // getNoOfNights runs while this text is built, so picking a range also updates mStayDays
        // before Done can read it.
        binding.calendarView.setOnRangeSelectedListener { startDate, endDate, startStr, endStr ->

            binding.stayDesc.text = startStr + " - " + endStr + " (" + getNoOfNights(startDate, endDate) + "-night stay)"
            binding.doneLayerButton.visibility = View.GONE
            mCheckInDate = startDate
            mCheckOutDate = endDate
        }
        // Picking a new start drops the old range, which keeps Done from returning a stale pair of
        // dates.
        binding.calendarView.setOnStartSelectedListener { startDate, startStr ->
            binding.stayLabel.visibility = View.GONE
            binding.stayDesc.visibility = View.VISIBLE
            binding.stayDesc.text = "$startStr -"
            binding.doneLayerButton.visibility = View.VISIBLE
            mCheckInDate = null
            mCheckOutDate = null
        }

        // The extras are epoch milliseconds, and 0 stands for a missing extra. Both must be
        // positive to restore a selection.
        val checkInDateMillis = intent.getLongExtra("CHECK_IN_DATE",0)
        val checkOutDateMillis = intent.getLongExtra("CHECK_OUT_DATE",0)

        if(checkInDateMillis > 0L && checkOutDateMillis > 0L) {
            mCheckInDate = Date()
            mCheckInDate?.time = checkInDateMillis
            mCheckOutDate = Date()
            mCheckOutDate?.time = checkOutDateMillis
        }

        if(mCheckInDate != null && mCheckOutDate != null) {
            // If setSelectionDate throws, the error is printed and the calendar opens with no
            // preselection.
            try {
                binding.calendarView.setSelectionDate(mCheckInDate!!, mCheckOutDate!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Done does nothing until both dates are set. It returns them as millis and the night
        // count as STAY_DAYS.
        binding.doneButton.setOnClickListener{
            if (mCheckOutDate != null && mCheckInDate != null) {
                val i = Intent()
                i.putExtra("CHECK_IN_DATE", mCheckInDate?.time)
                i.putExtra("CHECK_OUT_DATE", mCheckOutDate?.time)
                i.putExtra("STAY_DAYS", mStayDays)
                setResult(Activity.RESULT_OK, i)
                finish()
            }
        }

        // Both close controls end the screen with RESULT_CANCELED and no data.
        binding.closeLayout.setOnClickListener{
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        binding.ivClose.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    // Number of nights between the dates, rounded to the nearest whole day
    private fun getNoOfNights(startDate: Date, endDate: Date): Int {
        val stayDiff = endDate.time - startDate.time
        mStayDays = TimeUnit.DAYS.convert(stayDiff, TimeUnit.MILLISECONDS).toInt()
        // DAYS.convert truncates, so a remainder of half a day or more adds a night: a 36-hour span
        // gives 1, then 2. A 23-hour span across a clock change gives 0, then 1.
        if(stayDiff - TimeUnit.DAYS.toMillis(mStayDays.toLong()) >= TimeUnit.DAYS.toMillis(1) / 2) {
            mStayDays += 1
        }
        return mStayDays
    }

}
