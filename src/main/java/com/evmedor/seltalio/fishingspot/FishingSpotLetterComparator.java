/*
 * Orders spots by their letter field using ordinary string comparison, except that "#" sorts after
 * every other letter and compares equal to itself.
 */
package com.evmedor.seltalio.fishingspot;

import java.util.Comparator;

public class FishingSpotLetterComparator implements Comparator<FishingSpotBean> {
    @Override
    public int compare(FishingSpotBean o1, FishingSpotBean o2) {
        if (("#").equals(o2.getLetter())) {
            return ("#").equals(o1.getLetter()) ? 0 : -1;
        } else if (("#").equals(o1.getLetter())) {
            return 1;
        } else {
            return o1.getLetter().compareTo(o2.getLetter());
        }
    }
}
