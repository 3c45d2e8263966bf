// Stand-in for the mail server's auto-login answer: the login ticket.
package com.alibaba.alimei.idl.model;

public class UserMailAutoLoginModel {
    public String ticket;
}
