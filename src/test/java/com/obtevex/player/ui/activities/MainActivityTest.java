package com.obtevex.player.ui.activities;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obtevex.player.AppTestBase;
import com.obtevex.player.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends AppTestBase {

    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtTitle))
                .getText().toString();
    }

    @Test
    public void startListsTheMediaStoreVideos() throws Exception {
        videos(3);
        MainActivity main = startMain().get();
        RecyclerView list = layOut((RecyclerView) main.findViewById(R.id.recycleview));

        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("video00.mp4", title(list, 1));
        assertEquals("video02.mp4", title(list, 3));
    }
}
