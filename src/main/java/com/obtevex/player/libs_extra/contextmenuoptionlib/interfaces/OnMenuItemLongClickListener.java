/*
 * A callback that receives the long-pressed View and its int position in the menu.
 */
package com.obtevex.player.libs_extra.contextmenuoptionlib.interfaces;

import android.view.View;

public interface OnMenuItemLongClickListener {
    void onMenuItemLongClick(View view, int position);
}
