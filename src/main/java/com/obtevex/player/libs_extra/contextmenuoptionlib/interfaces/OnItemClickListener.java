/*
 * A single-method callback that receives the View that was clicked and returns nothing.
 */
package com.obtevex.player.libs_extra.contextmenuoptionlib.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onClick(View view);
}
