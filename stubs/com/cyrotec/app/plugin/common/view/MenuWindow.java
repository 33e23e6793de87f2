// Stand-in for the loading app's title-bar menu: its entries, each an icon, a title and an action.
package com.cyrotec.app.plugin.common.view;

import android.view.View;

public class MenuWindow {
    public static MenuItem newMenu(int icon, String title, View.OnClickListener onClick) {
        return new MenuItem(icon, title, onClick);
    }

    public static class MenuItem {
        public final int icon;
        public final String title;
        public final View.OnClickListener onClick;

        MenuItem(int icon, String title, View.OnClickListener onClick) {
            this.icon = icon;
            this.title = title;
            this.onClick = onClick;
        }
    }
}
