/*
 * Tags a grid item with what a click on it means. Items default to UserItem.
 */
package com.alibaba.android.userkit.usermanager.model;

public class BaseUserManagerModel {
    public ClickType clickType = ClickType.UserItem;

    public enum ClickType {
        AddButton(0),
        DeleteButton(1),
        UserItem(2),
        DeptItem(3);

        ClickType(int value) {
            this.mValue = value;
        }

        public final int getValue() {
            return mValue;
        }

        /**
         * Maps a numeric value back to its constant, and any unknown value, such as 7, falls back
         * to UserItem. This overloads the built-in valueOf(String) rather than replacing it.
         */
        public static ClickType valueOf(int value) {
            switch (value) {
                case 0:
                    return AddButton;
                case 1:
                    return DeleteButton;
                case 2:
                    return UserItem;
                case 3:
                    return DeptItem;
                default:
                    return UserItem;
            }
        }

        private int mValue;
    }
}
