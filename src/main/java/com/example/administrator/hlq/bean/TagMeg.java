/*
 * Holds one int on a shared instance that getTag creates under the class lock when it is null;
 * setTag may replace or clear it, and getTag then makes a new one.
 */
package com.example.administrator.hlq.bean;

public class TagMeg {
    private static volatile TagMeg tag;
    private int a;

    public TagMeg() {

    }

    public static TagMeg getTag() {
        synchronized (TagMeg.class) {
            if (tag == null) {
                tag = new TagMeg();
            }
        }
        return tag;
    }

    public int getA() {
        return a;
    }

    public void setA(int a) {
        this.a = a;
    }

    public static void setTag(TagMeg tag) {
        TagMeg.tag = tag;
    }
}
