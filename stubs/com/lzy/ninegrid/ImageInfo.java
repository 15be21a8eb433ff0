/* Stand-in for NineGridView (com.lzy.widget:ninegridview): one picture to preview, a thumbnail and a big-image address, parcelled to ImagePreviewActivity. */
package com.lzy.ninegrid;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps only the two addresses; NineGridView's ImageInfo also carries the thumbnail view's size
 * and position for its zoom animation.
 */
public class ImageInfo implements Parcelable {
    public String thumbnailUrl;
    public String bigImageUrl;

    public ImageInfo() {
    }

    protected ImageInfo(Parcel in) {
        thumbnailUrl = in.readString();
        bigImageUrl = in.readString();
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumbnailUrl);
        dest.writeString(bigImageUrl);
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
