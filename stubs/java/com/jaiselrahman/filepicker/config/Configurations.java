// Stand-in for the FilePicker library (Configurations), written for this build.
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.jaiselrahman.filepicker.model.MediaFile;

import java.util.ArrayList;

/** What FilePickerActivity offers: which kinds of file, and how many may be picked. */
public class Configurations implements Parcelable {

    final boolean showFiles;
    final boolean showImages;
    final boolean showVideos;
    final int maxSelection;

    private Configurations(Builder builder) {
        showFiles = builder.showFiles;
        showImages = builder.showImages;
        showVideos = builder.showVideos;
        maxSelection = builder.maxSelection;
    }

    protected Configurations(Parcel in) {
        showFiles = in.readByte() != 0;
        showImages = in.readByte() != 0;
        showVideos = in.readByte() != 0;
        maxSelection = in.readInt();
    }

    public boolean isShowFiles() {
        return showFiles;
    }

    public boolean isShowImages() {
        return showImages;
    }

    public boolean isShowVideos() {
        return showVideos;
    }

    public int getMaxSelection() {
        return maxSelection;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showFiles ? 1 : 0));
        dest.writeByte((byte) (showImages ? 1 : 0));
        dest.writeByte((byte) (showVideos ? 1 : 0));
        dest.writeInt(maxSelection);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel in) {
            return new Configurations(in);
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    public static class Builder {
        private boolean showFiles;
        private boolean showImages = true;
        private boolean showVideos = true;
        private int maxSelection = -1;

        /** The platform picker needs no storage permission, so there is nothing to check. */
        public Builder setCheckPermission(boolean checkPermission) {
            return this;
        }

        /** The platform picker starts with nothing selected. */
        public Builder setSelectedMediaFiles(ArrayList<MediaFile> selectedMediaFiles) {
            return this;
        }

        public Builder setShowFiles(boolean showFiles) {
            this.showFiles = showFiles;
            return this;
        }

        public Builder setShowImages(boolean showImages) {
            this.showImages = showImages;
            return this;
        }

        public Builder setShowVideos(boolean showVideos) {
            this.showVideos = showVideos;
            return this;
        }

        /** At most this many files are returned; -1 means no limit. */
        public Builder setMaxSelection(int maxSelection) {
            this.maxSelection = maxSelection;
            return this;
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
