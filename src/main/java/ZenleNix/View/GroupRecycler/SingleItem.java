package ZenleNix.View.GroupRecycler;

/**
 * One entry of a group's child list, shown by its title.
 */
public class SingleItem {
    private String title;

    public SingleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
