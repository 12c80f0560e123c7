package ZenleNix.View.GroupRecycler;

/**
 * Click on a child item: the group's position, then the item's position inside that group.
 */
public interface GroupOnItemClickListener {
    void OnGroupItemClick(int groupPosition, int itemPosition);
}
