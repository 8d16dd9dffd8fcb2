package com.example.administrator.hlq.contact;

import java.util.Comparator;

/**
 * 比较类
 */

public class PinyinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return 1;
        } else {
            // Example: "B" against "D" returns a negative number, so B comes first.
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

}
