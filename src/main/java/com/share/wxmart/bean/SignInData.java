/*
 * Holds one string, number, kept as text; toString shows it, printing null when unset.
 */
package com.share.wxmart.bean;

import java.io.Serializable;

public class SignInData implements Serializable {

    private String number;

    public String getNumber() {
        return number;
    }

    @Override
    public String toString() {
        return "SignInData{" +
                "number='" + number + '\'' +
                '}';
    }
}
