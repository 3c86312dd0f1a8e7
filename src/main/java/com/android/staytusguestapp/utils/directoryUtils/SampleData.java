/*
 * Builds fixed directory and sub-directory data in memory, with no network or storage access.
 * getDirectoryTabMenu returns ten DirectoryItem entries with ids 0 to 9 and empty image URLs.
 * Their four distinct names are repeated, and only ids 0 and 2 are explicitly flagged as having
 * sub-directories. getSubDirectories returns two SubDirectoryItem entries, each with a title, a
 * description and its own list of SubMenu entries titled by meal or drink type. Every call creates
 * new objects, so a caller can change the result without affecting later calls.
 */
package com.android.staytusguestapp.utils.directoryUtils;

import com.android.staytusguestapp.models.directory.Directories;
import com.android.staytusguestapp.models.directory.DirectoryItem;
import com.android.staytusguestapp.models.directory.SubDirectories;
import com.android.staytusguestapp.models.directory.SubDirectoryItem;
import com.android.staytusguestapp.models.directory.SubMenu;

import java.util.ArrayList;

public class SampleData {
    public static Directories getDirectoryTabMenu() {
        Directories directories = new Directories();
        ArrayList<DirectoryItem> directoryItems = new ArrayList<>();
        DirectoryItem directoryItem = new DirectoryItem();
        directoryItem.setId(0);
        directoryItem.setName("WELCOME");
        directoryItem.setImageUrl("");
        directoryItems.add(directoryItem);
        // The flag is set after the item is added. The list holds a reference to the same object,
        // so the stored entry still carries the flag.
        directoryItem.setSubDirectoryAvailable(true);

        DirectoryItem directoryItem2 = new DirectoryItem();
        directoryItem2.setId(1);
        directoryItem2.setName("IN-ROOM DINING");
        directoryItem2.setImageUrl("");
        directoryItems.add(directoryItem2);

        DirectoryItem directoryItem3 = new DirectoryItem();
        directoryItem3.setId(2);
        // The \n puts the name on two lines when it is shown in a TextView.
        directoryItem3.setName("IN-ROOM\nENTERTAINMENT");
        directoryItem3.setImageUrl("");
        directoryItem3.setSubDirectoryAvailable(true);
        directoryItems.add(directoryItem3);

        DirectoryItem directoryItem4 = new DirectoryItem();
        directoryItem4.setId(3);
        directoryItem4.setName("RESORT MAP");
        directoryItem4.setImageUrl("");
        directoryItems.add(directoryItem4);

        // Ids 4 to 7 repeat the names of ids 0 to 3 in the same order, but none of them sets the
        // sub-directory flag.
        DirectoryItem directoryItem5 = new DirectoryItem();
        directoryItem5.setId(4);
        directoryItem5.setName("WELCOME");
        directoryItem5.setImageUrl("");
        directoryItems.add(directoryItem5);

        DirectoryItem directoryItem6 = new DirectoryItem();
        directoryItem6.setId(5);
        directoryItem6.setName("IN-ROOM DINING");
        directoryItem6.setImageUrl("");
        directoryItems.add(directoryItem6);

        DirectoryItem directoryItem7 = new DirectoryItem();
        directoryItem7.setId(6);
        directoryItem7.setName("IN-ROOM\nENTERTAINMENT");
        directoryItem7.setImageUrl("");
        directoryItems.add(directoryItem7);

        DirectoryItem directoryItem8 = new DirectoryItem();
        directoryItem8.setId(7);
        directoryItem8.setName("RESORT MAP");
        directoryItem8.setImageUrl("");
        directoryItems.add(directoryItem8);

        // Ids 8 and 9 repeat the last two names once more, which brings the list to ten entries.
        DirectoryItem directoryItem9 = new DirectoryItem();
        directoryItem9.setId(8);
        directoryItem9.setName("IN-ROOM\nENTERTAINMENT");
        directoryItem9.setImageUrl("");
        directoryItems.add(directoryItem9);
        DirectoryItem directoryItem10 = new DirectoryItem();
        directoryItem10.setId(9);
        directoryItem10.setName("RESORT MAP");
        directoryItem10.setImageUrl("");
        directoryItems.add(directoryItem10);
        directories.setDirectoryItems(directoryItems);
        return directories;
    }

    public static SubDirectories getSubDirectories() {
        SubDirectories directories = new SubDirectories();
        ArrayList<SubDirectoryItem> subDirectoryItems = new ArrayList<>();
        // Both sub-directory entries get id 0, so the id alone does not tell them apart; their
        // titles differ.
        SubDirectoryItem directoryItem = new SubDirectoryItem();
        directoryItem.setTitle("Harbor Terrace Kitchen");
        directoryItem.setDescription("Palm Cove Resort's beachfront restaurant in Riviera Maya, is the ideal place to enjoy delectable cuisine and refreshing beverages overlooking the beautiful Caribbean Sea.");
        directoryItem.setId(0);
        // Only a title is set on each SubMenu, and each entry gets a separate list of new SubMenu
        // objects.
        ArrayList<SubMenu> subMenus = new ArrayList<>();
        SubMenu subMenu = new SubMenu();
        subMenu.setTitle("Breakfast");
        subMenus.add(subMenu);
        SubMenu subMenu2 = new SubMenu();
        subMenu2.setTitle("Dinner");
        subMenus.add(subMenu2);
        SubMenu subMenu3 = new SubMenu();
        subMenu3.setTitle("Kid’s");
        subMenus.add(subMenu3);
        SubMenu subMenu4 = new SubMenu();
        subMenu4.setTitle("Cocktails");
        subMenus.add(subMenu4);
        directoryItem.setSubMenus(subMenus);
        subDirectoryItems.add(directoryItem);

        // The second entry repeats the first entry's four sub-menu titles and adds Wine, giving
        // five.
        SubDirectoryItem directoryItem2 = new SubDirectoryItem();
        directoryItem2.setTitle("Lagoon House Eatery");
        directoryItem2.setDescription("The extended terrace for al-fresco dining in addition to an ample indoor dining space and two private dining rooms ensures ample spaces for all guests to indulge in unique cuisine with views of the lush landscape and waterways surrounding them");
        directoryItem2.setId(0);
        ArrayList<SubMenu> subMenus2 = new ArrayList<>();
        SubMenu subMenu2_1 = new SubMenu();
        subMenu2_1.setTitle("Breakfast");
        subMenus2.add(subMenu2_1);
        SubMenu subMenu2_2 = new SubMenu();
        subMenu2_2.setTitle("Dinner");
        subMenus2.add(subMenu2_2);
        SubMenu subMenu2_3 = new SubMenu();
        subMenu2_3.setTitle("Kid’s");
        subMenus2.add(subMenu2_3);
        SubMenu subMenu2_4 = new SubMenu();
        subMenu2_4.setTitle("Cocktails");
        subMenus2.add(subMenu2_4);
        SubMenu subMenu2_5 = new SubMenu();
        subMenu2_5.setTitle("Wine");
        subMenus2.add(subMenu2_5);
        directoryItem2.setSubMenus(subMenus2);
        subDirectoryItems.add(directoryItem2);

        directories.setSubDirectoryItems(subDirectoryItems);
        return directories;
    }
}
