// Stand-in for the BirdNest engine's template item: id, version time and template text.
package com.alipay.android.app.template;

public class Template {

    public String tplId;
    public String tplVersion;
    public String time;
    public String data;
}
