/*
 * Holds four strings keyed dory, m2, mini and p100. Every setter and getter swaps null for "", so
 * a reader never gets null back.
 */
package com.evmedor.seltalio.ui.bean;

public class FAQUrlBean {
    private String dory;
    private String m2;
    private String mini;
    private String p100;

    public void setDory(String dory) {
        if (dory == null) {
            dory = "";
        }
        this.dory = dory;
    }

    public void setM2(String m2) {
        if (m2 == null) {
            m2 = "";
        }
        this.m2 = m2;
    }

    public void setMini(String mini) {
        if (mini == null) {
            mini = "";
        }
        this.mini = mini;
    }

    public void setP100(String p100) {
        if (p100 == null) {
            p100 = "";
        }
        this.p100 = p100;
    }

    /**
     * The getters repeat the null check because a field that was never set is still null.
     */
    public String getDory() {
        return dory == null ? "" : dory;
    }

    public String getM2() {
        return m2 == null ? "" : m2;
    }

    public String getMini() {
        return mini == null ? "" : mini;
    }

    public String getP100() {
        return p100 == null ? "" : p100;
    }
}
