/*
 * A callback that receives the clicked View and its int position in the menu.
 */
package com.obtevex.player.libs_extra.contextmenuoptionlib.interfaces;

import android.view.View;

public interface OnMenuItemClickListener {
    void onMenuItemClick(View view, int position);
}
