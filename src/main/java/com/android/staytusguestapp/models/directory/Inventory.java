package com.android.staytusguestapp.models.directory;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A bookable item such as a table. quantity is the count picked by the guest (or reserved);
 * availableQuantity is what a slot still has free.
 */
public class Inventory implements Serializable {

    private String id;

    private String name;

    private Integer quantity;

    @SerializedName("available_quantity")
    private Integer availableQuantity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Integer getAvailableQuantity() {
        return availableQuantity;
    }

    /**
     * Items match on id alone, so a copy with a new quantity still finds its entry in a list.
     * Without an id an item equals only itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Inventory) {
            Inventory inventory = (Inventory) obj;
            if (id != null && inventory.getId() != null) {
                return id.equals(inventory.getId());
            }
        }
        return super.equals(obj);
    }
}
