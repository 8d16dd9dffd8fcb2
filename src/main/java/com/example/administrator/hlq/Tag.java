/*
 * Lazily creates one shared Tag under a class lock, holding a single int; setTag can replace the
 * instance, or clear it so the next getTag creates a new one.
 */
package com.example.administrator.hlq;

public class Tag {
    private static volatile Tag tag;
    private int a ;

    public static Tag getTag(){
        synchronized (Tag.class){
            if(tag == null){
                tag = new Tag() ;
            }
        }
        return tag ;
    }


    public int getA() {
        return a;
    }

    public void setA(int a) {
        this.a = a;
    }

    public static void setTag(Tag tag) {
        Tag.tag = tag;
    }
}
