package co.pamobile.zenlenix.Dialog;

/**
 * A banner shown over a home group; GroupModAdapter loads its image from getUrl().
 */
public class FeatureBanner {
    private String url;

    public String getUrl() {
        return url;
    }
}
