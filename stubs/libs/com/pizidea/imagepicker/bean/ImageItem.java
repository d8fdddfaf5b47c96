package com.pizidea.imagepicker.bean;

/**
 * Stand-in for AndroidImagePicker's ImageItem: one picked image, by its local file path.
 */
public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
