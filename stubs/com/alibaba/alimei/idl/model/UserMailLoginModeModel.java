// Stand-in for the mail server's login-mode answer: the mode and the login ticket.
package com.alibaba.alimei.idl.model;

public class UserMailLoginModeModel {
    public String ticket;
    public Integer loginMode;
}
