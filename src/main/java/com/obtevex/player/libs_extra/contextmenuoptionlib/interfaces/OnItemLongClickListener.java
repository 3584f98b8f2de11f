/*
 * A single-method callback that receives the long-pressed View and returns nothing.
 */
package com.obtevex.player.libs_extra.contextmenuoptionlib.interfaces;

import android.view.View;

public interface OnItemLongClickListener {
    void onLongClick(View view);
}
