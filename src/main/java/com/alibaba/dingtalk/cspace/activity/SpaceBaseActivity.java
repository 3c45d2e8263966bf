package com.alibaba.dingtalk.cspace.activity;

/**
 * Holds the registry's nested plugins; the part of the app that holds it is not in this commit.
 */
public class SpaceBaseActivity {

    /**
     * Plugin "space_spaceBaseFileUpload_menu" of the registry.
     */
    public static class FileUploadMenu {
    }

    /**
     * Plugin "space_spaceBaseImageUpload_menu" of the registry.
     */
    public static class ImageUploadMenu {
    }
}
