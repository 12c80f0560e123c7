/*
 * Model for one mod entry whose name is kept by SingleItem. Gson maps the JSON keys thumb_url and
 * download_count onto the thumbnail URL and download count fields.
 */
package com.belvarel.addons.mods.minecraftpe.Features.HomePage.DataList;

import ZenleNix.View.GroupRecycler.SingleItem;

import com.google.gson.annotations.SerializedName;

public class ModItem extends SingleItem {

  @SerializedName("thumb_url")
  String ThumbnailUrl;

  @SerializedName("download_count")
  long DownloadCount;

  /**
   * The name-only form leaves the thumbnail null and the count at 0.
   */
  public ModItem(String name) {
    super(name);
  }

  public ModItem(String name, String thumbnailUrl, long downloadCount) {
    super(name);
    ThumbnailUrl = thumbnailUrl;
    DownloadCount = downloadCount;
  }

  public String getThumbnailUrl() {
    return ThumbnailUrl;
  }

  public void setThumbnailUrl(String _ThumbnailUrl) {
    ThumbnailUrl = _ThumbnailUrl;
  }

  public long getDownloadCount() {
    return DownloadCount;
  }

  public void setDownloadCount(long _DownloadCount) {
    DownloadCount = _DownloadCount;
  }
}
