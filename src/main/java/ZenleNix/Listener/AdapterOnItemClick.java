package ZenleNix.Listener;

/**
 * Click on a list row: its position and the data-source entry at that position.
 */
public interface AdapterOnItemClick {
    void OnClick(int position, Object item);
}
