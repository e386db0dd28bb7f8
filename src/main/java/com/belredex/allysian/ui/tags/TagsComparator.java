package com.belredex.allysian.ui.tags;

import com.belredex.allysian.data.database.homedata.Tags;

import java.util.Comparator;

/** Orders tags by their group's order, then by their own order; a tag without a group comes last. */
public class TagsComparator implements Comparator<Tags> {

    @Override
    public int compare(Tags a, Tags b) {
        int groupA = a.tag_group != null ? a.tag_group.order : Integer.MAX_VALUE;
        int groupB = b.tag_group != null ? b.tag_group.order : Integer.MAX_VALUE;
        if (groupA != groupB) {
            return Integer.compare(groupA, groupB);
        }
        return Integer.compare(a.order, b.order);
    }
}
