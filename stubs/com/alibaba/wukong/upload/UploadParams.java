// Stand-in for the IM engine's upload parameters: a the file's path, c the conversation id, g the authorisation, i the
// business; a(int) and b(int) the picture's width and height.
package com.alibaba.wukong.upload;

public class UploadParams {

    public enum AuthType {
        ONLY_LOGIN_AUTH
    }

    public String a;
    public String c;
    public AuthType g;
    public String i;
    public int width;
    public int height;

    public void a(int width) {
        this.width = width;
    }

    public void b(int height) {
        this.height = height;
    }
}
