package ZenleNix.View.GroupRecycler;

import java.util.ArrayList;

/**
 * One group row: a header title and the single items shown in its child list.
 */
public class GroupItem {
    private String headerTitle;
    private ArrayList<Object> listSingleItem;

    public GroupItem(String headerTitle, ArrayList<Object> listSingleItem) {
        this.headerTitle = headerTitle;
        this.listSingleItem = listSingleItem;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public ArrayList<Object> getListSingleItem() {
        return listSingleItem;
    }

    public void setListSingleItem(ArrayList<Object> listSingleItem) {
        this.listSingleItem = listSingleItem;
    }
}
