/*
 * Shows a list of inventory items as rows, each with a checkbox and a minus/plus quantity counter,
 * and reports every change to a handler that owns the selection. The handler's selectedInventory
 * list is the shared state. Binding reads it to restore each row's check mark and count. The row's
 * checkbox listener and click handler write back through inventorySelection, inventoryDeSelection
 * and inventoryCountUpdate. Each holder keeps its own count, which binding resets from that list
 * whenever the row is bound.
 */
package com.android.staytusguestapp.utils.directoryUtils

import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.staytusguestapp.R
import com.android.staytusguestapp.models.directory.Inventory

/**
 * Adapter over a nullable list, where a null list counts as zero rows. The list is only read by
 * position here, never changed.
 */
class InventoryListAdapter(
    private var inventoryList: ArrayList<Inventory>?,
    private var handler: InverntoryUpdateHandler,) : RecyclerView.Adapter<InventoryListAdapter.InventoryListHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventoryListHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_activity_booked,parent,false)
        return InventoryListHolder(view)
    }

    override fun getItemCount(): Int {
        return if(inventoryList != null)
            inventoryList?.size!!
        else
            0
    }

    override fun onBindViewHolder(holder: InventoryListHolder, position: Int) {
        // Rows are switched on here when the item is in the handler's list, and off otherwise.
        // indexOf matches by Inventory.equals.
        val inventory = inventoryList?.get(position)
        holder.cbSelect.text = "   "+inventory?.name
        val selectedInventories = handler?.selectedInventory
        selectedInventories?.indexOf(inventory)?.also {
            if(it != -1){
                val selectedInv = selectedInventories[it]
                holder.cbSelect.isChecked = true

                // A selected item with a null quantity is shown as 0.
                holder.count = selectedInv.quantity?:0
                // The count is shown after a "0" prefix, so a count of 3 displays as "03".
                holder.tvNumber.text = "0"+holder.count
            }else{
                holder.cbSelect.isChecked = false
                holder.count = 0
                holder.tvNumber.text = "0"+holder.count
            }
        }
    }

    inner class InventoryListHolder(itemView: View): RecyclerView.ViewHolder(itemView),View.OnClickListener{
        var  ivPlus:ImageView
        var ivMinus:ImageView
        var parentView: View
        var cbSelect:CheckBox
        var minusLayout:View
        var plusLayout:View
        var tvNumber:TextView
        /**
         * Quantity for the row this holder currently shows. Binding and the checkbox listener
         * reset it, and the plus and minus clicks step it.
         */
        var count = 0
        init {

            ivPlus = itemView.findViewById(R.id.iv_plus)
            ivMinus = itemView.findViewById(R.id.iv_minus)
            parentView = itemView.findViewById(R.id.parent_view)
            cbSelect = itemView.findViewById(R.id.cb_select)
            minusLayout = itemView.findViewById(R.id.minus_layout)
            minusLayout.setOnClickListener(this)
            plusLayout = itemView.findViewById(R.id.plus_layout)
            tvNumber = itemView.findViewById(R.id.tv_number)
            tvNumber.text = "0"+count
            plusLayout.setOnClickListener(this)

            // Checking a row starts its quantity at 1 and reports inventorySelection. Unchecking
            // drops it to 0 and reports inventoryDeSelection. Setting isChecked from code also
            // runs this listener when the state changes, so the plus and minus clicks reach these
            // handler calls as well.
            cbSelect.setOnCheckedChangeListener { _, isChecked ->
                val inventory = inventoryList?.get(absoluteAdapterPosition)
                if(isChecked){
                    parentView.setBackgroundResource(R.drawable.primary_button)
                    cbSelect.setTextColor(Color.WHITE)
                    tvNumber.setTextColor(Color.WHITE)
                    ivMinus.setColorFilter(ContextCompat.getColor(parentView.context,R.color.white))
                    ivPlus.setColorFilter(ContextCompat.getColor(parentView.context,R.color.white))
                    count = 1
                    tvNumber.text = "0"+count
                    inventory?.also {
                        handler?.inventorySelection(inventory,count)
                    }
                }else{
                    // Both branches set white text and icon tint. Only the background drawable
                    // tells a checked row from an unchecked one.
                    parentView.setBackgroundResource(R.drawable.new_request_box_disable)
                    cbSelect.setTextColor(Color.WHITE)
                    tvNumber.setTextColor(Color.WHITE)
                    ivMinus.setColorFilter(ContextCompat.getColor(parentView.context,R.color.white))
                    ivPlus.setColorFilter(ContextCompat.getColor(parentView.context,R.color.white))
                    count = 0
                    tvNumber.text = "0"+count
                    inventory?.also {
                        handler?.inventoryDeSelection(inventory,count)
                    }
                }
            }
        }

        override fun onClick(v: View?) {
            Log.d("MAS","InventoryListAdapter onClick")

            val inventory = inventoryList?.get(absoluteAdapterPosition)
            if(v == plusLayout){
                Log.d("MAS","InventoryListAdapter onClick")

                // Example: from 0, plus makes the count 1 and checks the box. The listener reports
                // inventorySelection(item, 1), and then inventoryCountUpdate(item, 1) follows
                // below.
                ++count
                if(count==1 && !cbSelect.isChecked){
                    cbSelect.isChecked = true
                }

                tvNumber.text = "0"+count
                inventory?.also {
                    handler?.inventoryCountUpdate(inventory,count)
                }
            }else if(v == minusLayout){
                Log.d("MAS","InventoryListAdapter onClick minus")

                // Minus does nothing at 0, so the count stays at or above zero. Example: from 1,
                // minus gives 0 and reports inventoryCountUpdate(item, 0). Unchecking then runs
                // the listener, which reports inventoryDeSelection(item, 0).
                if(count >0){
                    --count
                    tvNumber.text = "0"+count
                    inventory?.also {
                        handler?.inventoryCountUpdate(inventory,count)
                    }
                    if(count==0 && cbSelect.isChecked){
                        cbSelect.isChecked = false
                    }
                }
            }else{
                Log.d("MAS","InventoryListAdapter onClick else")

            }
        }
    }

    /**
     * Implemented by whoever owns the selection. selectedInventory is read on every bind to decide
     * whether a row is checked and which count it shows.
     */
    interface InverntoryUpdateHandler {
        fun inventorySelection(inventory: Inventory, count: Int)
        fun inventoryDeSelection(inventory: Inventory, count: Int)
        fun inventoryCountUpdate(inventory: Inventory, count: Int)

        val selectedInventory:ArrayList<Inventory>?
    }

}
