package com.example.administrator.hlq.contact;

import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.Comparator;

/**
 * Sorting with this comparator never calls the SortModel overload, because that method is not part
 * of Comparator<TeamMember>.
 */
public class PinyinComparatorTeam implements Comparator<TeamMember> {

    public int compare(SortModel o1, SortModel o2) {
        if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return 1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }

    @Override
    public int compare(TeamMember o1, TeamMember o2) {
        return 0;
    }
}
