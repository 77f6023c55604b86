/*
 * One language option: its display name and whether it is ticked.
 */
package com.evmedor.seltalio.home.mine.setting.lanager;

public class LanagerItem {
    public String name;
    public boolean checked;

    public LanagerItem(String name) {
        this.name = name;
    }
}
