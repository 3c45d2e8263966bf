package com.alibaba.android.dingtalkim.models;

import java.io.Serializable;

/** A confirm dialog a caller asks the forward picker to show, and the local broadcasts its two answers send. */
public class DialogParamsObject implements Serializable {

    public String title;
    public String message;
    public String actionConfirm;
    public String actionCancel;
}
