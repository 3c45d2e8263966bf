// Stand-in for the mail server's short login-mode answer.
package com.alibaba.alimei.idl.model;

public class SimpleUserMailLoginModeModel {
    public Integer loginMode;
    public String email;
}
